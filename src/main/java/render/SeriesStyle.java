package render;

/**
 * How one series is drawn. pointStyle picks the marker at each point: 1 cross, 2 circle,
 * 3 triangle, 4 square, 5 diamond, 6 dot.
 */
public class SeriesStyle {
  public int color;
  /** Text size of values written beside the points (this engine writes none). */
  public float textSize;
  public int pointStyle;
  /**
   * The stroke width, in pixels like every size in a Renderer.
   */
  public float lineWidth;
}
