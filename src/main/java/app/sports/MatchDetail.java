package app.sports;

import android.os.Parcelable;

import app.atom.Universe;
import com.google.gson.annotations.SerializedName;
import app.match.TeamInfo;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value object of match detail.
 */
public abstract class MatchDetail implements Parcelable {

    /**
     * Creates the Gson type adapter for {@link MatchDetail}.
     */
    public static TypeAdapter<MatchDetail> adapter(Gson gson) {
        // Both scores get a default of 0 for parsing.
        return new MatchBase.MatchTypeAdapter(gson)
                .setDefaultAwayScore(0)
                .setDefaultHomeScore(0);
    }

    /**
     * Gets match id.
     */
    @SerializedName("match_id")
    public abstract String matchId();

    /**
     * Gets match status.
     */
    @SerializedName("status")
    public abstract String status();

    /**
     * Gets play time
     */
    @SerializedName("play_time")
    public abstract Long playTime();

    /**
     * Gets home team score.
     */
    @SerializedName("home_score")
    public abstract Integer homeScore();

    /**
     * Gets away team score.
     */
    @SerializedName("away_score")
    public abstract Integer awayScore();

    /**
     * Gets home team info.
     */
    @SerializedName("home_team")
    public abstract TeamInfo homeTeam();

    /**
     * Gets away team info.
     */
    @SerializedName("away_team")
    public abstract TeamInfo awayTeam();

    /**
     * Gets home penalty score.
     */
    @SerializedName("home_penalties_score")
    public abstract Integer homePenaltiesScore();

    /**
     * Gets away penalty score.
     */
    @SerializedName(value = "away_penalties_score", alternate = {"away_penalties_core"})
    public abstract Integer awayPenaltiesScore();

    /**
     * Gets target url.
     */
    @SerializedName("target_url")
    public abstract String targetUrl();

    /**
     * Gets target for open.
     */
    public PageElement getTarget() {
        // A new page target is built on every call. The url comes from targetUrl(), which may be
        // null.
        return MatchPage.builder()
                .url(targetUrl())
                .atom(Universe.atom("NetworkMatchDetail"))
                .networkAtom(Universe.atom("MatchDetail"))
                .build();
    }
}
