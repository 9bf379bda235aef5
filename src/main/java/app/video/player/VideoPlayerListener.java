/*
 * Forwards player events to optional callback fields on an MXVideoStd view. Each handler reads the
 * field when the event arrives, so callbacks assigned or cleared later take effect, and it skips
 * the call when the field is null. Retry differs: with no retry callback it shows a short Toast
 * instead. A state change goes first to the general state callback and then to at most one
 * state-specific callback.
 */
package app.video.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import player.state.PlayerState;
import listener.BaseStateListener;

import player.ui.PlayerControls;

import android.widget.Toast;

import com.mx.oblenex.MXVideoStd;

public final class VideoPlayerListener extends BaseStateListener {
   public final MXVideoStd videoView;

   public VideoPlayerListener(MXVideoStd videoView) {
      this.videoView = videoView;
   }

   @Override
   public final void onFullscreenChanged(boolean fullscreen) {
      // Copied into a local so the null check and the call use the same reference.
      Function1 callback = this.videoView.fullscreenCallback;
      if(callback != null) {
         // Boxed because Kotlin function types take object arguments.
         callback.invoke(Boolean.valueOf(fullscreen));
      }

   }

   @Override
   public final void onProgressChanged(int current, int total) {
      Function2 callback = this.videoView.progressCallback;
      if(callback != null) {
         callback.invoke(Integer.valueOf(current), Integer.valueOf(total));
      }

   }

   @Override
   public final void onRetryRequested() {
      if(this.videoView.retryCallback != null) {
         Function0 callback = this.videoView.retryCallback;
         if(callback != null) {
            callback.invoke();
         }
      } else {
         // Duration 0 is Toast.LENGTH_SHORT; the message comes from a string resource id.
         Toast.makeText(this.videoView.getContext(), 2131820779, 0).show();
      }

   }

   @Override
   public final void onSizeChanged(int width, int height) {
      Function2 callback = this.videoView.sizeCallback;
      if(callback != null) {
         callback.invoke(Integer.valueOf(width), Integer.valueOf(height));
      }

   }

   @Override
   public final void onStateChanged(PlayerState state, PlayerControls viewSet) {
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(viewSet, "viewSet");
      // Fires for every state, before the state-specific dispatch below.
      Function1 stateCallback = this.videoView.stateCallback;
      if(stateCallback != null) {
         stateCallback.invoke(state);
      }

      // Only ordinals 2, 3, 6 and 7 have a dedicated callback (preparing, prepared, error and
      // complete); every other state returns after the general callback. Reordering PlayerState constants changes
      // which callback fires.
      int ordinal = state.ordinal();
      Function0 callback;
      if(ordinal != 2) {
         if(ordinal != 3) {
            if(ordinal != 6) {
               if(ordinal != 7) {
                  return;
               }

               callback = this.videoView.completeCallback;
               if(callback == null) {
                  return;
               }
            } else {
               callback = this.videoView.errorCallback;
               if(callback == null) {
                  return;
               }
            }
         } else {
            callback = this.videoView.preparedCallback;
            if(callback == null) {
               return;
            }
         }
      } else {
         callback = this.videoView.preparingCallback;
         if(callback == null) {
            return;
         }
      }

      // Reached only when the matched callback is non-null; every null case has already returned.
      callback.invoke();
   }
}
