/*
 * Holds lazily resolved views of a video player's control layer and sets their visibility from the
 * playback state kept in a PlayerStore. Each update method reads the state, the screen mode and
 * the flags from config when it is called, then pushes one show or hide result through
 * setVisibleState, which skips setVisibility when nothing would change. Callers pass in whether
 * the controls are currently shown, so the same method both shows and hides a view. A view is
 * looked up only when an update or getter first touches it.
 */
package player.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.video.player.PlayerLayout;

import com.wangjie.qkjielv.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyView;
import player.state.PlaybackInfo;
import player.state.PlayerState;
import player.state.PlayerStore;
import player.state.ScreenMode;

public final class PlayerControls {
    public final View rootView;
    public final PlayerStore config;
    public final Context context;
    public final LazyView controlsView;
    public final LazyView playPauseView;
    public final LazyView nextView;
    public final LazyView titleText;
    public final LazyView fullscreenView;
    public final LazyView ratioView;
    public final LazyView errorView;
    public final LazyView errorText;
    public final LazyView timeText;
    public final LazyView speedText;
    public final LazyView seekBar;
    public final LazyView bottomBar;
    public final LazyView thumbView;
    public final LazyView imageView;
    public final LazyView progressBar;
    public final LazyView loadingView;
    public final LazyView coverView;
    public final LazyView gestureView;
    public final LazyView muteView;
    public final LazyView frameLayout;
    public final LazyView replayView;
    public final LazyView volumeView;
    public final LazyView rateText;
    public final LazyView brightnessView;
    public final LazyView lockIcon;
    public final LazyView lockView;

    /**
     * Views are not looked up here; each LazyView resolves its child only on first getValue,
     * chosen by the ControlViewFinder index, so indexes must stay unique per field.
     */
    public PlayerControls(PlayerLayout rootView, PlayerStore config) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(config, "config");
        this.rootView = rootView;
        this.config = config;
        // Taken once from rootView; getContext returns this stored copy.
        this.context = rootView.getContext();
        this.controlsView = new LazyView(new ControlViewFinder(this, 5));
        this.playPauseView = new LazyView(new ControlViewFinder(this, 1));
        this.nextView = new LazyView(new ControlViewFinder(this, 19));
        this.titleText = new LazyView(new ControlViewFinder(this, 16));
        this.fullscreenView = new LazyView(new ControlViewFinder(this, 21));
        this.ratioView = new LazyView(new ControlViewFinder(this, 11));
        this.errorView = new LazyView(new ControlViewFinder(this, 9));
        this.errorText = new LazyView(new ControlViewFinder(this, 14));
        this.timeText = new LazyView(new ControlViewFinder(this, 6));
        this.speedText = new LazyView(new ControlViewFinder(this, 22));
        this.seekBar = new LazyView(new ControlViewFinder(this, 17));
        this.bottomBar = new LazyView(new ControlViewFinder(this, 10));
        this.thumbView = new LazyView(new ControlViewFinder(this, 7));
        this.imageView = new LazyView(new ControlViewFinder(this, 8));
        this.progressBar = new LazyView(new ControlViewFinder(this, 2));
        this.loadingView = new LazyView(new ControlViewFinder(this, 13));
        this.coverView = new LazyView(new ControlViewFinder(this, 15));
        this.gestureView = new LazyView(new ControlViewFinder(this, 12));
        this.muteView = new LazyView(new ControlViewFinder(this, 20));
        this.frameLayout = new LazyView(new ControlViewFinder(this, 18));
        this.replayView = new LazyView(new ControlViewFinder(this, 0));
        this.volumeView = new LazyView(new ControlViewFinder(this, 25));
        this.rateText = new LazyView(new ControlViewFinder(this, 23));
        this.brightnessView = new LazyView(new ControlViewFinder(this, 24));
        this.lockIcon = new LazyView(new ControlViewFinder(this, 4));
        this.lockView = new LazyView(new ControlViewFinder(this, 3));
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Each getter casts the resolved view, so a finder index that points at a view of another type
     * fails with ClassCastException on first use, not at construction.
     */
    public final FrameLayout getFrameLayout() {
        return (FrameLayout) this.frameLayout.getValue();
    }

    public final ImageView getImageView() {
        return (ImageView) this.imageView.getValue();
    }

    public final ProgressBar getProgressBar() {
        return (ProgressBar) this.progressBar.getValue();
    }

    public final SeekBar getSeekBar() {
        return (SeekBar) this.seekBar.getValue();
    }

    /**
     * A null isVisible throws NullPointerException when unboxed. Hidden means GONE, so the view
     * also gives up its layout space; the early return avoids a setVisibility call, and the layout
     * pass and redraw it can trigger, when the state already matches.
     */
    public static void setVisibleState(View receiver, Boolean isVisible) {
        Intrinsics.checkNotNullParameter(receiver, "view");
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        if (receiver.getVisibility() == visibility) {
            return;
        }
        receiver.setVisibility(visibility);
    }

    /**
     * Sets width and height to the same pixel size; a view that has no layout params is left as it
     * is, and no params are created for it.
     */
    public static void setSquareSize(int size, View receiver) {
        Intrinsics.checkNotNullParameter(receiver, "view");
        ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = size;
        layoutParams.height = size;
        receiver.setLayoutParams(layoutParams);
    }

    /**
     * Like setVisibleState, but it takes the View constant directly, so INVISIBLE can be used to
     * keep the view's layout space.
     */
    public static void setVisibilityCode(int visibility, View receiver) {
        Intrinsics.checkNotNullParameter(receiver, "view");
        if (receiver.getVisibility() == visibility) {
            return;
        }
        receiver.setVisibility(visibility);
    }

    public final void updatePlayPause(boolean showControls) {
        View value;
        Boolean bool;
        // The state is read at call time; nothing is cached between calls.
        PlayerState playerState = this.config.state.value;
        // && binds before ||, so the button shows in PLAYING only when showControls is true, but
        // in PAUSE whatever showControls is. For example, PAUSE with showControls false shows it,
        // and PLAYING with showControls false hides it.
        if (showControls && playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSE) {
            value = (View) this.playPauseView.getValue();
            bool = true;
        } else {
            value = (View) this.playPauseView.getValue();
            bool = false;
        }
        setVisibleState(value, bool);
    }

    /**
     * Shows the bottom progress bar in place of hidden controls. It is visible only when
     * showBottomProgress is on, no playback info hides the controls, the state is PLAYING and
     * showControls is false; the same PLAYING state with showControls true hides it, and every
     * other case hides it too.
     */
    public final void updateProgressVisibility(boolean showControls) {
        Boolean bool;
        ProgressBar value;
        PlayerStore playerStore = this.config;
        if (playerStore.showBottomProgress.value) {
            PlaybackInfo playingInfo = playerStore.playbackInfo.value;
            // A null playback info counts as not hiding the controls.
            if ((playingInfo == null || !playingInfo.hideControls) && playerStore.state.value == PlayerState.PLAYING && !showControls) {
                value = getProgressBar();
                bool = true;
            } else {
                value = getProgressBar();
                bool = false;
            }
        } else {
            value = getProgressBar();
            bool = false;
        }
        setVisibleState(value, bool);
    }

    /**
     * controlsView and timeText are set to the same value in every branch. The second branch tests
     * showPlayWhilePreparing negated: with that flag off, PREPARING and PREPARED show the
     * controls; with it on, those states fall to the hide branch, where updatePlayIcon shows a
     * play icon instead.
     */
    public final void updateControls() {
        PlayerStore playerStore = this.config;
        PlayerState playerState = playerStore.state.value;
        if (playerStore.showControlsWhilePlaying.value && ArraysKt.contains(new PlayerState[]{PlayerState.PLAYING, PlayerState.PAUSE}, playerState)) {
            setVisibleState((View) this.controlsView.getValue(), true);
            setVisibleState((TextView) this.timeText.getValue(), true);
        } else if (!playerStore.showPlayWhilePreparing.value && ArraysKt.contains(new PlayerState[]{PlayerState.PREPARING, PlayerState.PREPARED}, playerState)) {
            setVisibleState((View) this.controlsView.getValue(), true);
            setVisibleState((TextView) this.timeText.getValue(), true);
        } else {
            setVisibleState((View) this.controlsView.getValue(), false);
            setVisibleState((TextView) this.timeText.getValue(), false);
        }
    }

    /**
     * Sets the centre icon in a fixed order. First, with showPlayWhilePreparing on, PREPARING and
     * PREPARED show the play icon and the method stops. Otherwise the image is chosen before the
     * visibility: play for IDLE, NORMAL, PREPARED and PAUSE, and pause for the rest, so even a
     * hidden icon holds the matching image. Those four states show the icon, and PREPARING, ERROR
     * and COMPLETE hide it. Any other state, such as PLAYING, shows it only if no playback info
     * hides the controls and autoHide is true.
     */
    public final void updatePlayIcon(boolean autoHide) {
        PlayerStore playerStore = this.config;
        PlayerState playerState = playerStore.state.value;
        boolean showPlayWhilePreparing = playerStore.showPlayWhilePreparing.value;
        PlayerState prepared = PlayerState.PREPARED;
        PlayerState preparing = PlayerState.PREPARING;
        if (showPlayWhilePreparing && ArraysKt.contains(new PlayerState[]{preparing, prepared}, playerState)) {
            setVisibleState(getImageView(), true);
            getImageView().setImageResource(R.drawable.mx_icon_play);
            return;
        }
        PlayerState idle = PlayerState.IDLE;
        PlayerState normal = PlayerState.NORMAL;
        PlayerState pause = PlayerState.PAUSE;
        if (ArraysKt.contains(new PlayerState[]{idle, normal, prepared, pause}, playerState)) {
            getImageView().setImageResource(R.drawable.mx_icon_play);
        } else {
            getImageView().setImageResource(R.drawable.mx_icon_pause);
        }
        if (ArraysKt.contains(new PlayerState[]{idle, normal, prepared, pause}, playerState)) {
            setVisibleState(getImageView(), true);
            return;
        }
        if (ArraysKt.contains(new PlayerState[]{preparing, PlayerState.ERROR, PlayerState.COMPLETE}, playerState)) {
            setVisibleState(getImageView(), false);
            return;
        }
        PlaybackInfo playbackInfo = playerStore.playbackInfo.value;
        if (playbackInfo != null && playbackInfo.hideControls) {
            setVisibleState(getImageView(), false);
            return;
        }
        if (!autoHide) {
            setVisibleState(getImageView(), false);
            return;
        }
        setVisibleState(getImageView(), true);
    }

    public final void updateFullscreen(boolean showControls) {
        PlayerStore playerStore = this.config;
        PlayerState playerState = playerStore.state.value;
        ScreenMode screenMode = playerStore.screenMode.value;
        View value;
        Boolean bool;
        // Parsed as (FULL and the state in the list) or (showControls and PLAYING) or PAUSE, so in
        // PAUSE the button shows in any screen mode, even without showControls. For example,
        // PREPARING in a screen mode other than FULL hides it, while FULL with PREPARING shows it.
        if (screenMode == ScreenMode.FULL && ArraysKt.contains(new PlayerState[]{PlayerState.IDLE, PlayerState.NORMAL, PlayerState.PREPARING, PlayerState.ERROR,
                PlayerState.COMPLETE}, playerState) || showControls && playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSE) {
            value = (View) this.fullscreenView.getValue();
            bool = true;
        } else {
            value = (View) this.fullscreenView.getValue();
            bool = false;
        }
        setVisibleState(value, bool);
    }
}
