/*
 * Listener that sets a view back to the X and Y scale it was given at construction once an
 * animation it is attached to finishes.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleEndListener extends AnimatorListenerAdapter {
   public final View targetView;
   public final float startScaleX;
   public final float startScaleY;

   public ScaleEndListener(float scaleX, float scaleY, View view) {
      this.targetView = view;
      this.startScaleX = scaleX;
      this.startScaleY = scaleY;
   }

   // Restores the scale the view had before the animation started.
   @Override
   public void onAnimationEnd(Animator animation) {
      // Animator.cancel() also reaches onAnimationEnd, so a cancelled animation restores the scale
      // too.
      this.targetView.setScaleX(this.startScaleX);
      this.targetView.setScaleY(this.startScaleY);
   }
}
