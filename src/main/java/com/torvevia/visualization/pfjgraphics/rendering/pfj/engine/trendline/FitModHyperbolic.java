/*
 * Fits y = 1 / (a + b*x) by fitting 1/y as a straight line. transformY inverts each Y, eval writes
 * the basis row 1, x into slots 1 and 2, and compute inverts the fitted line back. The
 * coefficients need no reverse transformation because the fit solves for a and b directly.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.FP;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = (a + b*x)^-1
 * 
 */

class FitModHyperbolic implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    // y = (a + b*x)^-1
    double y = 1.0 / (coeffs[1] + coeffs[2] * x);
    // A zero denominator gives an infinite y that is returned as is; only a NaN result raises a
    // RuntimeException.
    if (Double.isNaN(y)) {
      throw new RuntimeException();
    }
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    coeffs[1] = 1;
    coeffs[2] = x;
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    // Y must be nonzero, because it is inverted.
    assert FP.nonzero(y);
    return 1.0 / y;
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + "x";
    if (bHighOrderFirst) {
      return "y = 1 / (" + strTerm1 + " + " + strTerm2 + ")";
    } else {
      return "y = 1 / (" + strTerm2 + " + " + strTerm1 + ")";
    }
  }
}
