/*
 * Stores the required match result list and bases toString, equals and hashCode on it.
 */
package app.match.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class LatestMatchBase extends LatestMatch {
  
  private final List<Integer> matchResults;

  LatestMatchBase(
    List<Integer> matchResults) {
    // The list must not be null. A JSON read that finds no "match_results" value, with no default
    // set, ends here with this exception.
    if (matchResults == null) {
      throw new NullPointerException("Null matchResults");
    }
    this.matchResults = matchResults;
  }

  @SerializedName("match_results")
  @Override
  public List<Integer> matchResults() {
    return matchResults;
  }

  @Override
  public String toString() {
    return "LatestMatch{"
      + "matchResults=" + matchResults
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatestMatch) {
      LatestMatch that = (LatestMatch) o;
      return this.matchResults.equals(that.matchResults());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose hashCode is 1, this yields 1000003 ^ 1 = 1000002.
    int h = 1000003;
    h ^= matchResults.hashCode();
    return h;
  }

}
