/*
 * A BaseStateListener that does nothing: progress changes are ignored, and state changes only
 * check their arguments.
 */
package app.binding;

import listener.BaseStateListener;
import player.state.PlayerState;
import player.ui.PlayerControls;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateListener extends BaseStateListener {
   @Override
   public void onProgressChanged(int newState, int roundTripTime) {
   }

   @Override
   public void onStateChanged(PlayerState state, PlayerControls viewSet) {
      // Throws if either argument is null; otherwise nothing happens.
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(viewSet, "viewSet");
   }
}
