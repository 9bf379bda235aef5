package app.base

import android.app.Application
import bitmap.pool.AnalyticsTracker

/**
 * Follows the activities of the main process: the session's callbacks (session.SessionListener,
 * as AnalyticsTracker.activityCallbacks) do the work.
 */
class ActivityLifecycleTracker(val application: Application) :
    Application.ActivityLifecycleCallbacks by AnalyticsTracker.activityCallbacks
