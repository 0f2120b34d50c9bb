package app.selectcategory;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SelectCategory implements Parcelable {
    /**
     * Builds a Gson adapter for this type with every field default unset, so missing or null JSON
     * keys read as null.
     */
    public static TypeAdapter<SelectCategory> adapter(Gson gson) {
        return new AutoValueSelectCategory.SelectCategoryTypeAdapter(gson);
    }

    @JsonAnnotations.JsonKey("image")
    public abstract String iconUrl();

    @JsonAnnotations.JsonKey("title")
    public abstract String title();

    @JsonAnnotations.JsonKey("sub_title")
    public abstract String subTitle();

    @JsonAnnotations.JsonKey("id")
    public abstract String id();

    @JsonAnnotations.JsonKey("target_url")
    public abstract String contentUrl();

}
