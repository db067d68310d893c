package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = b*x^m Substituting: ln(y) = ln(b) + m*ln(x) b = exp(c1)
 * m = c2
 * 
 * With enough work, this can be rearranged as a simple linear model, where:
 * X[1] = ln(x) X[0] = 1
 * 
 * Transformation: tf(y) = ln(y)
 * 
 */

class FitGeometric implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    // y = a.x^b
    double y = coeffs[1] * Math.pow(x, coeffs[2]);
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    // The basis uses ln(x), so only positive x values can be fitted.
    assert x > 0;

    coeffs[1] = 1.0;
    coeffs[2] = Math.log(x);
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    assert y > 0;
    return Math.log(y);
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    // Only the intercept is ln(b) and needs exponentiating. The exponent m is the slope of ln(y)
    // against ln(x) and is already final, e.g. c1 = ln 2, c2 = 3 gives y = 2*x^3.
    if (coeffIndex == 1) {
      return Math.exp(coeff);
    }

    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = "x^" + strCoeffs[2];
    return "y = " + strTerm1 + " * " + strTerm2;
  }
}
