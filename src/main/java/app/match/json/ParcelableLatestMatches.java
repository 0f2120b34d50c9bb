/*
 * Makes the home and away pair parcelable by writing each side as a nested parcelable, home first.
 * This is the type that the JSON adapter in AbstractLatestMatches returns.
 */
package app.match.json;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLatestMatches extends AbstractLatestMatches
{
  public static final Parcelable.Creator<ParcelableLatestMatches> CREATOR = new Creator<ParcelableLatestMatches>()
  {
    @Override
    public ParcelableLatestMatches createFromParcel(Parcel source)
    {
      // Reads home, then away, matching the write order. A side written as null comes back as null
      // from readParcelable.
      return new ParcelableLatestMatches(source.<LatestMatch>readParcelable(LatestMatches.class.getClassLoader()),
        source.<LatestMatch>readParcelable(LatestMatches.class.getClassLoader()));
    }

    @Override
    public ParcelableLatestMatches[] newArray(int size)
    {
      return new ParcelableLatestMatches[size];
    }
  };
  
  ParcelableLatestMatches(
    LatestMatch homeLatestMatch,
    LatestMatch awayLatestMatch)
  {
    super(homeLatestMatch, awayLatestMatch);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    // Order here must stay in step with createFromParcel above.
    parcel.writeParcelable(homeLatestMatch(), i);
    parcel.writeParcelable(awayLatestMatch(), i);
  }
}
