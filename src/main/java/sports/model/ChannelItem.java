/*
 * Describes a channel entry as an abstract Parcelable whose accessors carry the JSON keys Gson
 * maps to them, including nested stats, teams, properties and a country. Concrete instances come
 * from builder(), which hands out a ParticipantValue2 builder, or from toBuilder() on an existing
 * item. Gson reads and writes them through the adapter returned by adapter(gson). The
 * ChannelFollowState contract is met by mapping channelItemId() onto id() and by exposing
 * followed() and activeChannels().
 */
package sports.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.channel.ChannelFollowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import java.util.List;

public abstract class ChannelItem implements Parcelable, ChannelFollowState {

  /**
   * Each call gives a new builder; what build() accepts is decided by
   * ParticipantValue2.ParticipantValueBuilder.
   */
  public static ChannelItemBuilder builder() {
    return new ParticipantValue2.ParticipantValueBuilder();
  }

  /**
   * Satisfies ChannelFollowState by reusing the JSON id, so the follow state and the item share
   * one identifier.
   */
  @Override
  public String channelItemId() {
    return id();
  }

  @SerializedName("id") public abstract String id();

  @SerializedName("image_url") public abstract String imageUrl();

  @SerializedName("type") public abstract String type();

  @SerializedName("target") public abstract PageElement target();

  @SerializedName("name") public abstract String name();

  @SerializedName("short_name") public abstract String shortName();

  @SerializedName("properties") public abstract Player2 properties();

  @SerializedName("country") public abstract Country country();

  @SerializedName("team") public abstract Team currentTeam();

  @SerializedName("teams") public abstract List<Team> teams();

  @SerializedName("position") public abstract String position();

  /**
   * Still read from the JSON key followed and still required by ChannelFollowState, although
   * marked deprecated.
   */
  @Override @Deprecated @SerializedName("followed") public abstract boolean followed();

  /**
   * Unlike the other accessors this carries no SerializedName key; how it is serialized is left to
   * the adapter from adapter(gson).
   */
  public abstract ChannelSubscription subscription();

  @Override @SerializedName(value = "channels") public abstract List<String> activeChannels();

  public abstract ChannelItemBuilder toBuilder();

  @SerializedName(value = "stats") public abstract List<Stat> stats();

  /**
   * A single stat made of title, type and value strings; Gson reads and writes it through
   * TitledValue.TitledValueTypeAdapter.
   */
  public abstract static class Stat implements Parcelable {
    public static TypeAdapter<Stat> adapter(Gson gson) {
      return new TitledValue.TitledValueTypeAdapter(gson);
    }

    /**
     * The arguments come in as title, type, value but are passed to LiveCoverage as title, value,
     * type, so keep both orders in mind when changing either side.
     */
    public static Stat create(String title, String type, String value) {
      return new LiveCoverage(title, value, type);
    }

    @SerializedName("title") public abstract String title();
    @SerializedName("type") public abstract String type();
    @SerializedName("value") public abstract String value();
  }

  /**
   * Every setter returns the builder so calls can be chained before build(); builder() supplies
   * the concrete subclass.
   */
  public abstract static class ChannelItemBuilder {
    public abstract ChannelItemBuilder id(String id);

    public abstract ChannelItemBuilder imageUrl(String imageUrl);

    public abstract ChannelItemBuilder target(PageElement target);

    public abstract ChannelItemBuilder type(String type);

    public abstract ChannelItemBuilder name(String name);

    public abstract ChannelItemBuilder shortName(String name);

    public abstract ChannelItemBuilder properties(Player2 properties);

    public abstract ChannelItemBuilder country(Country country);

    public abstract ChannelItemBuilder currentTeam(Team team);

    public abstract ChannelItemBuilder teams(List<Team> teams);

    public abstract ChannelItemBuilder position(String position);

    public abstract ChannelItemBuilder subscription(ChannelSubscription subscription);

    public abstract ChannelItemBuilder followed(boolean followed);

    public abstract ChannelItemBuilder activeChannels(List<String> activeChannels);

    public abstract ChannelItemBuilder stats(List<Stat> stats);

    public abstract ChannelItem build();
  }

  /**
   * Gson gets ChannelItem reading and writing from AutoParticipant.ParticipantTypeAdapter, built
   * with the given Gson instance.
   */
  public static TypeAdapter<ChannelItem> adapter(Gson gson) {
    return new AutoParticipant.ParticipantTypeAdapter(gson);
  }
}
