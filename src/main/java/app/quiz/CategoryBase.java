/*
 * Holds a quiz category as three immutable strings (icon, title and color) and gives it value
 * semantics: equality and hashing compare the three strings, with nulls allowed, against any
 * Quiz.Category. The nested Builder collects the same three strings and produces an
 * AutoValue_Category. toBuilder seeds a builder from an existing category so that a copy with one
 * field changed can be made.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class CategoryBase extends Quiz.Category {

  private final String icon;
  private final String title;
  private final String color;

  CategoryBase(String icon, String title, String color) {
    this.icon = icon;
    this.title = title;
    this.color = color;
  }

  @Override
  @SerializedName("icon")
  public String icon() {
    return icon;
  }

  @Override
  @SerializedName("title")
  public String title() {
    return title;
  }

  @Override
  @SerializedName("color")
  public String color() {
    return color;
  }

  @Override
  public String toString() {
    return "Category{"
        + "icon=" + icon()
        + ", title=" + title()
        + ", color=" +
        color()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Quiz.Category) {
      Quiz.Category that = (Quiz.Category) o;
      // Each field is compared through the accessors, and null matches only null, so two
      // categories that both lack a color can still be equal.
      return ((this.icon() == null) ? (that.icon() == null) : this.icon().equals(that.icon()))
          && ((this.title() == null) ? (that.title() == null) : this.title().equals(that.title()))
          && ((this.color() == null) ? (that.color() == null) : this.color().equals(that.color()))
          ;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The three strings are mixed by XOR and then a multiply by 1000003, which wraps in int
    // arithmetic; a null field contributes 0, so an all-null category hashes to 1000003 cubed,
    // wrapped to an int.
    int h = 1000003;
    h ^= this.icon() == null ? 0 : this.icon().hashCode();
    h *= 1000003;
    h ^= this.title() == null ? 0 : this.title().hashCode();
    h *= 1000003;
    h ^= this.color() == null ? 0 : this.color().hashCode();
    return h;
  }

  @Override
  public Quiz.Category.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Quiz.Category.Builder {
    private String icon;
    private String title;
    private String color;
    Builder() {
    }
    /**
     * Copies the source's current values, so later setter calls change only this builder and not
     * the source.
     */
    private Builder(Quiz.Category source) {
      this.icon = source.icon();
      this.title = source.title();
      this.color = source.color();
    }
    @Override
    public Quiz.Category.Builder icon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public Quiz.Category.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Quiz.Category.Builder color(String color) {
      this.color = color;
      return this;
    }
    @Override
    public Quiz.Category build() {
      return new AutoValue_Category(
              this.icon,
              this.title,
              this.color);
    }
  }

}
