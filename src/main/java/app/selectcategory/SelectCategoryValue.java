/*
 * Stores the five category values immutably and gives them value semantics. toString lists them,
 * and equals and hashCode both use the same five fields.
 */
package app.selectcategory;

import com.google.gson.annotations.SerializedName;

abstract class SelectCategoryValue extends SelectCategory {
  
  private final String iconUrl;
  private final String title;
  private final String subTitle;
  private final String id;
  private final String contentUrl;
  
  SelectCategoryValue(
      String iconUrl,
      String title,
      String subTitle,
      String id,
      String contentUrl) {
    this.iconUrl = iconUrl;
    this.title = title;
    this.subTitle = subTitle;
    this.id = id;
    this.contentUrl = contentUrl;
  }
  
  @SerializedName("image")
  @Override
  public String iconUrl() {
    return iconUrl;
  }
  
  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }
  
  @SerializedName("sub_title")
  @Override
  public String subTitle() {
    return subTitle;
  }
  
  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }
  
  @SerializedName("target_url")
  @Override
  public String contentUrl() {
    return contentUrl;
  }

  @Override
  public String toString() {
    return "SelectCategory{"
        + "iconUrl=" + iconUrl + ", "
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "id=" + id + ", "
        + "contentUrl=" + contentUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SelectCategory is compared through its accessors, so instances of different subclasses
    // are equal when all five values match; a null field equals only null.
    if (o instanceof SelectCategory) {
      SelectCategory that = (SelectCategory) o;
      return ((this.iconUrl == null) ? (that.iconUrl() == null) : this.iconUrl.equals(that.iconUrl()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.subTitle == null) ? (that.subTitle() == null) : this.subTitle.equals(that.subTitle()))
          && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash (0 for null) is XORed in, and between fields the total is multiplied by
    // 1000003, with int overflow wrapping. With all five fields null, the result is 1000003 to the
    // fifth power, wrapped.
    int h = 1000003;
    h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (subTitle == null) ? 0 : subTitle.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
    return h;
  }

}
