package shape;

/**
 * Shape content holding only whether fill is enabled.
 */
public final class ShapeFill implements ShapeContent {
	
	public final boolean fillEnabled;
	
	public ShapeFill(boolean fillEnabled) {
		this.fillEnabled = fillEnabled;
	}
	
	@Override
	public String toString() {
		// The color field stays empty because no color is held.
		String colorString = "ShapeFill{color=";
		colorString += ", fillEnabled="+fillEnabled+"}";
		return colorString;
	}
}
