/*
 * Wraps the RadialGradient constructor that takes long colors in one static call; that constructor
 * needs API level 29 or later.
 */
package com.google.android.exoplayer2.analytics;

import android.graphics.RadialGradient;
import android.graphics.Shader;

/** Creates a {@code RadialGradient} from arrays of long colors. */
public final class o1_2 {

  public static RadialGradient b(float startX, float startY, float startRadius, float endX, float endY, float endRadius,
      long[] colors, float[] stops, Shader.TileMode tileMode) {
    return new RadialGradient(startX, startY, startRadius, endX, endY, endRadius, colors, stops, tileMode);
  }
}
