/*
 * Stores an update's force flag and its required target, with value equality that works across any
 * UpdateHandler.Update implementation.
 */
package update;

import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

/**
 * Immutable value implementation of {@link UpdateHandler.Update}. Not intended for direct use.
 */
abstract class UpdateValue extends UpdateHandler.Update {

  private final boolean force;
  private final PageElement target;

  UpdateValue(
      boolean force,
      PageElement target) {
    this.force = force;
    // Checked here so that target() never returns null and equals and hashCode can dereference it
    // without checks.
    if (target == null) {
      throw new NullPointerException("Null target");
    }
    this.target = target;
  }

  @SerializedName(value = "f", alternate = {"force"})
  @Override
  public boolean force() {
    return force;
  }

  @SerializedName(value = "t", alternate = {"target"})
  @Override
  public PageElement target() {
    return target;
  }

  @Override
  public String toString() {
    return "Update{"
        + "force=" + force + ", "
        + "target=" + target
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Update, not only UpdateValue, and compares through the accessors.
    if (o instanceof UpdateHandler.Update) {
      UpdateHandler.Update that = (UpdateHandler.Update) o;
      return (this.force == that.force())
           && (this.target.equals(that.target()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The 1231 and 1237 constants match Boolean.hashCode. With force true the steps give (1000003
    // ^ 1231) * 1000003, which overflows int, and that result is then XORed with the target's
    // hash.
    h$ *= 1000003;
    h$ ^= force ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= target.hashCode();
    return h$;
  }

}
