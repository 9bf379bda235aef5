package crash

import android.util.Log
import app.base.BaseApplication
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The process's handler for uncaught exceptions: it logs the crash, keeps its stack trace in
 * files/crash/last_crash.txt and then hands it to the handler that was in place before.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    // A CrashHandler already in place (a second Application in one process, as in tests) is not
    // chained again; its own previous handler is taken instead.
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler().let {
        // Taking the old handler's own previous avoids a chain that passes the crash through
        // CrashHandler twice.
        if (it is CrashHandler) it.previous else it
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val trace = StringWriter()
        // The trace is rendered first, so it exists even when writing the file fails.
        throwable.printStackTrace(PrintWriter(trace))
        Log.e("CrashHandler", "uncaught in ${thread.name}", throwable)
        try {
            // null before the application is attached; then the crash is only logged.
            val ctx = BaseApplication.attachedContext
            if (ctx != null) {
                val dir = File(ctx.filesDir, "crash")
                dir.mkdirs()
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                // writeText overwrites the file, so only the last crash is kept.
                File(dir, "last_crash.txt").writeText("$time ${thread.name}\n$trace")
            }
        } catch (e: Throwable) {
            // Writing the record must never hide the crash itself.
        }
        // The identity check stops the handler from calling itself again and again.
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        }
    }
}
