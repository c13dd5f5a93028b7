/*
 * Holds immutable viewing-condition parameters and computes one shared DEFAULT in the static
 * initializer from LoadingViewState's whitePoint vector, matrix and white luminance. The vector
 * goes through the matrix. An adaptation degree then gives the per-channel factors in rgbD, the
 * scaled luminance gives fl and its fourth root, and the compressed responses combine into aw.
 */
package app.dispatch;

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT;
  public final float n;
  public final float aw;
  public final float c;
  public final float fLRoot;
  public final float fl;
  public final float nc;
  public final float nbb;
  public final float ncb;
  public final float[] rgbD;
  public final float z;

  static {
    float[] fArr = LoadingViewState.whitePoint;
    float log = (float) (LoadingViewState.getWhiteLuminance() * 63.66197723675813d / 100.0d);

    float[][] fArr2 = LoadingViewState.matrix;
    float[] fArr3 = fArr2[0];
    float f = (fArr3[0] * fArr[0]) + (fArr3[1] * fArr[1]) + (fArr3[2] * fArr[2]);
    float[] fArr4 = fArr2[1];
    float f2 = (fArr4[0] * fArr[0]) + (fArr4[1] * fArr[1]) + (fArr4[2] * fArr[2]);
    float[] fArr5 = fArr2[2];
    float f3 = (fArr5[0] * fArr[0]) + (fArr5[1] * fArr[1]) + (fArr5[2] * fArr[2]);
    // The compared value is the constant 1.0, so this always yields 0.69, stored as c.
    float pow = 1.0f >= 0.9d ? 0.69f : 0.655f;
    float exp = (1.0f - (((float) Math.exp(((-log) - 42.0f) / 92.0f)) * 0.2777778f)) * 1.0f;
    // The degree is clamped to 0..1; for example, log = 0 gives 1 - 0.2778 * e^(-42/92), about
    // 0.824.
    if (exp > 1.0d) {
      exp = 1.0f;
    } else if (exp < 0.0d) {
      exp = 0.0f;
    }
    // Each rgbD entry blends 100 divided by the component with 1: a degree of 1 gives 100/f, and a
    // degree of 0 gives 1.
    float f6 = ((100.0f / f) * exp) + 1.0f - exp;
    float f7 = ((100.0f / f2) * exp) + 1.0f - exp;
    float f8 = ((100.0f / f3) * exp) + 1.0f - exp;
    float[] fArr6 = {f6, f7, f8};
    // For log = 0, k is 1, k^4 is 1 and the resulting fl is 0.
    float f9 = 1.0f / ((5.0f * log) + 1.0f);
    float f10 = f9 * f9 * f9 * f9;
    float f11 = 1.0f - f10;
    float log2 =
        (f10 * log) + (0.1f * f11 * f11 * ((float) Math.cbrt(5.0d * log)));
    float whiteLuminance = LoadingViewState.getWhiteLuminance() / fArr[1];
    float sqrt = ((float) Math.sqrt(whiteLuminance)) + 1.48f;
    // With n = 1, z is 2.48, and nbb and ncb are both 0.725.
    float pow2 = 0.725f / ((float) Math.pow(whiteLuminance, 0.2d));

    float pow3 = (float) Math.pow(f6 * log2 * f / 100.0d, 0.42d);
    float pow4 = (float) Math.pow(f7 * log2 * f2 / 100.0d, 0.42d);
    float pow5 = (float) Math.pow(f8 * log2 * f3 / 100.0d, 0.42d);
    // Each response is 400p/(p + 27.13), which lies in [0, 400) for non-negative p; p = 27.13
    // gives 200.
    float[] fArr7 = {pow3 * 400.0f / (pow3 + 27.13f),
                     pow4 * 400.0f / (pow4 + 27.13f),
                     400.0f * pow5 / (pow5 + 27.13f)};

    float f4 = ((fArr7[2] * 0.05f) + ((fArr7[0] * 2.0f) + fArr7[1])) * pow2;

    // Argument order is n, aw, nbb, ncb, c, nc, rgbD, fl, fLRoot, z, with nc fixed at 1.0.
    DEFAULT = new ViewingConditions(whiteLuminance, f4, pow2, pow2, pow, 1.0f,
        fArr6, log2, (float) Math.pow(log2, 0.25d), sqrt);
  }

  public ViewingConditions(
      float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
    this.n = f;
    this.aw = f2;
    this.nbb = f3;
    this.ncb = f4;
    this.c = f5;
    this.nc = f6;
    this.rgbD = fArr;
    this.fl = f7;
    this.fLRoot = f8;
    this.z = f9;
  }
}
