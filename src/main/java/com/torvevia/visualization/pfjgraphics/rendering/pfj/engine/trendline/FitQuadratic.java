/*
 * Supplies the quadratic model y = c1 + c2*x + c3*x^2 to a curve fitter, with the coefficients in
 * slots 1 to 3 of a 1-based array. eval writes the basis row 1, x, x^2 for one x, compute
 * evaluates the fitted parabola, and createEquation formats it; no transformation is applied.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

class FitQuadratic implements ICurveFit {
  private static final int NUM_COEFFS = 3;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    double y = coeffs[1] + (coeffs[2] * x) + (coeffs[3] * x * x);
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    coeffs[1] = 1;
    coeffs[2] = x;
    // For x = 3, the row is 1, 3, 9.
    coeffs[3] = x * x;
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
    String strTerm2 = strCoeffs[2] + "x";
    String strTerm3 = strCoeffs[3] + "x^2";

    if (bHighOrderFirst) {
      return "y = " + strTerm3 + " + " + strTerm2 + " + " + strTerm1;
    } else {
      return "y = " + strTerm1 + " + " + strTerm2 + " + " + strTerm3;
    }
  }
}
