package shape;

/**
 * Channel entry wrapping one shape type that never changes.
 */
public final class ShapeTypeEntry implements ChannelEntry {
	public final ShapeType type;

	public ShapeTypeEntry(ShapeType type) {
		super();
		this.type = type;
	}

	public ShapeType getType() {
		return type;
	}
}
