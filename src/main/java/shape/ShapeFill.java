package shape;

/**
 * Channel entry holding only whether fill is enabled.
 */
public final class ShapeFill implements ChannelEntry {
	
	public final boolean fillEnabled;
	
	public ShapeFill(boolean fillEnabled) {
		this.fillEnabled = fillEnabled;
	}
	
	@Override
	public String toString() {
		String colorString = "ShapeFill{color=";
		colorString += ", fillEnabled="+fillEnabled+"}";
		return colorString;
	}
}
