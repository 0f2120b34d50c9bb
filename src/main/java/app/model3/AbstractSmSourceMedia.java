/*
 * Keeps a source's id, icon, name and verified flag as an immutable value, with value equality,
 * hashing, a readable string and a Builder that either starts empty or copies an existing
 * ChannelInfo. No property is required, since each may be null, and build makes a
 * SmSourceMediaValue from whatever was set.
 */
package app.model3;

abstract class AbstractSmSourceMedia extends ChannelInfo {
  private final String id;
  private final String icon;
  private final String name;
  /**
   * A boxed Boolean, so besides true and false it can be null when no flag was set.
   */
  private final Boolean isVerified;

  AbstractSmSourceMedia(String id, String icon, String name, Boolean isVerified) {
    this.id = id;
    this.icon = icon;
    this.name = name;
    this.isVerified = isVerified;
  }

  @com.google.gson.annotations.SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @com.google.gson.annotations.SerializedName("icon")
  @Override
  public String icon() {
    return icon;
  }

  @com.google.gson.annotations.SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @com.google.gson.annotations.SerializedName("is_verified")
  @Override
  public Boolean isVerified() {
    return isVerified;
  }

  @Override
  public String toString() {
    return "SMSourceMedia{"
        + "id="
        + id
        + ", "
        + "icon="
        + icon
        + ", "
        + "name="
        + name
        + ", "
        + "isVerified="
        + isVerified
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChannelInfo) {
      ChannelInfo that = (ChannelInfo) o;
      // Compares against any ChannelInfo through its accessors, and two nulls count as equal, so
      // entries whose four properties are all null are equal to each other.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.isVerified == null
              ? that.isVerified() == null
              : this.isVerified.equals(that.isVerified()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the match entry: multiply by 1000003, then XOR in the next field's hash, using
    // 0 for null, over the four fields in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (isVerified == null) ? 0 : this.isVerified.hashCode();
    return h;
  }

  @Override
  public ChannelInfo.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ChannelInfo.Builder {
    private String id;
    private String icon;
    private String name;
    private Boolean isVerified;

    Builder() {}

    private Builder(ChannelInfo source) {
      this.id = source.id();
      this.icon = source.icon();
      this.name = source.name();
      this.isVerified = source.isVerified();
    }

    @Override
    public ChannelInfo.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public ChannelInfo.Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    @Override
    public ChannelInfo.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public ChannelInfo.Builder isVerified(Boolean isVerified) {
      this.isVerified = isVerified;
      return this;
    }

    @Override
    public ChannelInfo build() {
      // No check runs here, unlike the match builder, so an empty Builder yields a value with all
      // four properties null.
      return new SmSourceMediaValue(this.id, this.icon, this.name, this.isVerified);
    }
  }
}
