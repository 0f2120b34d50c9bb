/*
 * Hosts a wrapped page element inside a Conductor screen and dims or clears a parent backdrop
 * around screen transitions. onViewCreated looks up the animate container and the parent, then
 * builds a binder through Routing for the wrapped element's atom. bind hands the wrapped element
 * to that binder unless ViewUtils.gone reports the view hidden. Push and pop both use a
 * LegacyFadeChangeHandler, anchored on the start view when the element carries one. The change
 * callbacks use parent, so onViewCreated must have run first.
 */
package app.element3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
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

public class ColorFadeController extends LayoutController<ScreenElement> implements ChangeHandlerProvider {

    ViewGroup parent;
    /**
     * Parsed by Color.parseColor as #AARRGGBB, so alpha 0x88 (136 of 255, about 53% opaque) over
     * pure black.
     */
    private String dimColor = "#88000000"; // #AARRGGBB
    /**
     * Alpha 0x00 makes this fully transparent; the white channels are not visible.
     */
    private String transparentColor = "#00FFFFFF"; // #AARRGGBB
    private Binder2<PageElement> binder;

    public ColorFadeController(int id, ScreenElement element) {
        super(id, element);
    }

    public ColorFadeController(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void onViewCreated(View header) {
        super.onViewCreated(header);
        ViewGroup animateContainer = header.findViewById(R.id.animate_container);

        // The change callbacks use this field, so it must be set here before any transition
        // starts.
        parent = header.findViewById(R.id.parent);

        // The binder inflates into animateContainer, so bind depends on this having run first.
        this.binder = createBinder(animateContainer, getElement().element().atom());
    }


    private Binder2<PageElement> createBinder(ViewGroup animateContainer, Atom atom) {
        return Routing.binder(this, atom, InflationParam.attached(LayoutInflater.from(animateContainer.getContext()), animateContainer));
    }

    @Override
    public void bind(ScreenElement d) {
        // A hidden view skips binding entirely, leaving the inner binder's views untouched.
        if (ViewUtils.gone(view(), d)) return;
        binder.bind(d.element());
    }


    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);
        // Starts the transition from the dim backdrop and passes the transparent color to a new
        // ColorFadeAnimator; onChangeEnded does the mirror image.
        parent.setBackgroundColor(Color.parseColor(dimColor));

        new ColorFadeAnimator(parent, transparentColor, null);
    }

    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // Ends on the transparent backdrop, then hands dimColor to a new ColorFadeAnimator, the
        // reverse of onChangeStarted.
        parent.setBackgroundColor(Color.parseColor(transparentColor));
        new ColorFadeAnimator(parent, dimColor, null);
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean isPush) {
        StartViewHolder view = element().startView();
        if (view != null) {
            ViewProvider provider = view.get();
            int[] outLocation = new int[2];
            provider.view().getLocationInWindow(outLocation);

            // Half the start view's width gives its horizontal center and a point that far above
            // its bottom edge; for left 100, width 200 and bottom 500 the anchor is (200, 400), in
            // the parent's coordinates.
            int width = provider.view().getWidth() / 2;
            int viewX = provider.view().getLeft() + width;
            int viewY = provider.view().getBottom() - width;

            return new LegacyFadeChangeHandler(viewX, viewY, isPush);
        }
        // With no start view the handler is built without an anchor point.
        return new LegacyFadeChangeHandler();
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean isPush) {
        StartViewHolder view = element().startView();
        if (view != null) {
            ViewProvider provider = view.get();
            int[] outLocation = new int[2];
            provider.view().getLocationInWindow(outLocation);

            int width = provider.view().getWidth() / 2;
            int viewX = provider.view().getLeft() + width;
            int viewY = provider.view().getBottom() - width;
            return new LegacyFadeChangeHandler(viewX, viewY, isPush);
        }
        return new LegacyFadeChangeHandler();
    }


}
