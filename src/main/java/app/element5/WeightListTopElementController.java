/*
 * Shows a WeightListTopElement as a weight panel with a child screen beneath it. provideBinder
 * inflates the layout, pushes the panel below the toolbar and registers it with the toolbar hider.
 * bind then roots a child router on v_weight_content with the controller built from elements().
 * weightLayout is set in provideBinder and cleared in onDestroyView, so getExtraToolbarHeight
 * needs a call between those two.
 */
package app.element5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.navigation.Routing;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.R;
import toolbar.ExtraToolbarHeightProvider;

public class WeightListTopElementController extends LoadingContentController<WeightListTopElement> implements ExtraToolbarHeightProvider {

  public WeightListTopElementController(ContentElement args) {
    super(args);
  }

  public WeightListTopElementController(Bundle bundle) {
    super(bundle);
  }

  private LinearLayout weightLayout;

  @Override
  protected Binder2<WeightListTopElement> provideBinder(ViewGroup data, Atom atom) {
    final View view = LayoutInflater.from(data.getContext()).inflate(R.layout.uv_weight_controller, data, false);
    data.addView(view);
    weightLayout = (LinearLayout) view.findViewById(R.id.vg_weight_element);

    ToolbarHost host = getToolbarProvider();

    // Without a toolbar host, the margin stays as inflated and no scroll listener is added.
    if (host != null) {
      ((ViewGroup.MarginLayoutParams) weightLayout.getLayoutParams())
              .topMargin += host.getTotalHeight();

      host.getToolbarHider()
              .addScrollListener(weightLayout);
    }

    return ElementBinder.create(view.findViewById(R.id.v_weight_element));
  }

  @Override
  protected void bind(Binder2<WeightListTopElement> binder, WeightListTopElement element) {
    super.bind(binder, element);
    final Router childRouter = getChildRouter(((ViewGroup) view().findViewById(R.id.v_weight_content)));
    Controller child = Routing.controller(element.elements());
    final RouterTransaction of = RouterTransaction.with(child);
    childRouter.setRoot(of);
  }

  @Override
  protected void applyToolbarHeight(Binder2 binder, int height) {
  }

  @Override
  public int getExtraToolbarHeight() {

    // Measuring with AT_MOST against the display size gives the panel's wrapped height, capped at
    // the screen width and height.
    final int width = weightLayout.getResources().getDisplayMetrics().widthPixels;
    final int height = weightLayout.getResources().getDisplayMetrics().heightPixels;

    weightLayout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
    );
    return weightLayout.getMeasuredHeight();
  }

  @Override
  protected void onDestroyView(View view) {
    super.onDestroyView(view);
    weightLayout = null;
  }
}
