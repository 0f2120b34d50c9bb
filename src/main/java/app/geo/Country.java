/*
 * Abstract country value with an id, a name and an image URL, mapped by Gson to the keys id, name
 * and image. It is Parcelable so it can be passed between Android components.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Country implements Parcelable {

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("image")
    public abstract String imageUrl();

    public static abstract class CountryBuilder {
        public abstract CountryBuilder id(String id);

        public abstract CountryBuilder name(String name);

        public abstract CountryBuilder imageUrl(String imageUrl);

        public abstract Country build();
    }

    public static TypeAdapter<Country> adapter(Gson gson) {
        return new AutoValue_Country.CountryTypeAdapter(gson);
    }

    public abstract CountryBuilder toBuilder();

    /**
     * New builders are CountryValue.CountryValueBuilder, whose build() accepts null for any of the
     * three fields.
     */
    public static CountryBuilder builder() {
        return new CountryValue.CountryValueBuilder();
    }

}
