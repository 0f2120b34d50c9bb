/*
 * Holds one match's teams, scores, status, colors, forecast, league link and per-status times,
 * read from JSON by Gson and passed between Android components as a Parcelable. Gson writes each
 * field under its short key and accepts either the short or the long key on input. The Parcel
 * constructor reads fields in exactly the order that writeToParcel writes them, so the two must
 * change together. The status map travels as a count followed by key/value pairs.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.match.model.MatchStatus;

import java.util.HashMap;
import java.util.Map;

public class Match implements Parcelable {

    /**
     * Each field's value names the key Gson writes; alternate names are accepted only when
     * reading, so JSON with either "home_team" or "ht" fills this field.
     */
    @SerializedName(value = "ht", alternate = "home_team")
    private TeamInfo homeTeam;
    @SerializedName(value = "s", alternate = "status")
    private String status;
    @SerializedName(value = "pt", alternate = "play_time")
    private Long playTime;
    @SerializedName(value = "hs", alternate = "home_score")
    private Integer homeScore;
    @SerializedName(value = "hps", alternate = "home_penalties_score")
    private Integer homePenaltiesScore;
    @SerializedName(value = "aps", alternate = "away_penalties_score")
    private Integer awayPenaltiesScore;
    @SerializedName(value = "as", alternate = "away_score")
    private Integer awayScore;
    @SerializedName(value = "at", alternate = "away_team")
    private TeamInfo awayTeam;
    @SerializedName(value = "sbc", alternate = "penalties_color")
    private String penaltiesColor;
    @SerializedName(value = "sbcr", alternate = "score_board_color")
    private String scoreBoardColor;
    @SerializedName(value = "az", alternate = "action_zone")
    private ActionZone actionZone;
    @SerializedName(value = "srm", alternate = "forecast")
    private MatchScore forecast;
    /**
     * Null when absent from JSON, but the parcel path always rebuilds it as a HashMap.
     */
    @SerializedName(value = "sst", alternate = "time_status")
    private Map<String, Long> statusStarTime;
    @SerializedName(value = "ln", alternate = "league_name")
    private String leagueName;
    @SerializedName(value = "lu", alternate = "league_url")
    private String leagueTarget;
    @SerializedName(value = "mi", alternate = "match_id")
    private String matchId;
    /**
     * Because this is a primitive, a missing "live" key leaves it false, and parceling never
     * carries a null for it.
     */
    @SerializedName(value = "live")
    private boolean liveCoverage;

    /**
     * Rebuilds a Match through the Parcel constructor; newArray supplies the typed array that
     * Android needs for arrays of parcelables.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    /**
     * Reads in the same order that writeToParcel writes; inserting or reordering a field on only
     * one side would shift every later read onto the wrong value.
     */
    protected Match(Parcel in) {
        setMatchId(in.readString());
        setStatus(in.readString());
        // readValue restores either the boxed number or null, so an absent score or time survives
        // a round trip as null rather than zero.
        setPlayTime((Long) in.readValue(Long.class.getClassLoader()));
        setHomeScore((Integer) in.readValue(Integer.class.getClassLoader()));
        setHomePenaltiesScore((Integer) in.readValue(Integer.class.getClassLoader()));
        setAwayScore((Integer) in.readValue(Integer.class.getClassLoader()));
        setAwayPenaltiesScore((Integer) in.readValue(Integer.class.getClassLoader()));
        setHomeTeam(in.readParcelable(TeamInfo.class.getClassLoader()));
        setAwayTeam(in.readParcelable(TeamInfo.class.getClassLoader()));
        setPenaltiesColor(in.readString());
        setScoreBoardColor(in.readString());
        setActionZone(in.readParcelable(ActionZone.class.getClassLoader()));
        setForecast(in.readParcelable(MatchScore.class.getClassLoader()));
        // The map arrives as its size followed by that many key/value pairs; a map that was null
        // when written comes back as an empty HashMap, because the writer sends a count of 0.
        int count = in.readInt();
        setStatusStarTime(new HashMap<String, Long>(count));
        for (int i = 0; i < count; i++) {
            String k = in.readString();
            Long v = (Long) in.readValue(Long.class.getClassLoader());
            getStatusStarTime().put(k, v);
        }
        setLeagueName(in.readString());
        setLeagueTarget(in.readString());
        // writeToParcel writes a primitive boolean boxed as a Boolean, so the cast and unboxing
        // here receive a non-null value.
        setLiveCoverage((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public Match() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMatchId());
        dest.writeString(getStatus());
        dest.writeValue(getPlayTime());
        dest.writeValue(getHomeScore());
        dest.writeValue(getHomePenaltiesScore());
        dest.writeValue(getAwayScore());
        dest.writeValue(getAwayPenaltiesScore());
        dest.writeParcelable(getHomeTeam(), flags);
        dest.writeParcelable(getAwayTeam(), flags);
        dest.writeString(getPenaltiesColor());
        dest.writeString(getScoreBoardColor());
        dest.writeParcelable(getActionZone(), flags);
        dest.writeParcelable(getForecast(), flags);
        // Writes the size first and then each entry; for {"a":1,"b":2} that is 2, "a", 1, "b", 2
        // in the map's iteration order. A null map writes only 0.
        dest.writeInt(getStatusStarTime() == null ? 0 : getStatusStarTime().size());
        if (getStatusStarTime() != null)
            for (Map.Entry<String, Long> entry : getStatusStarTime().entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        dest.writeString(getLeagueName());
        dest.writeString(getLeagueTarget());
        dest.writeValue(isLiveCoverage());
    }


    /**
     * A missing status reads as the SCHEDULED key; because writeToParcel calls this getter, a null
     * status is parceled as that key and is no longer null after unparceling.
     */
    public String getStatus() {
        return status != null ? status : MatchStatus.SCHEDULED.getKey();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(Long playTime) {
        this.playTime = playTime;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getHomePenaltiesScore() {
        return homePenaltiesScore;
    }

    public void setHomePenaltiesScore(Integer homePenaltiesScore) {
        this.homePenaltiesScore = homePenaltiesScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public Integer getAwayPenaltiesScore() {
        return awayPenaltiesScore;
    }

    public void setAwayPenaltiesScore(Integer awayPenaltiesScore) {
        this.awayPenaltiesScore = awayPenaltiesScore;
    }

    public TeamInfo getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(TeamInfo homeTeam) {
        this.homeTeam = homeTeam;
    }

    public TeamInfo getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(TeamInfo awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getPenaltiesColor() {
        return penaltiesColor;
    }

    public void setPenaltiesColor(String penaltiesColor) {
        this.penaltiesColor = penaltiesColor;
    }

    public String getScoreBoardColor() {
        return scoreBoardColor;
    }

    public void setScoreBoardColor(String scoreBoardColor) {
        this.scoreBoardColor = scoreBoardColor;
    }

    public ActionZone getActionZone() {
        return actionZone;
    }

    public void setActionZone(ActionZone actionZone) {
        this.actionZone = actionZone;
    }

    public MatchScore getForecast() {
        return forecast;
    }

    public void setForecast(MatchScore forecast) {
        this.forecast = forecast;
    }

    public Map<String, Long> getStatusStarTime() {
        return statusStarTime;
    }

    public void setStatusStarTime(Map<String, Long> statusStarTime) {
        this.statusStarTime = statusStarTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueTarget() {
        return leagueTarget;
    }

    public void setLeagueTarget(String leagueTarget) {
        this.leagueTarget = leagueTarget;
    }

    /**
     * Written first to the parcel; a null value is carried through by writeString and readString.
     */
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public boolean isLiveCoverage() {
        return liveCoverage;
    }

    public void setLiveCoverage(boolean liveCoverage) {
        this.liveCoverage = liveCoverage;
    }
}
