package sports.model;

import android.os.Parcelable;

import sports.model.ApiField;
import app.channel.ChannelFollowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import java.util.List;

/**
 * Channel entry read from the API, with a nested builder and Gson adapter. Instances come from
 * builder() or adapter(); toBuilder() gives a builder to copy one with changes.
 */
public abstract class ChannelItem implements Parcelable, ChannelFollowState {

  public static ChannelItemBuilder builder() {
    return new AutoValue_ChannelItem.Builder();
  }

  /**
   * Satisfies ChannelFollowState with the same value the API sends under "id", so follow state and
   * the item share one key.
   */
  @Override
  public String channelItemId() {
    return id();
  }

  @ApiField("id") public abstract String id();

  @ApiField("image_url") public abstract String imageUrl();

  @ApiField("type") public abstract String type();

  @ApiField("target") public abstract PageElement target();

  @ApiField("name") public abstract String name();

  @ApiField("short_name") public abstract String shortName();

  @ApiField("properties") public abstract Player2 properties();

  @ApiField("country") public abstract Country country();

  @ApiField("team") public abstract Team currentTeam();

  @ApiField("teams") public abstract List<Team> teams();

  @ApiField("position") public abstract String position();

  /**
   * Deprecated, yet still mapped from "followed", still needed by ChannelFollowState and still
   * settable on the builder.
   */
  @Override @Deprecated @ApiField("followed") public abstract boolean followed();

  public abstract ChannelSubscription subscription();

  @Override @ApiField(value = "channels") public abstract List<String> activeChannels();

  public abstract ChannelItemBuilder toBuilder();

  @ApiField(value = "stats") public abstract List<Stat> stats();

  /**
   * One titled stat line. Its Gson adapter and create() both hand back subclasses, so callers
   * depend only on this abstract type.
   */
  public abstract static class Stat implements Parcelable {
    public static TypeAdapter<Stat> adapter(Gson gson) {
      return new AutoValue_TitledValue.TitledValueTypeAdapter(gson);
    }

    public static Stat create(String title, String type, String value) {
      return new LiveCoverage(title, type, value);
    }

    @ApiField("title") public abstract String title();
    @ApiField("type") public abstract String type();
    @ApiField("value") public abstract String value();
  }

  public abstract static class ChannelItemBuilder {
    public abstract ChannelItemBuilder id(String id);

    public abstract ChannelItemBuilder imageUrl(String imageUrl);

    public abstract ChannelItemBuilder target(PageElement target);

    public abstract ChannelItemBuilder type(String type);

    public abstract ChannelItemBuilder name(String name);

    /**
     * The parameter is called name but sets shortName, not name.
     */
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
   * Gson entry point for this type; register it so nested ChannelItem values parse through
   * ChannelItemGson.
   */
  public static TypeAdapter<ChannelItem> adapter(Gson gson) {
    return new ChannelItemGson.GsonTypeAdapter(gson);
  }
}
