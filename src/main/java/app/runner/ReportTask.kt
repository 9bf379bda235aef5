package app.runner

import analytics.AnalyticsReporter
import bitmap.pool.AnalyticsTracker
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Timed analytics reports. Kind 0 sends the launch event once the launch time is known, looking
 * again every 500 ms until then; kind 1 runs every minute and, while an activity is in the
 * foreground, reports that the app is active.
 */
class ReportTask(val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> if (EventReporter.launchTime != -1L) {
                AnalyticsTracker.launchTracker.sendLaunchEvent()
            } else {
                retryTimer.schedule(ReportTask(0), 500L)
            }
            1 -> if (AnalyticsTracker.sessionState == 1) {
                val event = EventReporter("app_active")
                val extra = JSONObject()
                if (AnalyticsReporter.startTime != -1L) {
                    extra.put("duration_ms", System.currentTimeMillis() - AnalyticsReporter.startTime)
                }
                event.extra = extra
                event.report("Convert:EventReporterV3")
            }
        }
    }

    companion object {
        private val retryTimer: Timer by lazy { Timer("launch-report", true) }
    }
}
