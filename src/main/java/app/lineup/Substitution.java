package app.lineup;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * One change of players: the player going out, the player coming in, the minute (kept as text) and
 * a list of incident strings.
 */
public abstract class Substitution implements Parcelable {
  public static TypeAdapter<Substitution> adapter(Gson gson) {
    return new AutoValue_Substitution.SubParticipantIncidentsTypeAdapter(gson);
  }

  @JsonFields.Key("min")
  public abstract String minute();

  @JsonFields.Key("out")
  public abstract Player2 outPlayer();

  @JsonFields.Key("in")
  public abstract Player2 inPlayer();

  @JsonFields.Key("incidents")
  public abstract List<String> incidents();
}
