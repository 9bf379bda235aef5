/*
 * Moves a VideoView between its layout parent and the Activity's DecorView to enter or leave full
 * screen, or cancels a Runnable posted to a HandlerDispatcher. Entering stores a ParentViewInfo in
 * VideoView.parentInfos under the config id, leaves a placeholder copy in the old slot, and saves
 * the window's system UI visibility in ActivityUtils.savedUiVisibility, keyed by
 * activity.toString(). Exiting removes that ParentViewInfo and puts the view back, so entering
 * must come first for a given id. An exit with no stored entry does nothing, and a second entry
 * for the same id is ignored until an exit clears it.
 */
package app.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.dispatch.HandlerDispatcher
import health.data.ActivityUtils
import kotlin.jvm.internal.Lambda
import player.state.ScreenMode

/**
 * 全屏状态切换
 *
 * kind 0：按屏幕模式把视图移入或移出 Activity 的 DecorView，
 * 同时隐藏或恢复系统 UI、恢复屏幕方向；
 * 其他：取消时移除 Handler 中挂起的任务。
 */
class FullScreenToggle(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val screen = o as ScreenMode
                val context = first as Context
                // With no Activity, window or DecorView to host the view, both modes return before
                // changing anything.
                val group = ActivityUtils.findActivity(context)?.window?.decorView as ViewGroup? ?: return
                val source: VideoView
                // 序号 0：进入全屏；序号 1：退出全屏
                when (screen.ordinal) {
                    0 -> {
                        source = second as VideoView
                        val config = source.config
                        // An existing entry means this config id is already in full screen, so a
                        // repeated entry cannot detach the view twice or overwrite the saved
                        // parent data.
                        if (VideoView.parentInfos.containsKey(config.id)) return
                        val parentView = source.parent as ViewGroup? ?: return
                        // Index, layout params and size are read before removeView, because the
                        // view is detached afterwards and exit needs them to restore the exact
                        // slot.
                        val index = parentView.indexOfChild(source)
                        val layoutParams = source.layoutParams
                        val width = source.width
                        val height = source.height
                        val info = ParentViewInfo(index, parentView, layoutParams, width, height)
                        parentView.removeView(source)
                        // The copy needs a public constructor taking a Context; if reflection
                        // fails, the trace is printed and entry goes on without a placeholder, a
                        // case the exit check allows for.
                        try {
                            // 在原位置放置一个占位副本
                            val new = source.javaClass.getConstructor(Context::class.java)
                                .newInstance(source.context) as VideoView
                            new.id = source.id
                            new.playerClass = source.playerClass
                            new.config.copyFrom(config)
                            // Minimum width and height keep the old slot at the detached view's
                            // size, so the parent layout does not collapse while the view is in
                            // full screen.
                            new.minimumWidth = width
                            new.minimumHeight = height
                            parentView.addView(new, index, layoutParams)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The info is stored only after the view has left its parent, so exit
                        // finds both the record and the slot it points to.
                        VideoView.parentInfos[config.id] = info
                        group.addView(
                            source,
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                        ActivityUtils.findActivity(context)?.let { activity ->
                            val key = activity.toString()
                            activity.window?.setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                            )
                            val uiVisibility = activity.window?.decorView?.systemUiVisibility
                            val savedUiVisibility = ActivityUtils.savedUiVisibility
                            // Only the first value per activity is kept, so entering again cannot
                            // replace the original visibility with the immersive flags set below.
                            if (!savedUiVisibility.containsKey(key)) {
                                savedUiVisibility[key] = uiVisibility
                            }
                            activity.window?.decorView?.systemUiVisibility = (
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    )
                        }
                        VideoView.syncScreen(source)
                    }
                    1 -> {
                        source = second as VideoView
                        // Removing the entry both supplies the restore data and marks the id as no
                        // longer in full screen; with no entry the view was never moved, so
                        // nothing is done.
                        val info = VideoView.parentInfos.remove(source.config.id) ?: return
                        group.removeView(source)
                        val parentView = info.parentViewGroup
                        val index = info.index
                        // Removes the placeholder (the copy with the view's class and id) at the
                        // saved index, when entry could build one, before restoring the view there.
                        val placeholder = parentView.getChildAt(index)
                        if (placeholder?.javaClass == source.javaClass && placeholder.id == source.id) parentView.removeViewAt(index)
                        // The view goes back at its saved index with its saved layout params, in
                        // the place the placeholder held.
                        parentView.addView(source, index, info.layoutParams)
                        // The orientation is restored only if savedOrientations holds a value for
                        // this activity's string key.
                        ActivityUtils.findActivity(context)?.let { activity ->
                            ActivityUtils.savedOrientations[activity.toString()]?.let { orientation ->
                                activity.requestedOrientation = orientation
                            }
                        }
                        ActivityUtils.findActivity(context)?.let { activity ->
                            val key = activity.toString()
                            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                            ActivityUtils.savedUiVisibility[key]?.let { uiVisibility ->
                                activity.window?.decorView?.systemUiVisibility = uiVisibility
                            }
                        }
                    }
                    else -> return
                }
                // Both modes reach this line; any other ordinal has already returned.
                source.postInvalidate()
            }
            else -> {
                o as Throwable?
                (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            }
        }
    }
}
