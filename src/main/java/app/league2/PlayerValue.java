/*
 * Makes a player passable through a Parcel. writeToParcel stores each of the two stat-type strings
 * behind a null flag, then the participant, and CREATOR reads them back in the same order.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.ChannelItem;

final class PlayerValue extends AutoValueStatParticipant {
  PlayerValue(String subtitleType, String statType,
              ChannelItem participant) {
    super(subtitleType, statType, participant);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 means null and nothing follows it, while flag 0 is followed by the string. This lets
    // a null value survive the round trip as null.
    if (this.subtitleType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.subtitleType());
    }
    if (this.statType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.statType());
    }
    dest.writeParcelable(this.participant(), flags);
  }

  public static final Parcelable.Creator<PlayerValue> CREATOR
      = new Parcelable.Creator<PlayerValue>() {
    @Override public PlayerValue createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the subtitleType flag and string are read
      // first, then statType, then the participant, matching the write order.
      return new PlayerValue(in.readInt() == 0 ? in.readString() : null,
                             in.readInt() == 0 ? in.readString() : null,
                             (ChannelItem) in.readParcelable(Player.class.getClassLoader()));
    }

    @Override public PlayerValue[] newArray(int size) {
      return new PlayerValue[size];
    }
  };
}
