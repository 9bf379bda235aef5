package app.runner

import app.background.BackgroundTask
import executor.ExecutorHolder
import org.json.JSONObject

/**
 * One analytics event: report(tag) sends its name, version and extra fields with the common
 * parameters of the device (commonParams) to the analytics server (see config.ServerSettings).
 */
open class EventReporter(val eventName: String) {
    @JvmField
    var version: String = "3"

    var extra: JSONObject? = null

    fun report(tag: String) {
        val body = JSONObject()
        body.put("event_name", eventName)
        body.put("event_version", version)
        body.put("local_time_ms", System.currentTimeMillis())
        val common = commonParams
        if (common != null) {
            synchronized(common) {
                body.put("common_params", JSONObject(common.toString()))
            }
        }
        extra?.let { body.put("extra", it) }
        ExecutorHolder.executorProvider.get().execute(BackgroundTask(1, body, tag))
    }

    companion object {
        /** The device's parameters sent with every event, built once at start. */
        @Volatile
        @JvmField
        var commonParams: JSONObject? = null

        @JvmField
        var commonParamsTime: Long = 0L

        /** When the first activity came to the foreground, or -1 before. */
        @Volatile
        @JvmField
        var launchTime: Long = -1L

        /** The device's OAID, "" until it is known (kept by OaidHolder). */
        @JvmStatic
        val oaid: String
            get() = OaidHolder.oaid
    }
}

/** An event of the older report format (version "2"); params are its extra fields. */
class AnalyticsEvent(eventName: String) : EventReporter(eventName) {
    @JvmField
    var params: JSONObject? = null

    init {
        version = "2"
    }

    fun send(tag: String) {
        extra = params
        report(tag)
    }
}
