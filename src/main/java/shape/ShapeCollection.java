package shape;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel entry carrying a list of shapes.
 */
public final class ShapeCollection implements ChannelEntry {

	public List shapes;

	public ShapeCollection(ArrayList shapes) {
		super();
		this.shapes = shapes;
	}

	
}
