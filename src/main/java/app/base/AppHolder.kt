package app.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import click.SourceNames
import org.json.JSONObject
import java.io.RandomAccessFile

/**
 * The app's holder of its Application and start-up state, and the reader of the ad click that led
 * to this install.
 */
object AppHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    lateinit var appConfig: InitManager

    /** The ad click behind this install: its id, where it was found (SourceNames), its nature and the channel. */
    class ClickInfo(
        @JvmField val clickId: String?,
        @JvmField val source: Int,
        @JvmField val nature: String?,
        @JvmField val channel: String?
    )

    @Volatile
    private var clickInfo: ClickInfo? = null

    /**
     * Channel packs write the click as a JSON object ({"click_id", "nature", "channel"}) into the
     * APK's zip comment; the channel can also come from the manifest meta-data "UMENG_CHANNEL".
     * Without either, every field is empty and the source is 0 (none).
     */
    @JvmStatic
    fun getClickInfo(context: Context): ClickInfo {
        // The first result is cached, even an empty one, so a failed read is not retried in this
        // process.
        clickInfo?.let { return it }
        var channel = readManifestChannel(context)
        var info = ClickInfo(null, 0, null, channel)
        val comment = readApkComment(context)
        if (!comment.isNullOrEmpty()) {
            try {
                val json = JSONObject(comment)
                // A channel from the manifest wins over the one in the comment.
                if (channel.isNullOrEmpty()) {
                    channel = json.optString("channel", "")
                }
                // Missing JSON keys read as empty strings, not as the nulls of the default info.
                info = ClickInfo(json.optString("click_id", ""), SourceNames.APK_COMMENT, json.optString("nature", ""), channel)
            } catch (e: Exception) {
                // A plain comment names only the channel.
                info = ClickInfo(null, 0, null, if (channel.isNullOrEmpty()) comment.trim() else channel)
            }
        }
        // Two threads may both read on first use. The last to finish is kept, with the same
        // content.
        clickInfo = info
        return info
    }

    private fun readManifestChannel(context: Context): String? {
        return try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ai.metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: Exception) {
            null
        }
    }

    /** The comment at the end of the installed APK's zip directory, or null. */
    private fun readApkComment(context: Context): String? {
        val path = context.applicationInfo?.sourceDir ?: return null
        return try {
            RandomAccessFile(path, "r").use { file ->
                val length = file.length()
                // The end record is 22 bytes plus a comment of at most 65535 bytes.
                val scan = minOf(length, 22L + 65535L).toInt()
                // A file shorter than 22 bytes cannot hold the end record.
                if (scan < 22) return null
                val buffer = ByteArray(scan)
                file.seek(length - scan)
                file.readFully(buffer)
                // Scans backwards from the last offset where a whole record fits, so the signature
                // nearest the end is taken.
                for (i in scan - 22 downTo 0) {
                    // Matches the ZIP end-of-central-directory signature, bytes 0x50 0x4b 0x05
                    // 0x06.
                    if (buffer[i] == 0x50.toByte() && buffer[i + 1] == 0x4b.toByte() &&
                        buffer[i + 2] == 0x05.toByte() && buffer[i + 3] == 0x06.toByte()) {
                        // The comment length is the record's last two bytes, little-endian: 0x10,
                        // 0x00 gives 16.
                        val commentLength = (buffer[i + 20].toInt() and 0xff) or ((buffer[i + 21].toInt() and 0xff) shl 8)
                        // An empty comment, or one running past the bytes read, gives null.
                        if (commentLength == 0 || i + 22 + commentLength > scan) return null
                        return String(buffer, i + 22, commentLength, Charsets.UTF_8)
                    }
                }
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
