package app.runtime

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenMetrics {
    /** {width, height} of the whole screen in pixels; {0, 0} when it cannot be read. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm == null) {
                val metrics = context.resources.displayMetrics
                intArrayOf(metrics.widthPixels, metrics.heightPixels)
            } else if (Build.VERSION.SDK_INT >= 30) {
                val bounds = wm.maximumWindowMetrics.bounds
                intArrayOf(bounds.width(), bounds.height())
            } else {
                val size = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(size)
                intArrayOf(size.x, size.y)
            }
        } catch (e: Throwable) {
            intArrayOf(0, 0)
        }
    }
}
