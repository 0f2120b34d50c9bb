/*
 * Holds the two name strings of a NamedItem as immutable fields, either of which may be null. It
 * supplies value-based toString, equals and hashCode, and a builder that copies an existing name
 * and builds a ParcelableName.
 */
package app.model3;

abstract class PersonNameValue extends NamedItem {
    private final String fullName;
    private final String shortName;

    PersonNameValue(String fullName, String shortName) {
        this.fullName = fullName;
        this.shortName = shortName;
    }

    @com.google.gson.annotations.SerializedName("full_name")
    @Override
    public String fullName() {
        return fullName;
    }

    @com.google.gson.annotations.SerializedName("short_name")
    @Override
    public String shortName() {
        return shortName;
    }

    @Override
    public String toString() {
        return "Name{" +
                "fullName=" + fullName + ", " +
                "shortName=" + shortName +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison reads the other object through its accessors, so any NamedItem
        // implementation with equal strings counts as equal, with null matching only null.
        if (o instanceof NamedItem) {
            NamedItem that = (NamedItem) o;
            return (this.fullName == null ? that.fullName() == null : this.fullName.equals(that.fullName()))
                    && (this.shortName == null ? that.shortName() == null : this.shortName.equals(that.shortName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes each field into h after multiplying by 1000003 and uses 0 for a null
        // field. Equal pairs of strings therefore give equal hashes, which matches equals.
        int h = 1;
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (shortName == null) ? 0 : shortName.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new PersonNameValueBuilder(this);
    }

    static final class PersonNameValueBuilder extends NamedItem.Builder {
        private String fullName;
        private String shortName;

        PersonNameValueBuilder() {
        }

        /**
         * Copies both strings from any NamedItem, so toBuilder followed by a setter produces a
         * changed copy and leaves the source untouched.
         */
        private PersonNameValueBuilder(NamedItem source) {
            this.fullName = source.fullName();
            this.shortName = source.shortName();
        }

        @Override
        public NamedItem.Builder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        @Override
        public NamedItem.Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        @Override
        public NamedItem build() {
            // No field is required, so a builder with nothing set builds a name with both strings
            // null.
            return new ParcelableName(
                    this.fullName,
                    this.shortName);
        }
    }

}
