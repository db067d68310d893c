package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

/**
 * The kinds of trendline that TrendlineEngineFactory creates.
 */
public enum TrendlineType {
  AVERAGE,
  CONNECTED_LINE,
  MOVING_AVERAGE
}
