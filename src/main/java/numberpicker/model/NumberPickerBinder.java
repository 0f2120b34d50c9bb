/*
 * Pairs an Android View with a NumberPickerView as an immutable value that only its nested builder
 * creates, and the builder will not build unless both are set and non-null. equals accepts any
 * NumberPickerBinder2 and compares both parts with equals.
 */
package numberpicker.model;

import android.view.View;

import com.lanravia.universe.inputtext.NumberPickerView;

final class NumberPickerBinder extends NumberPickerBinder2 {
  private final View view;
  private final NumberPickerView picker;

  /**
   * Performs no null checks itself; the builder's checks keep both fields non-null, which equals
   * and hashCode depend on when they dereference them.
   */
  private NumberPickerBinder(View view, NumberPickerView picker) {
    this.view = view;
    this.picker = picker;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public NumberPickerView vPicker() {
    return picker;
  }

  @Override
  public String toString() {
    return "NumberPickerBinder{"
        + "view=" + view + ", "
        + "vPicker=" + picker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NumberPickerBinder2) {
      NumberPickerBinder2 that = (NumberPickerBinder2) o;
      return (this.view.equals(that.view()))
           && (this.picker.equals(that.vPicker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the picker value: multiply by 1000003, then XOR in each part's hash in order.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= picker.hashCode();
    return h;
  }

  static final class NumberPickerBinderBuilder extends BinderBuilder {
    private View view;
    private NumberPickerView picker;
    NumberPickerBinderBuilder() {
    }
    @Override
    public NumberPickerBinder2.BinderBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public NumberPickerBinder2.BinderBuilder vPicker(NumberPickerView picker) {
      if (picker == null) {
        throw new NullPointerException("Null vPicker");
      }
      this.picker = picker;
      return this;
    }
    /**
     * Reports all missing parts together, so an untouched builder fails with "Missing required
     * properties: view vPicker".
     */
    @Override
    protected NumberPickerBinder2 newInstance() {
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (this.picker == null) {
        missing += " vPicker";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NumberPickerBinder(this.view, this.picker);
    }
  }

}
