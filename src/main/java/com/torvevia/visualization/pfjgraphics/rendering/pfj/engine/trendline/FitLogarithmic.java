package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

/**********************************************************************
 * The model is: y = a + b*log(x)
 * 
 * With enough work, this can be rearranged as a simple linear model, where:
 * X[1] = log(x) X[0] = 1 c0 = a c1 = b
 * 
 * Transformation: tf(y) = y
 * 
 */

class FitLogarithmic implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    // Non-positive x gives NaN instead of failing, so a curve evaluated over a range reaching zero
    // or below gets NaN there.
    if (x <= 0) {
      return Double.NaN;
    } else {
      // Example: a = 1, b = 2 at x = e gives 3.
      double y = coeffs[1] + (coeffs[2] * Math.log(x));
      return y;
    }
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    // eval, unlike compute, demands positive x, so such points must be left out before fitting.
    assert x > 0;

    coeffs[1] = 1;
    coeffs[2] = Math.log(x);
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
    String strTerm2 = strCoeffs[2] + " * ln(x)";
    if (bHighOrderFirst) {
      return "y = " + strTerm2 + " + " + strTerm1;
    } else {
      return "y = " + strTerm1 + " + " + strTerm2;
    }
  }
}
