/*
 * Contract for one legend entry that pairs a color string with a description text. Gson reads it
 * through a ColorDescriptionBase.ColorDescriptionTypeAdapter.
 */
package ranking;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class RankDescription implements Parcelable {
    public static TypeAdapter<RankDescription> adapter(final Gson gson) {
        return new ColorDescriptionBase.ColorDescriptionTypeAdapter(gson);
    }


    @SerializedName("color")
    public abstract String color();

    @SerializedName("description")
    public abstract String description();


}
