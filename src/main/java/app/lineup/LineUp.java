/*
 * Describes one team's line-up as an abstract Parcelable whose accessors carry the JSON keys Gson
 * reads and writes through @SerializedName. The player groups are held as lists of Participant2,
 * substitutions as Substitution and incidents as Incident2. adapter(gson) supplies the Gson type
 * adapter, a MatchLineupsBase.MatchLineupsTypeAdapter, and MatchLineUps holds one of these for
 * each side of a match.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Participant2;

import java.util.List;

public abstract class LineUp implements Parcelable {
  public static TypeAdapter<LineUp> adapter(Gson gson) {
    return new MatchLineupsBase.MatchLineupsTypeAdapter(gson);
  }

  @SerializedName("participants")
  public abstract List<ChannelItem> participants();

  @SerializedName("incidents")
  public abstract List<Incident2> incidents();

  @SerializedName("lineup")
  public abstract List<Participant2> lineUp();

  @SerializedName("subs")
  public abstract List<Substitution> subs();

  @SerializedName("coach")
  public abstract List<Participant2> coach();

  @SerializedName("starters")
  public abstract List<Participant2> starterPlayers();

  @SerializedName("missing_player")
  public abstract List<Participant2> missingPlayer();

  @SerializedName("bench")
  public abstract List<Participant2> bench();

  @SerializedName("will_not_play")
  public abstract List<Participant2> willNotPlay();

  /**
   * The JSON key must stay spelled exactly as the payload spells it, and renaming the accessor
   * does not change the key.
   */
  @SerializedName("doubtfull")
  public abstract List<Participant2> doubtFull();

  @SerializedName("team_name")
  public abstract String teamName();

  @SerializedName("team_id")
  public abstract String teamId();

  @SerializedName("formation")
  public abstract String formation();
}
