/*
 * Holds one animation segment: a start and end value, the frame where it starts and optionally
 * where it ends, and either a single interpolator or a separate pair. Each constructor decides
 * which of these are set, and interpolators it does not take are null. endValue, endFrame and the
 * two points can be changed after construction.
 */
package app.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import shape.GradientColor;

public class Keyframe {
   public final Object startValue;
   public Object endValue;
   public final Interpolator interpolator;
   public final Interpolator firstInterpolator;
   public final Interpolator secondInterpolator;
   public final float startFrame;
   /**
    * Boxed so it can be null: the two-interpolator constructor always leaves it null, and the
    * first constructor stores whatever is passed, null included.
    */
   public Float endFrame;
   /**
    * Both points start null; no constructor sets them.
    */
   public PointF firstPoint = null;
   public PointF secondPoint = null;

   public Keyframe(PointF startValue, PointF endValue, Interpolator interpolator, Interpolator firstInterpolator, Interpolator secondInterpolator, float startFrame, Float endFrame) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.firstInterpolator = firstInterpolator;
      this.secondInterpolator = secondInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Constant keyframe: start and end share one value, frames span Float.MIN_VALUE to
    * Float.MAX_VALUE, and there is no interpolator.
    */
   public Keyframe(Object value) {
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.firstInterpolator = null;
      this.secondInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public Keyframe(Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.firstInterpolator = null;
      this.secondInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * interpolator and endFrame stay null here; firstInterpolator and secondInterpolator take the
    * place of the single interpolator.
    */
   public Keyframe(Object startValue, Object endValue, Interpolator firstInterpolator, Interpolator secondInterpolator, float startFrame) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.firstInterpolator = firstInterpolator;
      this.secondInterpolator = secondInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   /**
    * Static gradient keyframe across the full frame range, with no interpolators at all.
    */
   public Keyframe(GradientColor startValue, GradientColor endValue) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.firstInterpolator = null;
      this.secondInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Prints only the single interpolator; firstInterpolator, secondInterpolator and both points
    * are left out, so a two-interpolator keyframe shows interpolator=null.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append("}");
      return builder.toString();
   }
}
