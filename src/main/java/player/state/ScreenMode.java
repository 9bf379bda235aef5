package player.state;

/** FULL: the player fills the activity's window; NORMAL: it sits in its own place in the layout. */
public enum ScreenMode {
    FULL,
    /**
     * Every PlayerStore starts in NORMAL.
     */
    NORMAL
}
