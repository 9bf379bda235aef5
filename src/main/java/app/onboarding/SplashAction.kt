package app.onboarding

import android.content.Intent
import com.wangjie.qkjielv.MainActivity
import com.wangjie.qkjielv.activity.SplashAdActivity
import prefs.sp

/**
 * What the splash screen does next, chosen by kind: 0 exits, 3 takes the agreement (stores it and
 * goes on), 4 goes on to the main screen once the splash is over.
 */
class SplashAction(private val activity: SplashAdActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            3 -> {
                // Agreeing turns on the start-up work that waits for it (InitManager.isInit).
                sp.edit().putBoolean("show_agreement", true).putBoolean("isInit", true).apply()
                openMain()
            }
            else -> openMain()
        }
    }

    private fun openMain() {
        if (activity.isFinishing) {
            return
        }
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
