/*
 * Holds one int value and a builder for it. Equality and hashing depend only on that value and
 * compare against any LiveCoverage. The builder refuses to build until the value has been set,
 * while toBuilder seeds a builder that already counts the value as given.
 */
package app.model3;

abstract class LiveCoverage2 extends LiveCoverage {
    LiveCoverage2(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    @com.google.gson.annotations.SerializedName("value")
    public int value() {
        return value;
    }

    @Override
    public String toString() {
        return "LiveCoverage{" +
                "value=" + value +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LiveCoverage counts as a candidate, not just this class, so two instances of
        // different LiveCoverage subclasses with the same value() are equal.
        if (o instanceof LiveCoverage) {
            LiveCoverage that = (LiveCoverage) o;
            return this.value == that.value();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: for value 5 the hash is 1 * 1000003 = 1000003, and 1000003 XOR 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.value;
        return h;
    }

    @Override
    public LiveCoverage.LiveCoverageBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends LiveCoverage.LiveCoverageBuilder {
        private int value;

        // Bit set while the required value has not been given
        private static final long INIT_BIT_VALUE = 0x1L;
        /**
         * Starts with the value bit set, so a fresh builder counts as incomplete. Only value(int)
         * clears the bit.
         */
        private long initBits = 0x1;

        Builder() {
        }

        /**
         * Clearing all bits here lets build() succeed straight away, because the source already
         * carries a value.
         */
        private Builder(LiveCoverage source) {
            this.value = source.value();
            initBits = 0;
        }

        @Override
        public LiveCoverage.LiveCoverageBuilder value(int value) {
            this.value = value;
            initBits &= ~INIT_BIT_VALUE;
            return this;
        }

        @Override
        public LiveCoverage build() {
            // The int field defaults to 0, but that alone does not count as set: build() without a
            // prior value(int) call throws "Missing required properties: value".
            if (initBits != 0) {
                StringBuilder attributes = new StringBuilder();
                if ((initBits & INIT_BIT_VALUE) != 0) {
                    attributes.append(" value");
                }
                throw new IllegalStateException("Missing required properties:" + attributes);
            }
            return new IntegerValue(this.value);
        }
    }
}
