package service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

/** Starts a service, returning null instead of throwing when the system refuses the start. */
object ServiceStarter {
    @JvmStatic
    fun startService(context: Context, intent: Intent): ComponentName? {
        return try {
            // startService itself returns null when no matching service exists, so callers cannot
            // tell that from a refusal.
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // From Android 8 an app in the background may not start services.
            Log.w("ServiceStarter", "cannot start ${intent.component}", e)
            null
        } catch (e: SecurityException) {
            Log.w("ServiceStarter", "cannot start ${intent.component}", e)
            null
        }
    }
}
