package player.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.video.player.VideoView
import com.mx.oblenex.player.IMXPlayer
import player.state.PlaybackInfo
import player.state.PlayerState
import player.state.PlayerStore
import kotlin.math.abs

/**
 * Touches on the picture: a tap shows or hides the controls; with config.gestureEnabled, a
 * sideways drag over a playing or paused video seeks (the whole width covers up to two minutes,
 * or the whole video when shorter). The target shows in config.playbackInfo while dragging.
 */
class ScreenController(
    @JvmField val player: IMXPlayer,
    @JvmField val video: VideoView,
    @JvmField val config: PlayerStore
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var dragging = false
    private var startPosition = 0
    private var duration = 0
    private var target = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Movement within the touch slop counts as a tap, not a drag.
        val slop = ViewConfiguration.get(v.context).scaledTouchSlop
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                dragging = false
                // Position and duration are taken once at the press, so the drag is measured from
                // where playback stood then.
                startPosition = player.position
                duration = player.duration
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                if (abs(dx) > slop || abs(dy) > slop) {
                    moved = true
                }
                // A drag starts only when the movement is past the slop and more sideways than
                // vertical. Once started, it lasts until up or cancel.
                if (!dragging && canSeek() && abs(dx) > slop && abs(dx) > abs(dy)) {
                    dragging = true
                }
                // A zero width, before layout, would make dx / width infinite.
                if (dragging && v.width > 0) {
                    // Example: width 1000 px, duration 600000, dx 250 gives +30000 ms. A 60000 ms
                    // video with the same dx gives +15000 ms.
                    val span = minOf(duration, 120_000)
                    target = (startPosition + dx / v.width * span).toInt().coerceIn(0, duration)
                    config.playbackInfo.update(PlaybackInfo(true, target))
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    config.playbackInfo.update(null)
                    video.seekTo(target)
                } else if (!moved) {
                    v.performClick()
                    video.toggleControls()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel drops the drag without seeking.
                if (dragging) {
                    config.playbackInfo.update(null)
                }
                dragging = false
            }
        }
        // Every event is consumed, so the rest of the gesture, up included, comes here.
        return true
    }

    private fun canSeek(): Boolean {
        val state = config.state.value
        return config.gestureEnabled.value == true && duration > 0 &&
            (state == PlayerState.PLAYING || state == PlayerState.PAUSE)
    }
}
