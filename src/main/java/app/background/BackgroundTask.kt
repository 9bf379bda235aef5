package app.background

import android.content.Context
import android.os.Process
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import anim.AnimationListener
import callback.ResultCallback
import com.github.gzuliyujiang.dialog.ModalDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import app.runner.MultiTaskRunnable
import dialog.CallbackRunnable
import dialog.DialogCallback
import dialog.DialogDismisser
import dialog.DialogHolder
import dispatch.DispatchedTask
import display.DialogShowTask
import executor.ThreadPolicyConfig
import fetch.FetchRequest
import registry.AppRegistry
import request.TaskRequest
import sampling.SampleCollector
import sampling.SampleEntry
import scheduler.SchedulerHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.EmptyCoroutineContext
import com.kongzue.dialogx.dialogs.DialogXInternals
import com.kongzue.dialogx.dialogs.WaitDialog
import config.ServerSettings
import tracking.PayloadCipher
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/* 后台任务统一实体 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class BackgroundTask constructor(
        val taskType: Int, // 后台任务类型
        var mTask: Any?, // 要执行的任务
        val mParam: Any? // 任务执行参数
) : Runnable {

    /**
     * Type 12 starts with an empty list that run() fills and clears on each pass.
     */
    constructor(request: FetchRequest) : this(12, ArrayList<SampleEntry>(), request)

    /**
     * Same fields as the primary constructor, with the argument order reversed.
     */
    constructor(param: Any?, task: Any?, taskType: Int) : this(taskType, task, param)

    override fun run() {
        when (taskType) {
            0 -> {
                // 根据 SIM 运营商选择通道并回调结果
                val callback = mParam as ResultCallback?
                try {
                    val context = mTask as Context
                    val code = OperatorInfo.readCode(context)
                    // Any code other than this one is delivered as the result at once, and the SIM
                    // lookup is skipped.
                    if (code != "41128") {
                        if (callback != null) {
                            ResultCallback.deliver(ChannelResult(code))
                        }
                        return
                    }
                    val telephony = context.getSystemService("phone") as TelephonyManager
                    var simOperator: String = telephony.simOperator
                    // 5: SIM 卡就绪
                    if (telephony.simState != 5) {
                        simOperator = ""
                    }
                    val operatorIndex = when (simOperator) {
                        "46000" -> 0
                        "46001" -> 1
                        "46002" -> 2
                        "46003" -> 3
                        "46004" -> 4
                        "46005" -> 5
                        "46006" -> 6
                        "46007" -> 7
                        "46008" -> 8
                        "46009" -> 9
                        "46011" -> 10
                        else -> -1
                    }
                    // Groups the operator indexes into the three channel keys used by the channel
                    // map; an unknown operator gets "0".
                    val key = when (operatorIndex) {
                        0, 2, 4, 7, 8 -> "1"
                        1, 6, 9 -> "3"
                        3, 5, 10 -> "2"
                        else -> "0"
                    }
                    val entry = (OperatorInfo.channelMap.value as Map<*, *>)[key] as ChannelEntry?
                    if (entry != null) {
                        // An entry carrying this code is refreshed through the registry instead of
                        // being delivered, and the callback is not called here.
                        if (entry.result.code == "-11128") {
                            AppRegistry.with(context).enqueue(ChannelRefreshCallback(this, entry))
                            return
                        }
                        if (callback == null) {
                            return
                        }
                        ResultCallback.deliver(entry.result)
                    } else {
                        if (callback == null) {
                            return
                        }
                        ResultCallback.deliver(ChannelResult("11128"))
                    }
                } catch (e: Exception) {
                    if (callback != null) {
                        // Any failure, including a bad cast of the task or param, is still
                        // delivered as a result when a callback is present.
                        ResultCallback.deliver(ChannelResult(e.message ?: "unknow"))
                    }
                }
            }
            1 -> {
                // 上报加密后的数据
                val body = mTask as JSONObject
                val tag = mParam as String
                var connection: HttpURLConnection? = null
                var output: OutputStream? = null
                var input: InputStream? = null
                try {
                    // Both timeouts are 5000 ms, so a stalled upload gives up after about five
                    // seconds on each of connect and read.
                    connection = URL(ServerSettings.reportUrl).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.useCaches = false
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    // The payload built below is the encrypted form of the body, tagged with the
                    // given tag, and this header marks it as such.
                    connection.setRequestProperty("enable-encrypt", "1")
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doOutput = true
                    connection.doInput = true
                    connection.connect()
                    output = connection.outputStream
                    val payload = PayloadCipher.encrypt(body, tag).toString()
                    val bytes = payload.toByteArray(Charsets.UTF_8)
                    output.write(bytes)
                    output.close()
                    input = connection.inputStream
                    val response = String(input.readBytes(), Charsets.UTF_8)
                    // Parsing the reply throws on a response that is not JSON, which lands in the
                    // catch below.
                    JSONObject(response)
                    input.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = JSONObject()
                    error.put("err_code", "-1")
                    error.put("err_msg", e.message)
                } finally {
                    // Closes whatever was opened, even when the request failed part way; closing a
                    // stream twice has no effect.
                    connection?.disconnect()
                    output?.close()
                    input?.close()
                }
            }
            2 -> {
                // Lowers this thread's priority before running the wrapped task, so it competes
                // less with foreground work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (mTask as Runnable).run()
            }
            3 -> {
                val config = mParam as ThreadPolicyConfig
                if (config.strictNetwork) {
                    // With strict network set, any network call made by the task on this thread
                    // kills the process.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork()
                            .penaltyDeath().build())
                }
                try {
                    (mTask as Runnable).run()
                } catch (e: Throwable) {
                    // Kind 20 drops the throwable, kind 21 logs it when error logging is enabled,
                    // and any other kind rethrows it wrapped.
                    when ((config.uncaughtStrategy as ResultCallback).kind) {
                        20 -> {
                        }
                        21 -> if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                        }
                        else -> throw RuntimeException("Request threw uncaught throwable", e)
                    }
                }
            }
            4 -> {
                mParam as ModalDialog
                throw NullPointerException()
            }
            6 -> {
                (mTask as View?)?.isEnabled = false
                val holder = mParam as DialogHolder
                val dialog = holder.waitDialog
                if (dialog.dialogXAnimImpl == null) {
                    dialog.setDialogXAnimImpl(DialogCallback(6, holder))
                }
                // The callback is created once and kept on the dialog, so repeat runs reuse it.
                dialog.dialogXAnimImpl.doExitAnim(dialog, holder.animationView)
                // Queues the follow-up step after the holder's animation duration.
                DialogXInternals.runOnMainDelay(MultiTaskRunnable(22, this), holder.getDuration(null))
            }
            7 -> {
                val holder = mParam as DialogHolder
                val mode = mTask as WaitDialog.TYPE
                // Records the mode on the dialog before the controller check, so the mode is kept
                // even when there is no controller.
                DialogXInternals.setShowType(holder.waitDialog, mode.ordinal)
                val controller = holder.animationController ?: return
                val ordinal = mode.ordinal
                // Ordinal 0 resets every counter and cancels both animators, returning the
                // controller to its idle state.
                if (ordinal == 0) {
                    /* 还原 */
                    controller.active = false
                    controller.currentStep = 0
                    controller.stepCount = 0
                    controller.offset = 0
                    controller.state = 0
                    controller.firstAnimator?.cancel()
                    controller.secondAnimator?.cancel()
                    controller.started = false
                    controller.refresh()
                } else {
                    when (ordinal) {
                        // In state 4 the current run is pushed to its end and the requested step
                        // is queued to follow; otherwise the step starts now with its own
                        // interpolator.
                        1 -> if (controller.state == 4) {
                            controller.setProgress(1.0f)
                            controller.pendingAction = AnimationListener(controller, 2)
                        } else {
                            controller.start(1, AccelerateDecelerateInterpolator())
                        }
                        2 -> if (controller.state == 4) {
                            controller.setProgress(1.0f)
                            controller.pendingAction = AnimationListener(controller, 3)
                        } else {
                            controller.start(2, AccelerateInterpolator(2.0f))
                        }
                        3 -> if (controller.state == 4) {
                            controller.setProgress(1.0f)
                            controller.pendingAction = AnimationListener(controller, 4)
                        } else {
                            controller.start(3, DecelerateInterpolator(2.0f))
                        }
                    }
                    val progressView = holder.progressView
                    // While the progress view is visible, the next step waits until the current
                    // animation ends.
                    if (progressView != null && progressView.visibility == View.VISIBLE) {
                        // 等待当前动画结束后再继续
                        controller.endAction = CallbackRunnable(this, 0)
                    } else {
                        DialogDismisser().dismiss()
                        holder.applyState()
                        val delay = DialogXInternals.tipShowDuration(holder.waitDialog)
                        // A delay of zero or less means no follow-up is scheduled.
                        if (delay > 0L) {
                            DialogXInternals.runOnMainDelay(CallbackRunnable(this, 1), delay)
                        }
                    }
                }
            }
            8 -> {
                val task = mParam as DialogShowTask
                // Already attached to the owner's container: only a message is logged, and the
                // view is not added twice.
                if (task.dialogView.parent === task.owner.rootFrameLayout) {
                    DialogXInternals.error((task.dialogView.tag as BaseDialog).dialogKey()
                            + "\u5df2\u5904\u4e8e\u663e\u793a\u72b6\u6001\uff0c\u8bf7\u52ff\u91cd\u590d\u6267\u884c show() \u6307\u4ee4\u3002")
                } else {
                    // A view still attached elsewhere must be detached first, since a view can
                    // have only one parent.
                    if (task.dialogView.parent != null) {
                        (task.dialogView.parent as ViewGroup).removeView(task.dialogView)
                    }
                    (mTask as FrameLayout).addView(task.dialogView)
                }
            }
            // Hands the request straight to the scheduler on this thread.
            10 -> (mTask as SchedulerHolder).submit(mParam as TaskRequest)
            11 -> {
                // 连续执行排队任务，每 16 个后视情况重新分发
                var count = 0
                var limited: DispatchedTask
                do {
                    try {
                        (mTask as Runnable).run()
                    } catch (e: Throwable) {
                        // A failing task is handed to the handler, so one throw does not stop the
                        // tasks queued behind it.
                        handleCoroutineException(EmptyCoroutineContext, e)
                    }
                    limited = mParam as DispatchedTask
                    // An empty queue ends the loop with a plain return, so nothing is
                    // redispatched.
                    val next = limited.nextTask() ?: return
                    mTask = next
                } while (++count < 16 || !limited.dispatcher.isDispatchNeeded(limited))
                limited.dispatcher.dispatch(limited, this)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = mTask as ArrayList<SampleEntry>
                pending.clear()
                try {
                    val collector = mParam as SampleCollector
                    // Works on a snapshot copied into the reused list, so expiry does not walk the
                    // collector's live data.
                    pending.addAll(collector.snapshot())
                    val cutoff = synchronized(collector.lock) {
                        (System.nanoTime() - collector.interval * 1.5).toLong()
                    }
                    for (entry in pending) {
                        SampleCollector.expire(collector, entry, cutoff)
                    }
                } catch (e: Exception) {
                    // 清理过程中的异常被忽略
                }
                // Cleared again so the reused list holds no entries between runs.
                pending.clear()
            }
            else -> (mTask as Continuation<Any?>).intercepted().resumeWith(Result.failure(mParam as Exception))
        }
    }
}
