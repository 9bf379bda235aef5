package com.mx.oblenex.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import model.MXPlaySource;

/**
 * The engine on android.media.MediaPlayer. Each source gets a new MediaPlayer; events of a
 * MediaPlayer that was already replaced or released are dropped.
 */
public final class MXSystemPlayer extends IMXPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    /**
     * Posts the open-failure error so the listener hears it only after setSource has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared of the current MediaPlayer until release. While false, the calls
     * below do nothing or return 0, because MediaPlayer throws IllegalStateException for several
     * of them before preparation.
     */
    private boolean prepared;
    private SurfaceTexture texture;
    /**
     * Wraps texture; this class owns it and releases it once it is replaced.
     */
    private Surface surface;

    public MXSystemPlayer() {
    }

    @Override
    public void setSource(Context context, MXPlaySource source) {
        // Closes the previous MediaPlayer first, so none of its late events reach the listener.
        release();
        MediaPlayer player = new MediaPlayer();
        // Stored before any call that can throw, so the posted error can check that this player is
        // still current.
        mediaPlayer = player;
        prepared = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnInfoListener(this);
            player.setOnSeekCompleteListener(this);
            player.setLooping(source.isLooping());
            player.setScreenOnWhilePlaying(true);
            if (source.getHeaderMap().isEmpty()) {
                player.setDataSource(context, source.getPlayUri());
            } else {
                player.setDataSource(context, source.getPlayUri(), source.getHeaderMap());
            }
            // A surface given before this source is used at once; later ones come through
            // setSurface.
            if (surface != null) {
                player.setSurface(surface);
            }
            // Returns at once; the outcome arrives as onPrepared or onError.
            player.prepareAsync();
        } catch (Exception e) {
            // A source that cannot even be opened is reported like a playback error, after this
            // call returns, so the view sees the same order of events as for a later failure.
            mainHandler.post(() -> {
                // Dropped if setSource or release ran before the post was handled.
                if (mediaPlayer == player) {
                    release();
                    if (listener != null) {
                        listener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
        }
    }

    @Override
    public void setSurface(SurfaceTexture texture) {
        // Repeating the current texture, null included, keeps the Surface in use instead of
        // wrapping another.
        if (texture == this.texture) {
            return;
        }
        this.texture = texture;
        Surface old = surface;
        surface = texture == null ? null : new Surface(texture);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
                // released meanwhile
            }
        }
        // The old Surface is released only after the player has moved to the new one.
        if (old != null) {
            old.release();
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        // Pauses only while playing; a completed MediaPlayer is left as it is.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            // Negative positions go to the start: seekTo(-500) seeks to 0.
            mediaPlayer.seekTo(Math.max(0, position));
        }
    }

    @Override
    public int getPosition() {
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        return Math.max(0, mediaPlayer.getCurrentPosition());
    }

    @Override
    public int getDuration() {
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        // MediaPlayer reports -1 when it has no duration, as for a live stream; that becomes 0
        // here.
        return Math.max(0, mediaPlayer.getDuration());
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void release() {
        MediaPlayer player = mediaPlayer;
        // Cleared and detached before closing, so nothing the closed player sends reaches this
        // engine.
        mediaPlayer = null;
        prepared = false;
        if (player != null) {
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnVideoSizeChangedListener(null);
            player.setOnInfoListener(null);
            player.setOnSeekCompleteListener(null);
            // Errors while closing are ignored, so release can be called in any state.
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mediaPlayer && listener != null) {
            listener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mediaPlayer) {
            // Released before the listener hears of it; releasing afterwards would close a source
            // that the listener opened from onError.
            release();
            if (listener != null) {
                listener.onError(this, what, extra);
            }
        }
        // Handled: MediaPlayer must not go on to call onCompletion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mp == mediaPlayer && listener != null) {
            listener.onVideoSizeChanged(this, width, height);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Events from a stale player, and all codes but the two buffering ones, return false and
        // stay unhandled.
        if (mp != mediaPlayer || listener == null) {
            return false;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            listener.onBuffering(this, true);
            return true;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            listener.onBuffering(this, false);
            return true;
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mp == mediaPlayer && listener != null) {
            listener.onSeekComplete(this);
        }
    }
}
