package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

/**
 * Creates the trendline engine for a TrendlineType.
 */
public final class TrendlineEngineFactory {
  private TrendlineEngineFactory() {}

  /**
   * Creates an engine. order is the moving average period; isScientific draws each moving average
   * point at its window's largest x; highOrderFirst orders the terms of an equation.
   */
  public static ITrendlineEngine createEngine(TrendlineType type, int order, boolean isScientific,
      boolean highOrderFirst) {
    switch (type) {
      case AVERAGE:
        return new AverageEngine();
      case CONNECTED_LINE:
        return new ConnectedLineEngine();
      case MOVING_AVERAGE:
        return new MovingAverageEngine(order, isScientific);
      default:
        throw new IllegalArgumentException("Unknown trendline type: " + type);
    }
  }
}
