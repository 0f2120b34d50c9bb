/*
 * Holds the five competition values immutably and exposes them through TournamentInfo accessors,
 * with Gson names such as from_date. It also supplies value equality, hashing and a readable
 * toString. Its nested builder collects the same five values in mutable fields and passes them to
 * LeagueProgressParcel on build, so builder output can go through a Parcel.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import app.geo.Country;

abstract class LeagueProgressValue extends TournamentInfo {
  private final String logo;

  private final String name;

  private final Country country;

  private final Long fromDate;

  private final Long toDate;

  LeagueProgressValue(String logo, String name, Country country, Long fromDate, Long toDate) {
    this.logo = logo;
    this.name = name;
    this.country = country;
    this.fromDate = fromDate;
    this.toDate = toDate;
  }

  @SerializedName("logo")
  @Override public String logo() {
    return logo;
  }

  @SerializedName("name")
  @Override public String name() {
    return name;
  }

  @SerializedName("country")
  @Override public Country country() {
    return country;
  }

  @SerializedName("from_date")
  @Override public Long fromDate() {
    return fromDate;
  }

  @SerializedName("to_date")
  @Override public Long toDate() {
    return toDate;
  }

  @Override public String toString() {
    return "LeagueProgress{"
        + "logo=" + logo + ", "
        + "name=" + name + ", "
        + "country=" + country + ", "
        + "fromDate=" + fromDate + ", "
        + "toDate=" + toDate
        + "}";
  }

  /**
   * Compares against any TournamentInfo through its accessors, not only this class. A different
   * TournamentInfo implementation with the same five values therefore counts as equal, and a null
   * field matches only null.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TournamentInfo) {
      TournamentInfo that = (TournamentInfo) o;
      return ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
          && ((this.fromDate == null) ? (that.fromDate() == null) : this.fromDate.equals(that.fromDate()))
          && ((this.toDate == null) ? (that.toDate() == null) : this.toDate.equals(that.toDate()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field position matter: logo "A" with name "B"
    // hashes differently from logo "B" with name "A". A null field contributes 0, and int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (logo == null) ? 0 : logo.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (fromDate == null) ? 0 : fromDate.hashCode();
    h *= 1000003;
    h ^= (toDate == null) ? 0 : toDate.hashCode();
    return h;
  }

  /**
   * Setters store values without checks and return the builder for chaining. Any value never set
   * reaches build() as null.
   */
  static final class LeagueProgressBuilder extends TournamentInfo.Builder {
    private String logo;
    private String name;
    private Country country;
    private Long fromDate;
    private Long toDate;

    @Override public TournamentInfo.Builder logo(String logo) {
      this.logo = logo;
      return this;
    }

    @Override public TournamentInfo.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override public TournamentInfo.Builder country(Country country) {
      this.country = country;
      return this;
    }

    @Override public TournamentInfo.Builder fromDate(Long fromDate) {
      this.fromDate = fromDate;
      return this;
    }

    @Override public TournamentInfo.Builder toDate(Long toDate) {
      this.toDate = toDate;
      return this;
    }

    /**
     * Each call creates a new object from the current values. Later setter calls on the same
     * builder do not alter objects it has already built.
     */
    @Override public TournamentInfo build() {
      return new LeagueProgressParcel(logo, name,
          country, fromDate, toDate);
    }
  }
}
