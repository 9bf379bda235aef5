package runtime

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import app.base.BaseApplication

/** Facts about the running process. */
object RuntimeFlags {
    /** True in an isolated process (isolated services run under uids 99000-99999 of each user). */
    @JvmStatic
    fun isIsolatedProcess(): Boolean {
        // From API 28 the platform reports isolation directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Process.isIsolated()
        }
        // uid % 100000 strips the user: uid 1099005 gives app id 99005, which is isolated.
        val appId = Process.myUid() % 100000
        return appId in 99000..99999
    }

    /** True when the app is built debuggable. */
    @JvmStatic
    fun isDebugBuild(): Boolean {
        // False until the application context is attached.
        val ctx = BaseApplication.attachedContext ?: return false
        return (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
