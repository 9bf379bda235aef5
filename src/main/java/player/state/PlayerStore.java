package player.state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.video.player.PlayerConfigProvider;
import listener.BaseStateListener;
import model.MXPlaySource;
import model.ScreenEvent;
import observable.ObservableValue;
import player.VideoConfig;

/**
 * Everything one player view knows about its playback, each as an ObservableValue so that the
 * view, its controls and its listeners follow every change.
 */
public final class PlayerStore extends VideoConfig {
    /**
     * Shared by all stores and atomic, so stores made on different threads still get distinct ids.
     * The first id is 1.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);

    /** Unique per store; the full-screen bookkeeping is keyed by it. */
    public final int id = nextId.getAndIncrement();

    public final ObservableValue<PlayerState> state = new ObservableValue<>(PlayerState.IDLE);
    public final ObservableValue<ScreenMode> screenMode = new ObservableValue<>(ScreenMode.NORMAL);
    /** What to play; null leaves the player IDLE. */
    public final ObservableValue<MXPlaySource> source = new ObservableValue<>(null);
    /** Where the next start begins, in ms; -1 begins at the saved progress (if kept) or at 0. */
    public final ObservableValue<Integer> seekPosition = new ObservableValue<>(-1);
    /** Position and duration of the playback in ms, refreshed while it plays. */
    public final ObservableValue<Integer> position = new ObservableValue<>(0);
    /**
     * Stays 0 until known. While it is 0, ScreenController does not seek by dragging.
     */
    public final ObservableValue<Integer> duration = new ObservableValue<>(0);
    /** True while the media is being opened or is buffering. */
    public final ObservableValue<Boolean> loading = new ObservableValue<>(false);
    /** A seek the user is making by hand, or null. */
    public final ObservableValue<PlaybackInfo> playbackInfo = new ObservableValue<>(null);
    /** Whether the user has the controls shown (a tap toggles them; they hide again while playing). */
    public final ObservableValue<Boolean> showControlsWhilePlaying = new ObservableValue<>(false);
    /** Show the play icon instead of the controls while the media is being opened. */
    public final ObservableValue<Boolean> showPlayWhilePreparing = new ObservableValue<>(false);
    /** Show the thin progress line at the bottom while playing with the controls hidden. */
    public final ObservableValue<Boolean> showBottomProgress = new ObservableValue<>(true);
    /** Dragging sideways over the picture seeks. */
    public final ObservableValue<Boolean> gestureEnabled = new ObservableValue<>(true);
    /** In full screen the picture follows the device between the two landscape sides. */
    public final ObservableValue<Boolean> rotationEnabled = new ObservableValue<>(true);
    /** Full screen may be entered; turning it off leaves full screen. */
    public final ObservableValue<Boolean> canFullScreen = new ObservableValue<>(true);
    /** Ask before playing over a mobile network (once per process). */
    public final ObservableValue<Boolean> showTipIfNotWifi =
            new ObservableValue<>(PlayerConfigProvider.INSTANCE.invoke().showTipIfNotWifi);
    /** The latest change of the host's screen (orientation). */
    public final ObservableValue<ScreenEvent> screenEvent = new ObservableValue<>(null);

    /**
     * Copy-on-write, so listeners may be added or removed while the list is being walked to notify
     * them.
     */
    public final List<BaseStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Takes over the other store's source and display settings (not its state, id or listeners),
     * so a copy shows the same video the same way without playing it.
     */
    public void copyFrom(PlayerStore other) {
        source.setValue(other.source.value);
        // A copy never starts PLAYING or PAUSE. It is NORMAL when it has a source (set, not
        // started) and IDLE when it has none.
        state.setValue(other.source.value == null ? PlayerState.IDLE : PlayerState.NORMAL);
        size.setValue(other.size.value);
        scaleType.setValue(other.scaleType.value);
        rotation.setValue(other.rotation.value);
        mirror.setValue(other.mirror.value);
        showPlayWhilePreparing.setValue(other.showPlayWhilePreparing.value);
        showBottomProgress.setValue(other.showBottomProgress.value);
        gestureEnabled.setValue(other.gestureEnabled.value);
        rotationEnabled.setValue(other.rotationEnabled.value);
        canFullScreen.setValue(other.canFullScreen.value);
        // Position, duration, seekPosition, loading, playbackInfo, showControlsWhilePlaying,
        // screenMode and screenEvent keep this store's own values.
        showTipIfNotWifi.setValue(other.showTipIfNotWifi.value);
    }
}
