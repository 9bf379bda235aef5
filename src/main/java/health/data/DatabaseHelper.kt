package health.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the player's progress database: one row per played address with the position reached,
 * the duration and when it was written.
 */
class DatabaseHelper(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // uri is the primary key, so each address has at most one row; ProgressStore's INSERT OR
        // REPLACE relies on that.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_PROGRESS (" +
                "$COLUMN_URI TEXT PRIMARY KEY NOT NULL, " +
                "$COLUMN_POSITION INTEGER NOT NULL, " +
                "$COLUMN_DURATION INTEGER NOT NULL, " +
                "$COLUMN_UPDATE_TIME INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Saved positions are only a convenience: an older layout is dropped, not migrated.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_PROGRESS")
        // Every upgrade empties the table. A downgrade is left to SQLiteOpenHelper's default,
        // which throws.
        onCreate(db)
    }

    companion object {
        const val TABLE_PROGRESS = "play_progress"
        const val COLUMN_URI = "uri"
        const val COLUMN_POSITION = "position"
        const val COLUMN_DURATION = "duration"
        /**
         * Holds System.currentTimeMillis() at the moment of the write.
         */
        const val COLUMN_UPDATE_TIME = "update_time"
    }
}
