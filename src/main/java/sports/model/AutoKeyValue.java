/*
 * Holds an immutable title and value pair that serves as a Player2.Stat, rejects nulls at
 * construction, and gives value-based equality, hashing and a readable string. Equality is checked
 * against any Player2.Stat through its title() and value() accessors, so another implementation
 * with the same pair compares equal.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class AutoKeyValue extends Player2.Stat {

  AutoKeyValue(String title, String value) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  private final String title;
  private final String value;

  @SerializedName("title") @Override public String title() {
    return title;
  }

  @SerializedName("value") @Override public String value() {
    return value;
  }

  @Override public String toString() {
    return "KeyValue{"
        + "title=" + title + ", "
        + "value=" + value
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Player2.Stat) {
      Player2.Stat that = (Player2.Stat) o;
      return (this.title.equals(that.title()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  /**
   * Mixes the two hashes with multiply-and-xor, letting overflow wrap: h = ((1 * 1000003) ^
   * title.hashCode()) * 1000003 ^ value.hashCode(), which uses the same two fields as equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

}
