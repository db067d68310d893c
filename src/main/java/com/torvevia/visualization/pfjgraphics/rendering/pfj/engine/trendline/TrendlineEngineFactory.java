package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

/**
 * Creates the trendline engine for a TrendlineType.
 */
public final class TrendlineEngineFactory {
  private TrendlineEngineFactory() {}

  /**
   * Creates an engine. order is the moving average period or the polynomial order; isScientific
   * draws each moving average point at its window's largest x; highOrderFirst orders the terms of
   * a curve fit's equation.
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
      case LINEAR:
        return new CurveFitEngine(new FitLinear(), highOrderFirst);
      case QUADRATIC:
        return new CurveFitEngine(new FitQuadratic(), highOrderFirst);
      case POLYNOMIAL:
        return new CurveFitEngine(new FitPolynomial(order), highOrderFirst);
      case EXPONENTIAL:
        return new CurveFitEngine(new FitExponential(), highOrderFirst);
      case GEOMETRIC:
        return new CurveFitEngine(new FitGeometric(), highOrderFirst);
      case HYPERBOLIC:
        return new CurveFitEngine(new FitHyperbolic(), highOrderFirst);
      case LOGARITHMIC:
        return new CurveFitEngine(new FitLogarithmic(), highOrderFirst);
      case LOG_QUADRATIC:
        return new CurveFitEngine(new FitLogQuadratic(), highOrderFirst);
      case MOD_EXPONENTIAL:
        return new CurveFitEngine(new FitModExponential(), highOrderFirst);
      case MOD_HYPERBOLIC:
        return new CurveFitEngine(new FitModHyperbolic(), highOrderFirst);
      case RATIONAL:
        return new CurveFitEngine(new FitRational(), highOrderFirst);
      default:
        throw new IllegalArgumentException("Unknown trendline type: " + type);
    }
  }
}
