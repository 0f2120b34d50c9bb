/*
 * Immutable Cover value that rejects a null URL, compares and hashes by the URL, and has a builder
 * that checks the URL is set before building an ImageItem.
 */
package app.league;

import com.google.gson.annotations.SerializedName;

abstract class CoverValue extends Cover {
  private final String imageUrl;

  CoverValue(String imageUrl) {
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @SerializedName("image") @Override public String imageUrl() {
    return imageUrl;
  }

  @Override public String toString() {
    return "Cover{"
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Cover) {
      Cover that = (Cover) o;
      // Equality is by URL against any Cover, not only this class.
      return (this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override public int hashCode() {
    // With imageUrl "a" (hash 97) this gives 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.imageUrl.hashCode();
    return h$;
  }

  @Override public Builder toBuilder() {
    return new CoverValueBuilder(this);
  }

  static final class CoverValueBuilder extends Builder {
    private String imageUrl;

    CoverValueBuilder() {
    }

    private CoverValueBuilder(Cover source) {
      this.imageUrl = source.imageUrl();
    }

    @Override public Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }

    @Override public Cover build() {
      // Names of unset properties collect here, so build() on a fresh builder throws "Missing
      // required properties: imageUrl".
      String missing = "";
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ImageItem(
          this.imageUrl);
    }
  }
}
