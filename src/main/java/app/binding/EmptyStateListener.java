package app.binding;

import listeners.BaseStateListener;
import player.PlayerState;
import player.ui.PlayerControls;
import runtime.Intrinsics;

/**
 * State listener that ignores updates and only checks its bind arguments for null.
 */
public final class EmptyStateListener extends BaseStateListener {
   @Override
   public void onUpdate(int newState, int roundTripTime) {
   }

   @Override
   public void onBind(PlayerState state, PlayerControls viewSet) {
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(viewSet, "viewSet");
   }
}
