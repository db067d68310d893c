/*
 * Fits a polynomial of order 1 to 10 as a linear model with order + 1 coefficients, stored 1-based
 * so that slot i holds the coefficient of x^(i-1). eval writes the powers of x into those slots,
 * compute sums the terms, and createEquation prints them. Y values and coefficients are not
 * transformed.
 */
package com.torvevia.visualization.pfjgraphics.rendering.pfj.engine.trendline;

import com.torvevia.visualization.pfjgraphics.rendering.pfj.math.ICurveFit;

class FitPolynomial implements ICurveFit {
  private static final int MAX_ORDER = 10;

  private int order;

  public FitPolynomial(int nOrder) {
    assert nOrder >= 1 && nOrder <= MAX_ORDER;
    this.order = nOrder;
  }

  @Override
  public double compute(double x, double[] coeffs) {
    assert coeffs.length >= order + 1 + 1;

    double y = coeffs[1];
    for (int i = 1; i <= order; i++) {
      y += coeffs[i + 1] * Math.pow(x, i);
    }

    return y;
  }

  @Override
  public void eval(double x, double[] coeffs) {
    assert coeffs.length >= order + 1 + 1;

    double product = 1.0;
    // For order 2 and x = 3, slots 1 to 3 receive 1, 3 and 9.
    for (int i = 1; i <= order + 1; i++) {
      coeffs[i] = product;
      product *= x;
    }
  }

  @Override
  public int numCoeffs() {
    return order + 1;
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
    assert strCoeffs.length >= order + 1 + 1;

    String strEquation = "y = ";
    String strTerm1 = strCoeffs[1];
    String strTerm2 = strCoeffs[2] + "x";

    // For order 2 with the strings "a", "b" and "c", true gives "y = cx^2 + bx + a" and false
    // gives "y = a + bx + cx^2".
    if (bHighOrderFirst) {
      strEquation = strTerm2 + " + " + strTerm1;
      for (int i = 3; i <= order + 1; i++) {
        strEquation = strCoeffs[i] + "x^" + (i - 1) + " + " + strEquation;
      }
      strEquation = "y = " + strEquation;
    } else {
      strEquation = strEquation + strTerm1 + " + " + strTerm2;
      for (int i = 3; i <= order + 1; i++) {
        strEquation = strEquation + " + " + strCoeffs[i] + "x^" + (i - 1);

      }
    }
    return strEquation;
  }
}
