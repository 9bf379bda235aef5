/*
 * Rescales each scale's visible axis ranges about their centers by the scale factor, for width,
 * height or both, on an XY chart. The constructor sets inverted to true, so sizes are divided by
 * scale: a scale above 1 narrows the range.
 */
package tool;

import java.util.ArrayList;
import java.util.Iterator;

import chart.ChartBase;
import chart.XYChart;

public final class Zoom extends ChartTool {
	public final ArrayList listeners;

	public Zoom(ChartBase chart) {
		super(chart);
		listeners = new ArrayList();
		inverted = true;
		scale = 1f;
	}

	/**
	 * Renderer zoom flags gate each direction, so a request for width changes nothing when X zoom
	 * is disabled.
	 */
	public final void adjustSizes(int type /* 0 - both, 1 - width, 2 - height */) {
		// A chart that is not an XYChart ends the call with an exception before any range changes.
		if (!(chart instanceof XYChart)) {
			XYChart.class.cast(chart);
			throw null;
		}
		int seriesCount = renderer.scaleCount;

		for (int i = 0; i < seriesCount; i++) {
			double[] bounds = getRange(i);
			checkRange(bounds, i);
			// Find the center:
			{
				double centerX = (bounds[0] + bounds[1]) / 2.0;
				double centerY = (bounds[2] + bounds[3]) / 2.0;
				// Setting new size:
				double sizeX = bounds[1] - bounds[0];
				double sizeY = bounds[3] - bounds[2];

				if (inverted) {
					if (renderer.zoomXEnabled && (type == 1 || type == 0)) {
						// Example: an x range of 0..10 with scale 2 gives center 5 and size 5, so
						// the new range is 2.5..7.5.
						sizeX /= scale;
					}
					if (renderer.zoomYEnabled && (type == 2 || type == 0)) {
						sizeY /= scale;
					}
				} else {
					if (renderer.zoomXEnabled && (type == 1 || type == 0)) {
						sizeX *= scale;
					}
					if (renderer.zoomYEnabled && (type == 2 || type == 0)) {
						sizeY *= scale;
					}
				}
				// Adjusting horizontal interval:
				if (renderer.zoomXEnabled && (type == 1 || type == 0)) {
					renderer.setXAxisMin(centerX - sizeX / 2.0, i);
					renderer.setXAxisMax(centerX + sizeX / 2.0, i);
				}
				// Adjusting vertical interval:
				if (renderer.zoomYEnabled && (type == 2 || type == 0)) {
					setYRange(i, centerY - sizeY / 2.0, centerY + sizeY / 2.0);
				}
			}
		}
		synchronized (this) {
			for (Iterator it = listeners.iterator(); it.hasNext();) {
				// No listener type is kept: any listener fails as a cast, as nothing registers one.
				Void.class.cast(it.next());
				throw null;
			}
		}
	}

	/**
	 * Zoom factor; a value of 1 leaves the ranges unchanged.
	 */
	public float scale;
	public final boolean inverted;
	
}
