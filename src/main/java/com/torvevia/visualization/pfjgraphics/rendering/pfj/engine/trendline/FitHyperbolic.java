/*
 * Fits y = a + b/x as a linear model over the basis 1 and 1/x, with no Y transformation, using
 * 1-based coefficient arrays where slot 1 holds a and slot 2 holds b. eval fills the basis row for
 * one x, compute evaluates the fitted curve, and createEquation formats the coefficient strings.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.FP;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = a + b/x
 * 
 */

class FitHyperbolic implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    // x must be nonzero, because both compute and eval divide by it.
    assert FP.nonzero(x);

    // y = a + b/x
    double y = coeffs[1] + (coeffs[2] / x);
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    assert FP.nonzero(x);

    coeffs[1] = 1.0;
    coeffs[2] = 1.0 / x;
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    return y;
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + " / x";
    // For the strings "2" and "3", true gives "y = 2 + 3 / x" and false gives "y = 3 / x + 2".
    if (bHighOrderFirst) {
      return "y = " + strTerm1 + " + " + strTerm2;
    } else {
      return "y = " + strTerm2 + " + " + strTerm1;
    }
  }
}
