/*
 * Stores five string fields as an immutable Standing and exposes them through Gson-annotated
 * accessors. A nested Builder either starts empty or copies an existing Standing, lets callers
 * replace fields and then builds a Profile. Every value, rank and score included, is kept as a
 * string with no parsing.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class AbstractWinner extends Standing {
  private final String rank;
  private final String name;
  private final String image;
  private final String score;
  private final String prize;

  AbstractWinner(String rank, String name, String image, String score, String prize) {
    this.rank = rank;
    this.name = name;
    this.image = image;
    this.score = score;
    this.prize = prize;
  }

  @Override
  @SerializedName("rank")
  public String rank() {
    return rank;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  @SerializedName("image")
  public String image() {
    return image;
  }

  @Override
  @SerializedName("score")
  public String score() {
    return score;
  }

  /**
   * prize is exchanged under the JSON name amount, not prize.
   */
  @Override
  @SerializedName("amount")
  public String prize() {
    return prize;
  }

  /**
   * The label reads Winner whatever the subclass is, and null fields print as null.
   */
  @Override
  public String toString() {
    return "Winner{"
        + "rank=" + rank + ", "
        + "name=" + name + ", "
        + "image=" + image + ", "
        + "score=" + score + ", "
        + "prize=" + prize
        + "}";
  }

  /**
   * Returns a builder preloaded with all five of this object's values, so changing one field keeps
   * the other four.
   */
  @Override
  public StandingBuilder toBuilder() {
    return new AbstractWinner.Builder(this);
  }

  static final class Builder extends StandingBuilder {
    private String rank;
    private String name;
    private String image;
    private String score;
    private String prize;

    Builder() {
    }

    private Builder(Standing source) {
      this.rank = source.rank();
      this.name = source.name();
      this.image = source.image();
      this.score = source.score();
      this.prize = source.prize();
    }

    @Override
    public StandingBuilder rank(String rank) {
      this.rank = rank;
      return this;
    }

    @Override
    public StandingBuilder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public StandingBuilder image(String image) {
      this.image = image;
      return this;
    }

    @Override
    public StandingBuilder score(String score) {
      this.score = score;
      return this;
    }

    @Override
    public StandingBuilder prize(String prize) {
      this.prize = prize;
      return this;
    }

    /**
     * Creates a Profile from the builder's current values. A builder made with the no-argument
     * constructor leaves unset fields null.
     */
    @Override
    public Standing build() {
      return new Profile(rank, name, image, score, prize);
    }
  }
}
