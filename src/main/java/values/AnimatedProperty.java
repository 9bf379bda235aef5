package values;

/**
 * An animated number, such as a trim path's start, end or offset; it has no members.
 */
public class AnimatedProperty {
}
