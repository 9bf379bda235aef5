package anim;

import values.AnimatedPoint;

/**
 * Animated shape data: a rectangle's size (read back as an AnimatedPoint) or a path's outline; it
 * has no members.
 */
public class AnimatableData implements AnimatedPoint {
}
