/*
 * Immutable holder for a quick setting's root view plus three optional parts, created only through
 * the nested Builder, which refuses a missing view. equals and hashCode cover all four fields,
 * treating null as equal only to null.
 */
package app.quicksetting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import app.stickyexpand.ExpandableItem;

final class QuickSettingBinderValue extends QuickSettingBinder {
  private final View view;
  private final ExpandableItem stickyListBinder;
  private final FrameLayout vgContent1;
  private final FrameLayout vgContent2;

  /**
   * Only Builder.newInstance calls this, and it has already checked that view is non-null.
   */
  private QuickSettingBinderValue(
      View view,
      ExpandableItem stickyListBinder,
      FrameLayout vgContent1,
      FrameLayout vgContent2) {
    this.view = view;
    this.stickyListBinder = stickyListBinder;
    this.vgContent1 = vgContent1;
    this.vgContent2 = vgContent2;
  }

  @NonNull
  @Override
  public View view() {
    return view;
  }

  @Nullable
  @Override
  public ExpandableItem stickyListBinder() {
    return stickyListBinder;
  }

  @Nullable
  @Override
  public FrameLayout vgContent1() {
    return vgContent1;
  }

  @Nullable
  @Override
  public FrameLayout vgContent2() {
    return vgContent2;
  }

  @Override
  public String toString() {
    return "QuickSettingBinder{"
        + "view=" + view + ", "
        + "stickyListBinder=" + stickyListBinder + ", "
        + "vgContent1=" + vgContent1 + ", "
        + "vgContent2=" + vgContent2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any QuickSettingBinder implementation compares equal if its accessors return equal parts,
    // not only another QuickSettingBinderValue.
    if (o instanceof QuickSettingBinder) {
      QuickSettingBinder that = (QuickSettingBinder) o;
      // view is compared without a null check because construction guarantees it is set.
      return (this.view.equals(that.view()))
           && ((this.stickyListBinder == null) ? (that.stickyListBinder() == null) : this.stickyListBinder.equals(that.stickyListBinder()))
           && ((this.vgContent1 == null) ? (that.vgContent1() == null) : this.vgContent1.equals(that.vgContent1()))
           && ((this.vgContent2 == null) ? (that.vgContent2() == null) : this.vgContent2.equals(that.vgContent2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the running value by 1000003 and then XORs in that
    // field's hash, with null counting as 0. Field order therefore matters, and objects that are
    // equal hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.view.hashCode();
    h *= 1000003;
    h ^= (stickyListBinder == null) ? 0 : this.stickyListBinder.hashCode();
    h *= 1000003;
    h ^= (vgContent1 == null) ? 0 : this.vgContent1.hashCode();
    h *= 1000003;
    h ^= (vgContent2 == null) ? 0 : this.vgContent2.hashCode();
    return h;
  }

  static final class Builder extends QuickSettingBinder.QuickSettingBinderBuilder {
    private View view;
    private ExpandableItem stickyListBinder;
    private FrameLayout vgContent1;
    private FrameLayout vgContent2;
    @Override
    public QuickSettingBinder.QuickSettingBinderBuilder view(View view) {
      // Rejects a null view at once, so the check in newInstance fires only when view() was never
      // called.
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public QuickSettingBinder.QuickSettingBinderBuilder stickyListBinder(@Nullable ExpandableItem stickyListBinder) {
      this.stickyListBinder = stickyListBinder;
      return this;
    }
    @Override
    public QuickSettingBinder.QuickSettingBinderBuilder vgContent1(@Nullable FrameLayout vgContent1) {
      this.vgContent1 = vgContent1;
      return this;
    }
    @Override
    public QuickSettingBinder.QuickSettingBinderBuilder vgContent2(@Nullable FrameLayout vgContent2) {
      this.vgContent2 = vgContent2;
      return this;
    }
    @Override
    protected QuickSettingBinder newInstance() {
      // Collects the names of absent required properties. view is the only one, so the message is
      // "Missing required properties: view".
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new QuickSettingBinderValue(
          this.view,
          this.stickyListBinder,
          this.vgContent1,
          this.vgContent2);
    }
  }
}
