/*
 * Holds one match entry as an immutable value of ten properties, in which only the basic match is
 * required, and gives it value equality, hashing, a readable string and a builder. The Builder
 * either starts empty or copies every property of an existing entry through its accessors. It
 * takes changes through chained setters, and build checks the two required properties before
 * passing all ten to the MatchItemParcel constructor. The accessors carry Gson serialized names
 * such as basic_match and prediction, which differ from the property names, while liveTime carries
 * none.
 */
package app.model3;

import app.match.MatchScore;
import app.sports.ChannelSubscription;
import app.target.PageElement;

/**
 * Equality and hashing read the other side through the MatchItem accessors, so an entry of another
 * MatchItem subclass with the same ten values compares equal.
 */
abstract class AbstractSmMatch extends MatchItem {
  /**
   * A plain double cannot be absent here; the Builder tracks an unset order with a boxed Double
   * instead.
   */
  private final double order;
  private final Match smBasicMatch;
  private final ChannelSubscription subscription;
  private final MatchScore forecast;
  private final PlayInfo firstLegInfo;
  private final PageElement target;
  private final MatchEvents liveMatchProperties;
  private final LiveCoverage liveCoverage;
  private final League league;
  private final Integer liveTime;

  AbstractSmMatch(
      double order,
      Match smBasicMatch,
      ChannelSubscription subscription,
      MatchScore forecast,
      PlayInfo firstLegInfo,
      PageElement target,
      MatchEvents liveMatchProperties,
      LiveCoverage liveCoverage,
      League league,
      Integer liveTime) {
    this.order = order;
    // The basic match is the only property rejected when null; every other argument may be null
    // and is stored as given. equals and hashCode call methods on this field with no null guard,
    // which relies on this check.
    if (smBasicMatch == null) {
      throw new NullPointerException("Null smBasicMatch");
    }
    this.smBasicMatch = smBasicMatch;
    this.subscription = subscription;
    this.forecast = forecast;
    this.firstLegInfo = firstLegInfo;
    this.target = target;
    this.liveMatchProperties = liveMatchProperties;
    this.liveCoverage = liveCoverage;
    this.league = league;
    this.liveTime = liveTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("order")
  public double order() {
    return order;
  }

  @com.google.gson.annotations.SerializedName("basic_match")
  @Override
  public Match smBasicMatch() {
    return smBasicMatch;
  }

  @com.google.gson.annotations.SerializedName("subscription")
  @Override
  public ChannelSubscription subscription() {
    return subscription;
  }

  @com.google.gson.annotations.SerializedName("prediction")
  @Override
  public MatchScore forecast() {
    return forecast;
  }

  @com.google.gson.annotations.SerializedName("first_leg_info")
  @Override
  public PlayInfo firstLegInfo() {
    return firstLegInfo;
  }

  @com.google.gson.annotations.SerializedName("target")
  @Override
  public PageElement target() {
    return target;
  }

  @com.google.gson.annotations.SerializedName("live_match_properties")
  @Override
  public MatchEvents liveMatchProperties() {
    return liveMatchProperties;
  }

  @com.google.gson.annotations.SerializedName("live_coverage")
  @Override
  public LiveCoverage liveCoverage() {
    return liveCoverage;
  }

  @com.google.gson.annotations.SerializedName("league")
  @Override
  public League league() {
    return league;
  }

  /**
   * Unlike the other accessors, this one has no serialized-name annotation.
   */
  @Override
  public Integer liveTime() {
    return liveTime;
  }

  @Override
  public String toString() {
    return "SMMatch{"
        + "order="
        + order
        + ", "
        + "smBasicMatch="
        + smBasicMatch
        + ", "
        + "subscription="
        + subscription
        + ", "
        + "forecast="
        + forecast
        + ", "
        + "firstLegInfo="
        + firstLegInfo
        + ", "
        + "target="
        + target
        + ", "
        + "liveMatchProperties="
        + liveMatchProperties
        + ", "
        + "liveCoverage="
        + liveCoverage
        + ", "
        + "league="
        + league
        + ", "
        + "liveTime="
        + liveTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchItem) {
      MatchItem that = (MatchItem) o;
      // Comparing the bit patterns of order instead of using == makes two NaN orders equal while
      // 0.0 and -0.0 differ, the same way hashCode treats those bits. Each nullable property
      // matches only when both sides are null, or when the non-null side's equals accepts the
      // other value.
      return (Double.doubleToLongBits(this.order) == Double.doubleToLongBits(that.order()))
          && (this.smBasicMatch.equals(that.smBasicMatch()))
          && (this.subscription == null
              ? that.subscription() == null
              : this.subscription.equals(that.subscription()))
          && (this.forecast == null
              ? that.forecast() == null
              : this.forecast.equals(that.forecast()))
          && (this.firstLegInfo == null
              ? that.firstLegInfo() == null
              : this.firstLegInfo.equals(that.firstLegInfo()))
          && (this.target == null ? that.target() == null : this.target.equals(that.target()))
          && (this.liveMatchProperties == null
              ? that.liveMatchProperties() == null
              : this.liveMatchProperties.equals(that.liveMatchProperties()))
          && (this.liveCoverage == null
              ? that.liveCoverage() == null
              : this.liveCoverage.equals(that.liveCoverage()))
          && (this.league == null ? that.league() == null : this.league.equals(that.league()))
          && (this.liveTime == null
              ? that.liveTime() == null
              : this.liveTime.equals(that.liveTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order: multiply the running value by 1000003, then XOR in
    // the next field's hash, using 0 for a null field. Every field compared in equals is mixed in
    // here, so equal entries get equal hashes.
    int h = 1;
    h *= 1000003;
    // A double has 64 bits, so the high half is XOR-ed into the low half before the cast keeps the
    // low 32 bits. For 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
    h ^= (int) ((Double.doubleToLongBits(this.order) >>> 32) ^ Double.doubleToLongBits(this.order));
    h *= 1000003;
    h ^= this.smBasicMatch.hashCode();
    h *= 1000003;
    h ^= (subscription == null) ? 0 : this.subscription.hashCode();
    h *= 1000003;
    h ^= (forecast == null) ? 0 : this.forecast.hashCode();
    h *= 1000003;
    h ^= (firstLegInfo == null) ? 0 : this.firstLegInfo.hashCode();
    h *= 1000003;
    h ^= (target == null) ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= (liveMatchProperties == null) ? 0 : this.liveMatchProperties.hashCode();
    h *= 1000003;
    h ^= (liveCoverage == null) ? 0 : this.liveCoverage.hashCode();
    h *= 1000003;
    h ^= (league == null) ? 0 : this.league.hashCode();
    h *= 1000003;
    h ^= (liveTime == null) ? 0 : this.liveTime.hashCode();
    return h;
  }

  @Override
  public MatchItem.MatchItemBuilder toBuilder() {
    // Returns a fresh Builder filled from this entry; because the fields are final, changing the
    // builder leaves this entry untouched.
    return new Builder(this);
  }

  static final class Builder extends MatchItem.MatchItemBuilder {
    /**
     * Boxed so that null can mark an order that was never set; build refuses to go on in that
     * case.
     */
    private Double order;
    private Match smBasicMatch;
    private ChannelSubscription subscription;
    private MatchScore forecast;
    private PlayInfo firstLegInfo;
    private PageElement target;
    private MatchEvents liveMatchProperties;
    private LiveCoverage liveCoverage;
    private League league;
    private Integer liveTime;

    Builder() {}

    /**
     * Copying goes through accessors, so any MatchItem can seed a builder, not only this class.
     */
    private Builder(MatchItem source) {
      this.order = source.order();
      this.smBasicMatch = source.smBasicMatch();
      this.subscription = source.subscription();
      this.forecast = source.forecast();
      this.firstLegInfo = source.firstLegInfo();
      this.target = source.target();
      this.liveMatchProperties = source.liveMatchProperties();
      this.liveCoverage = source.liveCoverage();
      this.league = source.league();
      this.liveTime = source.liveTime();
    }

    @Override
    public MatchItem.MatchItemBuilder order(double order) {
      // Autoboxed into the Double field, which is non-null from then on.
      this.order = order;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder smBasicMatch(Match smBasicMatch) {
      // Rejects null at once, matching the constructor; a Builder made with no arguments still
      // holds null here until this setter runs.
      if (smBasicMatch == null) {
        throw new NullPointerException("Null smBasicMatch");
      }
      this.smBasicMatch = smBasicMatch;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder subscription(ChannelSubscription subscription) {
      this.subscription = subscription;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder forecast(MatchScore forecast) {
      this.forecast = forecast;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder firstLegInfo(PlayInfo firstLegInfo) {
      this.firstLegInfo = firstLegInfo;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder liveMatchProperties(MatchEvents liveMatchProperties) {
      this.liveMatchProperties = liveMatchProperties;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder liveCoverage(LiveCoverage liveCoverage) {
      this.liveCoverage = liveCoverage;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder league(League league) {
      this.league = league;
      return this;
    }

    @Override
    public MatchItem.MatchItemBuilder liveTime(Integer liveTime) {
      this.liveTime = liveTime;
      return this;
    }

    @Override
    public MatchItem build() {
      // Every missing required name is collected before failing, so an empty Builder throws a
      // single exception saying Missing required properties: order smBasicMatch.
      String missing = "";
      if (this.order == null) {
        missing += " order";
      }
      if (this.smBasicMatch == null) {
        missing += " smBasicMatch";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All ten values are passed in constructor order, and the optional ones may still be null.
      return new MatchItemParcel(
          this.order,
          this.smBasicMatch,
          this.subscription,
          this.forecast,
          this.firstLegInfo,
          this.target,
          this.liveMatchProperties,
          this.liveCoverage,
          this.league,
          this.liveTime);
    }
  }
}
