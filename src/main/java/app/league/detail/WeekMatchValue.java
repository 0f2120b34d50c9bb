/*
 * Holds a week section's title and match rows in final fields and gives them value equality,
 * hashing and text. The nested builder can change either field and always builds a
 * ParcelableWeekMatch.
 */
package app.league.detail;

import app.match.MatchRow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class WeekMatchValue extends MatchesSection {
  private final String title;
  private final List<MatchRow> matchRows;

  WeekMatchValue(String title, List<MatchRow> matchRows) {
    this.title = title;
    this.matchRows = matchRows;
  }

  @SerializedName("title")
  @Override public String title() {
    return title;
  }

  @SerializedName("match_rows")
  @Override public List<MatchRow> matchRows() {
    return matchRows;
  }

  @Override public String toString() {
    return "WeekMatch{"
        + "title=" + title + ", "
        + "matchRows=" + matchRows
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MatchesSection can be equal, compared through its accessors, with null fields equal only
    // to null.
    if (o instanceof MatchesSection) {
      MatchesSection that = (MatchesSection) o;
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.matchRows == null) ? (that.matchRows() == null) : this.matchRows.equals(that.matchRows()));
    }
    return false;
  }

  /**
   * Uses the same fold as the other value classes: multiply by 1000003, then XOR in each field's
   * hash. Each null adds 0.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (matchRows == null) ? 0 : this.matchRows.hashCode();
    return h$;
  }

  @Override public MatchesSectionBuilder toBuilder() {
    return new ValueBuilder(this);
  }

  /**
   * Unset fields stay null.
   */
  static final class ValueBuilder extends MatchesSectionBuilder {
    private String title;
    private List<MatchRow> matchRows;
    ValueBuilder() {
    }
    private ValueBuilder(MatchesSection source) {
      this.title = source.title();
      this.matchRows = source.matchRows();
    }
    @Override public MatchesSectionBuilder title(String title) {
      this.title = title;
      return this; }
    @Override public MatchesSectionBuilder matchRows(List<MatchRow> matchRows) {
      this.matchRows = matchRows;
      return this; }
    /**
     * Nothing is required here, so a section with no title and no rows can be built.
     */
    @Override public MatchesSection build() {
      return new ParcelableWeekMatch(
          this.title,
          this.matchRows);
    }
  }
}
