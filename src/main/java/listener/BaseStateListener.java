package listener;

import player.state.PlayerState;
import player.ui.PlayerControls;

/**
 * Receives a player view's events. Every method does nothing here; a listener overrides the ones
 * it needs. Added to the view's config.listeners; called on the main thread.
 */
public abstract class BaseStateListener {
    /** The state changed; viewSet is the view's controls. */
    public void onStateChanged(PlayerState state, PlayerControls viewSet) {
    }

    /** Playback reached current of total (both ms); sent about twice a second while playing. */
    public void onProgressChanged(int current, int total) {
    }

    /** The video's own size became known or changed. */
    public void onSizeChanged(int width, int height) {
    }

    /** The view entered (true) or left (false) full screen. */
    public void onFullscreenChanged(boolean fullscreen) {
    }

    /** The user asked to play again but the view has nothing (left) to play. */
    public void onRetryRequested() {
    }
}
