package startup

import app.base.BaseApplication
import app.base.InitManager
import com.kongzue.dialogx.DialogX

/**
 * Start-up work posted to the main thread. Kind 1 (two seconds after the environment is set up)
 * starts crash reporting once the user has agreed (InitManager.isInit); kind 7 (right after
 * onCreate) sets up the DialogX dialogs.
 */
class StartupTask(val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 1 and 7 do nothing.
        when (kind) {
            // Without consent, kind 1 does nothing, and nothing here tries again.
            1 -> if (InitManager.isInit) {
                BaseApplication.instance.initCrashReport()
            }
            7 -> DialogX.init(BaseApplication.instance)
        }
    }
}
