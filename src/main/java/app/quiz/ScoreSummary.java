/*
 * Declares the user's score summary: today, week, month and total scores, the score from friends,
 * and a target for the daily question. All are mapped to JSON keys for Gson and passed as a
 * Parcelable, and the scores are carried as strings rather than numbers.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ScoreSummary implements Parcelable {

    /**
     * Gson reads and writes this type through ScoreSummaryValue.ScoreSummaryTypeAdapter.
     */
    public static TypeAdapter<ScoreSummary> adapter(Gson gson) {
        return new ScoreSummaryValue.ScoreSummaryTypeAdapter(gson);
    }

    /**
     * New summaries start from ScoreDetail.ScoreDetailBuilder.
     */
    public static ScoreSummaryBuilder builder() {
        return new ScoreDetail.ScoreDetailBuilder();
    }

    @SerializedName("today_score")
    public abstract String todayScore();

    @SerializedName("week_score")
    public abstract String weekScore();

    @SerializedName("month_score")
    public abstract String monthScore();

    /**
     * Accessor names differ from the JSON keys here and on the next two members; for example,
     * totalScores reads "total_score".
     */
    @SerializedName("total_score")
    public abstract String totalScores();

    @SerializedName("from_friend_score")
    public abstract String fromFriends();

    @SerializedName("daily_question_target")
    public abstract PageElement questionOfDayTarget();

    public abstract ScoreSummaryBuilder toBuilder();

    public abstract static class ScoreSummaryBuilder {

        public abstract ScoreSummaryBuilder todayScore(String todayScore);

        public abstract ScoreSummaryBuilder weekScore(String weekScore);

        public abstract ScoreSummaryBuilder monthScore(String monthScore);

        public abstract ScoreSummaryBuilder totalScores(String totalScores);

        public abstract ScoreSummaryBuilder fromFriends(String fromFriends);

        public abstract ScoreSummaryBuilder questionOfDayTarget(PageElement pageElement);

        public abstract ScoreSummary build();
    }

}
