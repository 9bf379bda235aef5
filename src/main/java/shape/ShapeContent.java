package shape;

/**
 * What the shape entries (fill, group, trim path, rectangle, path, ...) have in common; it has no
 * members.
 */
public interface ShapeContent {
}
