/*
 * Fits y = c1 * exp(c2 / x) by taking ln of Y, which makes ln(y) = ln(c1) + c2/x linear over the
 * basis 1 and 1/x that eval writes into slots 1 and 2. After fitting, invTransformCoeff
 * exponentiates only the first coefficient back to c1; c2 is used as fitted.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.FP;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

class FitModExponential implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    // x must be nonzero, because both compute and eval divide by it.
    assert FP.nonzero(x);

    double y = coeffs[1] * Math.exp(coeffs[2] / x);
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
    return Math.log(y);
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    if (coeffIndex == 1) {
      return Math.exp(coeff);
    }
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + " / x";
    return "y = " + strTerm1 + " * exp(" + strTerm2 + ")";
  }

}
