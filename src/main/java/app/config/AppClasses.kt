package app.config

import com.wangjie.qkjielv.wp.QkjlWallPaperService

/** Components that other code names by class. */
object AppClasses {
    @JvmField
    val liveWallpaperService: Class<*> = QkjlWallPaperService::class.java
}
