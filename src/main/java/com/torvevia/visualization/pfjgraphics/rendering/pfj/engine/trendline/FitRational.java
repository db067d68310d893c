/*
 * Fits y = x / (c2 + c1*x) by inverting Y, since 1/y = c1 + c2/x is linear over the basis 1 and
 * 1/x that eval writes into slots 1 and 2. In compute and createEquation, slot 1 multiplies x in
 * the denominator and slot 2 is its constant term.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.FP;
import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

class FitRational implements ICurveFit {
  private static final int NUM_COEFFS = 2;

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;

    double y = x / (coeffs[2] + (coeffs[1] * x));
    // A zero denominator gives an infinite y; only a NaN result throws.
    if (Double.isNaN(y)) {
      throw new RuntimeException();
    }
    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= NUM_COEFFS + 1;
    assert FP.nonzero(x);

    coeffs[1] = 1;
    coeffs[2] = 1.0 / x;
  }

  @Override
  public int numCoeffs() {
    return NUM_COEFFS;
  }

  @Override
  public double transformY(double y) {
    assert FP.nonzero(y);
    return 1.0 / y;
  }

  @Override
  public double invTransformCoeff(int coeffIndex, double coeff) {
    return coeff;
  }

  public String createEquation(String[] strCoeffs, boolean bHighOrderFirst) {
    assert strCoeffs.length >= NUM_COEFFS + 1;

    String strTerm1 = strCoeffs[2];
    String strTerm2 = strCoeffs[1] + "x";
    if (bHighOrderFirst) {
      return "y = x / (" + strTerm1 + " + " + strTerm2 + ")";
    } else {
      return "y = x / (" + strTerm2 + " + " + strTerm1 + ")";
    }
  }

}
