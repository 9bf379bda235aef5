/*
 * Contract for supplying a show animator and a hide animator for a given view.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
   Animator showAnimator(View view);

   Animator hideAnimator(View view);
}
