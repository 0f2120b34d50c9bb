/*
 * Gives a BackColor value semantics around one hex string. The constructor rejects null, which
 * lets equals and hashCode use the field without checks. This object equals any BackColor whose
 * hex() matches, whatever its concrete class.
 */
package app.color2;

abstract class AutoValueBackColor extends BackColor {

    AutoValueBackColor(String hex) {
        if (hex == null) {
            throw new NullPointerException("Null hex");
        }
        this.hex = hex;
    }

    private final String hex;

    @Override
    public String hex() {
        return hex;
    }

    @Override
    public String toString() {
        return "BackColor{"
                + "hex=" + hex + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackColor) {
            BackColor that = (BackColor) o;
            return (this.hex.equals(that.hex()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The same multiply-then-xor pattern as the other value classes, here with a single term,
        // so equal hex strings give equal hashes.
        h *= 1000003;
        h ^= this.hex.hashCode();
        return h;
    }

}
