/*
 * Declares a value type for a play: play time, score and target, each with its JSON key, plus
 * Parcelable support. Instances come from a builder, and toBuilder gives a builder for changing
 * values. Gson conversion goes through the adapter returned by adapter(gson).
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.sports.GameScore;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PlayInfo implements Parcelable {

    @SerializedName("play_time")
    public abstract Integer playTime();

    @SerializedName("score")
    public abstract GameScore score();

    @SerializedName("target")
    public abstract PageElement target();

    /**
     * Returns a new MatchScoreValue.MatchScoreTypeAdapter bound to the given Gson on every call;
     * it does not cache one.
     */
    public static TypeAdapter<PlayInfo> adapter(Gson gson) {
        return new MatchScoreValue.MatchScoreTypeAdapter(gson);
    }

    /**
     * Each call returns a fresh AbstractPlayInfo.PlayInfoValueBuilder.
     */
    public static PlayInfoBuilder builder() {
        return new AbstractPlayInfo.PlayInfoValueBuilder();
    }

    public abstract PlayInfoBuilder toBuilder();

    /**
     * Fluent builder: each setter returns the builder, and build produces the PlayInfo.
     */
    public static abstract class PlayInfoBuilder {

        public abstract PlayInfoBuilder playTime(Integer playTime);

        public abstract PlayInfoBuilder score(GameScore score);

        public abstract PlayInfoBuilder target(PageElement target);

        public abstract PlayInfo build();

    }

}
