/*
 * Holds the fields of a PlayerItem: the player's order, basic data, team, rating, shirt number,
 * position and injury. The instance is immutable, and playerBasic is the only reference field that
 * must be non-null, which the constructor enforces. toString and hashCode cover every field. The
 * nested builder can start empty or copy an existing item. Its build step checks that order and
 * playerBasic have been set, then creates a RankedPlayerValue.
 */
package app.model3;

import sports.model.StarRank2;

abstract class SmPlayerValue extends PlayerItem {

  private final double order;
  private final PlayerBasic playerBasic;
  private final PlayerBasic team;
  private final StarRank2 rate;
  private final Integer shirtNumber;
  private final String position;
  private final Schedule injury;

  /**
   * Throws NullPointerException for a null playerBasic, so every instance has a non-null
   * playerBasic. The other reference fields may be null.
   */
  SmPlayerValue(double order, PlayerBasic playerBasic, PlayerBasic team, StarRank2 rate, Integer shirtNumber, String position, Schedule injury) {
    this.order = order;
    if (playerBasic == null) {
      throw new NullPointerException("Null playerBasic");
    }
    this.playerBasic = playerBasic;
    this.team = team;
    this.rate = rate;
    this.shirtNumber = shirtNumber;
    this.position = position;
    this.injury = injury;
  }

  @com.google.gson.annotations.SerializedName("order")
  @Override
  public double order() {
    return order;
  }

  @com.google.gson.annotations.SerializedName("player_basic")
  @Override
  public PlayerBasic playerBasic() {
    return playerBasic;
  }

  @com.google.gson.annotations.SerializedName("team")
  @Override
  public PlayerBasic team() {
    return team;
  }

  @com.google.gson.annotations.SerializedName("rate")
  @Override
  public StarRank2 rate() {
    return rate;
  }

  @com.google.gson.annotations.SerializedName("shirt_number")
  @Override
  public Integer shirtNumber() {
    return shirtNumber;
  }

  @com.google.gson.annotations.SerializedName("position")
  @Override
  public String position() {
    return position;
  }

  @com.google.gson.annotations.SerializedName("injury")
  @Override
  public Schedule injury() {
    return injury;
  }

  @Override
  public String toString() {
    return "SMPlayer{" +
        "order=" + order + ", " +
        "playerBasic=" + playerBasic + ", " +
        "team=" + team + ", " +
        "rate=" + rate + ", " +
        "shirtNumber=" + shirtNumber + ", " +
        "position=" + position + ", " +
        "injury=" + injury +
        "}";
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64 bits of the double's bit pattern into 32 by XORing the high half with the low
    // half, so both halves affect the hash.
    h ^= (int) (Double.doubleToLongBits(order) >>> 32 ^ Double.doubleToLongBits(order));
    h *= 1000003;
    // No null check is needed because the constructor rejects a null playerBasic.
    h ^= playerBasic.hashCode();
    h *= 1000003;
    h ^= (team == null) ? 0 : team.hashCode();
    h *= 1000003;
    h ^= (rate == null) ? 0 : rate.hashCode();
    h *= 1000003;
    h ^= (shirtNumber == null) ? 0 : shirtNumber.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (injury == null) ? 0 : injury.hashCode();
    return h;
  }

  @Override
  public Builder toBuilder() {
    return new SmPlayerValueBuilder(this);
  }

  static final class SmPlayerValueBuilder extends PlayerItem.Builder {
    /**
     * Boxed so that null can mean the order was never set; a primitive would default to 0 and hide
     * a missing value.
     */
    private Double order;
    private PlayerBasic playerBasic;
    private PlayerBasic team;
    private StarRank2 rate;
    private Integer shirtNumber;
    private String position;
    private Schedule injury;
    SmPlayerValueBuilder() {
    }

    /**
     * Copies every field from any PlayerItem. The double order is boxed, so a builder created this
     * way already passes the check in build.
     */
    private SmPlayerValueBuilder(PlayerItem source) {
      this.order = source.order();
      this.playerBasic = source.playerBasic();
      this.team = source.team();
      this.rate = source.rate();
      this.shirtNumber = source.shirtNumber();
      this.position = source.position();
      this.injury = source.injury();
    }

    @Override
    public PlayerItem.Builder order(double order) {
      this.order = order;
      return this;
    }

    @Override
    public PlayerItem.Builder playerBasic(PlayerBasic playerBasic) {
      // Rejects null immediately, so the error points at the caller that passed it rather than
      // waiting for build.
      if (playerBasic == null) {
        throw new NullPointerException("Null playerBasic");
      }
      this.playerBasic = playerBasic;
      return this;
    }

    @Override
    public PlayerItem.Builder team(PlayerBasic team) {
      this.team = team;
      return this;
    }

    @Override
    public PlayerItem.Builder rate(StarRank2 rate) {
      this.rate = rate;
      return this;
    }

    @Override
    public PlayerItem.Builder shirtNumber(Integer shirtNumber) {
      this.shirtNumber = shirtNumber;
      return this;
    }

    @Override
    public PlayerItem.Builder position(String position) {
      this.position = position;
      return this;
    }

    @Override
    public PlayerItem.Builder injury(Schedule injury) {
      this.injury = injury;
      return this;
    }

    @Override
    public PlayerItem build() {
      // Collects the names of all unset required properties before failing. For example, a new
      // builder with only playerBasic set throws "Missing required properties: order", and one
      // with neither set lists " order playerBasic".
      String missing = "";
      if (this.order == null) {
        missing += " order";
      }
      if (this.playerBasic == null) {
        missing += " playerBasic";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The order is unboxed when passed on, which is safe here because the check above has
      // already ruled out null.
      return new RankedPlayerValue(
          this.order,
          this.playerBasic,
          this.team,
          this.rate,
          this.shirtNumber,
          this.position,
          this.injury);
    }
  }
}
