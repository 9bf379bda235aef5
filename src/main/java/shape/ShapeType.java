/*
 * Names two shape kinds, each carrying a fixed points value.
 */
package shape;

public enum ShapeType {
   STAR(1), POLYGON(2);

	public final int points;

	private ShapeType(int points) {
		this.points = points;
	}

}
