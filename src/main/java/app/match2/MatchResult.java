/*
 * Abstract page element for one match result, exposing a title, a Long date and three Integer
 * outcome values, each bound to its JSON key by @SerializedName. adapter(Gson) builds the Gson
 * adapter by passing a new MatchPrediction.MatchPredictionAdapter into PageElement.adapter.
 */
package app.match2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

/**
 * Match result element with title, date and home win, draw and away win values
 */
public abstract class MatchResult extends PageElement {

    @SerializedName("title")
    public abstract String title();

    @SerializedName("date")
    public abstract Long date();

    @SerializedName("home_team_win")
    public abstract Integer homeTeamWin();

    @SerializedName("away_team_win")
    public abstract Integer awayTeamWin();

    @SerializedName("draw")
    public abstract Integer draw();

    public static TypeAdapter<MatchResult> adapter(Gson gson) {
        return PageElement.adapter(new MatchPrediction.MatchPredictionAdapter(gson));
    }
}
