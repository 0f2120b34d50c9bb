/*
 * Describes a selectable category as five String properties, each mapped to a JSON key by
 * @SerializedName, and makes it Parcelable; adapter(gson) returns the TypeAdapter from
 * AutoValueSelectCategory.
 */
package app.selectcategory;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SelectCategory implements Parcelable {
    public static TypeAdapter<SelectCategory> adapter(Gson gson) {
        return new AutoValueSelectCategory.SelectCategoryTypeAdapter(gson);
    }

    @SerializedName("image")
    public abstract String iconUrl();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("sub_title")
    public abstract String subTitle();

    @SerializedName("id")
    public abstract String id();

    @SerializedName("target_url")
    public abstract String contentUrl();

}
