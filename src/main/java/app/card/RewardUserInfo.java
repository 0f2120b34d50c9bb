/*
 * Declares a user's reward score as a string, plus a TextEntity title; both are Parcelable and
 * carry short and long JSON keys. typeAdapter returns a ScoreBase.ScoreJsonAdapter for JSON
 * conversion.
 */
package app.card;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.lanravia.universe.text.TextEntity;

public abstract class RewardUserInfo implements Parcelable {


    @SerializedName(
        value = "s",
        alternate = {"score"}
    )
    public abstract String score();

    @SerializedName(
        value = "st",
        alternate = {"score_title"}
    )
    public abstract TextEntity scoreTitle();

    public static TypeAdapter<RewardUserInfo> typeAdapter(final Gson gson) {
        return new ScoreBase.ScoreJsonAdapter(gson);
    }

}
