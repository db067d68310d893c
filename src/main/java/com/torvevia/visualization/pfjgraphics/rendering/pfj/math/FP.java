package com.torvevia.visualization.pfjgraphics.rendering.pfj.math;

/**
 * Floating point comparisons with a tolerance.
 */
public final class FP {
  /** Magnitudes at or below this count as zero. */
  private static final double TOLERANCE = 1e-10;

  private FP() {}

  /** True when |x| is above the tolerance. */
  public static boolean nonzero(double x) {
    return Math.abs(x) > TOLERANCE;
  }
}
