/*
 * Binds a CoverLogo model onto an inflated view. create() looks up the child views by resource id,
 * wraps each in a binder and assembles them through the builder. bind() then pushes each model
 * property into its binder and wires the root view's click to the model's target. The cover view
 * is optional, so its binder may be null, while the title, subtitle and logo views are looked up
 * with findRequired.
 */
package app.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import com.lanravia.universe.cover.CoverIds;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

public abstract class CoverLogoBinder implements Binder2<CoverLogo> {

    public abstract ImageViewBinder cover();

    public abstract ImageComponent logo();


    public abstract TextBinder2 title();

    public abstract TextBinder2 subtitle();


    public static CoverLogoBinder create(View view) {
        ImageView coverView = (ImageView) ViewUtils.find(view, CoverIds.CoverIdsRes.iv_cover);
        // A missing cover view yields a null cover binder, which bind() checks before using it.
        ImageViewBinder coverBinder = coverView != null ? ImageViewBinder.builder().view(coverView).ivImage(coverView).build() : null;
        TextView titleView = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_title);
        TextBinder2 titleBinder = TextBinder2.builder().view(titleView).tvText(titleView).build();
        TextView subtitleView = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_subtitle);
        TextBinder2 subtitleBinder = TextBinder2.builder().view(subtitleView).tvText(subtitleView).build();
        return builder()
                .view(view)
                .cover(coverBinder)
                .logo(ImageComponent.create(ViewUtils.findRequired(view, CoverIds.CoverIdsRes.uv_image2)))
                .title(titleBinder)
                .subtitle(subtitleBinder)
                .build();
    }

    public static CoverLogoBinder.Builder builder() {
        return new CoverImage2BinderValue.CoverImage2BinderValueBuilder();
    }

    public static abstract class Builder extends BinderBuilder<Builder, CoverLogoBinder> {

        public abstract Builder cover(ImageViewBinder newValue);

        public abstract Builder logo(ImageComponent newValue);


        public abstract Builder title(TextBinder2 title);

        public abstract Builder subtitle(TextBinder2 subtitle);

    }

    @Override
    public void bind(CoverLogo model) {
        // When ViewUtils.gone reports true for this view and model, nothing is bound and the click
        // listener is left as it was.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        if (cover() != null) {
            cover().bind(model.cover());
        }
        logo().bind(model.logo());
        title().bind(model.title());
        subtitle().bind(model.subtitle());
        // The listener is set on every bind, so a reused view navigates to the current model's
        // target rather than to an earlier one.
        view().setOnClickListener(Universe.navigator(model.target()));
    }
}
