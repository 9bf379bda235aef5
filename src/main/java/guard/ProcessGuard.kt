package guard

import android.app.Application
import android.content.Context

/**
 * Holds the Application and its base context from attachBaseContext on, before onCreate runs, and
 * makes sure the environment is attached once per process.
 */
object ProcessGuard {
    @Volatile
    @JvmStatic
    var application: Application? = null
        private set

    @Volatile
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun install(app: Application) {
        // Sets application alone and leaves context null, so a later attach still goes through.
        application = app
    }

    /** Returns false, and changes nothing, when the process was already attached. */
    @JvmStatic
    @Synchronized
    fun attach(app: Application, base: Context?): Boolean {
        // The check and both writes run under the object's lock, so of two racing callers only one
        // gets true.
        if (context != null) {
            return false
        }
        application = app
        context = base ?: app
        return true
    }
}
