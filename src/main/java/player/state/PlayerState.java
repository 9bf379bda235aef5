package player.state;

/**
 * The player's states. IDLE: no source; NORMAL: a source is set but not started; PREPARING: the
 * media is being opened; PREPARED: opened, not yet playing; PLAYING; PAUSE; ERROR: it could not
 * be opened or played; COMPLETE: it played to the end. Listeners pick callbacks by ordinal, so the
 * order is fixed.
 */
public enum PlayerState {
    /**
     * Listeners read the ordinals, so new states may only be added at the end.
     */
    IDLE,
    NORMAL,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSE,
    ERROR,
    COMPLETE
}
