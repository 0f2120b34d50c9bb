/*
 * Describes one substitution as an abstract Parcelable: the minute as a string under "min", the
 * outgoing and incoming Player2 under "out" and "in", and a list of incident strings.
 * adapter(gson) supplies SubParticipantIncidentsBase.SubParticipantIncidentsTypeAdapter.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Substitution implements Parcelable {
  public static TypeAdapter<Substitution> adapter(Gson gson) {
    return new SubParticipantIncidentsBase.SubParticipantIncidentsTypeAdapter(gson);
  }

  @SerializedName("min")
  public abstract String minute();

  @SerializedName("out")
  public abstract Player2 outPlayer();

  @SerializedName("in")
  public abstract Player2 inPlayer();

  @SerializedName("incidents")
  public abstract List<String> incidents();
}
