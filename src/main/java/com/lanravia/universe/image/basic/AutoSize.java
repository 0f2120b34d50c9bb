/*
 * Holds an image's width and height as two required Integer values that can never be null, with
 * value-based equality, hashing and a text form. Equality and hashing read only these two numbers.
 */
package com.lanravia.universe.image.basic;

abstract class AutoSize extends ImageSpec.Size {
    private final Integer width;
    private final Integer height;

    AutoSize(Integer width, Integer height) {
        if (width == null) {
            throw new NullPointerException("Null width");
        } else {
            this.width = width;
            if (height == null) {
                throw new NullPointerException("Null height");
            } else {
                this.height = height;
            }
        }
    }

    @Override
    public Integer width() {
        return this.width;
    }

    @Override
    public Integer height() {
        return this.height;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Size{width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isSize = o instanceof ImageSpec.Size;
            if (isSize) {
                ImageSpec.Size other = (ImageSpec.Size) o;
                // Uses Integer.equals, so both numbers must match by value; any ImageSpec.Size
                // implementation with the same width and height compares equal.
                return !this.width.equals(other.width()) || !this.height.equals(other.height()) ? false : true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // For width 2 and height 3: 2 XOR 1000003 is 1000001, times 1000003 wraps to -723379965,
        // XOR 3 gives -723379968.
        return (this.width.hashCode() ^ 1000003) * 1000003 ^ this.height.hashCode();
    }
}
