/*
 * Binds a Cover to an inflated view: the cover image goes to an ImageViewBinder, the background to
 * the parent frame, and the nested element is inflated through AtomViews into the element
 * container. create looks up the three required child views and assembles a holder through the
 * builder. construct captures the parent's existing background, which bind later passes to
 * BackgroundApplier, so construct is expected to run before bind.
 */
package cover;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.universe.cover.R;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import toolbar.Constructable;

public abstract class CoverViewHolder implements Binder2<Cover>, Constructable {

    public static CoverViewHolder create(final View view) {
        final ImageView coverView = (ImageView) ViewUtils.findRequired(view, R.id.iv_cover);
        final ImageViewBinder ivBinder = ImageViewBinder.builder()
                .view(coverView)
                .ivImage(coverView)
                .build();
        return CoverViewHolder.builder()
                .view(view)
                .containar((FrameLayout) ViewUtils.findRequired(view, R.id.element_container))
                .parent((FrameLayout) ViewUtils.findRequired(view, R.id.frm_parent))
                .cover(ivBinder)
                .build();
    }

    public static CoverViewHolderBuilderBase builder() {
        return new CoverBinder.CoverBinderBuilder();
    }

    public abstract FrameLayout parent();

    private Cover boundCover;

    public abstract FrameLayout containar();

    private Drawable background;

    public abstract ImageViewBinder cover();

    @Override
    public void bind(final Cover source) {
        // When ViewUtils.gone reports true, bind returns before boundCover or any child view is
        // touched.
        if (ViewUtils.gone(view(), source)) {
            return;
        }
        boundCover = source;
        // Cleared on every bind, even when the new Cover has no element, so rebinding never stacks
        // an earlier element's view beside a new one.
        containar().removeAllViews();
        if (source.cover() != null) {
            cover().bind(source.cover());
        }
        if (source.backgroundColor() != null) {
            BackgroundApplier.setBackground(parent(), source.backgroundColor(), this.background);
        }
        if (source.element() != null) {
            final InflationParam param = InflationParam.noAttach(
                    LayoutInflater.from(view().getContext()),
                    containar()
            );
            // The binder is chosen by the nested element's atom and inflated against containar
            // without attaching; its view is added only after bind and gravity are applied.
            final Binder2 binder = AtomViews.binder(
                    source.element().atom(),
                    param);
            binder.bind(source.element());
            // applyGravity reads boundCover, so the assignment above must come first.
            applyGravity();
            containar().addView(binder.view());
        }
    }

    @Override
    public void construct() {
        if (parent() != null) {
            this.background = parent().getBackground();
        }
    }

    /**
     * Replaces containar's layout params with wrap-content on both axes and the bound Cover's
     * gravity, so a null gravity places it at end and bottom.
     */
    private void applyGravity() {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = boundCover.layoutGravity();
        containar().setLayoutParams(params);

    }

    public abstract static class CoverViewHolderBuilderBase extends
            Binder2.BinderBuilder<CoverViewHolderBuilderBase, CoverViewHolder> {

        public abstract CoverViewHolderBuilderBase cover(ImageViewBinder iv);
        public abstract CoverViewHolderBuilderBase containar(FrameLayout iv);
        public abstract CoverViewHolderBuilderBase parent(FrameLayout iv);
    }


}
