/*
 * Holds a gradient as parallel arrays of stop positions and ARGB colors, and resamples it at new
 * points by blending the two neighbouring stops. interpolate binary-searches positions, so they
 * must be sorted ascending. Equality and hashing compare both arrays element by element.
 */
package shape;

import java.util.Arrays;

public final class GradientColor {

	public final float[] positions;
	public final int[] colors;

	public GradientColor(float[] positions, int[] colors) {
		super();
		this.positions = positions;
		this.colors = colors;
	}

	public GradientColor interpolate(float[] points) {
		int[] pointColors = new int[points.length];
		for (int i = 0; i < points.length; i++) {
			float point = points[i];
			
			int searchIndex = Arrays.binarySearch(positions, point);
			if(searchIndex >=0){
				pointColors[i] = colors[searchIndex];
			}else{
				// A miss returns -(insertion point)-1. For example, positions {0, 1} and point 0.5
				// give -2, so searchIndex becomes 1. That blends colors[0] and colors[1] with
				// ratio (0.5-0)/(1-0) = 0.5.
				searchIndex = -(searchIndex+1);
				// Insertion point 0 means the point lies before the first position, so it takes
				// the first color.
				if(searchIndex==0){
					pointColors[i]=colors[0];
					continue;
				}
				// Points past the last position keep the last color
				if(searchIndex>=colors.length){
					pointColors[i]=colors[colors.length-1];
					continue;
				}
				
				pointColors[i] = androidx.core.graphics.ColorUtils.blendARGB(
						colors[searchIndex-1],
						colors[searchIndex],
						(point-positions[searchIndex-1])/(positions[searchIndex]-positions[searchIndex-1])
					);
			}
		}
		// The result uses the query points as its positions, holding one color per point.
		return new GradientColor(points, pointColors);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GradientColor that = (GradientColor) o;
		return !(!Arrays.equals(this.positions, that.positions) || !Arrays.equals(this.colors, that.colors));
	}

	@Override
	public int hashCode() {
		int result = Arrays.hashCode(positions);
		result = 31 * result + Arrays.hashCode(colors);
		return result;
	}
}
