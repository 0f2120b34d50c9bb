/*
 * Models a participant together with two stat-type keys. getSubTitle and getStat each look through
 * the participant's stats for the one whose type equals subtitleType or statType. Gson handles the
 * type through the adapter from AutoValueStatParticipant.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import sports.model.ChannelItem;

public abstract class Player implements Parcelable {
  public ChannelItem.Stat getSubTitle() {
    // Returns null when the participant, its stat list or the wanted type is null, and also when
    // no stat's type matches.
    if (participant() == null || participant().stats() == null || subtitleType() == null) {
      return null;
    }
    // Scans the stats in order and returns the first match, so with duplicate types the earliest
    // stat wins. Matching uses case-sensitive String.equals. For example, subtitleType "goals"
    // with stats typed "assists" and "goals" returns the second stat.
    for (ChannelItem.Stat stat : participant().stats()) {
      if (subtitleType().equals(stat.type())) {
        return stat;
      }
    }
    return null;
  }

  public ChannelItem.Stat getStat() {
    if (participant() == null || participant().stats() == null || statType() == null) {
      return null;
    }
    for (ChannelItem.Stat stat : participant().stats()) {
      if (statType().equals(stat.type())) {
        return stat;
      }
    }
    return null;
  }

  @SerializedName("participant")
  public abstract ChannelItem participant();

  @SerializedName("stat_type")
  public abstract String statType();

  @SerializedName("subtitle_type")
  public abstract String subtitleType();

  public static TypeAdapter<Player> typeAdapter(Gson gson) {
    return new AutoValueStatParticipant.StatParticipantTypeAdapter(gson);
  }
}
