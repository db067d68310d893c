package com.torvevia.visualization.pfjgraphics.rendering.pfj.math;

/**
 * A curve model fitted by linear least squares. Coefficient arrays are indexed from 1 with slot 0
 * unused, so their length is at least numCoeffs() + 1.
 */
public interface ICurveFit {
  /** The model's y at x for the final coefficients. */
  double compute(double x, double[] coeffs);

  /** Writes the basis values of one point at x into coeffs. */
  void eval(double x, double[] coeffs);

  /** The number of coefficients. */
  int numCoeffs();

  /** The value fitted against the basis in place of y. */
  double transformY(double y);

  /** Turns a fitted coefficient into the one that compute and createEquation use. */
  double invTransformCoeff(int coeffIndex, double coeff);

  /** The equation text for the formatted final coefficients. */
  String createEquation(String[] strCoeffs, boolean bHighOrderFirst);
}
