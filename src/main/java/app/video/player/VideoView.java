package app.video.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mx.oblenex.player.IMXPlayer;
import com.mx.oblenex.player.MXSystemPlayer;
import com.mx.oblenex.views.MXTextureView;
import com.wangjie.qkjielv.R;

import java.util.HashMap;

import app.dispatch.HandlerDispatcher;
import health.data.ActivityUtils;
import health.data.ProgressStore;
import health.data.PlayerConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listener.BaseStateListener;
import model.MXPlaySource;
import model.MXSize;
import model.ScreenEvent;
import player.Rotation;
import player.state.PlayerState;
import player.state.PlayerStore;
import player.state.ScreenMode;
import player.ui.PlayerControls;

/**
 * A video player view: plays config.source with the engine made from playerClass on a
 * TextureView inside the controls' surface container, and goes full screen by moving itself into
 * the activity's window. Everything it shows and does is kept in config; its listeners
 * (config.listeners) hear every change. Use it from the main thread.
 */
public abstract class VideoView extends PlayerLayout {
    /** Where each full-screen view came from, keyed by its config id. */
    public static final HashMap<Integer, ParentViewInfo> parentInfos = new HashMap<>();
    /** The view that played last; starting another view stops it. */
    public static VideoView currentPlayer;
    /** The user allowed playing over a mobile network (asked once per process). */
    public static boolean startConfirmed;

    /**
     * While playing, the position is refreshed every 500 ms.
     */
    private static final int TICK_MILLIS = 500;
    /**
     * With 500 ms ticks, progress is saved every 10 ticks, that is every 5 seconds of playing.
     */
    private static final int SAVE_EVERY_TICKS = 10;

    public final PlayerStore config = new PlayerStore();
    /** The engine's class; it needs a public no-argument constructor. */
    public Class<? extends IMXPlayer> playerClass = MXSystemPlayer.class;
    /** Set by the host when it paused (true) the playback on leaving the screen, to resume later. */
    public Boolean pausedInBackground;

    /**
     * The engine is made only on the first getPlayer; the isInitialized checks keep closePlayback
     * and release from making an engine just to free it.
     */
    private final Lazy<Object> playerLazy = LazyKt.lazy(new ParamLookup(0, this, null));
    /**
     * Ticks run on the main thread, the thread that owns the view's state.
     */
    protected final HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
    private final PlayerEvents events = new PlayerEvents();
    private final Runnable tick = this::onTick;
    /**
     * Non-null only while a tick is pending; invoking it with null cancels that tick.
     */
    private Function1<? super Throwable, Unit> cancelTick;
    private int ticks;
    private MXTextureView textureView;
    /**
     * The texture the engine draws on. It is kept while the view moves into or out of full screen,
     * so the picture survives the move.
     */
    private SurfaceTexture savedTexture;
    /**
     * The start point of the current playback in ms, never negative; onPrepared reads it.
     */
    private int startPosition;

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The first view sets the shared context and later views leave it. The application context
        // holds no activity.
        if (ActivityUtils.context == null) {
            ActivityUtils.context = context.getApplicationContext();
        }
        config.state.addListener(state -> {
            for (BaseStateListener listener : config.listeners) {
                listener.onStateChanged(state, getControls());
            }
            return Unit.INSTANCE;
        });
        config.screenMode.addListener(new FullScreenToggle(0, context, this));
        config.screenMode.addListener(mode -> {
            for (BaseStateListener listener : config.listeners) {
                listener.onFullscreenChanged(mode == ScreenMode.FULL);
            }
            return Unit.INSTANCE;
        });
        config.size.addListener(size -> {
            for (BaseStateListener listener : config.listeners) {
                listener.onSizeChanged(size.width, size.height);
            }
            // In full screen, a new video size may switch the activity between portrait and
            // landscape.
            if (config.screenMode.value == ScreenMode.FULL) {
                syncScreen(this);
            }
            return Unit.INSTANCE;
        });
    }

    /** The view's controls (made on first use). */
    public abstract PlayerControls getControls();

    /**
     * Plays config.source from config.seekPosition (ms; -1: from the saved progress when the
     * source keeps it, else from the start). Over a mobile network it may first ask the user.
     * Without a source the listeners hear onRetryRequested.
     */
    public void startPlay() {
        MXPlaySource source = config.source.value;
        if (source == null) {
            notifyRetryRequested();
            return;
        }
        // While the dialog is open nothing starts; its positive button calls startPlay again.
        if (askBeforeMobilePlay()) {
            return;
        }
        // Only one view plays at a time: starting this one stops the previous one.
        VideoView previous = currentPlayer;
        if (previous != null && previous != this) {
            previous.stopPlay();
        }
        currentPlayer = this;
        // The old engine and surface are released before the same engine is set up again below.
        closePlayback();

        // A null seekPosition counts as -1.
        int seek = config.seekPosition.value == null ? -1 : config.seekPosition.value;
        // The requested position is used once; a later start (retry, replay) goes by the saved
        // progress again.
        config.seekPosition.setValue(-1);
        if (seek < 0) {
            // Example: with a saved 42000 ms and a source that keeps progress, playback starts at
            // 42000; a live source starts at 0.
            seek = keepsProgress(source) ? readProgress(source) : 0;
        }
        // A negative value from the store clamps to 0.
        startPosition = Math.max(0, seek);

        config.position.setValue(0);
        config.duration.setValue(0);
        config.loading.setValue(true);
        // The texture view must exist before preparing, so the engine gets a surface once one is
        // available.
        addTextureView();
        // PREPARING is set before setSource, because onPrepared acts only in that state, even when
        // the engine reports at once.
        config.state.setValue(PlayerState.PREPARING);
        IMXPlayer player = getPlayer(this);
        player.setListener(events);
        player.setSource(getContext(), source);
    }

    /** Pauses a playing video and keeps its position. */
    public void pausePlay() {
        if (config.state.value != PlayerState.PLAYING) {
            return;
        }
        getPlayer(this).pause();
        stopTicker();
        // The position is read before saving, so the store gets the paused position.
        refreshPosition();
        saveProgress();
        // The state changes last, so listeners already see the final position.
        config.state.setValue(PlayerState.PAUSE);
    }

    /** Goes on with a paused video. */
    public void continuePlay() {
        if (config.state.value != PlayerState.PAUSE) {
            return;
        }
        getPlayer(this).start();
        config.state.setValue(PlayerState.PLAYING);
        startTicker();
    }

    /** Stops the playback (its position is kept) and goes back to NORMAL (IDLE without a source). */
    public void stopPlay() {
        PlayerState state = config.state.value;
        // Only PLAYING and PAUSE have a position worth saving.
        if (state == PlayerState.PLAYING || state == PlayerState.PAUSE) {
            refreshPosition();
            saveProgress();
        }
        closePlayback();
        config.loading.setValue(false);
        config.playbackInfo.setValue(null);
        // NORMAL with a source means the view can be started again.
        config.state.setValue(config.source.value == null ? PlayerState.IDLE : PlayerState.NORMAL);
    }

    /** Stops, leaves full screen and lets the engine go; the view can start again later. */
    public void release() {
        // This must come first: stopPlay needs the engine to save progress before the engine is
        // let go.
        stopPlay();
        if (config.screenMode.value == ScreenMode.FULL) {
            switchToScreen(ScreenMode.NORMAL);
        }
        if (playerLazy.isInitialized()) {
            getPlayer(this).release();
        }
        if (currentPlayer == this) {
            currentPlayer = null;
        }
    }

    /** Moves a playing or paused video to position (ms). */
    public void seekTo(int position) {
        PlayerState state = config.state.value;
        if (state != PlayerState.PLAYING && state != PlayerState.PAUSE) {
            return;
        }
        int duration = config.duration.value;
        // With a known duration the target is clamped to [0, duration], otherwise only to at least
        // 0. Example: duration 60000 and position 75000 give 60000; -300 gives 0.
        int target = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        getPlayer(this).seekTo(target);
        // The position updates at once; onSeekComplete later sets the engine's own value.
        config.position.setValue(target);
    }

    /** Enters or leaves full screen; full screen only while config.canFullScreen is on. */
    public void switchToScreen(ScreenMode mode) {
        // Leaving full screen is always allowed, even after canFullScreen is turned off.
        if (mode == ScreenMode.FULL && !config.canFullScreen.value) {
            return;
        }
        config.screenMode.setValue(mode);
    }

    /** Shows the controls, or hides them when shown. */
    public void toggleControls() {
        config.showControlsWhilePlaying.setValue(!config.showControlsWhilePlaying.value);
    }

    /** The view's engine, made from playerClass on first use. */
    public static IMXPlayer getPlayer(VideoView video) {
        return (IMXPlayer) video.playerLazy.getValue();
    }

    /**
     * Turns the activity of a full-screen view to suit the video: landscape for a wide picture
     * (either landscape side when config.rotationEnabled), portrait for a tall one. The
     * activity's own orientation is saved once, for leaving full screen.
     */
    public static void syncScreen(VideoView video) {
        if (video.config.screenMode.value != ScreenMode.FULL) {
            return;
        }
        Activity activity = ActivityUtils.findActivity(video.getContext());
        if (activity == null) {
            return;
        }
        String key = activity.toString();
        // Only the first save per activity is kept, so later calls never overwrite the original
        // orientation with the full-screen one.
        if (!ActivityUtils.savedOrientations.containsKey(key)) {
            ActivityUtils.savedOrientations.put(key, activity.getRequestedOrientation());
        }
        MXSize size = video.config.size.value;
        Rotation rotation = video.config.rotation.value;
        // At 90 or 270 degrees width and height swap. Example: 1920x1080 turned by 90 becomes
        // 1080x1920, which is portrait.
        boolean turned = rotation == Rotation.DEGREE_90 || rotation == Rotation.DEGREE_270;
        int width = turned ? size.height : size.width;
        int height = turned ? size.width : size.height;
        int orientation;
        // Portrait only for a known size that is taller than wide; a square or 0x0 size gets
        // landscape.
        if (width > 0 && height > width) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (video.config.rotationEnabled.value) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The same orientation is not set again, avoiding a needless configuration change.
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        config.screenEvent.setValue(new ScreenEvent(newConfig.orientation));
    }

    protected void notifyRetryRequested() {
        for (BaseStateListener listener : config.listeners) {
            listener.onRetryRequested();
        }
    }

    // ---- playback internals ----

    private void closePlayback() {
        // The ticker stops before the engine is released, so no tick reads a released engine.
        stopTicker();
        if (playerLazy.isInitialized()) {
            IMXPlayer player = getPlayer(this);
            player.release();
            player.setSurface(null);
        }
        removeTextureView();
    }

    private void addTextureView() {
        // At most one texture view exists at a time.
        removeTextureView();
        MXTextureView view = new MXTextureView(getContext(), null);
        view.setConfig(config);
        // Each listener is bound to its own view, so callbacks from a replaced view are ignored.
        view.setSurfaceTextureListener(new SurfaceListener(view));
        FrameLayout container = getControls().getFrameLayout();
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView = view;
    }

    private void removeTextureView() {
        MXTextureView view = textureView;
        // The field is cleared first, so callbacks from this view no longer match textureView.
        textureView = null;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            view.release();
        }
        // The saved texture is released here because onSurfaceTextureDestroyed returned false for
        // it.
        if (savedTexture != null) {
            savedTexture.release();
            savedTexture = null;
        }
    }

    private void startTicker() {
        // Stopping first ensures there is never more than one pending tick.
        stopTicker();
        // The save count restarts, so the first save comes 10 ticks after each start or resume.
        ticks = 0;
        cancelTick = dispatcher.postDelayed(tick, TICK_MILLIS);
    }

    private void stopTicker() {
        Function1<? super Throwable, Unit> cancel = cancelTick;
        cancelTick = null;
        if (cancel != null) {
            cancel.invoke(null);
        }
    }

    private void onTick() {
        // This tick has run, so nothing is left to cancel.
        cancelTick = null;
        // A tick after pause, stop or completion ends the loop without posting again.
        if (config.state.value != PlayerState.PLAYING) {
            return;
        }
        refreshPosition();
        // Progress is saved on ticks 10, 20, 30 and so on.
        if (++ticks % SAVE_EVERY_TICKS == 0) {
            saveProgress();
        }
        cancelTick = dispatcher.postDelayed(tick, TICK_MILLIS);
    }

    /** Reads position and duration from the engine and tells the listeners. */
    private void refreshPosition() {
        IMXPlayer player = getPlayer(this);
        int duration = player.getDuration();
        int position = player.getPosition();
        config.duration.setValue(duration);
        config.position.setValue(position);
        for (BaseStateListener listener : config.listeners) {
            listener.onProgressChanged(position, duration);
        }
    }

    private static boolean keepsProgress(MXPlaySource source) {
        // Live sources never keep progress.
        return source.getEnableSaveProgress() && !source.isLive();
    }

    private static ProgressStore progressStore() {
        return PlayerConfig.instance.getValue().getProgressStore();
    }

    private int readProgress(MXPlaySource source) {
        try {
            return progressStore().readPosition(source.getPlayUri().toString());
        } catch (SQLException | IllegalStateException e) {
            // Without the store the video simply starts from the beginning.
            return 0;
        }
    }

    private void saveProgress() {
        MXPlaySource source = config.source.value;
        if (source == null || !keepsProgress(source)) {
            return;
        }
        int position = config.position.value;
        int duration = config.duration.value;
        // A position of 0 or less is never saved, so an unstarted playback cannot overwrite a
        // saved one.
        if (position <= 0) {
            return;
        }
        try {
            progressStore().savePosition(source.getPlayUri().toString(), position, duration);
        } catch (SQLException | IllegalStateException ignored) {
            // A position that cannot be kept only costs the resume point.
        }
    }

    private void clearProgress() {
        MXPlaySource source = config.source.value;
        if (source == null || !keepsProgress(source)) {
            return;
        }
        try {
            progressStore().clearPosition(source.getPlayUri().toString());
        } catch (SQLException | IllegalStateException ignored) {
        }
    }

    /** True when the user is being asked whether to play over a mobile network. */
    private boolean askBeforeMobilePlay() {
        // The dialog is shown only when the user has not yet confirmed, the tip is on, and the
        // network is mobile.
        if (startConfirmed || !config.showTipIfNotWifi.value || !isOnMobileNetwork()) {
            return false;
        }
        Activity activity = ActivityUtils.findActivity(getContext());
        // Without an activity that can show the dialog, playback goes ahead without asking.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.mx_video_mobile_tip)
                .setPositiveButton(R.string.mx_video_continue, new StartRunClickListener(new StartRunAction(this)))
                .setNegativeButton(R.string.mx_video_cancel, null)
                .show();
        return true;
    }

    private boolean isOnMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // A network with both cellular and Wi-Fi transports counts as Wi-Fi.
        return capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Gives the engine the picture's surface, and keeps it while the view moves between parents. */
    private final class SurfaceListener implements TextureView.SurfaceTextureListener {
        private final MXTextureView view;

        SurfaceListener(MXTextureView view) {
            this.view = view;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Surfaces of a replaced or removed texture view are ignored.
            if (view != textureView) {
                return;
            }
            // The first surface goes to the engine; later views of the same playback reuse it.
            if (savedTexture == null) {
                savedTexture = surface;
                getPlayer(VideoView.this).setSurface(surface);
            } else if (view.getSurfaceTexture() != savedTexture) {
                // Re-attached (full screen in or out): keep drawing on the surface the engine has.
                view.setSurfaceTexture(savedTexture);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The texture in use is kept (and released by removeTextureView); others may go.
            return surface != savedTexture;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    /** What the engine reports; events for a playback that was closed meanwhile are ignored. */
    private final class PlayerEvents implements IMXPlayer.Listener {
        @Override
        public void onPrepared(IMXPlayer player) {
            // Drops an onPrepared arriving after a stop, or after a newer start has moved on from
            // PREPARING.
            if (config.state.value != PlayerState.PREPARING) {
                return;
            }
            config.state.setValue(PlayerState.PREPARED);
            int duration = player.getDuration();
            config.duration.setValue(duration);
            // Seeks only when the start is more than a second before the end. Example: start 30000
            // of 60000 seeks; start 59500 plays from 0; an unknown duration always seeks.
            if (startPosition > 0 && (duration <= 0 || startPosition < duration - 1000)) {
                player.seekTo(startPosition);
                config.position.setValue(startPosition);
            }
            player.start();
            config.loading.setValue(false);
            config.state.setValue(PlayerState.PLAYING);
            startTicker();
        }

        @Override
        public void onCompletion(IMXPlayer player) {
            // Completion counts only while PLAYING.
            if (config.state.value != PlayerState.PLAYING) {
                return;
            }
            stopTicker();
            int duration = player.getDuration();
            config.duration.setValue(duration);
            // The position is set to the full duration, so the progress shows the end.
            config.position.setValue(duration);
            for (BaseStateListener listener : config.listeners) {
                listener.onProgressChanged(duration, duration);
            }
            // A finished video's progress is cleared, so the next start begins at 0.
            clearProgress();
            config.loading.setValue(false);
            config.state.setValue(PlayerState.COMPLETE);
        }

        @Override
        public void onError(IMXPlayer player, int what, int extra) {
            PlayerState state = config.state.value;
            // Errors after a stop are dropped.
            if (state == PlayerState.NORMAL || state == PlayerState.IDLE) {
                return;
            }
            stopTicker();
            // Progress is saved so that a retry resumes near where the error happened.
            saveProgress();
            config.loading.setValue(false);
            config.state.setValue(PlayerState.ERROR);
        }

        @Override
        public void onVideoSizeChanged(IMXPlayer player, int width, int height) {
            config.size.setValue(new MXSize(width, height));
        }

        @Override
        public void onBuffering(IMXPlayer player, boolean buffering) {
            config.loading.setValue(buffering);
        }

        @Override
        public void onSeekComplete(IMXPlayer player) {
            config.position.setValue(player.getPosition());
        }
    }
}
