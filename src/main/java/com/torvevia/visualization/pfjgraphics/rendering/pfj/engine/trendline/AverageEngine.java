/*
 * Computes the mean Y of the non-null points given to processDataValues, and generateCurve draws
 * that mean as a horizontal segment from the X axis minimum pixel to its maximum.
 * processDataValues must run first; until it has seen a non-null point, generateCurve returns an
 * empty list.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AverageEngine implements ITrendlineEngine {
  private double mean;

  private boolean isValid = false;

  @Override
  public void processDataValues(List<Point2D> data) {
    double sum = 0;
    int validDataCount = 0;
    for (Point2D pt : data) {
      if (pt != null) {
        sum += pt.getY();
        validDataCount++;
      }
    }

    // With no non-null points, isValid stays false and mean is never set; for example, Y values 2,
    // 4 and 9 give a mean of 5.
    if (validDataCount > 0) {
      isValid = true;
      mean = sum / validDataCount;
    }
  }

  @Override
  public List<Point> generateCurve(int seriesId, IDataProcessor dataProcessor) {
    if (!isValid) {
      return Collections.emptyList();
    }

    // A mean outside the series' Y axis range yields no line at all rather than a clipped one.
    if (!dataProcessor.isYValueWithinAxis(seriesId, mean)) {
      return Collections.emptyList();
    }

    int x1 = dataProcessor.getXAxisMinCoord();
    int x2 = dataProcessor.getXAxisMaxCoord();
    int y1 = dataProcessor.getYAxisCoord(seriesId, mean);

    List<Point> vcPts = new ArrayList<Point>();
    vcPts.add(new Point(x1, y1));
    vcPts.add(new Point(x2, y1));

    return vcPts;
  }

  @Override
  public String getEquationText(Format format) {
    return "";
  }

  @Override
  public String getCorrelationText(Format format) {
    return "";
  }

  @Override
  public void setSmoothingFactor(int smoothFactor) {
  }
}
