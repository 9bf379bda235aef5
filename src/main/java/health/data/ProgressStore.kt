package health.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * The store of playback progress: positions reached per address, kept in "mx_video_db" so that a
 * video started again goes on where it was left. All SQL takes its values as parameters.
 */
class ProgressStore(context: Context) {
    /**
     * Keeping the application context rather than an activity lets the store outlive any one
     * screen.
     */
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** Opened on first use by ItemClickAction kind 0: "mx_video_db", schema version 2. */
    val database: SQLiteDatabase by lazy {
        // The default lazy is synchronized, so the database opens once even when two threads ask
        // for it first at the same time.
        ItemClickAction(0, this).invoke() as SQLiteDatabase
    }

    /** Keeps the position (ms) reached in the video at uri, replacing any earlier one. */
    fun savePosition(uri: String, position: Int, duration: Int) {
        // The first call that reaches the database opens it, on the calling thread.
        database.execSQL(
            "INSERT OR REPLACE INTO ${DatabaseHelper.TABLE_PROGRESS} (" +
                "${DatabaseHelper.COLUMN_URI}, ${DatabaseHelper.COLUMN_POSITION}, " +
                "${DatabaseHelper.COLUMN_DURATION}, ${DatabaseHelper.COLUMN_UPDATE_TIME}) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(uri, position, duration, System.currentTimeMillis())
        )
    }

    /** The position (ms) kept for uri, or -1 when there is none. */
    fun readPosition(uri: String): Int {
        // use closes the cursor on both returns.
        database.rawQuery(
            "SELECT ${DatabaseHelper.COLUMN_POSITION} FROM ${DatabaseHelper.TABLE_PROGRESS} " +
                "WHERE ${DatabaseHelper.COLUMN_URI} = ?",
            arrayOf(uri)
        ).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else -1
        }
    }

    /** Forgets the position kept for uri (the video was played to its end). */
    fun clearPosition(uri: String) {
        // Deleting a uri with no row is no error; the statement changes nothing.
        database.execSQL(
            "DELETE FROM ${DatabaseHelper.TABLE_PROGRESS} WHERE ${DatabaseHelper.COLUMN_URI} = ?",
            arrayOf<Any>(uri)
        )
    }
}
