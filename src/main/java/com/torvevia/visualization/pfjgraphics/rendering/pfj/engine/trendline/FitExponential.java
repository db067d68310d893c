package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = b*exp(m*x) Substituting: y = b*X^x b = c1 m = ln(c2)
 * 
 * With enough work, this can be rearranged as a simple linear model, where:
 * X[0] = 1 X[1] = x
 * 
 * Transformation: tf(y) = ln(y)
 */

class FitExponential implements ICurveFit {
  /**
   * Coefficient arrays are indexed from 1 with slot 0 unused, so their length must be at least
   * NUM_COEFFS + 1.
   */
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    // coeffs[2] is the base, e.g. b = 2, base = 3 at x = 2 gives 18.
    double y = coeffs[1] * Math.pow(coeffs[2], x);
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    coeffs[1] = 1.0;
    coeffs[2] = x;
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    // The ln(y) fit only works for positive y values.
    assert y > 0;
    return Math.log(y);
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    // Both coefficients come from the ln(y) fit as ln(b) and ln(base), so both are exponentiated.
    return Math.exp(coeff);
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + "^x";
    return "y = " + strTerm1 + " * " + strTerm2;
  }
}
