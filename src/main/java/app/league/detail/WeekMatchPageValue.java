/*
 * Holds the three values of a week match page in final fields and builds value-style equality,
 * hashing and text from them. The nested builder collects values and requires only maxPage before
 * it creates a WeekMatchesPageValue.
 */
package app.league.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class WeekMatchPageValue extends WeekMatchPage {
  private final String url;
  private final int maxPage;
  private final List<MatchesSection> weekMatches;

  WeekMatchPageValue(String url, int maxPage, List<MatchesSection> weekMatches) {
    this.url = url;
    this.maxPage = maxPage;
    this.weekMatches = weekMatches;
  }

  @SerializedName("url")
  @Override public String url() {
    return url;
  }

  @SerializedName("max_page")
  @Override public int maxPage() {
    return maxPage;
  }

  @SerializedName("data")
  @Override public List<MatchesSection> weekMatches() {
    return weekMatches;
  }

  @Override public String toString() {
    return "WeekMatchPage{"
        + "url=" + url + ", "
        + "maxPage=" + maxPage + ", "
        + "weekMatches=" + weekMatches
        + "}";
  }

  /**
   * Any WeekMatchPage can compare equal, whatever its class, because the other side is read
   * through its accessors. Null fields are equal only to null.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeekMatchPage) {
      WeekMatchPage that = (WeekMatchPage) o;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && (this.maxPage == that.maxPage())
          && ((this.weekMatches == null) ? (that.weekMatches() == null) : this.weekMatches.equals(that.weekMatches()));
    }
    return false;
  }

  /**
   * Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash. A null
   * counts as 0, and maxPage is used as is. The result depends on field order.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= maxPage;
    h$ *= 1000003;
    h$ ^= (weekMatches == null) ? 0 : this.weekMatches.hashCode();
    return h$;
  }

  @Override public Builder toBuilder() {
    return new ValueBuilder(this);
  }

  static final class ValueBuilder extends Builder {
    private String url;
    /**
     * Boxed so that a maxPage never set stays null and can be told apart from 0.
     */
    private Integer maxPage;
    private List<MatchesSection> weekMatches;
    ValueBuilder() {
    }
    /**
     * Copying unboxes the source's int, so a builder made from an existing page always has maxPage
     * set.
     */
    private ValueBuilder(WeekMatchPage source) {
      this.url = source.url();
      this.maxPage = source.maxPage();
      this.weekMatches = source.weekMatches();
    }
    @Override
    public Builder url(String url) {
      this.url = url;
      return this; }
    @Override public Builder maxPage(int maxPage) {
      this.maxPage = maxPage;
      return this; }
    @Override public Builder weekMatches(List<MatchesSection> weekMatches) {
      this.weekMatches = weekMatches;
      return this; }
    @Override
    public WeekMatchPage build() {
      // The only required property is maxPage. A build with url and weekMatches both unset still
      // succeeds with nulls.
      String missing = "";
      if (this.maxPage == null) {
        missing += " maxPage";
      }
      if (!missing.isEmpty()) {
        // The message lists each missing name after a space, for example "Missing required
        // properties: maxPage".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WeekMatchesPageValue(
          this.url,
          this.maxPage,
          this.weekMatches);
    }
  }
}
