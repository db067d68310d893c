package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.Format;
import java.util.List;

/**
 * A trendline for one series: takes its data points, then draws the line in pixel coordinates and
 * describes it.
 */
public interface ITrendlineEngine {
  /** Takes the series' points; null entries are skipped. */
  void processDataValues(List<Point2D> data);

  /** The line's points in pixel coordinates, or an empty list when there is no line. */
  List<Point> generateCurve(int seriesId, IDataProcessor dataProcessor);

  /** The line's equation, or "" when it has none. */
  String getEquationText(Format format);

  /** The line's goodness of fit, or "" when it has none. */
  String getCorrelationText(Format format);

  /** How many segments a curved line is drawn with. */
  void setSmoothingFactor(int smoothFactor);
}
