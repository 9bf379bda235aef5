/*
 * Builds scale animators relative to whatever scale a view has when the animator is created. Show
 * animators grow from scaleStart times that scale back up to it. Hide animators grow slightly past
 * it. Each animator resets the view to the captured scale when it ends.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleAnimatorFactory implements AnimatorProvider {
   public float scaleStart;
   public boolean enabled;

   public ScaleAnimatorFactory() {
      this.scaleStart = 0.8f;
      this.enabled = true;
   }

   /**
    * Both axes run from the view's current scale times startScale to that scale times endScale; a
    * view at scale 1.0 with 0.8 and 1.0 animates from 0.8 to 1.0. The listener restores the scale
    * read here, so a view captured mid-animation returns to that intermediate scale.
    */
   public static ObjectAnimator createScaleAnimator(float startScale, float endScale, View targetView) {
      float startScaleX = targetView.getScaleX();
      float startScaleY = targetView.getScaleY();

      PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, startScaleX * startScale, startScaleX * endScale);
      PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, startScaleY * startScale, startScaleY * endScale);

      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleXHolder, scaleYHolder);
      animator.addListener(new ScaleEndListener(startScaleX, startScaleY, targetView));
      return animator;
   }

   @Override
   public Animator showAnimator(View target) {
      return createScaleAnimator(this.scaleStart, 1.0f, target);
   }

   @Override
   public Animator hideAnimator(View target) {
      // Returns null when enabled is false, so callers must handle a missing hide animator; when
      // enabled, 1.0 to 1.1 takes a scale-1.0 view to 1.1 and then snaps it back.
      return this.enabled ? createScaleAnimator(1.0f, 1.1f, target) : null;
   }
}
