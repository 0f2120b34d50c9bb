/*
 * Hosts a wrapped page element inside a Conductor screen: onViewCreated builds a binder through
 * Routing that inflates into the animate container, and bind forwards the wrapped element to it
 * unless the view is reported gone. Push and pop both return a LegacyFadeChangeHandler, anchored
 * on the element's start view when one is present, otherwise built with no anchor point.
 */
package app.element3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.controller.LayoutController;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.navigation.Routing;
import app.target.PageElement;
import transition.ChangeHandlerProvider;
import transition.LegacyFadeChangeHandler;

public class ElementController extends LayoutController<ScreenElement> implements ChangeHandlerProvider {

    private Binder2<PageElement> binder;

    public ElementController(int id, ScreenElement element) {
        super(id, element);
    }

    public ElementController(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void onViewCreated(View header) {
        super.onViewCreated(header);
        ViewGroup animateContainer = header.findViewById(R.id.animate_container);

        // Binding needs this binder, so onViewCreated must precede any call to bind.
        this.binder = createBinder(animateContainer, getElement().element().atom());
    }


    private Binder2<PageElement> createBinder(ViewGroup animateContainer, Atom atom) {
        return Routing.binder(this, atom, InflationParam.attached(LayoutInflater.from(animateContainer.getContext()), animateContainer));
    }

    @Override
    public void bind(ScreenElement d) {
        if (ViewUtils.gone(view(), d)) return;
        binder.bind(d.element());
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean isPush) {
        StartViewHolder view = element().startView();
        if (view != null) {
            ViewProvider provider = view.get();
            int[] outLocation = new int[2];
            provider.view().getLocationInWindow(outLocation);

            // The anchor is the start view's horizontal center, raised half its width above its
            // bottom; a view with left 0, width 80 and bottom 300 gives (40, 260).
            int width = provider.view().getWidth() / 2;
            int viewX = provider.view().getLeft() + width;
            int viewY = provider.view().getBottom() - width;

            return new LegacyFadeChangeHandler(viewX, viewY, isPush);
        }
        // No start view means a fade without a position.
        return new LegacyFadeChangeHandler();
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean isPush) {
        StartViewHolder view = element().startView();
        if (view != null) {
            ViewProvider provider = view.get();
            int[] outLocation = new int[2];
            provider.view().getLocationInWindow(outLocation);

            // Same anchor as the pop handler; only isPush is passed through differently by the
            // caller.
            int width = provider.view().getWidth() / 2;
            int viewX = provider.view().getLeft() + width;
            int viewY = provider.view().getBottom() - width;
            return new LegacyFadeChangeHandler(viewX, viewY, isPush);
        }
        return new LegacyFadeChangeHandler();
    }
}
