package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the live activities of the main process, newest last, and how many are started, so the
 * app can tell the top activity and whether it is in the foreground.
 */
class ActivityLifecycleTracker(val application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) {
            activities.add(WeakReference(activity))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(activities) {
            // The resumed activity moves to the end, so the last entry is always the top one.
            activities.removeAll { it.get() == null || it.get() === activity }
            activities.add(WeakReference(activity))
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) {
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }
    }

    companion object {
        private val activities = ArrayList<WeakReference<Activity>>()

        @Volatile
        @JvmStatic
        var startedCount: Int = 0
            private set

        /** The most recently resumed activity still alive, or null. */
        @JvmStatic
        val topActivity: Activity?
            get() = synchronized(activities) { activities.lastOrNull { it.get() != null }?.get() }

        /** True while at least one activity is started. */
        @JvmStatic
        val isForeground: Boolean
            get() = startedCount > 0
    }
}
