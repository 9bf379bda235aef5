/*
 * Dialog button handler that sets the static VideoView.startConfirmed flag and then runs the
 * stored action, whichever button was pressed.
 */
package app.video.player;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class StartRunClickListener implements DialogInterface.OnClickListener {
   public final Function0 startRun;

   public StartRunClickListener(StartRunAction startRun) {
      this.startRun = startRun;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Function0 action = this.startRun;
      Intrinsics.checkNotNullParameter(action, "$startRun");
      // Set before the call so the action already sees the confirmation.
      VideoView.startConfirmed = true;
      action.invoke();
   }
}
