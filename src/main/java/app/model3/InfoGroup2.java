package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A titled group of key/value rows in the player stats (JSON {"title": ..., "info": [...]}).
 * The value class is InfoSection; JSON goes through InfoItemBase.GsonAdapter.
 */
public abstract class InfoGroup2 implements Parcelable {

    public abstract String title();

    public abstract List<KeyValueInfo> keyValueInfos();

    public static TypeAdapter<InfoGroup2> adapter(Gson gson) {
        return new InfoItemBase.GsonAdapter(gson);
    }
}
