/*
 * Binds a WeightList by inflating the list's single element into a FrameLayout. create() wires the
 * base list views and the required vg_content container. bind() then replaces that container's
 * children each time new data arrives.
 */
package app.element5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.R;

public abstract class WeightListHolder extends ListBinder<WeightList> {
  public abstract FrameLayout vgContent();

  public static abstract class Builder extends ListViewBuilder<Builder, WeightListHolder> {
    abstract public Builder vgContent(FrameLayout value);
  }

  public static WeightListHolder create(View view) {
    Builder builder = builder();
    builder(builder, view);
    builder.vgContent((FrameLayout) ViewUtils.findRequired(view, R.id.vg_content));
    return builder.build();
  }

  public static Builder builder() {
    return new BinderViewsValue
      .Builder();
  }

  @Override
  public void bind(WeightList data) {
    super.bind(data);

    // When ViewUtils.gone reports the view hidden for this data, the container is left untouched.
    if (ViewUtils.gone(view(), data)) {
      return;
    }

    final ViewGroup vgContent = vgContent();
    // Clearing first keeps a rebind from stacking a second element view beside the old one.
    vgContent.removeAllViews();
    final PageElement el = data.element();
    final InflationParam args = InflationParam.attached(LayoutInflater.from(vgContent.getContext()), vgContent);
    AtomViews.binder(el.atom(), args)
            .bind(el);
  }
}
