/*
 * Holds the single required View for an ElementBinder, with value-style equality and hashing.
 * Instances come only from Builder. Its view() rejects null, and its newInstance() throws
 * IllegalStateException when view was never set.
 */
package app.element5;

import android.view.View;

final class WeightListTopElementBinder extends ElementBinder {

  private final View view;

  private WeightListTopElementBinder(View view) {
    this.view = view;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public String toString() {
    return "WeightListTopElementBinder{"
      + "view=" + view
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ElementBinder with an equal view counts as equal, not only instances of this class.
    if (o instanceof ElementBinder) {
      ElementBinder that = (ElementBinder) o;
      return (this.view.equals(that.view()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is (1 × 1000003) XOR view.hashCode().
    h ^= view.hashCode();
    return h;
  }

  static final class Builder extends ElementBinder.Builder {
    private View view;
    @Override
    public ElementBinder.Builder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    protected ElementBinder newInstance() {
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WeightListTopElementBinder(
          this.view);
    }
  }
}
