/*
 * Supplies the straight-line model y = c1 + c2*x to a curve fitter. eval writes the basis row 1, x
 * into slots 1 and 2 of a 1-based array, compute evaluates the line from the fitted coefficients,
 * and createEquation formats it; Y values and coefficients pass through unchanged.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

class FitLinear implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    double y = coeffs[1] + coeffs[2] * x;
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
    return y;
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[1];
    // For the strings "1.5" and "2", true gives "y = 2x + 1.5".
    String strTerm2 = strCoeffs[2] + "x";
    if (bHighOrderFirst) {
      return "y = " + strTerm2 + " + " + strTerm1;
    } else {
      return "y = " + strTerm1 + " + " + strTerm2;
    }
  }
}
