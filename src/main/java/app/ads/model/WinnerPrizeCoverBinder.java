/*
 * Binds a PrizeSection into a cover layout. It loads the cover image, binds three prize elements
 * into the left, right and center containers, and paints two containers with the section's color.
 * create finds the sub-views by id and assembles the concrete value through the builder.
 */
package app.ads.model;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;

public abstract class WinnerPrizeCoverBinder implements Binder2<PrizeSection> {

    public static WinnerPrizeCoverBinder create(View view) {
        // Looked up with find rather than findRequired. The same ImageView is passed as both the
        // binder's view and its ivImage.
        ImageView ivImage = (ImageView) ViewUtils.find(view, R.id.iv_cover);
        ImageViewBinder coverBinder = ImageViewBinder.builder()
                .view(ivImage)
                .ivImage(ivImage)
                .build();
        return builder()
                .view(view)
                .centerElementContainer((ViewGroup)ViewUtils.findRequired(view, R.id.container2))
                .centerElementBack((ViewGroup)ViewUtils.findRequired(view, R.id.container_back))
                .elementContainer((ViewGroup)ViewUtils.findRequired(view, R.id.element_container))
                .leftElementContainer((ViewGroup)ViewUtils.findRequired(view, R.id.left_container))
                .mainContainer((ViewGroup)ViewUtils.findRequired(view, R.id.main_container))
                .rightElementContainer((ViewGroup)ViewUtils.findRequired(view, R.id.right_container))
                .coverBinder(coverBinder)
                .build();
    }

    public static WinnerPrizeCoverBinderBuilder builder() {
        return new WinnerPrizeCoverBinderValue.WinnerPrizeCoverBinderValueBuilder();
    }

    @Override
    public void bind(PrizeSection prizeSection) {

        // When the section is gone, the image, prizes and backgrounds are all left untouched.
        if (ViewUtils.gone(view(), prizeSection))
            return;

        AppUtils.setImageBinder(prizeSection.coverImage(), view(), coverBinder().ivImage());
        // The prizes list needs at least three entries, or get throws IndexOutOfBoundsException.
        // Index 0 goes to the left container, index 1 to the right and index 2 to the center. Each
        // entry is cast to PageElement.
        bindPrizeContainer(rightElementContainer(), (PageElement) prizeSection.prizes().get(1));
        bindPrizeContainer(leftElementContainer(), (PageElement) prizeSection.prizes().get(0));
        bindPrizeContainer(centerElementContainer(), (PageElement) prizeSection.prizes().get(2));
        // The backgrounds are posted, so they are applied on a later pass of each container's
        // message queue rather than inside bind.
        elementContainer().post(new Runnable() {
            @Override
            public void run() {
                setGradientBackground(prizeSection, elementContainer());
            }
        });
        centerElementBack().post(new Runnable() {
            @Override
            public void run() {
                setGradientBackground(prizeSection, centerElementBack());
            }
        });
    }

    public abstract ViewGroup elementContainer();

    public abstract ViewGroup centerElementBack();

    public abstract ViewGroup rightElementContainer();

    public abstract ViewGroup leftElementContainer();

    public abstract ViewGroup centerElementContainer();

    public abstract ViewGroup mainContainer();

    public abstract ImageViewBinder coverBinder();

    private void bindPrizeContainer(ViewGroup viewGroup, PageElement pageElement) {
        // The container is cleared before inflating, so rebinding replaces the previous prize view
        // instead of adding to it.
        viewGroup.removeAllViews();
        InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Binder2 cellBinder = AtomViews.binder(pageElement.atom(), inflationParam);
        cellBinder.bind(pageElement);
    }

    private void setGradientBackground(PrizeSection prizeSection, ViewGroup viewGroup) {
        // Both gradient stops use the same color, so the result is a solid fill with corners
        // rounded by 10 pixels.
        GradientDrawable drawable =
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{prizeSection.color().color(), prizeSection.color().color()});
        drawable.setCornerRadius(10f);
        viewGroup.setBackground(drawable);
    }

    public abstract static class WinnerPrizeCoverBinderBuilder extends BinderBuilder<WinnerPrizeCoverBinderBuilder, WinnerPrizeCoverBinder> {
        public abstract WinnerPrizeCoverBinderBuilder elementContainer(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder centerElementBack(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder rightElementContainer(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder leftElementContainer(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder centerElementContainer(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder mainContainer(ViewGroup view);

        public abstract WinnerPrizeCoverBinderBuilder coverBinder(ImageViewBinder binder);
    }
}
