package tool;

import chart.ChartBase;
import chart.XYChart;
import render.Renderer;

/** Base of the pan and zoom tools: the chart they change and the renderer holding its ranges. */
public abstract class ChartTool {
  public final ChartBase chart;
  public final Renderer renderer;

  protected ChartTool(ChartBase chart) {
    this.chart = chart;
    // Charts that are not XY get a null renderer, so getRange and setYRange throw
    // NullPointerException for them.
    this.renderer = chart instanceof XYChart ? ((XYChart) chart).renderer : null;
  }

  /** The renderer's range {minX, maxX, minY, maxY} for the scale, unset bounds included. */
  public double[] getRange(int scale) {
    return new double[]{renderer.xAxisMin[scale], renderer.xAxisMax[scale], renderer.yAxisMin[scale],
        renderer.yAxisMax[scale]};
  }

  /**
   * Replaces each unset bound of range by the one the chart last drew with, and sets it on the
   * renderer, so a pan or zoom starts from what is on screen.
   */
  public void checkRange(double[] range, int scale) {
    // Non-XY charts leave range untouched.
    if (!(chart instanceof XYChart)) {
      return;
    }
    // Before the first draw there is no drawn range, and range stays as given.
    double[] drawn = ((XYChart) chart).rawRanges.get(scale);
    if (drawn == null) {
      return;
    }
    // Only unset bounds are replaced; bounds already set on the renderer keep their value.
    if (!renderer.isXAxisMinSet(scale)) {
      range[0] = drawn[0];
      renderer.setXAxisMin(range[0], scale);
    }
    if (!renderer.isXAxisMaxSet(scale)) {
      range[1] = drawn[1];
      renderer.setXAxisMax(range[1], scale);
    }
    if (!renderer.isYAxisMinSet(scale)) {
      range[2] = drawn[2];
      renderer.setYAxisMin(range[2], scale);
    }
    if (!renderer.isYAxisMaxSet(scale)) {
      range[3] = drawn[3];
      renderer.setYAxisMax(range[3], scale);
    }
  }

  /**
   * Sets min, then max, with no check that min is below max.
   */
  public void setYRange(int scale, double min, double max) {
    renderer.setYAxisMin(min, scale);
    renderer.setYAxisMax(max, scale);
  }
}
