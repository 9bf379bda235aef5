package tool;

import java.util.ArrayList;
import java.util.Iterator;

import chart.ChartBase;
import chart.XYChart;

public final class Pan extends ChartTool {
	public final ArrayList listeners;

	public Pan(ChartBase chart) {
		super(chart);
		listeners = new ArrayList();
	}

	/**
	 * Pans every scale's visible range by the drag from (fromX, fromY) to (toX, toY), converted to
	 * data units per scale.
	 */
	public final void adjustBounds(float fromX, float fromY, float toX, float toY) {
		// A non-XY chart ends here with ClassCastException, or NullPointerException when chart is
		// null.
		if (!(chart instanceof XYChart)) {
			XYChart.class.cast(chart);
			throw null;
		}
		int seriesCount = renderer.scaleCount;
		for (int i = 0; i < seriesCount; i++) {
			double[] chartBounds = getRange(i);
			// Unset bounds must be filled before the deltas are added, or the pan starts from the
			// unset values.
			checkRange(chartBounds, i);
			double[] from = ((XYChart) chart).toRealPoint(fromX, fromY, i);
			double[] to = ((XYChart) chart).toRealPoint(toX, toY, i);
			// Delta is start minus end, so content follows the finger: an x range 0..10 dragged
			// from real x 5 to 3 gets deltaX 2 and becomes 2..12.
			double deltaX = from[0] - to[0];
			double deltaY = from[1] - to[1];
			double hor = Math.abs(chartBounds[1] - chartBounds[0]);
			double vert = Math.abs(chartBounds[3] - chartBounds[2]);
			// swap is the x span over the y span; a zero y span makes it infinite or NaN.
			double swap = hor / vert;
			// A vertical orientation swaps the deltas, scaled by the range ratio
			if (ChartBase.isVertical(renderer)) {
				// Example: x span 10 and y span 5 give swap 2, so deltaY 1 becomes deltaX -2.
				double swappedX = -deltaY * swap;
				deltaY = deltaX / swap;
				deltaX = swappedX;
			}
			// Adjusting horizontal interval:
			if (renderer.panXEnabled) {
				renderer.setXAxisMin(chartBounds[0] + deltaX, i);
				renderer.setXAxisMax(chartBounds[1] + deltaX, i);
			}
			// Adjusting vertical interval:
			if (renderer.panYEnabled)
				setYRange(i, chartBounds[2] + deltaY, chartBounds[3] + deltaY);
		}
		synchronized (this) {
			for (Iterator it = listeners.iterator(); it.hasNext();) {
				// No listener type is kept: any listener fails as a cast, as nothing registers one.
				Void.class.cast(it.next());
				throw null;
			}
		}
	}
}
