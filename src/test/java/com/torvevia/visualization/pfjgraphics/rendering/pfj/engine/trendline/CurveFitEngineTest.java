/*
 * Checks that CurveFitEngine recovers each model's exact coefficients, equation text and an R^2 of
 * 1 from points generated by that model, and that it gives no line when the least squares system
 * cannot be solved. Each engine is built through TrendlineEngineFactory and drawn with the shared
 * PROCESSOR, so the expected pixels are ten times the data values.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import static com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline.TrendlineEngineTest.PROCESSOR;
import static com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline.TrendlineEngineTest.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.DoubleUnaryOperator;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class CurveFitEngineTest {
  static final DecimalFormat FORMAT = new DecimalFormat("0.##");

  /**
   * Builds an engine with isScientific false, which only moving averages read, and feeds it the
   * points, nulls included.
   */
  static ITrendlineEngine fit(TrendlineType type, int order, boolean highOrderFirst,
      Point2D... data) {
    ITrendlineEngine engine = TrendlineEngineFactory.createEngine(type, order, false,
        highOrderFirst);
    engine.processDataValues(Arrays.asList(data));
    return engine;
  }

  /**
   * Samples the model at each x in order, so data[0] and the last entry hold the smallest and
   * largest x when xs ascend.
   */
  static Point2D[] points(DoubleUnaryOperator model, double... xs) {
    Point2D[] data = new Point2D[xs.length];
    for (int i = 0; i < xs.length; i++) {
      data[i] = pt(xs[i], model.applyAsDouble(xs[i]));
    }
    return data;
  }

  /**
   * Every model's points lie exactly on its curve, so the fit must reproduce the coefficients that
   * the expected equation shows, formatted to two decimals.
   */
  static Stream<Arguments> models() {
    return Stream.of(
        Arguments.of(TrendlineType.LINEAR, "y = 2x + 1", points(x -> 2 * x + 1, 1, 2, 3, 4)),
        Arguments.of(TrendlineType.QUADRATIC, "y = 3x^2 + 2x + 1",
            points(x -> 3 * x * x + 2 * x + 1, 0, 1, 2, 3)),
        Arguments.of(TrendlineType.POLYNOMIAL, "y = 4x^3 + 3x^2 + 2x + 1",
            points(x -> 4 * x * x * x + 3 * x * x + 2 * x + 1, 0, 1, 2, 3, 4)),
        Arguments.of(TrendlineType.EXPONENTIAL, "y = 2 * 3^x",
            points(x -> 2 * Math.pow(3, x), 0, 1, 2, 3)),
        Arguments.of(TrendlineType.GEOMETRIC, "y = 2 * x^3", points(x -> 2 * x * x * x, 1, 2, 3)),
        Arguments.of(TrendlineType.HYPERBOLIC, "y = 1 + 4 / x", points(x -> 1 + 4 / x, 1, 2, 4)),
        Arguments.of(TrendlineType.LOGARITHMIC, "y = 2 * ln(x) + 1",
            points(x -> 1 + 2 * Math.log(x), 1, Math.E, Math.E * Math.E)),
        Arguments.of(TrendlineType.LOG_QUADRATIC, "ln(y) = 3x^2 + 2x + 1",
            points(x -> Math.exp(3 * x * x + 2 * x + 1), -1, -0.5, 0, 0.5)),
        Arguments.of(TrendlineType.MOD_EXPONENTIAL, "y = 2 * exp(3 / x)",
            points(x -> 2 * Math.exp(3 / x), 1, 2, 3)),
        Arguments.of(TrendlineType.MOD_HYPERBOLIC, "y = 1 / (1 + 2x)",
            points(x -> 1 / (1 + 2 * x), 0, 1, 2)),
        Arguments.of(TrendlineType.RATIONAL, "y = x / (2 + 1x)",
            points(x -> x / (2 + x), 1, 2, 4)));
  }

  @ParameterizedTest
  @MethodSource("models")
  void fitsEachModelExactly(TrendlineType type, String equation, Point2D[] data) {
    // Only POLYNOMIAL reads the order, so 3 makes it a cubic, and the models' own equations fix
    // the other types.
    ITrendlineEngine engine = fit(type, 3, true, data);
    assertEquals(equation, engine.getEquationText(FORMAT));
    assertEquals("R^2 = 1", engine.getCorrelationText(FORMAT));

    List<Point> curve = engine.generateCurve(0, PROCESSOR);
    // The default smoothing factor of 50 gives 51 samples, i from 0 to 50, so every sample must
    // fall within the y axis range of -1000 to 1000.
    assertEquals(51, curve.size());
    // The curve runs from the smallest to the largest point x, so its ends match the pixels of the
    // first and last sample.
    assertEquals(PROCESSOR.getXAxisCoord(0, data[0].getX()), curve.get(0).x);
    assertEquals(PROCESSOR.getXAxisCoord(0, data[data.length - 1].getX()),
        curve.get(curve.size() - 1).x);
  }

  @Test
  void fewerPointsThanCoefficientsGiveNoLine() {
    // The null is skipped, leaving two points for a three term quadratic, so solving the normal
    // equations meets a zero pivot and the engine stays without a line.
    ITrendlineEngine engine = fit(TrendlineType.QUADRATIC, 0, true, pt(1, 5), null, pt(2, 7));
    assertEquals(Collections.emptyList(), engine.generateCurve(0, PROCESSOR));
    assertEquals("", engine.getEquationText(FORMAT));
    assertEquals("", engine.getCorrelationText(FORMAT));
  }

  @Test
  void polynomialWritesLowestPowerFirstWhenNotHighOrderFirst() {
    // Four points fix a cubic exactly; with highOrderFirst false the terms are written from the
    // constant upwards.
    Point2D[] data = points(x -> 4 * x * x * x + 3 * x * x + 2 * x + 1, 0, 1, 2, 3);
    assertEquals("y = 1 + 2x + 3x^2 + 4x^3",
        fit(TrendlineType.POLYNOMIAL, 3, false, data).getEquationText(FORMAT));
  }

  @Test
  void curveHasSmoothingFactorSegmentsWithinTheYAxis() {
    // The fit is y = 20x, and four segments sample x at 0, 25, 50, 75 and 100, giving y of 0, 500,
    // 1000, 1500 and 2000.
    ITrendlineEngine engine = fit(TrendlineType.LINEAR, 0, true, pt(0, 0), pt(100, 2000));
    engine.setSmoothingFactor(4);
    // The samples at y 1500 and 2000 lie above the axis limit of 1000 and are dropped, and the
    // rest map to ten times their values.
    assertEquals(Arrays.asList(new Point(0, 0), new Point(250, 5000), new Point(500, 10000)),
        engine.generateCurve(0, PROCESSOR));
  }
}
