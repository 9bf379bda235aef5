/*
 * Reacts to player callbacks for one wrapped video, using the kind chosen at construction. Both
 * screen checks read video.config.screenMode on each call, so they act on the mode at call time
 * rather than at construction.
 */
package app.video.player

import com.mx.oblenex.MXVideoStd
import kotlin.jvm.internal.Lambda
import model.ScreenEvent
import player.state.ScreenMode

/**
 * 屏幕状态监听
 *
 * kind 0：收到 false 且当前为全屏时退回普通模式；
 * kind 1：仅读取进度值；
 * 其他：收到屏幕事件且当前为全屏时同步屏幕。
 */
class ScreenModeHandler(std: MXVideoStd, @JvmField val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The MXVideoStd passed in is kept as a VideoView, since the handlers use VideoView members
     * and VideoView's syncScreen.
     */
    @JvmField
    val video: VideoView = std

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                if (!(o as Boolean) && video.config.screenMode.value == ScreenMode.FULL) {
                    video.switchToScreen(ScreenMode.NORMAL)
                }
            }
            1 -> {
                (o as Number).toFloat()
            }
            else -> {
                o as ScreenEvent
                if (video.config.screenMode.value == ScreenMode.FULL) {
                    VideoView.syncScreen(video)
                }
            }
        }
    }
}
