package app.runtime

import app.coroutines2.AppUtils
import com.wangjie.qkjielv.wp.QkjlWallPaperService

object ScreenMetrics {
    /** {width, height} of the whole screen in pixels, as AppUtils reads it for the wallpaper service. */
    @JvmStatic
    fun getScreenSize(service: QkjlWallPaperService): IntArray = AppUtils.getScreenSize(service)
}
