/*
 * Fits y = exp(c1 + c2*x + c3*x^2) by fitting ln(y) as an ordinary quadratic. transformY takes the
 * log of each Y, eval writes the basis row 1, x, x^2 into slots 1 to 3, and compute exponentiates
 * the polynomial to return to Y units. The coefficients stay in log space, so createEquation
 * writes the equation for ln(y).
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = exp(c1 + c2*x + c3*x^2)
 * 
 * With enough work, this can be rearranged as a simple linear model, where:
 * X[2] = x^2 X[1] = x X[0] = 1
 * 
 * Transformation: tf(y) = ln(y)
 * 
 */

class FitLogQuadratic implements ICurveFit {
  private static final int NUM_COEFFS = 3;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    // For coefficients 0, 1, 0 in slots 1 to 3 and x = 2, this gives exp(2), about 7.39.
    double y = Math.exp(coeffs[1] + coeffs[2] * x + coeffs[3] * x * x);
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    coeffs[1] = 1.0;
    coeffs[2] = x;
    coeffs[3] = x * x;
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    // Y must be positive, since ln is undefined at zero and below.
    assert y > 0;
    return Math.log(y);
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + "x";
    String strTerm3 = strCoeffs[3] + "x^2";
    if (bHighOrderFirst) {
      return "ln(y) = " + strTerm3 + " + " + strTerm2 + " + " + strTerm1;
    } else {
      return "ln(y) = " + strTerm1 + " + " + strTerm2 + " + " + strTerm3;
    }
  }
}
