package health.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * What the player views keep about their hosts: the application context, and per activity
 * (keyed by its toString) the orientation and system-UI flags it had before full screen, so that
 * leaving full screen restores them.
 */
object ActivityUtils {
    /** The application context, set by the first player view. */
    @JvmField
    var context: Context? = null

    /**
     * The key is only the activity's toString, so these maps keep no reference to the activity.
     */
    @JvmField
    val savedOrientations: HashMap<String, Int> = HashMap()

    /**
     * Values may be null, so a key mapped to null still differs from an absent key.
     */
    @JvmField
    val savedUiVisibility: HashMap<String, Int?> = HashMap()

    /** The activity behind the context, through any wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            // A context that is neither an Activity nor a ContextWrapper ends the walk with null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
