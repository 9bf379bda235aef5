package render;

import android.graphics.Paint;

import java.util.List;
import java.util.Map;

/**
 * How an XY chart looks and which part of the data it shows. Sizes are in pixels. Each scale (one
 * y axis; scaleCount of them) has its own visible range: a minimum of Double.MAX_VALUE or a maximum
 * of -Double.MAX_VALUE means "not set", and the chart then fits that bound to the data.
 */
public class Renderer {
  public String chartTitle;
  /** Typeface family of every text, see DefaultStyle. */
  public String styleName;
  public boolean axesVisible;
  public int axesColor;
  public boolean labelsVisible;
  public int labelsColor;
  public float labelsTextSize;
  public boolean legendVisible;
  public float legendTextSize;
  /** With fitLegend the legend takes the height its text needs, else legendHeight. */
  public boolean fitLegend;
  public int legendHeight;
  public boolean xGridVisible;
  public boolean yGridVisible;
  public int gridColor;
  /** One style per series of the dataset, in the same order. */
  public List<SeriesStyle> seriesStyles;
  /** top, left, bottom, right. */
  public int[] margins;
  public String xTitle;
  public String[] yTitles;
  public float axisTitleTextSize;
  /** About how many numeric labels each axis gets. */
  public int xLabels;
  public int yLabels;
  /** 1 horizontal, 2 vertical (the chart turned a quarter clockwise). */
  public int displayMode;
  /** Texts written at given x values, besides the numeric labels. */
  public Map<Double, String> xTextLabels;
  /** Per scale, texts written at given y values. */
  public Map<Integer, Map<Double, String>> yTextLabels;
  public boolean panXEnabled;
  public boolean panYEnabled;
  public boolean zoomXEnabled;
  public boolean zoomYEnabled;
  /** Colour of the margins around the plot area; 0 leaves them unpainted. */
  public int defaultColor;
  /** Per scale, the range {minX, maxX, minY, maxY} first set: the view before any pan or zoom. */
  public Map<Integer, double[]> initialRanges;
  public float pointSize;
  public Paint.Align xLabelsAlign;
  public int xLabelsColor;
  public Paint.Align[] yLabelsAlign;
  /** Per scale, the side the y axis stands on: LEFT or RIGHT of the plot area. */
  public Paint.Align[] yAxisAlign;
  public int[] yLabelsColors;
  public int scaleCount;
  /**
   * Each array needs an entry for every scale, 0..scaleCount-1, because setters and checks index
   * it directly.
   */
  public double[] xAxisMin;
  public double[] xAxisMax;
  public double[] yAxisMin;
  public double[] yAxisMax;

  public void setXAxisMin(double min, int scale) {
    // Only the first setting of a bound becomes its initial value, so later pans and zooms leave
    // the starting view intact.
    if (!isXAxisMinSet(scale)) {
      initialRange(scale)[0] = min;
    }
    xAxisMin[scale] = min;
  }

  public void setXAxisMax(double max, int scale) {
    if (!isXAxisMaxSet(scale)) {
      initialRange(scale)[1] = max;
    }
    xAxisMax[scale] = max;
  }

  public void setYAxisMin(double min, int scale) {
    if (!isYAxisMinSet(scale)) {
      initialRange(scale)[2] = min;
    }
    yAxisMin[scale] = min;
  }

  public void setYAxisMax(double max, int scale) {
    if (!isYAxisMaxSet(scale)) {
      initialRange(scale)[3] = max;
    }
    yAxisMax[scale] = max;
  }

  public boolean isXAxisMinSet(int scale) {
    // An exact comparison with the marker: any other value, even an infinity, counts as set.
    return xAxisMin[scale] != Double.MAX_VALUE;
  }

  public boolean isXAxisMaxSet(int scale) {
    return xAxisMax[scale] != -Double.MAX_VALUE;
  }

  public boolean isYAxisMinSet(int scale) {
    return yAxisMin[scale] != Double.MAX_VALUE;
  }

  public boolean isYAxisMaxSet(int scale) {
    return yAxisMax[scale] != -Double.MAX_VALUE;
  }

  public boolean isPanEnabled() {
    return panXEnabled || panYEnabled;
  }

  public boolean isZoomEnabled() {
    return zoomXEnabled || zoomYEnabled;
  }

  private double[] initialRange(int scale) {
    // initialRanges must be non-null before any axis bound is set.
    double[] range = initialRanges.get(scale);
    if (range == null) {
      // Created with every bound unset, using the same markers as the axis arrays, so a range
      // records only bounds actually set.
      range = new double[]{Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
      initialRanges.put(scale, range);
    }
    return range;
  }
}
