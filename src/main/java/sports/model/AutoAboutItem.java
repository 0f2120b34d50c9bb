/*
 * Holds an immutable pair of lists, about items and fact strings, and exposes them through the
 * InfoSection accessors, which Gson maps to the JSON keys "about" and "facts". Equality and
 * hashing are value-based over both lists, and either list may be null.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoAboutItem extends InfoSection {
  private final List<AboutItem2> aboutItems;

  private final List<String> factList;

  AutoAboutItem(List<AboutItem2> abouts, List<String> facts) {
    this.aboutItems = abouts;
    this.factList = facts;
  }

  @SerializedName("about")
  @Override public List<AboutItem2> abouts() {
    return aboutItems;
  }

  @SerializedName("facts")
  @Override public List<String> facts() {
    return factList;
  }

  @Override
  public String toString() {
    return "AboutItem{"
        + "abouts=" + aboutItems
        + ", facts=" + factList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfoSection) {
      InfoSection that = (InfoSection) o;
      // Matches any InfoSection, not only this subclass, by comparing both lists through the other
      // object's accessors; a null list equals only a null list.
      return (this.aboutItems == null ? that.abouts() == null : this.aboutItems.equals(that.abouts()))
           && (this.factList == null ? that.facts() == null : this.factList.equals(that.facts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both lists null the result is 1000003 squared, which overflows int to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (aboutItems == null) ? 0 : this.aboutItems.hashCode();
    h *= 1000003;
    h ^= (factList == null) ? 0 : this.factList.hashCode();
    return h;
  }
}
