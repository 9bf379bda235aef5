package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series an XY chart draws. Callers that change seriesList directly lock on the dataset, as
 * its methods do.
 */
public class Dataset {
  /**
   * Iterate only inside synchronized(dataset), the lock that addSeries and getSeriesCount hold.
   */
  public List<Series> seriesList = new ArrayList<>();

  public synchronized void addSeries(Series series) {
    seriesList.add(series);
  }

  public synchronized int getSeriesCount() {
    return seriesList.size();
  }
}
