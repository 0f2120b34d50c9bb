/*
 * Holds three non-null view references for a medal drawable with text, built through a nested
 * builder. The builder rejects nulls in each setter and checks for unset values in newInstance.
 * The value class compares and hashes by these three references' equals and hashCode and prints
 * them in toString.
 */
package app.medal;

import android.view.View;
import android.widget.RelativeLayout;

import text2percent.Text2PercentBinder;

final class AutoValueMedalDrawable2TextBinder extends MedalDrawable2TextBinder {

  private final View view;
  private final RelativeLayout vg_main;
  private final Text2PercentBinder vgText2Percent;

  /**
   * Private, so instances come only from the Builder, which ensures all three fields are non-null;
   * equals and hashCode depend on that.
   */
  private AutoValueMedalDrawable2TextBinder(
      View view,
      RelativeLayout vg_main,
      Text2PercentBinder vgText2Percent) {
    this.view = view;
    this.vg_main = vg_main;
    this.vgText2Percent = vgText2Percent;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public RelativeLayout vg_main() {
    return vg_main;
  }

  @Override
  public Text2PercentBinder vgText2Percent() {
    return vgText2Percent;
  }

  @Override
  public String toString() {
    return "MedalDrawable2TextBinder{"
        + "view=" + view + ", "
        + "vg_main=" + vg_main + ", "
        + "vgText2Percent=" + vgText2Percent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MedalDrawable2TextBinder and compares through its accessors, so another subclass
    // with equal parts also counts as equal.
    if (o instanceof MedalDrawable2TextBinder) {
      MedalDrawable2TextBinder that = (MedalDrawable2TextBinder) o;
      return (this.view.equals(that.view()))
           && (this.vg_main.equals(that.vg_main()))
           && (this.vgText2Percent.equals(that.vgText2Percent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; the
    // order matters, so swapping two fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= vg_main.hashCode();
    h *= 1000003;
    h ^= vgText2Percent.hashCode();
    return h;
  }

  static final class Builder extends MedalDrawable2TextBinder.BinderBuilder {
    private View view;
    private RelativeLayout vg_main;
    private Text2PercentBinder vgText2Percent;
    Builder() {
    }
    @Override
    public MedalDrawable2TextBinder.BinderBuilder view(View view) {
      // Null is rejected here so the failure points at the caller that passed it, before
      // newInstance runs.
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public MedalDrawable2TextBinder.BinderBuilder vg_main(RelativeLayout vg_main) {
      if (vg_main == null) {
        throw new NullPointerException("Null vg_main");
      }
      this.vg_main = vg_main;
      return this;
    }
    @Override
    public MedalDrawable2TextBinder.BinderBuilder vgText2Percent(Text2PercentBinder vgText2Percent) {
      if (vgText2Percent == null) {
        throw new NullPointerException("Null vgText2Percent");
      }
      this.vgText2Percent = vgText2Percent;
      return this;
    }
    @Override
    protected MedalDrawable2TextBinder newInstance() {
      // Collects every unset name instead of failing on the first; e.g. with only vgText2Percent
      // set, missing becomes " view vg_main" and the message reads "Missing required properties:
      // view vg_main".
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (this.vg_main == null) {
        missing += " vg_main";
      }
      if (this.vgText2Percent == null) {
        missing += " vgText2Percent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueMedalDrawable2TextBinder(
          this.view,
          this.vg_main,
          this.vgText2Percent);
    }
  }

}
