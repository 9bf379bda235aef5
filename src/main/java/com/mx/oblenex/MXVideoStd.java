package com.mx.oblenex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wangjie.qkjielv.R;

import java.util.Locale;

import app.video.player.ScreenModeHandler;
import app.video.player.VideoPlayerListener;
import app.video.player.VideoView;
import app.video.player.ViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.MXPlaySource;
import player.state.PlaybackInfo;
import player.state.PlayerState;
import player.state.ScreenMode;
import player.ui.PlayerControls;
import player.ui.ScreenController;

/**
 * The standard video player: the picture with a centre play/pause icon, a bottom bar with
 * play/pause, time, seek bar and full-screen button, a loading spinner, and error and replay
 * panels. A tap on the picture shows the controls; while playing they hide again after a few
 * seconds. The optional callbacks below hear the player's events (see VideoPlayerListener).
 */
public class MXVideoStd extends VideoView {
    /**
     * Counted from the last time a hide was scheduled, not from the last touch.
     */
    private static final long HIDE_CONTROLS_MILLIS = 3500;

    /** Every state change. */
    public Function1 stateCallback;
    /** PREPARING, PREPARED, ERROR and COMPLETE. */
    public Function0 preparingCallback;
    public Function0 preparedCallback;
    public Function0 errorCallback;
    public Function0 completeCallback;
    /** Play was asked for with nothing to play; without it a toast says so. */
    public Function0 retryCallback;
    /** Progress (position, duration in ms). */
    public Function2 progressCallback;
    /** Video size (width, height). */
    public Function2 sizeCallback;
    /** Full screen entered (true) or left. */
    public Function1 fullscreenCallback;

    /**
     * Created on first use, which is the getControls() call in the constructor.
     */
    private final Lazy controlsLazy = LazyKt.lazy(new ViewFactory(this, 1));
    private final Lazy screenControllerLazy = LazyKt.lazy(new ViewFactory(this, 0));
    /**
     * Only flips the flag; that flag's listener refreshes the views and drops any pending hide.
     */
    private final Runnable hideControls = () -> config.showControlsWhilePlaying.setValue(false);
    /**
     * Cancels the pending hide; null when no hide is scheduled.
     */
    private Function1<? super Throwable, Unit> cancelHide;
    private boolean userSeeking;

    public MXVideoStd(Context context) {
        this(context, null, 0);
    }

    public MXVideoStd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MXVideoStd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config.listeners.add(new VideoPlayerListener(this));
        config.canFullScreen.addListener(new ScreenModeHandler(this, 0));
        config.screenEvent.addListener(new ScreenModeHandler(this, 2));

        // Any change to these values redraws every control view.
        Function1<Object, Unit> refresh = value -> {
            refreshViews();
            return Unit.INSTANCE;
        };
        config.state.addListener(refresh);
        config.screenMode.addListener(refresh);
        config.loading.addListener(refresh);
        config.playbackInfo.addListener(refresh);
        config.source.addListener(refresh);
        config.showControlsWhilePlaying.addListener(value -> {
            refreshViews();
            scheduleHideControls();
            return Unit.INSTANCE;
        });
        // A second state listener, so leaving PLAYING cancels the pending hide and entering it
        // schedules one.
        config.state.addListener(value -> {
            scheduleHideControls();
            return Unit.INSTANCE;
        });
        // Progress also follows playbackInfo, so the drag's target shows while seeking.
        Function1<Object, Unit> progress = value -> {
            refreshProgress();
            return Unit.INSTANCE;
        };
        config.position.addListener(progress);
        config.duration.addListener(progress);
        config.playbackInfo.addListener(progress);

        PlayerControls controls = getControls();
        // The centre icon and the bar's button share one handler.
        View.OnClickListener playClick = v -> onPlayClicked();
        controls.getImageView().setOnClickListener(playClick);
        ((View) controls.playPauseView.getValue()).setOnClickListener(playClick);
        ((View) controls.fullscreenView.getValue()).setOnClickListener(v -> switchToScreen(
                config.screenMode.value == ScreenMode.FULL ? ScreenMode.NORMAL : ScreenMode.FULL));
        ((View) controls.replayView.getValue()).setOnClickListener(v -> startPlay());
        ((View) controls.errorView.getValue()).setOnClickListener(v -> startPlay());
        ((View) controls.gestureView.getValue()).setOnTouchListener((ScreenController) screenControllerLazy.getValue());
        controls.getSeekBar().setOnSeekBarChangeListener(new SeekListener());
        // The views are set from the current values before any change arrives.
        refreshViews();
        refreshProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mx_video_layout_std;
    }

    @Override
    public PlayerControls getControls() {
        return (PlayerControls) controlsLazy.getValue();
    }

    /** The centre icon and the small play button: start, pause or go on, as the state asks. */
    private void onPlayClicked() {
        PlayerState state = config.state.value;
        switch (state) {
            case PLAYING:
                pausePlay();
                break;
            case PAUSE:
                continuePlay();
                break;
            // A tap while preparing is ignored, so no second start is issued.
            case PREPARING:
                break;
            // Every other state, such as error or complete, starts play.
            default:
                startPlay();
                break;
        }
    }

    /** While playing with the controls shown, they hide after a few seconds without a touch. */
    private void scheduleHideControls() {
        // The old handle is taken and cleared before cancelling, so each call leaves at most one
        // hide pending.
        Function1<? super Throwable, Unit> cancel = cancelHide;
        cancelHide = null;
        if (cancel != null) {
            cancel.invoke(null);
        }
        // No hide while the seek bar is dragged; onStopTrackingTouch schedules one again.
        if (config.showControlsWhilePlaying.value && config.state.value == PlayerState.PLAYING && !userSeeking) {
            cancelHide = dispatcher.postDelayed(hideControls, HIDE_CONTROLS_MILLIS);
        }
    }

    private void refreshViews() {
        PlayerControls controls = getControls();
        boolean show = config.showControlsWhilePlaying.value;
        controls.updatePlayIcon(show);
        controls.updatePlayPause(show);
        controls.updateControls();
        controls.updateProgressVisibility(show);
        controls.updateFullscreen(show);

        PlayerState state = config.state.value;
        boolean full = config.screenMode.value == ScreenMode.FULL;
        // The spinner shows only while loading in PREPARING, PREPARED or PLAYING, and then it
        // hides the centre icon.
        boolean loading = config.loading.value
                && (state == PlayerState.PREPARING || state == PlayerState.PREPARED || state == PlayerState.PLAYING);
        PlayerControls.setVisibleState((View) controls.loadingView.getValue(), loading);
        if (loading) {
            PlayerControls.setVisibleState(controls.getImageView(), false);
        }
        PlayerControls.setVisibleState((View) controls.errorView.getValue(), state == PlayerState.ERROR);
        PlayerControls.setVisibleState((View) controls.replayView.getValue(), state == PlayerState.COMPLETE);
        PlayerControls.setVisibleState((View) controls.coverView.getValue(),
                state == PlayerState.IDLE || state == PlayerState.NORMAL || state == PlayerState.PREPARING);
        ImageView playPause = (ImageView) controls.playPauseView.getValue();
        playPause.setImageResource(state == PlayerState.PLAYING ? R.drawable.mx_icon_pause : R.drawable.mx_icon_play);
        ImageView fullscreen = (ImageView) controls.fullscreenView.getValue();
        fullscreen.setImageResource(full ? R.drawable.mx_icon_fullscreen_exit : R.drawable.mx_icon_fullscreen);

        MXPlaySource source = config.source.value;
        TextView title = (TextView) controls.titleText.getValue();
        // A missing source or title shows empty text.
        title.setText(source == null || source.getTitle() == null ? "" : source.getTitle());
        View topBar = findViewById(R.id.mx_top_bar);
        // The top bar shows only in full screen, and there only when the controls are shown or
        // play is not running.
        PlayerControls.setVisibleState(topBar, full && (show || state != PlayerState.PLAYING));
    }

    private void refreshProgress() {
        PlayerControls controls = getControls();
        // Negative values count as 0.
        int duration = Math.max(0, config.duration.value);
        int position = Math.max(0, config.position.value);
        PlaybackInfo seeking = config.playbackInfo.value;
        // While seeking, the drag target is shown instead of the player's position.
        if (seeking != null) {
            position = seeking.targetPosition;
        }
        SeekBar seekBar = controls.getSeekBar();
        // With no duration the seek bar is disabled, and its max stays at least 1.
        seekBar.setEnabled(duration > 0);
        seekBar.setMax(Math.max(1, duration));
        // The thumb is not moved under the user's finger.
        if (!userSeeking) {
            seekBar.setProgress(Math.min(position, duration));
        }
        ProgressBar progressBar = controls.getProgressBar();
        progressBar.setMax(Math.max(1, duration));
        progressBar.setProgress(Math.min(position, duration));
        ((TextView) controls.timeText.getValue()).setText(
                duration > 0 ? formatTime(position) + " / " + formatTime(duration) : formatTime(position));
    }

    /** m:ss, or h:mm:ss from an hour on. */
    static String formatTime(int millis) {
        // Example: 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05; Locale.US keeps the
        // digits ASCII.
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        seconds %= 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private final class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags publish a target; the setProgress calls of refreshProgress come with
            // fromUser false.
            if (fromUser) {
                config.playbackInfo.setValue(new PlaybackInfo(true, progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Set before scheduleHideControls, so that call cancels the pending hide and schedules
            // none.
            userSeeking = true;
            scheduleHideControls();
            // The start position is published at once, before any move.
            config.playbackInfo.setValue(new PlaybackInfo(true, seekBar.getProgress()));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // playbackInfo is cleared before seeking, so progress goes back to following the
            // player's position.
            userSeeking = false;
            config.playbackInfo.setValue(null);
            seekTo(seekBar.getProgress());
            scheduleHideControls();
        }
    }
}
