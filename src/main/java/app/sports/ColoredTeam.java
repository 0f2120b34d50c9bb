/*
 * Declares a parcelable team-with-color value whose Gson adapter comes from
 * TeamAdditionalInfoBase, serializing "team" and "color".
 */
package app.sports;

import com.google.gson.annotations.SerializedName;

import sports.model.Team;

public abstract class ColoredTeam implements android.os.Parcelable {
  @SerializedName("team")
  public abstract Team team();

  @SerializedName("color")
  public abstract String color();

  public static com.google.gson.TypeAdapter<ColoredTeam> adapter(com.google.gson.Gson gson) {
    return new TeamAdditionalInfoBase.TeamAdditionalInfoTypeAdapter(gson);
  }
}
