/*
 * Updates each home-screen widget with a stable tomato image and a tap that broadcasts
 * "ACTION_CLICK". It then sets an exact wake-up alarm that sends ACTION_APPWIDGET_UPDATE for the
 * same ids 60 seconds later. The alarm arrives in onReceive, and super.onReceive passes it to
 * onUpdate, which redraws the widgets and sets the next alarm. This keeps the refresh going once a
 * minute. Each override only forwards to a private handler, and that handler calls the superclass
 * method itself where needed.
 */
package com.wangjie.qkjielv.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import com.wangjie.qkjielv.R
import config.AppConfig

class QkWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        handleRefresh(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        handleReceive(context, intent)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        handleDeleted(context, appWidgetIds)
    }

    private fun handleRefresh(context: Context, awm: AppWidgetManager, ids: IntArray) {
        Log.e("TimeTick", "触发刷新")
        for (id in ids) {
            val views = RemoteViews(context.packageName, R.layout.widget_qk)
            // The tap and the alarm PendingIntents share requestCode but have different actions,
            // so they stay separate. FLAG_UPDATE_CURRENT gives an existing match the new extras.
            views.setOnClickPendingIntent(R.id.iv_tomato, PendingIntent.getBroadcast(context, requestCode, Intent(context, AppConfig.widgetProviderClass).apply { action = "ACTION_CLICK" }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            views.setImageViewResource(R.id.iv_tomato, R.drawable.tomato_stable)
            awm.updateAppWidget(id, views)
        }
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The widget ids go with it, since AppWidgetProvider calls onUpdate only for an update
        // that names them.
        val intent = Intent(context, AppConfig.widgetProviderClass).apply { action = AppWidgetManager.ACTION_APPWIDGET_UPDATE; putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids) }
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Elapsed realtime counts from boot, so an alarm set at 1,000,000 ms fires at 1,060,000
        // ms. Setting the same PendingIntent again replaces the earlier alarm, so only one is ever
        // pending.
        am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, pendingIntent)
    }

    private fun handleReceive(context: Context, intent: Intent) {
        // Without this call, standard widget broadcasts, including the alarm's update, would not
        // reach onUpdate, and the refresh loop would stop.
        super.onReceive(context, intent)
        val action = intent.action
        if (action == "ACTION_CLICK") {
        }
    }

    private fun handleDeleted(context: Context?, ids: IntArray?) {
        super.onDeleted(context, ids)
        Handler(Looper.getMainLooper()).postDelayed({ }, 60000)
    }

    /**
     * requestCode 0 is used for both the tap and the alarm PendingIntents.
     */
    companion object {
        /**
         * 广播的请求码
         */
        private const val requestCode = 0
    }
}
