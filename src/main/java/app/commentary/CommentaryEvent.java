/*
 * Declares the read-only contract for one commentary entry. It has a required id, hash id, type
 * and message, plus an optional time, extra time and player list, each mapped to its JSON key.
 * Instances are Parcelable, are edited through toBuilder(), and are converted to and from JSON by
 * the Gson adapter that adapter() returns.
 */
package app.commentary;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.model3.PlayerItem;

import java.util.List;

public abstract class CommentaryEvent implements Parcelable {
    /**
     * Returns a new EventBase.EventTypeAdapter bound to the given Gson on each call.
     */
    public static TypeAdapter<CommentaryEvent> adapter(Gson gson) {
        return new EventBase.EventTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();
    @SerializedName("hash_id")
    public abstract String hashId();
    @SerializedName("type")
    public abstract String type();
    @SerializedName("time")
    public abstract String time();
    @SerializedName("extraTime")
    public abstract String extraTime();
    @SerializedName("message")
    public abstract String message();
    @SerializedName("players")
    public abstract List<PlayerItem> players();

    /**
     * Returns a builder preloaded with this event's values; change fields there and call build()
     * to get a new event.
     */
    public abstract CommentaryEventBuilder toBuilder();

    public abstract static class CommentaryEventBuilder {
        public abstract CommentaryEventBuilder id(String id);

        public abstract CommentaryEventBuilder hashId(String hashId);

        public abstract CommentaryEventBuilder type(String type);

        public abstract CommentaryEventBuilder time(String time);

        public abstract CommentaryEventBuilder extraTime(String extraTime);

        public abstract CommentaryEventBuilder message(String message);

        public abstract CommentaryEventBuilder players(List<PlayerItem> playerItems);

        public abstract CommentaryEvent build();
    }
}
