/*
 * Holds one immutable stat entry made of four required strings (title, value, type, orientation)
 * and gives it value-based equality, hashing and a readable string form. Instances are made
 * through the nested builder, whose build step checks that every property was set and then creates
 * a TabEntry. toBuilder copies an existing entry into a fresh builder, so a caller can change one
 * property and build a new entry without touching the original.
 */
package app.teamdetail;

import com.google.gson.annotations.SerializedName;

abstract class KeyValueInfoValue extends StatItem {
    private final String title;
    private final String value;
    private final String type;
    private final String orientation;

    /**
     * Rejects a null argument with a NullPointerException naming the field, so every accessor
     * below is guaranteed to return a non-null string.
     */
    KeyValueInfoValue(String title, String value, String type, String orientation) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (orientation == null) {
            throw new NullPointerException("Null orientation");
        }
        this.orientation = orientation;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @SerializedName("value")
    @Override
    public String value() {
        return value;
    }

    @SerializedName("type")
    @Override
    public String type() {
        return type;
    }

    @Override
    public String orientation() {
        return orientation;
    }

    @Override
    public String toString() {
        return "KeyValueInfo{" + "title=" + title + ", " + "value=" + value + ", "
            + "type=" + type + ", " + "orientation=" + orientation + "}";
    }

    /**
     * Equality is by content against any StatItem, not just this class, because the other side is
     * read through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The four fields are known to be non-null, so equals is called on them directly; a
        // StatItem whose accessors return null simply compares unequal rather than throwing.
        if (o instanceof StatItem) {
            StatItem that = (StatItem) o;
            return (this.title.equals(that.title())) && (this.value.equals(that.value()))
                && (this.type.equals(that.type())) && (this.orientation.equals(that
                .orientation()));
        }
        return false;
    }

    /**
     * Mixes the four field hashes in declaration order, multiplying the accumulator by 1000003
     * before each XOR, so equal entries always produce equal hashes and reordering the same
     * strings usually gives a different one.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.value.hashCode();
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        h$ ^= this.orientation.hashCode();
        return h$;
    }

    /**
     * The returned builder starts with all four properties filled in, so build can be called
     * straight away and yields an entry equal to this one.
     */
    @Override
    public StatItemBuilder toBuilder() {
        return new KeyValueInfoValueBuilder(this);
    }

    /**
     * Its fields stay null until set, which is how build knows what is missing; each setter
     * rejects null at once so a property can never be unset again.
     */
    static final class KeyValueInfoValueBuilder extends StatItemBuilder {
        private String title;
        private String value;
        private String type;
        private String orientation;

        KeyValueInfoValueBuilder() {
        }

        /**
         * Only called with this class's own instances, whose accessors never return null, so the
         * copied builder is always complete.
         */
        private KeyValueInfoValueBuilder(StatItem source) {
            this.title = source.title();
            this.value = source.value();
            this.type = source.type();
            this.orientation = source.orientation();
        }

        @Override
        public StatItemBuilder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public StatItemBuilder value(String value) {
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }

        @Override
        public StatItemBuilder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public StatItemBuilder orientation(String orientation) {
            if (orientation == null) {
                throw new NullPointerException("Null orientation");
            }
            this.orientation = orientation;
            return this;
        }

        /**
         * Collects the name of every unset property before failing, so one exception reports all
         * gaps; for example, with title and type unset the message is "Missing required
         * properties: title type".
         */
        @Override
        public StatItem build() {
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.value == null) {
                missing += " value";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.orientation == null) {
                missing += " orientation";
            }
            // An empty string here means all four properties were set and construction can go
            // ahead.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TabEntry(
                this.title,
                this.value,
                this.type,
                this.orientation);
        }
    }

}
