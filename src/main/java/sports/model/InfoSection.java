package sports.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Info section holding fact strings and about items. JSON goes through
 * ProfileValue.ProfileValueAdapter.
 */
public abstract class InfoSection implements Parcelable {
    @Annotations.ApiField("facts")
    public abstract List<String> facts();

    @Annotations.ApiField("about")
    public abstract List<AboutItem2> abouts();

    public static TypeAdapter<InfoSection> adapter(Gson gson) {
        return new ProfileValue.ProfileValueAdapter(gson);
    }

}
