package action

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.common.DeviceUtils
import com.wangjie.qkjielv.activity.QkSettingActivity

/** The settings page's actions, chosen by kind: 0 goes back, 1 clears the cache. */
class SettingAction(private val activity: QkSettingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finish()
            return
        }
        // Deletes the contents but keeps the directories. listFiles is null on an I/O error, and
        // externalCacheDir is null without shared storage.
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        activity.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        (view as TextView).text = DeviceUtils.getCacheSize(activity) + "MB"
        Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show()
    }
}
