package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled line of (x, y) points for the XY chart engine. Points keep the order they were added
 * in, and the line is drawn through them in that order.
 */
public class Series {
  public final String title;
  private final List<Double> xValues = new ArrayList<>();
  private final List<Double> yValues = new ArrayList<>();

  public Series(String title) {
    this.title = title;
  }

  /**
   * x and y are added under one lock, so both lists always have the same length.
   */
  public synchronized void add(double x, double y) {
    xValues.add(x);
    yValues.add(y);
  }

  /**
   * index must be below getItemCount. Hold the series' lock across getX and getY when another
   * thread may clear it.
   */
  public synchronized double getX(int index) {
    return xValues.get(index);
  }

  public synchronized double getY(int index) {
    return yValues.get(index);
  }

  public synchronized int getItemCount() {
    return xValues.size();
  }

  public synchronized void clear() {
    xValues.clear();
    yValues.clear();
  }
}
