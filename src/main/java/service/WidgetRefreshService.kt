package service

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import config.AppConfig

/**
 * Started with the main process: asks the home-screen widgets to redraw, which also restarts
 * their one-minute refresh alarm, then stops.
 */
class WidgetRefreshService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val provider = ComponentName(this, AppConfig.widgetProviderClass)
            // A missing manager counts as no widgets, so nothing is sent.
            val ids = AppWidgetManager.getInstance(this)?.getAppWidgetIds(provider) ?: IntArray(0)
            if (ids.isNotEmpty()) {
                val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                sendBroadcast(update)
            }
        } finally {
            // In finally, the service stops even when the broadcast throws; stopSelf(startId)
            // leaves it running if a newer start arrived.
            stopSelf(startId)
        }
        // A killed service is not restarted for this work.
        return START_NOT_STICKY
    }
}
