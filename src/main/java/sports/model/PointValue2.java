/*
 * Holds a pair of float coordinates as a Point3, with bitwise float equality and hashing. Its
 * nested builder checks that both coordinates were set before creating a Point2.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class PointValue2 extends Point3 {

  PointValue2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  private final float x;
  private final float y;

  @SerializedName("x") @Override public float x() {
    return x;
  }

  @SerializedName("y") @Override public float y() {
    return y;
  }

  @Override public String toString() {
    return "Position{"
        + "x=" + x + ", "
        + "y=" + y
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Point3) {
      Point3 that = (Point3) o;
      // Comparing floatToIntBits makes NaN equal to NaN but 0.0f unequal to -0.0f, unlike ==, and
      // keeps equals consistent with hashCode.
      return (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.x()))
           && (Float.floatToIntBits(this.y) == Float.floatToIntBits(that.y()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(x);
    h *= 1000003;
    h ^= Float.floatToIntBits(y);
    return h;
  }

  static final class PointValueBuilder extends Point3.Builder {
    /**
     * Boxed so that null means never set, which build reports.
     */
    private Float x;
    private Float y;
    @Override
    public Point3.Builder x(float x) {
      this.x = x;
      return this;
    }
    @Override
    public Point3.Builder y(float y) {
      this.y = y;
      return this;
    }
    @Override
    public Point3 build() {
      // Collects the name of every unset property; with neither set the message is "Missing
      // required properties: x y".
      String missing = "";
      if (this.x == null) {
        missing += " x";
      }
      if (this.y == null) {
        missing += " y";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new Point2(
          this.x,
          this.y);
    }
  }

}
