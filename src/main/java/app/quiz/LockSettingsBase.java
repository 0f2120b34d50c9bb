/*
 * Holds two access flags, whether a subscription is required and whether a login is required, and
 * compares them by value against any Quiz.Lock. Its Builder keeps each flag as a nullable Boolean
 * so that build can tell an unset flag from false, and it refuses to build until both flags are
 * set. toBuilder starts from a complete copy, so a builder made that way can always build.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class LockSettingsBase extends Quiz.Lock {

  private final boolean subRequired;
  private final boolean loginRequired;

  LockSettingsBase(boolean subRequired, boolean loginRequired) {
    this.subRequired = subRequired;
    this.loginRequired = loginRequired;
  }

  @SerializedName("sub_required")
  @Override
  public boolean subRequired() {
    return subRequired;
  }

  @SerializedName("login_required")
  @Override
  public boolean loginRequired() {
    return loginRequired;
  }

  @Override
  public String toString() {
    return "LockSen{"
        + "subRequired=" + subRequired()
        + ", loginRequired=" + loginRequired()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Quiz.Lock) {
      Quiz.Lock that = (Quiz.Lock) o;
      // Only the two flags decide equality, so any Quiz.Lock implementation with the same pair
      // counts as equal.
      return (this.subRequired() == that.subRequired())
          && (this.loginRequired() == that.loginRequired());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives, mixed by XOR
    // and a wrapping multiply by 1000003.
    h ^= this.subRequired() ? 1231 : 1237;
    h *= 1000003;
    h ^= this.loginRequired() ? 1231 : 1237;
    return h;
  }

  @Override
  public Quiz.Lock.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Quiz.Lock.Builder {
    /**
     * Boxed so that null can mark a flag never set, as distinct from one set to false.
     */
    private Boolean subRequired;
    private Boolean loginRequired;
    Builder() {
    }
    private Builder(Quiz.Lock source) {
      this.subRequired = source.subRequired();
      this.loginRequired = source.loginRequired();
    }
    @Override
    public Quiz.Lock.Builder subRequired(boolean subRequired) {
      this.subRequired = subRequired;
      return this;
    }
    @Override
    public Quiz.Lock.Builder loginRequired(boolean loginRequired) {
      this.loginRequired = loginRequired;
      return this;
    }
    @Override
    public Quiz.Lock build() {
      // The name of each unset flag is appended with a leading space: if only subRequired was set,
      // the message reads Missing required properties: loginRequired.
      String missing = "";
      if (this.subRequired == null) {
        missing += " subRequired";
      }
      if (this.loginRequired == null) {
        missing += " loginRequired";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both Booleans are known to be non-null at this point, so passing them on cannot fail
      // because of a missing flag.
      return new AccessRequirement(
          this.subRequired,
          this.loginRequired);
    }
  }

}
