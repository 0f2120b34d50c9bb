/*
 * Immutable pair of horizontal and vertical scale factors; the no-argument constructor gives 1 by
 * 1.
 */
package animation2;

/**
 * This class represent number of scale
 */
public class Scale {
    private final float scaleX;
    private final float scaleY;

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public Scale() {
        this(1, 1);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public String toString() {
        // Joins the two floats with an x, so the default prints as 1.0x1.0.
        return getScaleX() + "x" + getScaleY();
    }
}
