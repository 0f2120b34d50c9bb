/*
 * Models settings for one league: a subscription state, a favorite state and the league item, each
 * mapped to a JSON key by SerializedName. Gson reads and writes it through the adapter from
 * GsonLeagueSettings. toBuilder yields a Builder for making a changed copy.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.geo.ChannelItem;
import app.sports.ChannelSubscription;

public abstract class LeagueSettings implements Parcelable {
  @SerializedName("subscription")
  public abstract ChannelSubscription subscription();

  @SerializedName("favorite")
  public abstract ChannelSubscription favorite();

  @SerializedName("league")
  public abstract ChannelItem league();

  public abstract Builder toBuilder();

  public static TypeAdapter<LeagueSettings> adapter(Gson gson) {
    return new GsonLeagueSettings.
        LeagueSettingsTypeAdapter(gson);
  }


  /**
   * Each setter returns the Builder so calls can chain, ending in build().
   */
  public abstract static class Builder {
    public abstract LeagueSettings build();

    public abstract Builder subscription(ChannelSubscription sub);

    public abstract Builder favorite(ChannelSubscription fav);

    public abstract Builder league(ChannelItem item);
  }
}
