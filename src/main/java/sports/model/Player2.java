/*
 * Abstract Parcelable lineup entry with a shirt number, a lineup position, a ranking and two Stat
 * values, each bound to the JSON key in its annotation. The nested Stat pairs a title with a
 * value; create builds a TitleValue and its adapter is StatBase.StatTypeAdapter, while Player2
 * itself is serialized by AutoLineupMember.GsonAdapter.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Player2 implements Parcelable {
    @SerializedName("total_played_match")
    public abstract Stat totalPlayedMatch();

    @SerializedName("stat")
    public abstract Stat stat();

    public static abstract class Stat implements Parcelable {
        @SerializedName("title")
        public abstract String title();

        @SerializedName("value")
        public abstract String value();

        public static Stat create(String title, String value) {
            return new TitleValue(title, value);
        }

        public static TypeAdapter<Stat> adapter(Gson gson) {
            return new StatBase.StatTypeAdapter(gson);
        }
    }

    /**
     * Boxed Integer so that a missing shirt number can be null.
     */
    @SerializedName("shirt_number")
    public abstract Integer shirtNumber();

    @SerializedName("lineup_position")
    public abstract Point3 position();

    @SerializedName("participant_ranking")
    public abstract StarRank2 participantRank();

    public static TypeAdapter<Player2> adapter(Gson gson) {
        return new AutoLineupMember.GsonAdapter(gson);
    }
}
