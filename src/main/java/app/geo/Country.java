package app.geo;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Country implements Parcelable {

    @Annotations.SerializedName("id")
    public abstract String id();

    @Annotations.SerializedName("name")
    public abstract String name();

    @Annotations.SerializedName("image")
    public abstract String imageUrl();

    public static abstract class CountryBuilder {
        public abstract CountryBuilder id(String id);

        public abstract CountryBuilder name(String name);

        public abstract CountryBuilder imageUrl(String imageUrl);

        public abstract Country build();
    }

    /**
     * JSON reading and writing go through JsonCountry's adapter.
     */
    public static TypeAdapter<Country> adapter(Gson gson) {
        return new JsonCountry.CountryTypeAdapter(gson);
    }

    public abstract CountryBuilder toBuilder();

    /**
     * The builder starts with every field null, and build accepts that state without error.
     */
    public static CountryBuilder builder() {
        return new CountryValue.CountryValueBuilder();
    }

}
