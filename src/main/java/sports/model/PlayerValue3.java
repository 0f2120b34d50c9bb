/*
 * Stores the four player fields in final fields for Player subclasses, requiring id and names
 * while ranking and imageUrl may be null. Supplies toString, equals and hashCode over those same
 * four values.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PlayerValue3 extends Player {

  /**
   * A null id or names fails at once with NullPointerException, so equals and hashCode can call
   * methods on them without checks; ranking and imageUrl are stored as given.
   */
  PlayerValue3(String id, List<LocalizedTitle> names, String ranking, String imageUrl) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (names == null) {
      throw new NullPointerException("Null names");
    }
    this.names = names;
    this.ranking = ranking;
    this.imageUrl = imageUrl;
  }

  private final String id;
  private final List<LocalizedTitle> names;
  private final String ranking;
  private final String imageUrl;

  @SerializedName("id") @Override public String id() {
    return id;
  }

  @SerializedName("name") @Override public List<LocalizedTitle> names() {
    return names;
  }

  @SerializedName("ranking") @Override public String ranking() {
    return ranking;
  }

  @SerializedName("image_url") @Override public String imageUrl() {
    return imageUrl;
  }

  @Override public String toString() {
    return "Player{"
        + "id=" + id + ", "
        + "names=" + names + ", "
        + "ranking=" + ranking + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any Player through its accessors, treating two null rankings, or two null
    // image URLs, as equal.
    if (o instanceof Player) {
      Player that = (Player) o;
      return (this.id.equals(that.id()))
           && (this.names.equals(that.names()))
           && ((this.ranking == null) ? (that.ranking() == null) : this.ranking.equals(that.ranking()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  /**
   * A null optional field contributes 0, matching equals treating two nulls as equal; each step
   * multiplies by 1000003 before xoring in the next hash, and overflow wraps.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= names.hashCode();
    h *= 1000003;
    h ^= (ranking == null) ? 0 : ranking.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

}
