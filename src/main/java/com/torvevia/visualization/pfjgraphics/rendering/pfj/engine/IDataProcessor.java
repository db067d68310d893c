package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine;

/**
 * The chart renderer's side of a trendline: maps data values to pixel coordinates on the plot. The
 * library's caller hands it in.
 */
public interface IDataProcessor {
  /** Pixel x of the data value x on the series' x axis. */
  int getXAxisCoord(int seriesId, double x);

  /** Pixel y of the data value y on the series' y axis. */
  int getYAxisCoord(int seriesId, double y);

  /** Pixel x where the x axis starts. */
  int getXAxisMinCoord();

  /** Pixel x where the x axis ends. */
  int getXAxisMaxCoord();

  /** Whether y lies within the series' y axis range. */
  boolean isYValueWithinAxis(int seriesId, double y);
}
