/*
 * Connects a CoverTitleCenter to a view. create looks up the cover ImageView and the title
 * TextView inside the given root, wraps each in its own binder and bundles both with the root.
 * bind stops early when ViewUtils.gone says so; otherwise it passes cover and title to their
 * binders and sets a click listener built from the element's target.
 */
package covertitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.cover.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class CoverTitleCenterBinder implements Binder2<CoverTitleCenter> {

    public static  CoverTitleCenterBinder create(View view) {
        // The casts throw ClassCastException if the views under these ids are not an ImageView and
        // a TextView.
        ImageView ivCover = (ImageView) ViewUtils.findRequired(view, R.id.iv_cover);
        ImageViewBinder cover =
                ImageViewBinder.builder().view(ivCover).ivImage(ivCover).build();
        TextView tvTitle = (TextView) ViewUtils.findRequired(view, R.id.tv_title);
        TextBinder2 title =
                TextBinder2.builder().view(tvTitle).tvText(tvTitle).build();
        return builder().view(view)
                .cover(cover)
                .title(title)
                .build();
    }

    public static CoverTitleCenterBinderBuilder builder() {
        return new AutoValueCoverTitleCenterBinder.AutoValueCoverTitleCenterBinderBuilder();
    }

    public abstract ImageViewBinder cover();

    public abstract TextBinder2 title();

    @Override
    public void bind(CoverTitleCenter element) {
        // When gone returns true, the cover, title and click listener are left as they were from
        // any earlier bind.
        if (ViewUtils.gone(view(), element)) return;
        cover().bind(element.cover());
        title().bind(element.title());
        // Each bind replaces the previous listener, so a reused view follows the latest element's
        // target.
        view().setOnClickListener(Universe.navigator(element.target()));

    }

    public abstract static class CoverTitleCenterBinderBuilder
            extends Binder2.BinderBuilder<CoverTitleCenterBinderBuilder, CoverTitleCenterBinder> {
        public abstract CoverTitleCenterBinderBuilder cover(ImageViewBinder cover);
        public abstract CoverTitleCenterBinderBuilder title(TextBinder2 title);
    }

}
