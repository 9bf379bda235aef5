package values;

/**
 * An animated point value, such as a rectangle's position or size; it has no members.
 */
public interface AnimatedPoint {
}
