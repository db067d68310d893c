/*
 * Checks the average, connected line and moving average engines against a processor that scales
 * values by ten. Each check covers both the drawn points and the cases that give an empty curve.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class TrendlineEngineTest {
  /** Maps a value v to pixel 10 * v; x axis pixels run 0 to 100, y axis values -1000 to 1000. */
  static final IDataProcessor PROCESSOR = new IDataProcessor() {
    @Override
    public int getXAxisCoord(int seriesId, double x) {
      return (int) Math.round(x * 10);
    }

    @Override
    public int getYAxisCoord(int seriesId, double y) {
      return (int) Math.round(y * 10);
    }

    @Override
    public int getXAxisMinCoord() {
      return 0;
    }

    @Override
    public int getXAxisMaxCoord() {
      return 100;
    }

    @Override
    public boolean isYValueWithinAxis(int seriesId, double y) {
      return y >= -1000 && y <= 1000;
    }
  };

  /**
   * Builds the engine with highOrderFirst true, then returns the curve drawn with PROCESSOR.
   */
  static List<Point> curve(TrendlineType type, int order, boolean isScientific, Point2D... data) {
    ITrendlineEngine engine = TrendlineEngineFactory.createEngine(type, order, isScientific, true);
    engine.processDataValues(Arrays.asList(data));
    return engine.generateCurve(0, PROCESSOR);
  }

  static Point2D pt(double x, double y) {
    return new Point2D.Double(x, y);
  }

  @Test
  void averageDrawsMeanOfNonNullPointsAcrossXAxis() {
    // The mean of 2, 4 and 9 is 5, which maps to pixel 50, and it is drawn at the x axis ends,
    // pixels 0 and 100.
    assertEquals(Arrays.asList(new Point(0, 50), new Point(100, 50)),
        curve(TrendlineType.AVERAGE, 0, false, pt(1, 2), pt(2, 4), null, pt(3, 9)));
    assertEquals(Collections.emptyList(), curve(TrendlineType.AVERAGE, 0, false, null, null));
    // A mean of 2500 lies outside the y axis range, so nothing is drawn.
    assertEquals(Collections.emptyList(),
        curve(TrendlineType.AVERAGE, 0, false, pt(1, 2000), pt(2, 3000)));
  }

  @Test
  void connectedLineJoinsNonNullPointsInOrder() {
    // The null is skipped, so the points (1, 1), (2, 5) and (3, 2) become pixels (10, 10), (20,
    // 50) and (30, 20).
    assertEquals(Arrays.asList(new Point(10, 10), new Point(20, 50), new Point(30, 20)),
        curve(TrendlineType.CONNECTED_LINE, 0, false, pt(1, 1), null, pt(2, 5), pt(3, 2)));
    assertEquals(Collections.emptyList(),
        curve(TrendlineType.CONNECTED_LINE, 0, false, pt(1, 1), null));
  }

  @Test
  void movingAverageAveragesEachWindow() {
    Point2D[] data = {pt(1, 1), pt(2, 3), null, pt(3, 5), pt(4, 7)};
    // Period 2 pairs neighbouring non-null points, giving mean x of 1.5, 2.5 and 3.5 and mean y of
    // 2, 4 and 6.
    assertEquals(Arrays.asList(new Point(15, 20), new Point(25, 40), new Point(35, 60)),
        curve(TrendlineType.MOVING_AVERAGE, 2, false, data));
    // Scientific mode places each mean at its window's largest x, which is 2, 3 or 4.
    assertEquals(Arrays.asList(new Point(20, 20), new Point(30, 40), new Point(40, 60)),
        curve(TrendlineType.MOVING_AVERAGE, 2, true, data));
    // Two non-null points with period 2 form only one window, and the expected curve is empty.
    assertEquals(Collections.emptyList(),
        curve(TrendlineType.MOVING_AVERAGE, 2, false, pt(1, 1), null, pt(2, 3)));
  }
}
