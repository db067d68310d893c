import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline.ITrendlineEngine;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline.TrendlineEngineFactory;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline.TrendlineType;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws one trendline and prints its curve, equation and correlation.
 *
 * <p>Usage: java -cp target/classes examples/TrendlineExample.java TYPE ORDER SCIENTIFIC
 * HIGH_ORDER_FIRST POINT... where each POINT is x,y or null.
 */
public class TrendlineExample {
  public static void main(String[] args) {
    TrendlineType type = TrendlineType.valueOf(args[0]);
    int order = Integer.parseInt(args[1]);
    boolean isScientific = Boolean.parseBoolean(args[2]);
    boolean highOrderFirst = Boolean.parseBoolean(args[3]);

    List<Point2D> data = new ArrayList<Point2D>();
    for (int i = 4; i < args.length; i++) {
      if (args[i].equals("null")) {
        data.add(null);
      } else {
        String[] xy = args[i].split(",");
        data.add(new Point2D.Double(Double.parseDouble(xy[0]), Double.parseDouble(xy[1])));
      }
    }

    ITrendlineEngine engine =
        TrendlineEngineFactory.createEngine(type, order, isScientific, highOrderFirst);
    engine.processDataValues(data);

    List<String> curve = new ArrayList<String>();
    for (Point pt : engine.generateCurve(0, new PlotProcessor(data))) {
      curve.add(pt.x + "," + pt.y);
    }
    DecimalFormat format = new DecimalFormat("0.###");
    System.out.println("curve: " + String.join(" ", curve));
    System.out.println("equation: " + engine.getEquationText(format));
    System.out.println("correlation: " + engine.getCorrelationText(format));
  }

  /**
   * Stand-in for the chart renderer: a 400 x 300 pixel plot whose x axis spans the points' x and
   * whose y axis spans their y widened by a tenth of that span at each end (by 1 when it is 0).
   */
  static class PlotProcessor implements IDataProcessor {
    private static final int WIDTH = 400;
    private static final int HEIGHT = 300;

    private double minX = Double.POSITIVE_INFINITY;
    private double maxX = Double.NEGATIVE_INFINITY;
    private double minY = Double.POSITIVE_INFINITY;
    private double maxY = Double.NEGATIVE_INFINITY;

    PlotProcessor(List<Point2D> data) {
      for (Point2D pt : data) {
        if (pt != null) {
          minX = Math.min(minX, pt.getX());
          maxX = Math.max(maxX, pt.getX());
          minY = Math.min(minY, pt.getY());
          maxY = Math.max(maxY, pt.getY());
        }
      }
      double margin = maxY > minY ? (maxY - minY) / 10 : 1;
      minY -= margin;
      maxY += margin;
    }

    @Override
    public int getXAxisCoord(int seriesId, double x) {
      return (int) Math.round((x - minX) / (maxX - minX) * WIDTH);
    }

    @Override
    public int getYAxisCoord(int seriesId, double y) {
      return (int) Math.round((maxY - y) / (maxY - minY) * HEIGHT);
    }

    @Override
    public int getXAxisMinCoord() {
      return 0;
    }

    @Override
    public int getXAxisMaxCoord() {
      return WIDTH;
    }

    @Override
    public boolean isYValueWithinAxis(int seriesId, double y) {
      return y >= minY && y <= maxY;
    }
  }
}
