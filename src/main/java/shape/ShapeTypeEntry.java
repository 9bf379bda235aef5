package shape;

/**
 * Shape content wrapping one shape type that never changes.
 */
public final class ShapeTypeEntry implements ShapeContent {
	public final ShapeType type;

	public ShapeTypeEntry(ShapeType type) {
		super();
		this.type = type;
	}

	public ShapeType getType() {
		return type;
	}
}
