/*
 * Parcelable info block made of fact strings and about items under the JSON keys facts and about;
 * adapter supplies ProfileValue.ProfileValueAdapter for Gson.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class InfoSection implements Parcelable {
    @SerializedName("facts")
    public abstract List<String> facts();

    @SerializedName("about")
    public abstract List<AboutItem2> abouts();

    public static TypeAdapter<InfoSection> adapter(Gson gson) {
        return new ProfileValue.ProfileValueAdapter(gson);
    }

}
