package oaid

import android.content.Context

/** One OAID request: the app's context and which attempt this is (0 for the first). */
class OaidContext(context: Context, val attempt: Int) {
    /**
     * The application context is kept so that a long request holds no activity.
     */
    val context: Context = context.applicationContext ?: context
}
