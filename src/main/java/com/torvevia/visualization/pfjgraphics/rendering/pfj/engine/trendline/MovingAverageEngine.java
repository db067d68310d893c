/*
 * Builds a simple moving-average trendline. processDataValues copies the non-null points into the
 * engine's own list, and generateCurve slides a window of order points along that list, emitting
 * one pixel point per window. Each point's Y is the window's mean Y; its X is the window's mean X,
 * or the largest X in the window when isScientific is set.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MovingAverageEngine implements ITrendlineEngine {

  private boolean isValid = false;
  private final int order;
  private final boolean isScientific;

  private List<Point2D> dataSet = new ArrayList<Point2D>();

  public MovingAverageEngine(int order, boolean isScientific) {
    this.order = order;
    this.isScientific = isScientific;
  }

  @Override
  public void processDataValues(List<Point2D> data) {
    // Points are added to the existing list, so this must run only once per engine.
    assert dataSet.isEmpty();

    for (Point2D pt : data) {
      if (pt != null) {
        dataSet.add(pt);
      }
    }

    // With order 3, at least four non-null points are needed.
    if (dataSet.size() > order) {
      isValid = true;
    }
  }

  @Override
  public List<Point> generateCurve(int seriesId, IDataProcessor dataProcessor) {
    if (!isValid) {
      return Collections.emptyList();
    }

    // The only moving average engine is SMA.
    return generateSMA(seriesId, dataProcessor);
  }

  private List<Point> generateSMA(int seriesId, IDataProcessor dataProcessor) {
    List<Point> vcPts = new ArrayList<Point>();

    double sumY = 0;
    double sumX = 0;

    // Initialize the first moving average value.
    for (int i = 0; i < order; i++) {
      sumX += dataSet.get(i).getX();
      sumY += dataSet.get(i).getY();
    }

    double movingAvgX = sumX / order;
    double movingAvgY = sumY / order;

    if (isScientific) {
      movingAvgX = getMaxX(0);
    }

    // For example, order 2 with Y values 1, 3, 5 and 7 gives averages 2, 4 and 6, three points in
    // all.
    int x1 = dataProcessor.getXAxisCoord(seriesId, movingAvgX);
    int y1 = dataProcessor.getYAxisCoord(seriesId, movingAvgY);
    vcPts.add(new Point(x1, y1));

    // Generate a point for each value using a running total.
    // The total is Aj = Aj-1 + ((xj - xj-order)/order)
    for (int i = order; i < dataSet.size(); i++) {

      if (isScientific) {
        movingAvgX = getMaxX(i - order + 1);
      } else {
        // The average moves by dropping the value that leaves the window and adding the one that
        // enters, instead of summing again. For example, the window 1, 3 with average 2 moves to
        // 3, 5 as 2 - 0.5 + 2.5 = 4.
        movingAvgX -= dataSet.get(i - order).getX() / order;
        movingAvgX += dataSet.get(i).getX() / order;
      }

      movingAvgY -= dataSet.get(i - order).getY() / order;
      movingAvgY += dataSet.get(i).getY() / order;

      int x = dataProcessor.getXAxisCoord(seriesId, movingAvgX);
      int y = dataProcessor.getYAxisCoord(seriesId, movingAvgY);
      vcPts.add(new Point(x, y));
    }

    return vcPts;
  }

  /**
   * Returns the largest X among the order points starting at startIndex; the window that ends at i
   * starts at i - order + 1.
   */
  private double getMaxX(int startIndex) {
    double maxX = -Double.MAX_VALUE;
    for (int i = startIndex; i < startIndex + order; i++) {
      double x = dataSet.get(i).getX();
      if (x > maxX) {
        maxX = x;
      }
    }
    return maxX;
  }

  @Override
  public void setSmoothingFactor(int smoothFactor) {}

  @Override
  public String getCorrelationText(Format format) {
    return "";
  }

  @Override
  public String getEquationText(Format format) {
    return "";
  }

}
