package app.lineup;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Participant2;

import java.util.List;

/**
 * One team's side of a match. Each accessor's Key annotation sets the JSON field it maps to, so
 * renaming a method keeps the key, but changing a key changes which field is read.
 */
public abstract class LineUp implements Parcelable {
  public static TypeAdapter<LineUp> adapter(Gson gson) {
    return new AutoValue_LineUp.MatchLineupsTypeAdapter(gson);
  }

  @JsonFields.Key("participants")
  public abstract List<ChannelItem> participants();

  @JsonFields.Key("incidents")
  public abstract List<Incident2> incidents();

  @JsonFields.Key("lineup")
  public abstract List<Participant2> lineUp();

  @JsonFields.Key("subs")
  public abstract List<Substitution> subs();

  @JsonFields.Key("coach")
  public abstract List<Participant2> coach();

  @JsonFields.Key("starters")
  public abstract List<Participant2> starterPlayers();

  @JsonFields.Key("missing_player")
  public abstract List<Participant2> missingPlayer();

  @JsonFields.Key("bench")
  public abstract List<Participant2> bench();

  @JsonFields.Key("will_not_play")
  public abstract List<Participant2> willNotPlay();

  /**
   * The key is "doubtfull", exactly as written in the annotation.
   */
  @JsonFields.Key("doubtfull")
  public abstract List<Participant2> doubtFull();

  @JsonFields.Key("team_name")
  public abstract String teamName();

  @JsonFields.Key("team_id")
  public abstract String teamId();

  @JsonFields.Key("formation")
  public abstract String formation();
}
