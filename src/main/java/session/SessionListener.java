package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.runner.EventReporter;
import bitmap.pool.AnalyticsTracker;

/**
 * Follows the app's activities for the analytics session: the first resumed activity fixes the
 * launch time that the launch event waits for, and AnalyticsTracker.sessionState tells whether an
 * activity is in the foreground (1) or not (0).
 */
public interface SessionListener extends Application.ActivityLifecycleCallbacks {
    /** Sends the launch event once the launch time is known. */
    void sendLaunchEvent();

    /**
     * Callbacks with nothing to do stay empty defaults, so implementers only write
     * sendLaunchEvent.
     */
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
        // -1 marks the launch time as unset; only the first resume sets it.
        if (EventReporter.launchTime == -1L) {
            EventReporter.launchTime = System.currentTimeMillis();
        }
        AnalyticsTracker.sessionState = 1;
    }

    @Override
    default void onActivityPaused(Activity activity) {
        // Set on pause, so moving between activities goes to 0, then back to 1 on the next resume.
        AnalyticsTracker.sessionState = 0;
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
