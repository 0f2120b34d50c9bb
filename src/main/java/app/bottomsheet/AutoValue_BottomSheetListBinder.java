/*
 * Holds the root view, RecyclerView, ListAdapter, logo-title holder and two layout groups of a
 * bottom-sheet list section as one immutable value, built through the nested Builder. The
 * builder's setters reject null at once and newInstance refuses to build while any of the six is
 * unset, so a built instance never holds a null field. That is why equals, hashCode and toString
 * use every field without null checks. Equality and hashing both cover all six properties in
 * declaration order.
 */
package app.bottomsheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravia.universe.adapter.ListAdapter;

import app.logobutton.ButtonLogoTitleViewHolder;

final class AutoValue_BottomSheetListBinder extends ButtonSectionView {

  private final View view;
  private final RecyclerView recyclerView;
  private final ListAdapter adapter;
  private final ButtonLogoTitleViewHolder buttonLogoTitleBinder;
  private final RelativeLayout vgMain;
  private final LinearLayout vgList;

  /**
   * Private, so instances come only from Builder.newInstance, which has already confirmed that all
   * six arguments are non-null.
   */
  private AutoValue_BottomSheetListBinder(
      View view,
      RecyclerView recyclerView,
      ListAdapter adapter,
      ButtonLogoTitleViewHolder buttonLogoTitleBinder,
      RelativeLayout vgMain,
      LinearLayout vgList) {
    this.view = view;
    this.recyclerView = recyclerView;
    this.adapter = adapter;
    this.buttonLogoTitleBinder = buttonLogoTitleBinder;
    this.vgMain = vgMain;
    this.vgList = vgList;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public RecyclerView recyclerView() {
    return recyclerView;
  }

  @Override
  public ListAdapter adapter() {
    return adapter;
  }

  @Override
  public ButtonLogoTitleViewHolder buttonLogoTitleBinder() {
    return buttonLogoTitleBinder;
  }

  @Override
  public RelativeLayout vgMain() {
    return vgMain;
  }

  @Override
  public LinearLayout vgList() {
    return vgList;
  }

  @Override
  public String toString() {
    return "BottomSheetListBinder{"
         + "view=" + view + ", "
         + "recyclerView=" + recyclerView + ", "
         + "adapter=" + adapter + ", "
         + "buttonLogoTitleBinder=" + buttonLogoTitleBinder + ", "
         + "vgMain=" + vgMain + ", "
         + "vgList=" + vgList
         + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ButtonSectionView with six equal
    // properties counts as equal, not only an instance of this class.
    if (o instanceof ButtonSectionView) {
      ButtonSectionView that = (ButtonSectionView) o;
      return (this.view.equals(that.view()))
           && (this.recyclerView.equals(that.recyclerView()))
           && (this.adapter.equals(that.adapter()))
           && (this.buttonLogoTitleBinder.equals(that.buttonLogoTitleBinder()))
           && (this.vgMain.equals(that.vgMain()))
           && (this.vgList.equals(that.vgList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash; after the first field h$ is 1000003 ^ view.hashCode(). Integer overflow wraps
    // silently. Objects that are equal under equals always produce the same value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= view.hashCode();
    h$ *= 1000003;
    h$ ^= recyclerView.hashCode();
    h$ *= 1000003;
    h$ ^= adapter.hashCode();
    h$ *= 1000003;
    h$ ^= buttonLogoTitleBinder.hashCode();
    h$ *= 1000003;
    h$ ^= vgMain.hashCode();
    h$ *= 1000003;
    h$ ^= vgList.hashCode();
    return h$;
  }

  /**
   * Holds values until newInstance copies them; each setter returns this so calls can be chained.
   */
  static final class Builder extends ButtonSectionView.ButtonSectionViewBuilder {
    private View view;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private ButtonLogoTitleViewHolder buttonLogoTitleBinder;
    private RelativeLayout vgMain;
    private LinearLayout vgList;
    Builder() {
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder view(View view) {
      // Rejecting null at set time makes the failure point at the caller that passed it, instead
      // of surfacing later as a missing property.
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder recyclerView(RecyclerView recyclerView) {
      if (recyclerView == null) {
        throw new NullPointerException("Null recyclerView");
      }
      this.recyclerView = recyclerView;
      return this;
    }
    @Override
    protected RecyclerView recyclerView() {
      if (recyclerView == null) {
        throw new IllegalStateException("Property \"recyclerView\" has not been set");
      }
      return recyclerView;
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder adapter(ListAdapter adapter) {
      if (adapter == null) {
        throw new NullPointerException("Null adapter");
      }
      this.adapter = adapter;
      return this;
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder buttonLogoTitleBinder(ButtonLogoTitleViewHolder buttonLogoTitleBinder) {
      if (buttonLogoTitleBinder == null) {
        throw new NullPointerException("Null buttonLogoTitleBinder");
      }
      this.buttonLogoTitleBinder = buttonLogoTitleBinder;
      return this;
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder vgMain(RelativeLayout vgMain) {
      if (vgMain == null) {
        throw new NullPointerException("Null vgMain");
      }
      this.vgMain = vgMain;
      return this;
    }
    @Override
    public ButtonSectionView.ButtonSectionViewBuilder vgList(LinearLayout vgList) {
      if (vgList == null) {
        throw new NullPointerException("Null vgList");
      }
      this.vgList = vgList;
      return this;
    }
    @Override
    protected ButtonSectionView newInstance() {
      // Every unset property adds its name with a leading space, so all gaps are reported at once.
      // For example, with view and adapter unset the message is "Missing required properties: view
      // adapter".
      String missing = "";
      if (view == null) {
        missing += " view";
      }
      if (recyclerView == null) {
        missing += " recyclerView";
      }
      if (adapter == null) {
        missing += " adapter";
      }
      if (buttonLogoTitleBinder == null) {
        missing += " buttonLogoTitleBinder";
      }
      if (vgMain == null) {
        missing += " vgMain";
      }
      if (vgList == null) {
        missing += " vgList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all six are non-null, which keeps the null-free invariant the value
      // methods rely on.
      return new AutoValue_BottomSheetListBinder(
          this.view,
          this.recyclerView,
          this.adapter,
          this.buttonLogoTitleBinder,
          this.vgMain,
          this.vgList);
    }
  }

}
