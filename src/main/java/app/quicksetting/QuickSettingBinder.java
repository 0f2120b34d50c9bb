/*
 * Binds a QuickSettings model into a view that holds a sticky expandable list and two frames for
 * extra elements. create looks up the three child views and builds the binder through builder().
 * bind fills the list, records the first frame in a static weak reference, and draws element1 and
 * element2 into the frames. When the model is flagged as a quick setting, the frames are hidden
 * and the list is rebound with only its first element. The static bindElement1 lets the controller
 * redraw element1 later without holding this binder.
 */
package app.quicksetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;

import app.atom.Universe;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.stickyexpand.ExpandableItem;
import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class QuickSettingBinder implements ControllerAware, Binder2<QuickSettings> {
    public static QuickSettingBinder create(View view) {
        ViewGroup listContainer = (ViewGroup) ViewUtils.find(view, R.id.sticky_list);
        // The sticky list binder is null when the layout has no R.id.sticky_list, and
        // applyController skips it then.
        return QuickSettingBinder.builder()
                .view(view)
                .stickyListBinder((listContainer != null) ? ExpandableItem.create(listContainer) : null)
                .vgContent1((FrameLayout) ViewUtils.find(view, R.id.vg_content1))
                .vgContent2((FrameLayout) ViewUtils.find(view, R.id.vg_content2))
                .build();
    }

    public abstract ExpandableItem stickyListBinder();

    public abstract FrameLayout vgContent1();

    public abstract FrameLayout vgContent2();

    @Override
    public void applyController(Controller controller) {
        if (stickyListBinder() != null) {
            stickyListBinder().applyController(controller);
        }
    }

    public static QuickSettingBinderBuilder builder() {
        return new QuickSettingBinderValue.Builder();
    }

    @Override
    public void bind(QuickSettings element) {
        if (ViewUtils.gone(view(), element)) return;
        ViewUtils.bind(stickyListBinder(), element.stickyList());
        // This must come before bindElement1, which reads its target frame from this reference
        // rather than from this binder.
        element1ContainerRef = new WeakReference<>(vgContent1());
        bindElement1(element.element1());
        bindElement2(element.element2());
        // A null or false flag skips this branch, so the full list and both frames stay as just
        // bound.
        if (element.isQuickSetting() != null && element.isQuickSetting()) {
            quickSetting = element.isQuickSetting();
            if (quickSetting) {
                vgContent1().setVisibility(View.GONE);
                vgContent2().setVisibility(View.GONE);
                // The list must have at least one element, since get(0) on an empty list throws
                // IndexOutOfBoundsException. The replacement model below carries only that first
                // element, so the list shows one row until a full model is bound again.
                List<PageElement> items = new ArrayList<>();
                //noinspection ConstantConditions
                items.add(element.stickyList().elements().get(0));
                ExpandableItemModel item = (ExpandableItemModel) (ExpandableItemModel.builder()
                        .atom(Universe.atom("ZalvoZoList")))
                        .elements(items)
                        .build();
                ViewUtils.bind(stickyListBinder(), item);
            }
        }
    }

    /**
     * This is static, so the static bindElement1 called from the controller draws into vgContent1
     * of the binder that was bound most recently. It is held weakly, so it does not keep that view
     * and its Activity alive after the screen is destroyed.
     */
    private static WeakReference<FrameLayout> element1ContainerRef = new WeakReference<>(null);

    public static void bindElement1(PageElement element1) {
        // Yields null before any bind has set a frame or once the frame has been garbage
        // collected, and then nothing is drawn.
        FrameLayout element1Container = element1ContainerRef.get();
        if (element1Container != null) {
            // Clearing first keeps repeated calls from stacking old element views in the frame.
            element1Container.removeAllViews();
            InflationParam param1 = InflationParam.attached(LayoutInflater.from(element1Container.getContext()), element1Container);
            if (element1 != null) {
                // The binder is chosen by the element's atom and inflates into the frame, which is
                // then shown; a null element hides the frame instead.
                Binder2 binder = AtomViews.binder(element1.atom(), param1);
                binder.bind(element1);
                element1Container.setVisibility(View.VISIBLE);

            } else {
                element1Container.setVisibility(View.GONE);
            }
        }

    }

    public void bindElement2(PageElement element2) {
        // Drawing is skipped when no second frame was found in the layout.
        if (vgContent2() != null) {
            ViewGroup container = vgContent2();
            container.removeAllViews();
            InflationParam param2 = InflationParam.attached(LayoutInflater.from(container.getContext()), container);
            AtomViews.binder(element2.atom(), param2).bind(element2);
        }
    }

    /**
     * Only bind changes this, and only to true; a later bind with a false or null flag leaves it
     * unchanged.
     */
    private boolean quickSetting = false;

    public boolean isQuickSetting() {
        return quickSetting;
    }

    static abstract public class QuickSettingBinderBuilder extends Binder2.BinderBuilder<QuickSettingBinderBuilder, QuickSettingBinder> {
        public abstract QuickSettingBinderBuilder vgContent1(FrameLayout vgContent1);

        public abstract QuickSettingBinderBuilder vgContent2(FrameLayout vgContent2);


        public abstract QuickSettingBinderBuilder stickyListBinder(ExpandableItem stickyListBinder);

    }
}
