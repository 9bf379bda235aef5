package chart.render;

import java.util.ArrayList;
import java.util.Iterator;

import chart.ChartBase;
import chart.XYChart;
import render.Renderer;
import tool.ChartTool;

public final class LineSegmentDrawer extends ChartTool {
	public final ArrayList listeners;

	public LineSegmentDrawer(ChartBase chart) {
		super(chart);
		listeners = new ArrayList();
	}

	/**
	 * Pans every scale's visible range by the drag from (fromX, fromY) to (toX, toY), converted to
	 * data units per scale.
	 */
	public final void adjustBounds(float fromX, float fromY, float toX, float toY) {
		if (!(chart instanceof XYChart)) {
			XYChart.class.cast(chart);
			throw null;
		}
		int seriesCount = ((Renderer) renderer).scaleCount;
		for (int i = 0; i < seriesCount; i++) {
			double[] chartBounds = getRange(i);
			double[] rawBounds = (double[]) ((XYChart) chart).rawRanges.get(i);
			checkRange(chartBounds, i);
			double[] from = ((XYChart) chart).toRealPoint(fromX, fromY, i);
			double[] to = ((XYChart) chart).toRealPoint(toX, toY, i);
			// Delta is start minus end, so content follows the finger: an x range 0..10 dragged
			// from real x 5 to 3 gets deltaX 2 and becomes 2..12.
			double deltaX = from[0] - to[0];
			double deltaY = from[1] - to[1];
			double hor = Math.abs(chartBounds[1] - chartBounds[0]);
			double vert = Math.abs(chartBounds[3] - chartBounds[2]);
			double swap = hor / vert;
			// A vertical orientation swaps the deltas, scaled by the range ratio
			if (ChartBase.isVertical((Renderer) renderer)) {
				double swappedX = -deltaY * swap;
				deltaY = deltaX / swap;
				deltaX = swappedX;
			}
			// Adjusting horizontal interval:
			if (((Renderer) renderer).panXEnabled) {
				((Renderer) renderer).setXAxisMin(chartBounds[0] + deltaX, i);
				((Renderer) renderer).setXAxisMax(chartBounds[1] + deltaX, i);
			}
			// Adjusting vertical interval:
			if (((Renderer) renderer).panYEnabled)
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
