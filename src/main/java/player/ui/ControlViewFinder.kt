package player.ui

import android.view.View
import com.wangjie.qkjielv.R
import kotlin.jvm.internal.Lambda

/**
 * Finds one of the controls' views inside the player's layout, chosen by index (see the fields of
 * PlayerControls). Indexes whose view the standard layout does not have give null.
 */
class ControlViewFinder(
    @JvmField val controls: PlayerControls,
    @JvmField val index: Int
) : Lambda<View?>(0), () -> View? {

    override fun invoke(): View? {
        // The indexes must match the field order of PlayerControls. Renumbering either side breaks
        // the mapping.
        val id = when (index) {
            0 -> R.id.mx_replay
            1 -> R.id.mx_play_pause
            2 -> R.id.mx_bottom_progress
            5 -> R.id.mx_controls
            6 -> R.id.mx_time
            8 -> R.id.mx_play_icon
            9 -> R.id.mx_error
            12 -> R.id.mx_gesture
            13 -> R.id.mx_loading
            14 -> R.id.mx_error_text
            15 -> R.id.mx_cover
            16 -> R.id.mx_title
            17 -> R.id.mx_seek_bar
            18 -> R.id.mx_surface_container
            21 -> R.id.mx_fullscreen
            // lock (3, 4), thumbnail (7), bottom bar (10), ratio (11), next (19), mute (20),
            // speed (22), rate (23), brightness (24) and volume (25) are not in the layout.
            else -> return null
        }
        // The lookup runs on every call and gives null when rootView has no view with this id.
        return controls.rootView.findViewById(id)
    }
}
