/*
 * Makes a key player writable to and readable from an Android Parcel. The participant is written
 * as a nested parcelable. Each string is preceded by an int flag: 0 when a string follows, 1 when
 * it is null.
 */
package app.match.json;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.ChannelItem;

final class ParcelableKeyPlayer extends BaseEventAdapters
{
  public static final Parcelable.Creator<ParcelableKeyPlayer> CREATOR = new Creator<ParcelableKeyPlayer>()
  {
    @Override
    public ParcelableKeyPlayer createFromParcel(Parcel source)
    {
      // Reads in the order writeToParcel writes. E.g. a null reason and a value of "x" are read as
      // flag 1, then flag 0 followed by "x".
      return new ParcelableKeyPlayer(source.<ChannelItem>readParcelable(KeyPlayer.class.getClassLoader()),
        (0 == source.readInt()) ? source.readString() : null,
        (0 == source.readInt()) ? source.readString() : null);
    }

    @Override
    public ParcelableKeyPlayer[] newArray(int size)
    {
      return new ParcelableKeyPlayer[size];
    }
  };
  
  /**
   * Passes the three values to the superclass constructor; writeToParcel reads them back through
   * player(), reason() and value().
   */
  ParcelableKeyPlayer(
    ChannelItem player,
    String reason,
    String value)
  {
    super(player, reason, value);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeParcelable(player(), i);
    if (null == reason())
      parcel.writeInt(1);
    else
    {
      parcel.writeInt(0);
      parcel.writeString(reason());
    }
    if (null == value())
      parcel.writeInt(1);
    else
    {
      parcel.writeInt(0);
      parcel.writeString(value());
    }
  }
}
