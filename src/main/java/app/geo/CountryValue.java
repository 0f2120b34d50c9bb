/*
 * Holds the three country fields and gives Country its value behaviour: equality, hash and text
 * are all computed from id, name and image URL. Equality is checked against any Country through
 * its accessors, not only against instances of this class. CountryValueBuilder collects the fields
 * and builds a CountryImpl. toBuilder seeds a builder from an existing country, so a copy can
 * differ in one field.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

abstract class CountryValue extends Country {

    private final String countryId;
    private final String countryName;
    private final String countryImageUrl;

    /**
     * There are no null checks here: any of the three values may be null, and equals, hashCode and
     * toString all handle that.
     */
    CountryValue(String id, String name, String imageUrl) {
        this.countryId = id;
        this.countryName = name;
        this.countryImageUrl = imageUrl;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return countryId;
    }

    @Override
    @SerializedName("name")
    public String name() {
        return countryName;
    }

    @Override
    @SerializedName("image")
    public String imageUrl() {
        return countryImageUrl;
    }

    @Override
    public String toString() {
        return "Country{id=" + countryId + ", name=" + countryName + ", imageUrl=" + countryImageUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Country) {
            Country that = (Country) o;
            // Each field is compared null-safely: two nulls count as equal, and a null against a
            // value does not.
            return (this.countryId == null ? that.id() == null : this.countryId.equals(that.id()))
                    && (this.countryName == null ? that.name() == null : this.countryName.equals(that.name()))
                    && (this.countryImageUrl == null ? that.imageUrl() == null : this.countryImageUrl.equals(that.imageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in the field's hash,
        // using 0 for null. Equal countries therefore hash equally, and the order of the fields
        // affects the result.
        int h = 1;
        h *= 1000003;
        h ^= (countryId == null) ? 0 : countryId.hashCode();
        h *= 1000003;
        h ^= (countryName == null) ? 0 : countryName.hashCode();
        h *= 1000003;
        h ^= (countryImageUrl == null) ? 0 : countryImageUrl.hashCode();
        return h;
    }

    @Override
    public CountryBuilder toBuilder() {
        return new CountryValue.CountryValueBuilder(this);
    }

    static final class CountryValueBuilder extends Country.CountryBuilder {
        private String countryId;
        private String countryName;
        private String countryImageUrl;

        CountryValueBuilder() {
        }

        /**
         * Copies through the accessors, so the source may be any Country implementation.
         */
        private CountryValueBuilder(Country source) {
            this.countryId = source.id();
            this.countryName = source.name();
            this.countryImageUrl = source.imageUrl();
        }

        @Override
        public Country.CountryBuilder id(String id) {
            this.countryId = id;
            return this;
        }

        @Override
        public Country.CountryBuilder name(String name) {
            this.countryName = name;
            return this;
        }

        @Override
        public Country.CountryBuilder imageUrl(String url) {
            this.countryImageUrl = url;
            return this;
        }

        @Override
        public Country build() {
            return new CountryImpl(
                    this.countryId,
                    this.countryName,
                    this.countryImageUrl);
        }
    }
}
