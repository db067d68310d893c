/*
 * Keeps the list given to processDataValues, and generateCurve maps each non-null point to pixel
 * coordinates in list order, giving a polyline through the data itself. At least two non-null
 * points are needed; with fewer, generateCurve returns an empty list.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ConnectedLineEngine implements ITrendlineEngine {

  private boolean isValid = false;
  private List<Point2D> dataSet;

  @Override
  public void processDataValues(List<Point2D> data) {
    // The caller's list itself is kept, and generateCurve walks it again later.
    this.dataSet = data;

    int validDataCount = 0;
    for (Point2D pt : data) {
      if (pt != null) {
        validDataCount++;
      }
    }

    if (validDataCount > 1) {
      isValid = true;
    }
  }

  @Override
  public List<Point> generateCurve(int seriesId, IDataProcessor dataProcessor) {
    if (!isValid) {
      return Collections.emptyList();
    }

    List<Point> vcPts = new ArrayList<Point>();
    for (Point2D pt : dataSet) {
      // Null entries are skipped, so the line joins the points on either side of them directly.
      if (pt == null) {
        continue;
      }

      int x = dataProcessor.getXAxisCoord(seriesId, pt.getX());
      int y = dataProcessor.getYAxisCoord(seriesId, pt.getY());
      vcPts.add(new Point(x, y));
    }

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
