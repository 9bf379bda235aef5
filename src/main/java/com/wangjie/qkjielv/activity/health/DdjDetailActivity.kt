/*
 * Plays one video, whose address arrives as the "url" intent extra, in an MXVideoStd player.
 * onCreate resets the player's config and starts playback with gestures and rotation turned off.
 * onStop and onStart share the player's pausedInBackground flag to pause and later resume. A back
 * press first leaves full screen, and onDestroy releases the player.
 */
package com.wangjie.qkjielv.activity.health

import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityBindingFactory
import app.binding.EmptyStateListener
import com.mx.oblenex.MXVideoStd
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityDdjDetailBinding
import player.state.PlayerState
import player.state.ScreenMode
import model.MXPlaySource
import app.video.player.VideoView
import viewbinding.viewBinding

class DdjDetailActivity: AppCompatActivity(R.layout.activity_ddj_detail) {

    val viewBinding: ActivityDdjDetailBinding by viewBinding(ActivityBindingFactory(5))

    override fun onBackPressed() {
        val videoPlayer = VideoView.currentPlayer
        // The safe calls make isFull false when there is no current player, so back then simply
        // closes the screen.
        val isFull = videoPlayer?.config?.screenMode?.value == ScreenMode.FULL
        if (isFull) {
            videoPlayer?.switchToScreen(ScreenMode.NORMAL)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main){ v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        viewBinding.back.setOnClickListener {
            finish()
        }

        val videoUrl = intent.getStringExtra("url")

        val videoPlayer = viewBinding.mxVideoStd
        val source = MXPlaySource(Uri.parse(videoUrl), "", hashMapOf(), false, true, false)
        // The player is stopped and its background flag cleared before the new source, seek
        // position and NORMAL state are written, so startPlay begins from this config rather than
        // leftover state.
        videoPlayer.stopPlay()
        videoPlayer.pausedInBackground = null
        videoPlayer.config.source.update(source)
        videoPlayer.config.seekPosition.update(-1)
        videoPlayer.config.state.update(PlayerState.NORMAL)
        viewBinding.mxVideoStd.config.gestureEnabled.update(false)
        viewBinding.mxVideoStd.config.rotationEnabled.update(false)
        viewBinding.mxVideoStd.startPlay()
        // A new listener instance is created on each onCreate; contains relies on its equals to
        // avoid adding a second copy.
        val listener = EmptyStateListener()
        val listeners = viewBinding.mxVideoStd.config.listeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onDestroy() {
        (VideoView.currentPlayer as MXVideoStd?)?.release()
        super.onDestroy()
    }

    override fun onStart() {
        // Resume playback that was interrupted in onStop
        viewBinding.mxVideoStd.let{
            // Acts only when onStop set the flag. Live sources restart through startPlay, while
            // others continue only if still paused. The flag is cleared only when a source exists.
            if (it.pausedInBackground == true) {
                val videoConfig = it.config.source.value
                if (videoConfig != null) {
                    if (videoConfig.isLive) {
                        it.startPlay()
                    } else {
                        if(it.config.state.value == PlayerState.PAUSE){
                            it.continuePlay()
                        }
                    }
                    it.pausedInBackground = null
                }
            }
        }
        super.onStart()
    }

    override fun onStop() {
        viewBinding.mxVideoStd.let{
            // Only a playing player is touched. A live source is stopped and any other source is
            // paused, and the flag is set so onStart knows to resume.
            if (it.config.state.value == PlayerState.PLAYING) {
                val videoConfig = it.config.source.value
                if (videoConfig != null) {
                    if (videoConfig.isLive) {
                        it.stopPlay()
                    } else {
                        it.pausePlay()
                    }
                    it.pausedInBackground = true
                }
            }
        }
        super.onStop()
    }
}
