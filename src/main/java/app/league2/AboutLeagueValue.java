/*
 * Stores the nine parts of a league about-page in final fields and implements the AboutLeague
 * accessors, toString, equals and hashCode over them. Every field may be null, and equals and
 * hashCode treat null as a value that matches only null. The two lists are kept as the references
 * passed in, so later changes to those lists show through the accessors and alter the hash.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import app.match.MatchRow;
import sports.model.AboutItem2;

import java.util.List;

abstract class AboutLeagueValue extends AboutLeague {
  private final TournamentInfo leagueProgress;
  private final Countdown countDown;
  private final MatchRow featuredMatch;
  private final MatchRow firstMatch;
  private final List<LeagueCard> trophies;
  private final List<AboutItem2> facts;
  private final TeamResult info;
  private final Player topPlayer;
  private final String wiki;

  /**
   * Assigns each argument exactly as given, with no null check. Callers must keep the declared
   * order: featuredMatch and firstMatch are both MatchRow, so swapping them would still compile.
   */
  AboutLeagueValue(TournamentInfo leagueProgress,
                   Countdown countDown, MatchRow featuredMatch,
                   MatchRow firstMatch, List<LeagueCard> trophies,
                   List<AboutItem2> facts, TeamResult info,
                   Player topPlayer, String wiki) {
    this.leagueProgress = leagueProgress;
    this.countDown = countDown;
    this.featuredMatch = featuredMatch;
    this.firstMatch = firstMatch;
    this.trophies = trophies;
    this.facts = facts;
    this.info = info;
    this.topPlayer = topPlayer;
    this.wiki = wiki;
  }

  @SerializedName("progress")
  @Override public TournamentInfo leagueProgress() {
    return leagueProgress;
  }

  @SerializedName("countdown")
  @Override public Countdown countDown() {
    return countDown;
  }

  @SerializedName("featured_match")
  @Override public MatchRow featuredMatch() {
    return featuredMatch;
  }

  @SerializedName("first_match")
  @Override public MatchRow firstMatch() {
    return firstMatch;
  }

  @SerializedName("trophies")
  @Override public List<LeagueCard> trophies() {
    return trophies;
  }

  @SerializedName("fact")
  @Override public List<AboutItem2> facts() {
    return facts;
  }

  @SerializedName("info")
  @Override public TeamResult info() {
    return info;
  }

  @SerializedName("top_player")
  @Override public Player topPlayer() {
    return topPlayer;
  }

  @SerializedName("wiki")
  @Override public String wiki() {
    return wiki;
  }

  /**
   * Prints every field by name in declaration order. Lists use their own toString, and null fields
   * print as "null".
   */
  @Override public String toString() {
    return "AboutLeague{"
        + "leagueProgress=" + leagueProgress + ", "
        + "countDown=" + countDown + ", "
        + "featuredMatch=" + featuredMatch + ", "
        + "firstMatch=" + firstMatch + ", "
        + "trophies=" + trophies + ", "
        + "facts=" + facts + ", "
        + "info=" + info + ", "
        + "topPlayer=" + topPlayer + ", "
        + "wiki=" + wiki
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AboutLeague, not only this class, and reads the other side through its
    // accessors. Each pair matches when both are null or when equals holds. The && chain stops at
    // the first field that differs.
    if (o instanceof AboutLeague) {
      AboutLeague that = (AboutLeague) o;
      // trophies and facts compare with List.equals, so the same elements in a different order
      // count as different.
      return ((this.leagueProgress == null)
           ? (that.leagueProgress() == null) : this.leagueProgress.equals(that.leagueProgress()))
        && ((this.countDown == null)
           ? (that.countDown() == null) : this.countDown.equals(that.countDown()))
        && ((this.featuredMatch == null)
           ? (that.featuredMatch() == null) : this.featuredMatch.equals(that.featuredMatch()))
        && ((this.firstMatch == null)
           ? (that.firstMatch() == null) : this.firstMatch.equals(that.firstMatch()))
        && ((this.trophies == null)
           ? (that.trophies() == null) : this.trophies.equals(that.trophies()))
        && ((this.facts == null)
           ? (that.facts() == null) : this.facts.equals(that.facts()))
        && ((this.info == null)
           ? (that.info() == null) : this.info.equals(that.info()))
        && ((this.topPlayer == null)
           ? (that.topPlayer() == null) : this.topPlayer.equals(that.topPlayer()))
        && ((this.wiki == null)
           ? (that.wiki() == null) : this.wiki.equals(that.wiki()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Applies the same multiply-by-1000003-then-XOR fold over the nine fields in declaration
    // order, with null adding 0. Reordering these steps would change every hash value produced.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (leagueProgress == null) ? 0 : this.leagueProgress.hashCode();
    h$ *= 1000003;
    h$ ^= (countDown == null) ? 0 : this.countDown.hashCode();
    h$ *= 1000003;
    h$ ^= (featuredMatch == null) ? 0 : this.featuredMatch.hashCode();
    h$ *= 1000003;
    h$ ^= (firstMatch == null) ? 0 : this.firstMatch.hashCode();
    h$ *= 1000003;
    h$ ^= (trophies == null) ? 0 : this.trophies.hashCode();
    h$ *= 1000003;
    h$ ^= (facts == null) ? 0 : this.facts.hashCode();
    h$ *= 1000003;
    h$ ^= (info == null) ? 0 : this.info.hashCode();
    h$ *= 1000003;
    h$ ^= (topPlayer == null) ? 0 : this.topPlayer.hashCode();
    h$ *= 1000003;
    h$ ^= (wiki == null) ? 0 : this.wiki.hashCode();
    return h$;
  }
}
