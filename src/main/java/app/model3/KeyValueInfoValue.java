/*
 * Stores the four KeyValueInfo strings in final fields and gives value semantics: equality and
 * hashing go field by field, and toString lists the fields. Its nested builder collects values,
 * either empty or copied from an existing record via toBuilder, and build() returns a
 * KeyValueInfoImpl.
 */
package app.model3;

/**
 * Nothing is validated, so any field may be null.
 */
abstract class KeyValueInfoValue extends KeyValueInfo {
    private final String title;
    private final String value;
    private final String type;
    private final String extraValue;

    KeyValueInfoValue(String title, String value, String type, String extraValue) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.extraValue = extraValue;
    }

    @Override
    public String toString() {
        return "KeyValueInfo{" +
                "title=" + title +
                ", value=" + value +
                ", type=" + type +
                ", extraValue=" + extraValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KeyValueInfo) {
            KeyValueInfo that = (KeyValueInfo) o;
            // Compares with any KeyValueInfo through its accessors, so equal fields make equal
            // objects even across different implementations. Two nulls count as equal.
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.value == null ? that.value() == null : this.value.equals(that.value()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.extraValue == null ? that.extraValue() == null : this.extraValue.equals(that.extraValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with null counting as 0 and int overflow wrapping. This matches equals: equal field
        // values always give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : this.value.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : this.type.hashCode();
        h$ *= 1000003;
        h$ ^= (extraValue == null) ? 0 : this.extraValue.hashCode();
        return h$;
    }

    @com.google.gson.annotations.SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @com.google.gson.annotations.SerializedName("value")
    @Override
    public String value() {
        return value;
    }

    @com.google.gson.annotations.SerializedName("type")
    @Override
    public String type() {
        return type;
    }

    @com.google.gson.annotations.SerializedName("extra_value")
    @Override
    public String extraValue() {
        return extraValue;
    }

    @Override
    public KeyValueInfoBuilder toBuilder() {
        return new KeyValueInfoValueBuilder(this);
    }


    /**
     * A mutable and unsynchronized builder. Setters return this, so calls can be chained.
     */
    static final class KeyValueInfoValueBuilder extends KeyValueInfoBuilder {
        private String title;
        private String value;
        private String type;
        private String extraValue;
        KeyValueInfoValueBuilder() {
        }

        /**
         * Used by toBuilder to copy all four fields, so changes made to the builder leave the
         * source record as it was.
         */
        private KeyValueInfoValueBuilder(KeyValueInfo source) {
            this.title = source.title();
            this.value = source.value();
            this.type = source.type();
            this.extraValue = source.extraValue();
        }

        @Override
        public KeyValueInfoBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public KeyValueInfoBuilder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public KeyValueInfoBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public KeyValueInfoBuilder extraValue(String extraValue) {
            this.extraValue = extraValue;
            return this;
        }

        @Override
        public KeyValueInfo build() {
            // Performs no null or consistency checks; unset fields are passed as null.
            return new KeyValueInfoImpl(
                    this.title,
                    this.value,
                    this.type,
                    this.extraValue);
        }
    }

}
