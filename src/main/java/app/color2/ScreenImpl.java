/*
 * The concrete ScreenSize holding a width and a height as ints. equals compares both values
 * against any DeviceInfo.ScreenSize through its accessors. hashCode combines width then height so
 * that equal sizes hash equally.
 */
package app.color2;

import com.google.gson.annotations.SerializedName;

final class ScreenImpl extends DeviceInfo.ScreenSize {

    private final int width;

    private final int height;

    ScreenImpl(
            int width,
            int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @SerializedName(value = "w", alternate = "width")
    public int width() {
        return width;
    }

    @Override
    @SerializedName(value = "h", alternate = "height")
    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return "Screen{"
                + "width=" + width + ", "
                + "height=" + height + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceInfo.ScreenSize) {
            DeviceInfo.ScreenSize that = (DeviceInfo.ScreenSize) o;
            // Both values must match, so a 1080x1920 size does not equal a 1920x1080 one.
            return (this.width == that.width())
                    && (this.height == that.height());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width is folded in before height, so swapping the two usually gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.height;
        return h;
    }

}
