package app.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Finds the view an activity shows. */
object ActivityRoots {
    /**
     * The activity's content view: the layout given to setContentView (or to the activity's
     * constructor, once onCreate has set it). Throws when no content view is set yet.
     */
    fun root(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?: throw IllegalStateException("${activity.javaClass.name} has no content view yet")
}
