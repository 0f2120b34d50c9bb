/*
 * Describes a whole match's line-ups as an abstract Parcelable: a stats flag, the home and away
 * LineUp and the event id, each mapped to its JSON key. adapter(gson) supplies a
 * LineUpStatsBase.LineUpStatsTypeAdapter.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchLineUps implements Parcelable {
  public static TypeAdapter<MatchLineUps> adapter(Gson gson) {
    return new LineUpStatsBase.LineUpStatsTypeAdapter(gson);
  }

  @SerializedName("have_stat")
  public abstract boolean hasStat();

  @SerializedName("home_lineup")
  public abstract LineUp homeLineUp();

  @SerializedName("away_lineup")
  public abstract LineUp awayLineUp();

  @SerializedName("event_id")
  public abstract String eventId();
}
