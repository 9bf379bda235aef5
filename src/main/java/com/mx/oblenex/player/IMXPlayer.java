package com.mx.oblenex.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

import model.MXPlaySource;

/**
 * A media engine behind a player view. The view makes one through its public no-argument
 * constructor (VideoView.playerClass), gives it a Listener, then opens sources with setSource; the
 * engine answers through the listener on the main thread. One engine serves one view and may open
 * many sources one after the other.
 */
public abstract class IMXPlayer {
    /** What the engine tells its view. */
    public interface Listener {
        void onPrepared(IMXPlayer player);

        void onCompletion(IMXPlayer player);

        /** The source could not be opened or played; what and extra as MediaPlayer reports them. */
        void onError(IMXPlayer player, int what, int extra);

        void onVideoSizeChanged(IMXPlayer player, int width, int height);

        /** Buffering started (true) or ended (false). */
        void onBuffering(IMXPlayer player, boolean buffering);

        void onSeekComplete(IMXPlayer player);
    }

    /**
     * May be null, before setListener or after it is set to null; an engine checks it before each
     * call.
     */
    protected Listener listener;

    /**
     * Replaces any earlier listener; later events go to the new one only.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Drops what was open and starts opening source; the listener hears onPrepared or onError. */
    public abstract void setSource(Context context, MXPlaySource source);

    /** Where the picture goes; null takes it away. May come before or after setSource. */
    public abstract void setSurface(SurfaceTexture texture);

    /**
     * Before onPrepared an engine may ignore this, so playback is started from onPrepared or
     * later.
     */
    public abstract void start();

    public abstract void pause();

    /** Moves to position (ms). */
    public abstract void seekTo(int position);

    /** Position reached, in ms; 0 when nothing is open. */
    public abstract int getPosition();

    /** Length in ms; 0 when unknown (not prepared yet, or a live stream). */
    public abstract int getDuration();

    /**
     * False before onPrepared and after release.
     */
    public abstract boolean isPlaying();

    /** Closes what is open; the engine may open another source afterwards. */
    public abstract void release();
}
