package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Source media of a news item (sm_source_media): id, icon, name and whether it is verified.
 * The value class is SmSourceMediaValue; JSON goes through AbstractSource.SourceTypeAdapter.
 */
public abstract class ChannelInfo implements Parcelable {

    public abstract String id();

    public abstract String icon();

    public abstract String name();

    public abstract Boolean isVerified();

    public abstract Builder toBuilder();

    public static TypeAdapter<ChannelInfo> adapter(Gson gson) {
        return new AbstractSource.SourceTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder icon(String icon);

        public abstract Builder name(String name);

        public abstract Builder isVerified(Boolean isVerified);

        public abstract ChannelInfo build();
    }
}
