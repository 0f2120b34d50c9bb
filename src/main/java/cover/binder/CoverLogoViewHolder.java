/*
 * Binds a cover-logo item onto a view. create looks up the cover, logo, title and optional
 * subtitle views and wraps each in a small binder. bind then pushes the item's fields through
 * those binders and wires up the click target.
 */
package cover.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;

import com.lanravia.universe.cover.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

public abstract class CoverLogoViewHolder implements Binder2<CoverLogoItem> {

    public static ViewHolderBuilder builder() {
        return new CoverLogoBinderValue.CoverLogoBinderValueBuilder();
    }

    public static CoverLogoViewHolder create(View view) {
        // The same ImageView serves as both the binder's root view and its image view.
        ImageView ivCover = (ImageView) ViewUtils.findRequired(view, R.id.iv_cover);
        ImageViewBinder cover = ImageViewBinder.builder().view(ivCover).ivImage(ivCover).build();
        ImageView ivImage = (ImageView) ViewUtils.findRequired(view, R.id.iv_image);
        ImageViewBinder logo = ImageViewBinder.builder().view(ivImage).ivImage(ivImage).build();
        TextView tvTitle = (TextView) ViewUtils.findRequired(view, R.id.tv_title);
        TextBinder2 title = TextBinder2.builder().view(tvTitle).tvText(tvTitle).build();
        // Unlike the other three views, the subtitle view is looked up with find, so a layout
        // without tv_subtitle yields a null subtitle binder instead of failing.
        TextView tvSubtitle = (TextView) ViewUtils.find(view, R.id.tv_subtitle);
        TextBinder2 subtitle = tvSubtitle == null ? null : TextBinder2.builder().view(tvSubtitle).tvText(tvSubtitle).build();
        return CoverLogoViewHolder.builder()
            .view(view)
            .cover(cover)
            .logo(logo)
            .title(title)
            .subtitle(subtitle)
            .build();
    }

    @Override
    public void bind(CoverLogoItem me) {
        // When ViewUtils.gone reports true for this view and item, the method returns before
        // touching any child binder or the click listener.
        if (ViewUtils.gone(view(), me)) {
            return;
        }
        cover().bind(me.cover());
        logo().bind(me.logo());
        // Title and subtitle go through ViewUtils.bind instead of being called directly. The
        // subtitle binder is null for layouts that lack tv_subtitle.
        ViewUtils.bind(title(), me.title());
        ViewUtils.bind(subtitle(), me.subtitle());
        ViewUtils.setOnClickListener(view(), me.target());
    }

    public abstract ImageViewBinder cover();
    public abstract ImageViewBinder logo();
    public abstract TextBinder2 title();
    public abstract TextBinder2 subtitle();

    public abstract ViewHolderBuilder toBuilder();

    public static abstract class ViewHolderBuilder extends Binder2.BinderBuilder<ViewHolderBuilder, CoverLogoViewHolder> {
        public abstract ViewHolderBuilder cover(ImageViewBinder imageViewBinder);
        public abstract ViewHolderBuilder logo(ImageViewBinder imageViewBinder);
        public abstract ViewHolderBuilder title(TextBinder2 title);
        public abstract ViewHolderBuilder subtitle(TextBinder2 subtitle);
    }

}
