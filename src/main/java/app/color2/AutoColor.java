/*
 * Holds a non-null hex string as the color's whole value, so equality, hashing and text output all
 * derive from it alone.
 */
package app.color2;

abstract class AutoColor extends ColorValue {
    private final String hex;

    AutoColor(String hex) {
        if (hex == null) {
            throw new NullPointerException("Null hex");
        }
        this.hex = hex;
    }

    @Override
    public String hex() {
        return hex;
    }

    @Override
    public String toString() {
        return "Color{"
                + "hex=" + hex
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ColorValue with an equal hex() counts as equal, whatever its concrete class.
        if (o instanceof ColorValue) {
            ColorValue that = (ColorValue) o;
            return (this.hex.equals(that.hex()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the hex string's hash XORed with a fixed constant, which matches equals
        // because both use hex alone.
        int h = 1000003;
        h ^= hex.hashCode();
        return h;
    }
}
