/*
 * Declares a followed team as a team, a favorite flag and a channel subscription, serialized under
 * "team", "favorite" and "subscription". It answers ChannelFollowState queries by reading these
 * parts, so each query needs its part non-null.
 */
package app.sports;

import app.channel.ChannelFollowState;
import com.google.gson.annotations.SerializedName;

import app.match.FavoriteItem;

import sports.model.Team;

public abstract class FollowedTeam implements android.os.Parcelable, ChannelFollowState {
  @SerializedName("team")
  public abstract Team team();

  @SerializedName("favorite")
  public abstract FavoriteItem favorite();

  @SerializedName("subscription")
  public abstract ChannelSubscription subscription();

  @Override public String channelItemId() {
    return team().id();
  }

  @Override public boolean followed() {
    return favorite().isSelected();
  }

  @Override public java.util.List<String> activeChannels() {
    return subscription().channels();
  }

  /**
   * The default subscription means JSON with no "subscription" key, or a null one, is read with a
   * new ChannelSubscription(false) instead of null.
   */
  public static com.google.gson.TypeAdapter<FollowedTeam> typeAdapter(com.google.gson.Gson gson) {
    return new AutoFollowedTeam.Adapter(gson)
            .setDefaultSubscription(new ChannelSubscription(false))
            ;
  }

  public abstract FollowedTeam.Builder toBuilder();

  public abstract static class Builder {
    public abstract FollowedTeam build();

    public abstract FollowedTeam.Builder team(Team cons_team);

    public abstract FollowedTeam.Builder favorite(FavoriteItem cons_favorite);

    public abstract FollowedTeam.Builder subscription(ChannelSubscription cons_subscription);
  }
}
