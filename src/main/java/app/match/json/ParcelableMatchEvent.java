/*
 * Makes a MatchEvent parcelable. The man of the match and the latest matches go as nested
 * parcelables, and the four lists go through writeList. Events built by
 * MatchEventBase.MatchEventBuilder are of this type.
 */
package app.match.json;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.AboutItem2;
import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Team;

import java.util.List;

final class ParcelableMatchEvent extends BaseMatchSummary
{
  public static final Parcelable.Creator<ParcelableMatchEvent> CREATOR = new Parcelable.Creator<ParcelableMatchEvent>()
  {
    @Override
    public ParcelableMatchEvent createFromParcel(Parcel in)
    {
      // Arguments are read in exactly the order writeToParcel writes them. Adding or moving a part
      // means changing both places the same way; otherwise every later value is read from the
      // wrong position.
      return new ParcelableMatchEvent(
        in.<sports.model.ChannelItem>readParcelable(MatchEvent.class.getClassLoader()),
        (java.util.List<sports.model.Incident2>)in.readArrayList(MatchEvent.class.getClassLoader()),
        (java.util.List<sports.model.AboutItem2>)in.readArrayList(MatchEvent.class.getClassLoader()),
        in.<LatestMatches>readParcelable(MatchEvent.class.getClassLoader()),
        (java.util.List<sports.model.Team>)in.readArrayList(MatchEvent.class.getClassLoader()),
        (java.util.List<KeyPlayer>)in.readArrayList(MatchEvent.class.getClassLoader()));
    }

    @Override
    public ParcelableMatchEvent[] newArray(int size)
    {
      return new ParcelableMatchEvent[size];
    }
  };
  
  ParcelableMatchEvent(
    ChannelItem manOfTheMatch,
    List<Incident2> incidents,
    List<AboutItem2> aboutMatchItems,
    LatestMatches latestMatches,
    List<Team> ranking,
    List<KeyPlayer> keyPlayers)
  {
    // Passes the six parts unchanged to the superclass constructor.
    super(manOfTheMatch, incidents, aboutMatchItems, latestMatches, ranking, keyPlayers);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeParcelable(manOfTheMatch(), i);
    // writeList writes each element by its own runtime type, so list elements must be values a
    // Parcel can hold, such as Parcelable objects. A null list comes back as null from
    // readArrayList.
    parcel.writeList(incidents());
    parcel.writeList(aboutMatchItems());
    parcel.writeParcelable(latestMatches(), i);
    parcel.writeList(ranking());
    parcel.writeList(keyPlayers());
  }
}
