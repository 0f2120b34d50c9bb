/*
 * Immutable Operator holding a non-null image and a non-null code, with value-based equals and
 * hashCode and a builder that produces CoffinParcelable instances. Nulls are refused at each
 * setter and again in the constructor, and build() names every unset property in a single message.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.annotations.SerializedName;

abstract class OperatorValue extends Operator {
    private final String image;
    private final String code;

    /**
     * Checks image before code, so with both null the message names image only.
     */
    OperatorValue(String image, String code) {
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
    }

    @SerializedName("i")
    @Override
    public String image() {
        return image;
    }

    @SerializedName("c")
    @Override
    public String code() {
        return code;
    }

    @Override
    public String toString() {
        return "Operator{"
                + "image=" + image + ", "
                + "code=" + code
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Operator through its accessors, so an instance of another Operator
        // subclass with the same image and code is equal.
        if (o instanceof Operator) {
            Operator that = (Operator) o;
            return (this.image.equals(that.image()))
                    && (this.code.equals(that.code()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: for image "a" (hash 97), h goes from 1 to 1000003, then to 999970 after the
        // XOR; the next multiply overflows and wraps in int arithmetic before the hash of code is
        // XORed in.
        int h = 1;
        h *= 1000003;
        h ^= this.image.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        return h;
    }

    static final class Builder extends Operator.Builder {
        private String image;
        private String code;

        Builder() {
        }

        @Override
        public Operator.Builder image(String image) {
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }

        @Override
        public Operator.Builder code(String code) {
            if (code == null) {
                throw new NullPointerException("Null code");
            }
            this.code = code;
            return this;
        }

        @Override
        public Operator build() {
            // A builder with neither value set fails with "Missing required properties: image
            // code"; with only code missing, just " code" is appended.
            String missing = "";
            if (image == null) {
                missing += " image";
            }
            if (code == null) {
                missing += " code";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoffinParcelable(
                    image,
                    code);
        }
    }

}
