package evnovik.app;

/**
 * CAM16 appearance values (hue, chroma, lightness J, Q, M, s) plus CAM16-UCS coordinates; all
 * fields are final.
 */
public class Cam16 {

  public final float hue;
  public final float chroma;
  public final float lightness;
  public final float q;
  public final float m;
  public final float s;
  public final float jstar;
  public final float astar;
  public final float bstar;

  public Cam16(
      float hue,
      float chroma,
      float lightness,
      float q,
      float m,
      float s,
      float jstar,
      float astar,
      float bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.lightness = lightness;
    this.q = q;
    this.m = m;
    this.s = s;
    this.jstar = jstar;
    this.astar = astar;
    this.bstar = bstar;
  }

  /**
   * @return hue in CAM16
   */
  public float getHue() {
    return hue;
  }

  /**
   * @return chroma in CAM16
   */
  public float getChroma() {
    return chroma;
  }

  /**
   * @return lightness in CAM16
   */
  public float getLightness() {
    return lightness;
  }

  /**
   * @return J* in CAM16-UCS
   */
  public float getJstar() {
    return jstar;
  }

  /**
   * @return a* in CAM16-UCS
   */
  public float getAstar() {
    return astar;
  }

  /**
   * @return b* in CAM16-UCS
   */
  public float getBstar() {
    return bstar;
  }

  /**
   * @return ARGB representation of color, assuming the color was viewed in default viewing
   * conditions.
   */
  public int toInt() {
    return toIntIn(ViewingConditions.DEFAULT);
  }

  /**
   * ARGB representation of color, assuming the color was viewed in viewing conditions described by
   * `viewingConditions`.
   */
  public int toIntIn(ViewingConditions viewingConditions) {
    // Alpha is forced to 0 when chroma or J is 0, which avoids dividing by sqrt(0). Example: C=40,
    // J=64 gives 40/0.8=50.
    float alpha =
        (getChroma() == 0.0 || getLightness() == 0.0)
            ? 0.0f
            : getChroma() / (float) Math.sqrt(getLightness() / 100.0);

    // Inverts alpha = k * t^0.9 from fillCam16, so t = (alpha / k)^(1/0.9).
    float t =
        (float)
            Math.pow(
                alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n()), 0.73), 1.0 / 0.9);
    float hRad = getHue() * (float) Math.PI / 180.0f;

    // No 360-degree shift is needed here, because the cosine gives the same value one turn higher.
    float eHue = 0.25f * (float) (Math.cos(2.0 + hRad) + 3.8);
    // Inverts J = 100 * (A * nbb / aw)^(surround * z). The division by nbb follows on the next
    // lines.
    float ac =
        viewingConditions.aw()
            * (float) Math.pow(getLightness() / 100.0, 1.0 / viewingConditions.surround() / viewingConditions.z());
    float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc() * viewingConditions.ncb();
    float p2 = (ac / viewingConditions.nbb());

    float hSin = (float) Math.sin(hRad);
    float hCos = (float) Math.cos(hRad);

    // Solves the opponent magnitude for this hue; a and b are its cosine and sine parts.
    float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11 * t * hCos + 108.0f * t * hSin);
    float a = gamma * hCos;
    float b = gamma * hSin;
    float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
    float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
    float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

    // Reverses the 400 * F / (F + 27.13) compression. Max(0, ...) keeps the pow base non-negative
    // once |rA| reaches 400.
    float reCBased = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
    float rC = Math.signum(rA) * (100.0f / viewingConditions.fl()) * (float) Math.pow(reCBased, 1.0 / 0.42);
    float geCBased = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
    float gC = Math.signum(gA) * (100.0f / viewingConditions.fl()) * (float) Math.pow(geCBased, 1.0 / 0.42);
    float beCBased = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
    float bC = Math.signum(bA) * (100.0f / viewingConditions.fl()) * (float) Math.pow(beCBased, 1.0 / 0.42);
    // Undoes the rgbD discount that fillCam16 multiplies in.
    float rF = rC / viewingConditions.rgbD()[0];
    float gF = gC / viewingConditions.rgbD()[1];
    float bF = bC / viewingConditions.rgbD()[2];

    float[][] matrix = ColorUtils2.coneToXyz;
    float x = (rF * matrix[0][0]) + (gF * matrix[0][1]) + (bF * matrix[0][2]);
    float y = (rF * matrix[1][0]) + (gF * matrix[1][1]) + (bF * matrix[1][2]);
    float z = (rF * matrix[2][0]) + (gF * matrix[2][1]) + (bF * matrix[2][2]);

    return ColorConverter.xyzToRgb(x, y, z);
  }

  /**
   * Uses default viewing conditions. cam16 holds J, Q, M, s, J*, a*, b* in that order, and values
   * ends up holding hue and chroma.
   */
  public static Cam16 fromInt(int argb) {
    float[] cam16 = new float[7];
    float[] values = new float[3];
    fillCam16(argb, ViewingConditions.DEFAULT, cam16, values);
    return new Cam16(values[0], values[1], cam16[0], cam16[1], cam16[2], cam16[3], cam16[4],
            cam16[5], cam16[6]);
  }

  /**
   * value needs at least 3 entries. cam16 may be null, in which case only hue and chroma are
   * produced; otherwise it needs 7 entries.
   */
  public static void fillCam16(
          int argb, ViewingConditions viewingConditions, float[] cam16, float[] value) {
    // value first receives the XYZ coordinates, later the hue and chroma
    ColorUtils2.xyzFromArgb(argb, value);
    float x = value[0];
    float y = value[1];
    float z = value[2];

    float[][] matrix = ColorUtils2.xyzToCone;

    float rT = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
    float gT = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
    float bT = x * matrix[2][0] + y * matrix[2][1] + z * matrix[2][2];

    float rD = viewingConditions.rgbD()[0] * rT;
    float gD = viewingConditions.rgbD()[1] * gT;
    float bD = viewingConditions.rgbD()[2] * bT;

    float rAF = (float) Math.pow(viewingConditions.fl() * Math.abs(rD) / 100.0, 0.42);
    float gAF = (float) Math.pow(viewingConditions.fl() * Math.abs(gD) / 100.0, 0.42);
    float bAF = (float) Math.pow(viewingConditions.fl() * Math.abs(bD) / 100.0, 0.42);

    // Signum keeps negative cone responses negative, and the result stays below 400 in magnitude.
    // Example: rAF=27.13 gives 200.
    float rA = (float) Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
    float gA = (float) Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
    float bA = (float) Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

    float mA = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
    float pA = (float) (rA + gA - 2.0 * bA) / 9.0f;

    float achromatic = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;

    // atan2 yields -180..180 degrees, so negatives are moved up one turn. Example: -30 becomes
    // 330.
    float hue = (float) Math.atan2(pA, mA) * 180 / (float) Math.PI;
    if (hue < 0) {
      hue += 360.0f;
    } else if (hue >= 360) {
      hue -= 360.0f;
    }

    float hRad = hue * (float) Math.PI / 180.0f;

    float j = 100.0f * (float) Math
            .pow(achromatic * viewingConditions.nbb() / viewingConditions.aw(),
                    viewingConditions.surround() * viewingConditions.z());

    float q = 4.0f / viewingConditions.surround() * (float) Math.sqrt(j / 100.0f) * (viewingConditions.aw()
            + 4.0f) * viewingConditions.flRoot();

    // hues below 20.14 degrees are taken one turn higher for the eccentricity factor
    float huePrime = hue < 20.14 ? 360.0f + hue : hue;
    float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
    float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc() * viewingConditions.ncb();
    // The 0.305 offset keeps the divisor non-zero when u is 0.
    float t = p1 * (float) Math.sqrt(mA * mA + pA * pA) / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n()), 0.73) * (float) Math
            .pow(t, 0.9);

    float chroma = alpha * (float) Math.sqrt(j / 100.0);

    float m = chroma * viewingConditions.flRoot();

    float s =
            50.0f
                    * (float)
                    Math.sqrt(
                            (alpha * viewingConditions.surround()) / (viewingConditions.aw() + 4.0f));

    // Example: J=50 gives J* = 85/1.35, about 62.96. The 43.85965 on the next line is 1/0.0228.
    float jstar = 1.7f * j / (0.007f * j + 1.0f);
    float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
    float astar = mstar * (float) Math.cos(hRad);
    float bstar = mstar * (float) Math.sin(hRad);

    // This overwrites the XYZ values that value held on entry.
    value[0] = hue;
    value[1] = chroma;

    if (cam16 != null) {
      cam16[0] = j;
      cam16[1] = q;
      cam16[2] = m;
      cam16[3] = s;
      cam16[4] = jstar;
      cam16[5] = astar;
      cam16[6] = bstar;
    }
  }

  /**
   * Create a CAM16 color from J, C, h values assuming it is being seen in the default viewing
   * conditions.
   *
   * @param j CAM16 lightness
   * @param c CAM16 chroma
   * @param h CAM16 hue
   * @return CAM16 object in the default viewing conditions
   */
  public static Cam16 fromJch(float j, float c, float h) {
    return fromJchIn(j, c, h, ViewingConditions.DEFAULT);
  }

  /**
   * Create a CAM16 color from J, C, h values assuming it is being seen in `viewingConditions`.
   *
   * @param j CAM16 lightness
   * @param c CAM16 chroma
   * @param h CAM16 hue
   * @return CAM16 object in given `viewingConditions`
   */
  public static Cam16 fromJchIn(float j, float c, float h, ViewingConditions viewingConditions) {
    // A j of 0 makes alpha divide by zero, giving an infinite or NaN alpha and s.
    float q =
        4.0f
            / viewingConditions.surround()
            * (float) Math.sqrt(j / 100.0)
            * (viewingConditions.aw() + 4)
            * viewingConditions.flRoot();

    float m = c * viewingConditions.flRoot();

    float alpha = c / (float) Math.sqrt(j / 100.0);

    float s =
        50.0f
            * (float)
            Math.sqrt((alpha * viewingConditions.surround()) / (viewingConditions.aw() + 4.0f));

    float hueRadians = h * (float) Math.PI / 180.0f;

    float jstar = 1.7f * j / (0.007f * j + 1.0f);
    float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);

    return new Cam16(h, c, j, q, m, s, jstar, astar, bstar);
  }

  /**
   * Distance in UCS space between two CAM16 colors
   */
  public float distance(Cam16 other) {
    float dJ = getJstar() - other.getJstar();
    float dA = getAstar() - other.getAstar();
    float dB = getBstar() - other.getBstar();
    double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);
    // Example: a UCS distance of 1 gives 1.41.
    double dE = 1.41 * Math.pow(dEPrime, 0.63);
    return (float) dE;
  }

  /**
   * Binary-searches the CAM16 lightness for a color with the given hue and chroma whose L* is
   * close to `lstar`. Returns null if no such color is found.
   */
  public static Cam16 solveFromLstar(float hue, float chroma, float lstar) {
    // Bisects J over 0..100 until the bracket is 0.01 wide, which takes 14 steps. The 1000 values
    // are sentinels above any real result.
    Cam16 answer = null;
    float bestDistance = 1000.0f;
    float bestDifference = 1000.0f;
    float lstarGoal = lstar;
    float leftMax = 100.0f;
    float leftMin = 0.0f;
    while (Math.abs(leftMin - leftMax) > 0.01f) {
      float lstarLeft = (leftMax - leftMin) / 2.0f + leftMin;
      int rgb = fromJch(lstarLeft, chroma, hue).toInt();
      float lstarGuess = ColorUtils2.luminance(rgb);
      float lstarDiff = Math.abs(lstarGoal - lstarGuess);
      // A guess counts only within 0.2 of the L* goal and within distance 1 of the same J and C at
      // the requested hue. The most recent passing guess is kept.
      if (lstarDiff < 0.2f) {
        Cam16 onLine = fromInt(rgb);
        Cam16 onColor = fromJch(onLine.getLightness(), onLine.getChroma(), hue);
        float distance = onLine.distance(onColor);
        if (distance <= 1.0f) {
          bestDistance = distance;
          answer = onLine;
          bestDifference = lstarDiff;
        }
      }
      // Stops early only on an exact zero difference and zero distance.
      if (bestDifference == 0.0f && bestDistance == 0.0f) {
        break;
      } else if (lstarGuess < lstarGoal) {
        leftMin = lstarLeft;
      } else {
        leftMax = lstarLeft;
      }
    }
    return answer;
  }

  /**
   * Finds an ARGB color with the given CAM16 hue and chroma and the given L*, in the default
   * viewing conditions, lowering the chroma where needed.
   *
   * @param hueDegrees   hue in degrees, clamped to 0..360.
   * @param chroma       CAM16 chroma.
   * @param lstar        L*, in L*a*b*.
   * @return ARGB representation of the found color, or the color for `lstar` alone if none is found
   */
  public static int solveToInt(float hueDegrees, float chroma, float lstar) {
    return solveToIntIn(hueDegrees, chroma, lstar, ViewingConditions.DEFAULT);
  }

  /**
   * Finds an ARGB color with the given CAM16 hue and chroma and the given L*, lowering the chroma
   * where needed.
   *
   * @param hueDegrees   hue in degrees, clamped to 0..360.
   * @param chroma       CAM16 chroma.
   * @param lstar        L*, in L*a*b*.
   * @param viewingConditions information about the environment where the color will be viewed.
   */
  public static int solveToIntIn(
      float hueDegrees, float chroma, float lstar, ViewingConditions viewingConditions) {
    // Chroma below 1, or an L* rounding to 0 or 100, skips the search. Example: 99.5 rounds to
    // 100.
    if (chroma < 1
        || Math.round(lstar) <= 0.0
        || Math.round(lstar) >= 100.0) {
      return ColorUtils2.lstarToArgb(lstar);
    }
    hueDegrees = hueDegrees < 0 ? 0 : Math.min(360, hueDegrees);
    float high = chroma;
    float mid = chroma;
    float low = 0.0f;
    boolean isFirstLoop = true;
    Cam16 answer = null;
    // First tries the full chroma. Failing that, it bisects chroma between 0 and the requested
    // value until the bracket is under 0.4, keeping the highest chroma that solved.
    while (Math.abs(low - high) >= .4f) {
      Cam16 possibleAnswer = solveFromLstar(hueDegrees, mid, lstar);
      if (isFirstLoop) {
        if (possibleAnswer != null) {
          return possibleAnswer.toIntIn(viewingConditions);
        } else {
          isFirstLoop = false;
          mid = low + (high - low) / 2.0f;
          continue;
        }
      }
      if (possibleAnswer == null) {
        high = mid;
      } else {
        answer = possibleAnswer;
        low = mid;
      }
      mid = low + (high - low) / 2.0f;
    }

    // No chroma solved, so the result falls back to the color for L* alone.
    if (answer == null) {
      return ColorUtils2.lstarToArgb(lstar);
    }

    return answer.toIntIn(viewingConditions);
  }
}
