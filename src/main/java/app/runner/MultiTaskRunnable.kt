/*
 * Runs one of many unrelated jobs picked by taskId, and casts payload to the type that job needs,
 * so a payload of the wrong type throws ClassCastException. Case 0 waits a bounded time for an
 * OAID and stores it in OaidHolder. It then fetches remote JSON over HTTP, copies the operator
 * settings into RemoteConfig.uaidConfig and may start a BackgroundTask thread. Cases 25 to 28
 * re-post a runnable on a handler after each run, so they repeat until a guard condition fails.
 * Cases 15 and 20 start an exit animation, then post a new instance with id 14 or 19 whose payload
 * is this runnable, so those ids expect a MultiTaskRunnable payload.
 */
package app.runner

import analytics.AnalyticsReporter
import app.background.BackgroundTask
import app.background.OperatorConfig
import app.background.OperatorInfo
import app.wallpaper.WallpaperEngine
import bitmap.pool.BitmapPool
import common.NumberUtils
import config.RemoteConfig
import dialog.AnimationMode
import dialog.CallbackRunnable
import dialog.CustomDialogHolder
import dialog.DialogCallback
import dialog.DialogHolder
import dialog.DialogTask
import dialog.DialogViewHolder
import app.runtime.ScreenMetrics
import executor.ExecutorHolder
import job.PendingJob
import monitor.PendingAction
import monitor.SpeedFormatter
import monitor.TrafficSpeedMonitor
import bitmap.pool.AnalyticsTracker
import oaid.OaidContext
import oaid.OaidFetchTask
import oaid.OaidFetcher
import provider.ExtendedTimeoutProvider
import reference.ReferenceCleaner
import reference.TrackedReference
import registry.AppRegistry
import shape.SheetSettleCallback
import widget.AnimatedView
import android.content.Context
import android.content.pm.PackageManager
import android.net.TrafficStats
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestManagerLifecycle
import com.google.android.material.bottomsheet.BottomSheetInternals
import com.kongzue.dialogx.dialogs.DialogXInternals
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.kongzue.dialogx.util.views.MaxRelativeLayout
import com.mx.oblenex.views.MXTimeTextView
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONObject

/**
 * Ids 4, 5, 6, 8 and any id without a case fall to the else branch, which requires an AnimatedView
 * payload.
 */
class MultiTaskRunnable(
    val taskId: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // This case blocks for up to about a second on the OAID future and then on a
                // network request with 5 s connect and read timeouts, so it cannot run on the main
                // thread.
                val context = payload as Context
                // 获取 OAID
                val request = OaidContext(context, 0)
                val result = OaidFetcher(request)
                var idsMap: HashMap<String, String?>? = null
                if (result.supported) {
                    // The started flag goes from false to true only once, so only the first caller
                    // on this fetcher submits OaidFetchTask; the future is stored on the fetcher
                    // for the wait below.
                    if (result.started.compareAndSet(false, true)) {
                        val task = OaidFetchTask(result)
                        result.future = (ExecutorHolder.executorProvider.get() as ExecutorService).submit(task)
                    }
                    // A result already cached on the fetcher skips the wait entirely.
                    var tracker: AnalyticsTracker? = result.cachedResult as AnalyticsTracker?
                    if (tracker == null) {
                        SystemClock.elapsedRealtime()
                        try {
                            // The wait is 1100 ms when the provider is an ExtendedTimeoutProvider
                            // and 1000 ms otherwise.
                            val timeout: Long = if (result.provider is ExtendedTimeoutProvider) 1100L else 1000L
                            tracker = (result.future as Future<*>).get(timeout, TimeUnit.MILLISECONDS) as AnalyticsTracker?
                            SystemClock.elapsedRealtime()
                        } catch (e: Throwable) {
                            try {
                                ((result.future as Future<*>).cancel(true))
                                val cached = result.cachedResult as AnalyticsTracker?
                                cached?.errorMsg = e.message
                                e.message

                            } finally {
                                SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    var trackerResult = tracker
                    if (trackerResult == null) {
                        // The task may have filled cachedResult even when the timed get failed, so
                        // it serves as the fallback.
                        trackerResult = result.cachedResult as AnalyticsTracker?
                    }
                    if (trackerResult != null) {
                        // Numeric and boolean fields are stored as strings under fixed keys; with
                        // no tracker idsMap stays null, and the holder update below is skipped.
                        idsMap = HashMap()
                        OaidFetcher.putEntry(idsMap, "id", trackerResult.id)
                        OaidFetcher.putEntry(idsMap, "req_id", trackerResult.requestId)
                        OaidFetcher.putEntry(idsMap, "is_track_limited", trackerResult.isTrackLimited.toString())
                        OaidFetcher.putEntry(idsMap, "take_ms", trackerResult.takeMs.toString())
                        OaidFetcher.putEntry(idsMap, "time", trackerResult.time.toString())
                        OaidFetcher.putEntry(idsMap, "query_times", trackerResult.queryTimes.toString())
                        OaidFetcher.putEntry(idsMap, "hw_id_version_code", trackerResult.hwIdVersionCode.toString())
                        OaidFetcher.putEntry(idsMap, "error_msg", trackerResult.errorMsg)
                    }
                    (idsMap).toString()
                }
                if (idsMap != null) {
                    OaidHolder.fetchTime = System.currentTimeMillis()
                    val id = idsMap["id"]
                    // A map without an "id" entry stores an empty string, replacing any earlier
                    // OAID, while fetchTime is still updated.
                    val str = id ?: ""
                    OaidHolder.oaid = str
                }
                // OaidHolder.oaid may keep a value from an earlier run, so the notification can
                // fire even when this fetch produced nothing.
                if (!TextUtils.isEmpty(OaidHolder.oaid)) {
                    if (OaidHolder.callback != null) {
                        BitmapPool.instance.notifyOaidReady()
                    }
                }
                // 拉取远程配置
                val remoteUrl = RemoteConfig.url
                // Read service metadata from manifest for query parameters
                val ctx: Context = (payload as Context)
                val pkg = ctx.packageName
                val appInfo = ctx.packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
                // Without a meta-data bundle or its key the SDK version goes out empty.
                val serviceVersion = appInfo.metaData?.getString("hume_convert.AppConvert.sdk.version") ?: ""
                val query = "?package_name=$pkg&sdk_version=$serviceVersion"
                val fullUrl = RemoteConfig.url + query

                val startTime = System.currentTimeMillis()
                val url = URL(fullUrl)
                var resultObj = JSONObject()
                var connection: HttpURLConnection? = null
                var inputStream: InputStream? = null
                // Any failure to connect, an HTTP error status (getInputStream throws for those)
                // or a body that is not a JSON object lands in the catch below.
                try {
                    connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.useCaches = false
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doInput = true
                    connection.connect()
                    inputStream = connection.getInputStream()
                    val response = String(inputStream.readBytes(), Charsets.UTF_8)
                    // 将String转换为JSONObject对象
                    resultObj = JSONObject(response)
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The error object has err_code "-1" and err_msg, and none of the collect
                    // sections, so the configuration stays as it was.
                    resultObj = JSONObject()
                    resultObj.put("err_code", "-1")
                    resultObj.put("err_msg", e.message)
                } finally {
                    connection?.disconnect()
                    inputStream?.close()
                }
                // The fetch time is recorded whether the request succeeded or failed.
                RemoteConfig.fetchTime = System.currentTimeMillis()

                if (resultObj.optJSONObject("inode_collect") != null) {
                    resultObj.optJSONObject("inode_collect")?.let { inodeObj ->
                        inodeObj.optBoolean("enable", false)
                        inodeObj.optLong("timeout", 200)
                    }
                }
                if (resultObj.optJSONObject("uaid_collect") != null) {
                    resultObj.optJSONObject("uaid_collect")?.let { uaidObj ->
                        val config = RemoteConfig.uaidConfig
                        // If uaid_collect has no "enable" key, collection is switched off.
                        config.enabled = uaidObj.optBoolean("enable", false)
                        // Only operator sections present in the response are changed; the others
                        // keep their earlier values.
                        uaidObj.optJSONObject("mobile")?.let { mobileObj ->
                            (config.first as OperatorConfig).apply {
                                enabled = mobileObj.optBoolean("enable", false)
                                // A missing timeout defaults to 55 minutes, i.e. 3,300,000 ms; for
                                // example {"mobile":{"enable":true}} enables mobile with that
                                // timeout.
                                timeout = mobileObj.optLong("timeout", 55 * 60 * 1000L)
                            }
                        }
                        uaidObj.optJSONObject("telecom")?.let { telObj ->
                            (config.second as OperatorConfig).apply {
                                enabled = telObj.optBoolean("enable", false)
                                timeout = telObj.optLong("timeout", 55 * 60 * 1000L)
                            }
                        }
                        uaidObj.optJSONObject("unicom")?.let { uniObj ->
                            (config.third as OperatorConfig).apply {
                                enabled = uniObj.optBoolean("enable", false)
                                // The unicom default is shorter, 40,000 ms.
                                timeout = uniObj.optLong("timeout", 40 * 1000L)
                            }
                        }
                    }
                }
                // 收集 UAID
                val uaidConfig = RemoteConfig.uaidConfig
                // OperatorInfo gets the configuration even when the fetch failed.
                OperatorInfo.updateConfig(uaidConfig)
                if (uaidConfig.enabled) {
                    val opCtx = payload as Context
                    // BackgroundTask id 0 is started on its own thread only when collection is
                    // enabled.
                    val bgTask = BackgroundTask(0, opCtx, null)

                    Thread(bgTask).start()
                }
                return
            }
            1 -> {
                val requestManager = payload as RequestManager
                // The request manager is passed to RequestManagerLifecycle.addSelf and nothing
                // else happens.
                RequestManagerLifecycle.addSelf(requestManager)
                return
            }
            2 -> {
                // 循环清理引用队列，队列为空时阻塞等待
                val cleaner = payload as ReferenceCleaner
                // The thread running this case is dedicated to draining the queue until it is
                // interrupted. remove() blocks until a reference is enqueued.
                while (true) {
                    try {
                        // Only InterruptedException is caught, so a cleanup that throws or a
                        // reference that is not a TrackedReference ends this thread.
                        cleaner.cleanup(cleaner.referenceQueue.remove() as TrackedReference)
                    } catch (unused: InterruptedException) {
                        // Restoring the interrupt flag keeps the interrupt visible to the caller;
                        // the loop ends, since each further wait would throw at once.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            3 -> {
                payload as PendingJob
                return
            }
            7 -> {
                // 底部Sheet拖拽动画
                val tracker = payload as SheetSettleCallback
                // The flag is cleared first, which marks that no settle callback is pending while
                // this one runs.
                tracker.scheduled = false
                val helper = BottomSheetInternals.viewDragHelper(tracker.behavior as BottomSheetBehavior<*>)
                // continueSettling(true) returns true while the drag helper is still animating,
                // and then another frame is scheduled toward the same target state.
                if (helper != null && helper.continueSettling(true)) {
                    tracker.scheduleSettle(tracker.lastState)
                } else {
                    val bsb = (tracker.behavior as BottomSheetBehavior<*>)
                    // State 2 is BottomSheetBehavior.STATE_SETTLING; a sheet still settling when
                    // the animation stops is moved to lastState.
                    if (bsb.state == 2) {
                        BottomSheetInternals.setStateInternal(bsb, tracker.lastState)
                    }
                }
                return
            }
            9 -> {
                // 关闭 CustomDialog 的回调
                val holder = payload as CustomDialogHolder
                val baseDialogView = holder.impl.rootLayout as DialogXBaseRelativeLayout?
                if (baseDialogView != null) {
                    // The root view is hidden before listeners are detached and the view is passed
                    // to DialogXInternals.dismissView.
                    baseDialogView.visibility = View.GONE
                }
                val customDialog = holder.impl.dialog as CustomDialog
                val customDialogListener = holder.impl.drawListener
                // Removal needs the saved draw listener; with none, the observer fields are left
                // untouched.
                if (customDialogListener != null) {
                    val customDialogObserver = holder.impl.observer
                    if (customDialogObserver != null) {
                        // A saved observer that is no longer alive cannot take the removal, so the
                        // listener is only dropped from the fields below.
                        if (customDialogObserver.isAlive) customDialogObserver.removeOnDrawListener(customDialogListener)
                    } else {
                        (holder.impl.contentLayout as MaxRelativeLayout?).let {
                            if (it != null) {
                                // Without a saved observer, the listener is removed through the
                                // content layout's current ViewTreeObserver.
                                it.getViewTreeObserver().removeOnDrawListener(holder.impl.drawListener)
                            }
                        }
                    }
                    // Clearing both fields means a second run does not try to remove the listener
                    // again.
                    holder.impl.drawListener = null
                    holder.impl.observer = null
                }
                DialogXInternals.dismissView((holder.impl.dialog as CustomDialog).dialogView)
                return
            }
            10 -> {
                payload as FullScreenDialog
                return
            }
            11 -> {
                payload as NumberUtils
                throw NullPointerException()
            }
            12 -> {
                payload as DialogTask
                throw NullPointerException()
            }
            13 -> {
                payload as AnalyticsReporter
                throw NullPointerException()
            }
            14 -> {
                // The payload is the case 15 runnable posted at the end of that case, so the
                // dialog holder is its payload.
                val holder = (payload as MultiTaskRunnable).payload as DialogHolder
                val menu = holder.dialog as PopMenu
                if (holder.drawListener != null) {
                    if (holder.observer != null) {
                        // A dead observer is skipped, but the fields are cleared either way.
                        holder.observer!!.takeIf { it.isAlive }?.removeOnDrawListener(holder.drawListener)
                    }
                    holder.drawListener = null
                    holder.observer = null
                }
                return
            }
            15 -> {
                val holder = payload as DialogHolder
                val menu = holder.dialog as PopMenu
                // The exit animation object is created once and then kept on the menu.
                if (menu.dialogXAnimImpl == null) {
                    menu.setDialogXAnimImpl(AnimationMode(holder))
                }
                menu.dialogXAnimImpl.doExitAnim(menu, holder.animationView)
                val delay = holder.getDuration(null)
                // After the animation's duration in ms, case 14 runs with this runnable as payload
                // and detaches the draw listener.
                DialogXInternals.runOnMainDelay(MultiTaskRunnable(14, this), delay)
                return
            }
            16 -> {
                payload as PopNotification
                return
            }
            17 -> {
                (payload as MultiTaskRunnable).payload as Any
                throw NullPointerException()
            }
            18 -> {
                payload as Any
                throw NullPointerException()
            }
            19 -> {
                // The payload is the case 20 runnable, posted after the PopTip exit animation;
                // this only marks the tip for recycling.
                DialogXInternals.setPreRecycle(((payload as MultiTaskRunnable).payload as DialogHolder).dialog as PopTip, true)
                return
            }
            20 -> {
                val tipHolder = payload as DialogHolder
                val tip = tipHolder.dialog as PopTip
                if (tip.dialogXAnimImpl == null) {
                    // A DialogCallback with id 5 is set as the tip's animation object when none
                    // exists.
                    tip.setDialogXAnimImpl(DialogCallback(5, tipHolder))
                }
                tip.dialogXAnimImpl.doExitAnim(tip, tipHolder.animationView)
                val delay = tipHolder.getDuration(null)
                // The delay matches the exit animation's duration, so recycling waits until the
                // tip has animated out.
                DialogXInternals.runOnMainDelay(MultiTaskRunnable(19, this), delay)
                return
            }
            21 -> {
                val holder = payload as DialogViewHolder
                val dialogState = DialogXInternals.readyTipType(holder.dialog)
                // The tip type is read on the current thread, and a BackgroundTask with id 7
                // carrying it is posted to the main thread.
                DialogXInternals.runOnMain(BackgroundTask(holder, dialogState, 7))
                return
            }
            22 -> {
                val osc = (payload as BackgroundTask).mParam as DialogViewHolder
                val baseDialogView = osc.rootLayout
                if (baseDialogView != null) {
                    // The root view is hidden before the dialog view goes to dismissView, as in
                    // case 9.
                    baseDialogView.visibility = View.GONE
                }
                val view = ((payload as BackgroundTask).mParam as DialogViewHolder).dialog.dialogView
                DialogXInternals.dismissView(view)
                return
            }
            23 -> {
                val holder = (payload as CallbackRunnable).owner.mParam as DialogViewHolder
                // update runs only while showType is above -1.
                if (DialogXInternals.showType(holder.dialog) > -1) {
                    holder.update()
                }
                return
            }
            25 -> {
                val flowSpeedMonitor = (payload as TrafficSpeedMonitor)
                val onSpeedCallback = flowSpeedMonitor.callback
                // 检查监控状态和回调是否有效
                if (!flowSpeedMonitor.running || onSpeedCallback == null) {
                    // This return comes before the try, so the finally does not run and no new
                    // post is made: stopping the monitor or clearing the callback ends the loop.
                    return
                }
                try {
                    // getUidRxBytes returns -1 when per-uid stats are unsupported; that value
                    // never passes the check below, so no speed is ever reported.
                    val currentBytes = TrafficStats.getUidRxBytes(flowSpeedMonitor.uid)
                    val currentTime = System.currentTimeMillis()
                    // 计算流量速度
                    if (flowSpeedMonitor.lastRxBytes > 0 && flowSpeedMonitor.lastTime > 0) {
                        // abs keeps the value positive if the counter drops, for instance after a
                        // reset.
                        val byteDiff = abs(currentBytes - flowSpeedMonitor.lastRxBytes)
                        val timeDiffSeconds = abs(currentTime - flowSpeedMonitor.lastTime) / 1000f
                        val speed = if (timeDiffSeconds > 0 && byteDiff > 0) {
                            // Example: 1,500,000 bytes over 500 ms gives 0.5 s and 3,000,000 bytes
                            // per second before rounding and formatting.
                            byteDiff / timeDiffSeconds
                        } else {
                            0f
                        }
                        // 格式化速度
                        val formattedSpeed = SpeedFormatter.format(NumberUtils.round(speed))
                        onSpeedCallback(formattedSpeed)
                    }
                    // The baseline moves forward on each successful read, so every report covers
                    // only the last interval.
                    flowSpeedMonitor.lastRxBytes = currentBytes
                    flowSpeedMonitor.lastTime = currentTime
                } catch (e: Exception) {
                    // 异常处理，避免崩溃
                } finally {
                    // 确保无论如何都会继续监控，除非被明确停止
                    flowSpeedMonitor.handler.postDelayed(this, 500)
                }
            }
            24 -> {
                val pendingAction = payload as PendingAction
                // The lock is this runnable, not pendingAction, so it only keeps concurrent runs
                // of this instance apart.
                synchronized(this) {
                    if (pendingAction.pending) {
                        val action = pendingAction.action
                        if (action != null) {
                            action.run()
                            // pending is cleared only after the action returns; a throwing action
                            // or a null action leaves it true for the next run.
                            pendingAction.pending = false
                        }
                    }
                }
                return
            }
            26 -> {
                val registry = (payload as AppRegistry)
                // A disabled registry gets no re-post, which ends the loop.
                if (registry.enabled) {
                    try {
                        // 执行保存的Runnable
                        val runnableC = registry.repeatingTask
                        // An exception from the task is swallowed, and the finally still schedules
                        // the next run 500 ms later.
                        runnableC?.run() //调用方法
                    } catch (e: Exception) {
                    } finally {
                        //500ms后再次执行
                        registry.handler.postDelayed(this, 500)
                    }
                }
                return
            }
            27 -> {
                // The payload must be both a TextView and an MXTimeTextView; the text shows the
                // current time in the view's format.
                try {
                    (payload as TextView).text = (payload as MXTimeTextView).timeFormat.format(Date(System.currentTimeMillis()))
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    (payload as MXTimeTextView).handler.postDelayed(this, 3000)
                }
                return
            }
            28 -> {
                val engine = payload as WallpaperEngine
                // An invisible engine draws nothing and posts nothing, so the loop stops until
                // drawRunnable is posted again.
                if (engine.visible) {
                    val canvas = engine.surfaceHolder.lockCanvas()
                    // lockCanvas returns null when the surface is not ready; the loop then stops
                    // as well.
                    if (canvas != null) {
                        canvas.save()
                        val service = engine.service
                        // Each axis is scaled separately, so the aspect ratio is not kept: a
                        // 540x960 movie on a 1080x1920 screen is scaled by 2 on both axes.
                        canvas.scale(
                            (ScreenMetrics.getScreenSize(service.context)[0]).toFloat() / service.movie.width(),
                            (ScreenMetrics.getScreenSize(service.context)[1]).toFloat() / service.movie.height()
                        )
                        service.movie.draw(canvas, 0f, 0f)
                        canvas.restore()
                        engine.surfaceHolder.unlockCanvasAndPost(canvas)
                        // The playback position is wall-clock time modulo the duration, so the
                        // animation loops; a movie of no duration (a single frame) stays at 0.
                        val duration = service.movie.duration()
                        service.movie.setTime(if (duration == 0) 0 else (System.currentTimeMillis() % duration).toInt())
                        val handler = engine.handler
                        val runnable = engine.drawRunnable
                        // Removing before posting keeps at most one pending drawRunnable; a 20 ms
                        // delay allows up to about 50 frames per second.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 20)
                    }
                }
                return
            }
            else -> {
                (payload as AnimatedView).invalidate()
            }
        }
    }
}
