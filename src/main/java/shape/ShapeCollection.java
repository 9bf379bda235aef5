package shape;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape content carrying a list of shapes.
 */
public final class ShapeCollection implements ShapeContent {

	public List shapes;

	public ShapeCollection(ArrayList shapes) {
		super();
		this.shapes = shapes;
	}

	
}
