package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.IDataProcessor;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.FP;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fits an ICurveFit model to the non-null points by linear least squares and draws it from the
 * smallest to the largest point x.
 */
class CurveFitEngine implements ITrendlineEngine {
  /** The number of segments the curve is drawn with until setSmoothingFactor is called. */
  private static final int DEFAULT_SMOOTHING_FACTOR = 50;

  private final ICurveFit curveFit;
  private final boolean highOrderFirst;
  private int smoothFactor = DEFAULT_SMOOTHING_FACTOR;

  private boolean isValid = false;
  private double[] coeffs;
  private double minX;
  private double maxX;
  private double r2;

  CurveFitEngine(ICurveFit curveFit, boolean highOrderFirst) {
    this.curveFit = curveFit;
    this.highOrderFirst = highOrderFirst;
  }

  @Override
  public void processDataValues(List<Point2D> data) {
    int n = curveFit.numCoeffs();
    // The normal equations (sum of b b^T) c = (sum of b t) as an augmented matrix, indexed from 1.
    double[][] matrix = new double[n + 1][n + 2];
    double[] basis = new double[n + 1];
    List<Point2D> points = new ArrayList<Point2D>();
    for (Point2D pt : data) {
      if (pt == null) {
        continue;
      }
      points.add(pt);
      curveFit.eval(pt.getX(), basis);
      double t = curveFit.transformY(pt.getY());
      for (int i = 1; i <= n; i++) {
        for (int j = 1; j <= n; j++) {
          matrix[i][j] += basis[i] * basis[j];
        }
        matrix[i][n + 1] += basis[i] * t;
      }
    }

    double[] fitted = solve(matrix, n);
    // A singular system, e.g. fewer distinct points than coefficients, gives no curve.
    if (fitted == null) {
      return;
    }

    coeffs = new double[n + 1];
    for (int i = 1; i <= n; i++) {
      coeffs[i] = curveFit.invTransformCoeff(i, fitted[i]);
    }

    minX = Double.POSITIVE_INFINITY;
    maxX = Double.NEGATIVE_INFINITY;
    double sumY = 0;
    for (Point2D pt : points) {
      minX = Math.min(minX, pt.getX());
      maxX = Math.max(maxX, pt.getX());
      sumY += pt.getY();
    }

    double meanY = sumY / points.size();
    double sumResidual = 0;
    double sumTotal = 0;
    for (Point2D pt : points) {
      double residual = pt.getY() - curveFit.compute(pt.getX(), coeffs);
      sumResidual += residual * residual;
      sumTotal += (pt.getY() - meanY) * (pt.getY() - meanY);
    }
    r2 = 1 - sumResidual / sumTotal;
    isValid = true;
  }

  /**
   * Solves the n x n augmented system by Gaussian elimination with partial pivoting. Returns the
   * solution indexed from 1, or null when a pivot is zero.
   */
  private static double[] solve(double[][] matrix, int n) {
    for (int col = 1; col <= n; col++) {
      int pivot = col;
      for (int row = col + 1; row <= n; row++) {
        if (Math.abs(matrix[row][col]) > Math.abs(matrix[pivot][col])) {
          pivot = row;
        }
      }
      if (!FP.nonzero(matrix[pivot][col])) {
        return null;
      }

      double[] swap = matrix[col];
      matrix[col] = matrix[pivot];
      matrix[pivot] = swap;

      for (int row = col + 1; row <= n; row++) {
        double factor = matrix[row][col] / matrix[col][col];
        for (int k = col; k <= n + 1; k++) {
          matrix[row][k] -= factor * matrix[col][k];
        }
      }
    }

    double[] solution = new double[n + 1];
    for (int row = n; row >= 1; row--) {
      double sum = matrix[row][n + 1];
      for (int k = row + 1; k <= n; k++) {
        sum -= matrix[row][k] * solution[k];
      }
      solution[row] = sum / matrix[row][row];
    }
    return solution;
  }

  @Override
  public List<Point> generateCurve(int seriesId, IDataProcessor dataProcessor) {
    if (!isValid) {
      return Collections.emptyList();
    }

    List<Point> vcPts = new ArrayList<Point>();
    for (int i = 0; i <= smoothFactor; i++) {
      double x = minX + (maxX - minX) * i / smoothFactor;
      double y = curveFit.compute(x, coeffs);
      // Points outside the y axis range are left out rather than drawn off the plot.
      if (dataProcessor.isYValueWithinAxis(seriesId, y)) {
        int px = dataProcessor.getXAxisCoord(seriesId, x);
        int py = dataProcessor.getYAxisCoord(seriesId, y);
        vcPts.add(new Point(px, py));
      }
    }

    return vcPts;
  }

  @Override
  public String getEquationText(Format format) {
    if (!isValid) {
      return "";
    }

    String[] strCoeffs = new String[coeffs.length];
    for (int i = 1; i < coeffs.length; i++) {
      strCoeffs[i] = format.format(coeffs[i]);
    }
    return curveFit.createEquation(strCoeffs, highOrderFirst);
  }

  @Override
  public String getCorrelationText(Format format) {
    if (!isValid) {
      return "";
    }

    return "R^2 = " + format.format(r2);
  }

  @Override
  public void setSmoothingFactor(int smoothFactor) {
    this.smoothFactor = smoothFactor;
  }
}
