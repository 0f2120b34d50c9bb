/*
 * Immutable holder for an incident list and a content URL: both sit in final fields, and equals,
 * hashCode and toString are built from them. Its nested builder collects the same two values.
 * build always produces a ParcelableIncidentListTabContent, so toBuilder followed by build gives a
 * new parcelable instance holding the same two references.
 */
package incident;

import com.google.gson.annotations.SerializedName;

import sports.model.Incident2;

import java.util.List;

abstract class AutoValueIncidentListTabContent extends IncidentListTabContent {

  private final List<Incident2> data;
  private final String contentUrl;

  AutoValueIncidentListTabContent(
      final List<Incident2> data,
      final String contentUrl) {
    this.data = data;
    this.contentUrl = contentUrl;
  }

  @SerializedName("data")
  @Override
  public List<Incident2> data() {
    return data;
  }

  @SerializedName("url")
  @Override
  public String contentUrl() {
    return contentUrl;
  }

  @Override
  public String toString() {
    return "IncidentListTabContent{"
        + "data=" + data
        + ", "
        + "contentUrl=" + contentUrl
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Any IncidentListTabContent qualifies and is compared through its accessors, so objects of
    // different subclasses are equal when both values match; a null field matches only null.
    if (o instanceof IncidentListTabContent) {
      final IncidentListTabContent that = (IncidentListTabContent) o;
      return (data == null ? that.data() == null : data.equals(that.data()))
          && (contentUrl == null ? that.contentUrl() == null : contentUrl.equals(that.contentUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with multiplier 1000003 using wrapping int arithmetic. With both
    // fields null, h becomes 1000003, then 1000003 * 1000003 wraps to -721379959, which is
    // returned.
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
    return h;
  }

  @Override
  public IncidentListTabContent.Builder toBuilder() {
    return new AutoValueBuilder(this);
  }

  /**
   * The setters accept null and build runs no checks, so an untouched builder yields an object
   * with both values null.
   */
  static final class AutoValueBuilder extends Builder {

    private List<Incident2> data;
    private String contentUrl;

    AutoValueBuilder() {
    }

    private AutoValueBuilder(final IncidentListTabContent source) {
      this.data = source.data();
      this.contentUrl = source.contentUrl();
    }

    @Override
    public Builder data(final List<Incident2> data) {
      this.data = data;
      return this;
    }

    @Override
    public Builder contentUrl(final String contentUrl) {
      this.contentUrl = contentUrl;
      return this;
    }

    @Override
    public IncidentListTabContent build() {
      return new ParcelableIncidentListTabContent(
          this.data,
          this.contentUrl);
    }

  }

}
