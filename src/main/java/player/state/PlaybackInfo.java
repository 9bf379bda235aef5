package player.state;

/**
 * What the user is doing to the playback position by hand: while the seek bar or the screen is
 * dragged, hideControls asks the centre icon and the bottom progress to stay hidden, and
 * targetPosition (ms) is where the drag would seek to.
 */
public final class PlaybackInfo {
    public final boolean hideControls;
    /**
     * In ms, within 0..duration, because ScreenController clamps it before building this.
     */
    public final int targetPosition;

    public PlaybackInfo(boolean hideControls, int targetPosition) {
        this.hideControls = hideControls;
        this.targetPosition = targetPosition;
    }
}
