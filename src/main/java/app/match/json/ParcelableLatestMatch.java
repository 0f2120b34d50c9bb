/*
 * Makes a LatestMatch parcelable by writing its result list with writeList and reading it back as
 * an ArrayList.
 */
package app.match.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableLatestMatch extends LatestMatchValue
{
  public static final Parcelable.Creator<ParcelableLatestMatch> CREATOR = new Creator<ParcelableLatestMatch>()
  {
    @Override
    public ParcelableLatestMatch createFromParcel(Parcel source)
    {
      // The list read back must not be null, because the LatestMatchBase constructor rejects null.
      // Lists written by this class are never null for the same reason.
      return new ParcelableLatestMatch((java.util.List<Integer>)source.readArrayList(LatestMatch.class.getClassLoader()));
    }

    @Override
    public ParcelableLatestMatch[] newArray(int size)
    {
      return new ParcelableLatestMatch[size];
    }
  };
  
  ParcelableLatestMatch(List<Integer> matchResults)
  {
    super(matchResults);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    // Only the list is written, so the read side has a single value to consume.
    parcel.writeList(matchResults());
  }
}
