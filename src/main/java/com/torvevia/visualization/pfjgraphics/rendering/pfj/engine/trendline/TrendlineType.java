package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

/**
 * The kinds of trendline that TrendlineEngineFactory creates.
 */
public enum TrendlineType {
  AVERAGE,
  CONNECTED_LINE,
  MOVING_AVERAGE,
  LINEAR,
  QUADRATIC,
  POLYNOMIAL,
  EXPONENTIAL,
  GEOMETRIC,
  HYPERBOLIC,
  LOGARITHMIC,
  LOG_QUADRATIC,
  MOD_EXPONENTIAL,
  MOD_HYPERBOLIC,
  RATIONAL
}
