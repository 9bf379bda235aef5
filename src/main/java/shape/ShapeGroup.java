/*
 * Pairs a name with a list of shapes. Its text form prints the name and then each shape's own
 * toString.
 */
package shape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ShapeContent {

	public final String name;
	public final List shapes;

	public ShapeGroup(String name, ArrayList shapes) {
		super();
		this.name = name;
		this.shapes = shapes;
	}
	
	@Override
	public String toString() {
		String resultString = "ShapeGroup{name='"+name+"' Shapes: ";
		resultString += Arrays.toString(shapes.toArray());
		resultString += "}";
		return resultString;
	}
}
