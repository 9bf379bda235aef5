package signin

import android.content.SharedPreferences
import app.background.DeviceIdProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The daily sign-in record in [prefs]: the last sign-in day ([dateKey], yyyy-MM-dd) and the run
 * of consecutive days ending on it ([countKey]).
 */
class SignInStore(@JvmField val prefs: SharedPreferences) {
    /** The sign-in role of DeviceIdProvider (selector 7), which names the two keys. */
    private val keys = DeviceIdProvider(prefs)

    @JvmField
    val dateKey = keys.value as String

    @JvmField
    val countKey = keys.handle as String

    /**
     * The consecutive days signed in so far, 0 to 7: the stored run while it is still unbroken
     * (last sign-in today or yesterday), counted within the current 7-day round. A round already
     * finished before today starts again at 0.
     */
    fun load(): Int {
        val last = prefs.getString(dateKey, null) ?: return 0
        val days = prefs.getInt(countKey, 0)
        // A stored count of zero or less means there is no run.
        if (days <= 0) return 0
        val today = today()
        if (last == today) {
            // A run that includes today: 7 shows 7, and 8 shows 1 as a new round.
            return (days - 1) % 7 + 1
        }
        if (last == dayBefore(today)) {
            // A run that ended yesterday: 3 shows 3, and a finished 7 shows 0, so today starts a
            // new round.
            return days % 7
        }
        return 0
    }

    /** Whether today's sign-in is already recorded. */
    fun signedToday(): Boolean = prefs.getString(dateKey, null) == today()

    /**
     * Records today's sign-in: the run grows by one after a sign-in yesterday, else starts at 1.
     * A second call on the same day changes nothing.
     */
    fun signIn() {
        val last = prefs.getString(dateKey, null)
        val today = today()
        if (last == today) return
        // The count never resets at 7; load folds it into rounds.
        val days = if (last != null && last == dayBefore(today)) prefs.getInt(countKey, 0) + 1 else 1
        prefs.edit().putString(dateKey, today).putInt(countKey, days).apply()
    }

    companion object {
        @JvmStatic
        fun today(): String = DeviceIdProvider.getTodayDate()

        private fun dayBefore(day: String): String {
            // The stored date must be in this format or parse throws ParseException.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.time = format.parse(day)!!
            // Going back one day crosses month and year starts; the first of January gives the
            // last of December.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            return format.format(calendar.time)
        }
    }
}
