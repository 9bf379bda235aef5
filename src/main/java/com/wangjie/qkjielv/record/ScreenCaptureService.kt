package com.wangjie.qkjielv.record

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.binding.AppUtils
import com.wangjie.qkjielv.R
import java.io.IOException

/**
 * Shares the screen on the local network. Started (as a foreground service) by GuardianshipActivity
 * with the screen capture consent in its extras: "resultCode" and "data" (the consent intent),
 * "hostIp" (the address shown to the user). The screen is mirrored into an ImageReader through a
 * VirtualDisplay; each frame is encoded as JPEG and served by [ScreenHttpServer] on [PORT], so a
 * browser on the same Wi-Fi opens http://<hostIp>:8080. Stopping the service ends the capture and
 * closes the server socket.
 */
class ScreenCaptureService : Service() {
    private val TAG = "ScreenCaptureService"

    /** The HTTP server of the running share, or null while none runs. */
    var server: ScreenHttpServer? = null
        private set

    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    private var captureThread: HandlerThread? = null
    private var projectionCallback: MediaProjection.Callback? = null
    private var lastFrameAt = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val hostIp = intent?.getStringExtra("hostIp") ?: "127.0.0.1"
        // A foreground service started with startForegroundService must call startForeground at once.
        startInForeground("http://$hostIp:$PORT")
        val resultCode = intent?.getIntExtra("resultCode", Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED
        val data: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("data", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("data")
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            Log.e(TAG, "no capture consent")
            stopSelf()
            return START_NOT_STICKY
        }
        stopCapture()
        try {
            startServer()
            startCapture(resultCode, data)
        } catch (e: Exception) {
            Log.e(TAG, "screen sharing could not start", e)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopCapture()
        super.onDestroy()
    }

    private fun startInForeground(url: String) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = AppUtils.createScreenCaptureChannel()
            AppUtils.describeChannel(channel)
            manager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle(getString(R.string.guard_notification_title))
            .setContentText(getString(R.string.guard_notification_text, url))
            .setOngoing(true)
            .build()
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION else 0
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type)
    }

    @Throws(IOException::class)
    private fun startServer() {
        val httpServer = ScreenHttpServer(PORT)
        httpServer.start()
        server = httpServer
    }

    private fun startCapture(resultCode: Int, data: Intent) {
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mediaProjection = manager.getMediaProjection(resultCode, data)
            ?: throw IllegalStateException("no media projection")
        projection = mediaProjection
        val thread = HandlerThread("screen-capture").apply { start() }
        captureThread = thread
        val handler = Handler(thread.looper)
        // Android 14 wants the callback before the display; the user may end the projection from the system UI.
        val callback = object : MediaProjection.Callback() {
            override fun onStop() {
                Log.e(TAG, "projection stopped")
                stopSelf()
            }
        }
        projectionCallback = callback
        mediaProjection.registerCallback(callback, handler)

        // The frame is scaled down to at most MAX_WIDTH wide, which keeps the JPEGs small for the browser.
        val metrics = resources.displayMetrics
        val scale = minOf(1f, MAX_WIDTH.toFloat() / metrics.widthPixels)
        val width = (metrics.widthPixels * scale).toInt().coerceAtLeast(1)
        val height = (metrics.heightPixels * scale).toInt().coerceAtLeast(1)
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        reader.setOnImageAvailableListener({ onImageAvailable(it) }, handler)
        virtualDisplay = mediaProjection.createVirtualDisplay(
            "ScreenCapture", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
    }

    /** Turns the newest image into a JPEG for the server, at most one every FRAME_INTERVAL_MS. */
    private fun onImageAvailable(reader: ImageReader) {
        val image = try {
            reader.acquireLatestImage()
        } catch (e: IllegalStateException) {
            null
        } ?: return
        try {
            val now = SystemClock.uptimeMillis()
            if (now - lastFrameAt < FRAME_INTERVAL_MS) return
            lastFrameAt = now
            val plane = image.planes[0]
            val pixelStride = plane.pixelStride
            val rowStride = plane.rowStride
            // Rows may be padded past the image width; the padded bitmap is cropped back.
            val paddedWidth = rowStride / pixelStride
            val padded = Bitmap.createBitmap(paddedWidth, image.height, Bitmap.Config.ARGB_8888)
            padded.copyPixelsFromBuffer(plane.buffer)
            val bitmap = if (paddedWidth == image.width) padded
            else Bitmap.createBitmap(padded, 0, 0, image.width, image.height)
            server?.updateFrame(bitmap)
            if (bitmap !== padded) bitmap.recycle()
            padded.recycle()
        } catch (e: Exception) {
            Log.e(TAG, "frame failed", e)
        } finally {
            image.close()
        }
    }

    private fun stopCapture() {
        virtualDisplay?.release()
        virtualDisplay = null
        imageReader?.setOnImageAvailableListener(null, null)
        imageReader?.close()
        imageReader = null
        // Our own stop is not reported back: the callback is dropped first.
        projectionCallback?.let { projection?.unregisterCallback(it) }
        projectionCallback = null
        projection?.stop()
        projection = null
        captureThread?.quitSafely()
        captureThread = null
        server?.stop()
        server = null
    }

    companion object {
        /** The port the viewer page is served on; the activity shows http://<ip>:8080. */
        const val PORT = 8080
        /** The id of the channel that AppUtils.createScreenCaptureChannel makes. */
        private const val CHANNEL_ID = "ScreenCaptureChannel"
        private const val NOTIFICATION_ID = 8080
        private const val MAX_WIDTH = 720
        private const val FRAME_INTERVAL_MS = 100L
    }
}
