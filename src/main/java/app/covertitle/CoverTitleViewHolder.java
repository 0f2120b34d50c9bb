/*
 * Connects a cover-title layout to a CoverTitleModel. create looks up the cover image and the
 * title text as required views and the icon, start-info and end-info views as optional ones. It
 * wraps each view it finds in a binder and assembles the holder through builder(). bind then
 * pushes the model's values into those binders and sets the click listener on the root view from
 * the model's target.
 */
package app.covertitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.factory2.ViewUtils;

import com.lanravia.universe.cover.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.atom.Universe;
import app.binder.Binder2;

public abstract class CoverTitleViewHolder
        implements Binder2<CoverTitleModel>
{

    public static CoverTitleViewHolder.Builder builder()
    {
        return new CoverTitleBinderImpl.Builder();
    }

    /**
     * An optional view that is missing from the layout gives a null binder. bind sends those three
     * slots through ViewUtils.bind instead of calling them directly.
     */
    public static CoverTitleViewHolder create(View view)
    {
        final ImageView $ivCover = ViewUtils.findRequired(view, R.id.iv_cover);
        final ImageViewBinder cover = ImageViewBinder.builder()
                .view($ivCover)
                .ivImage($ivCover)
                .build();

        final ImageView $ivIcon = ViewUtils.find(view, R.id.iv_icon);
        final ImageViewBinder icon = $ivIcon != null ? ImageViewBinder.builder()
                .view($ivIcon)
                .ivImage($ivIcon)
                .build() : null;

        final TextView $tvTitle = ViewUtils.findRequired(view, R.id.tv_title);
        final TextBinder2 title = TextBinder2.builder()
                .view($tvTitle)
                .tvText($tvTitle)
                .build();

        // The view with id tv_info_start feeds the source binder and tv_info_end feeds date, so in
        // bind source shows infoStart and date shows infoEnd.
        final TextView $tvSource = ViewUtils.find(view, R.id.tv_info_start);
        final TextBinder2 source = $tvSource != null ?
                TextBinder2.builder()
                        .view($tvSource)
                        .tvText($tvSource)
                        .build() : null;

        final TextView $tvDate = ViewUtils.find(view, R.id.tv_info_end);
        final TextBinder2 date = $tvDate != null ?
                TextBinder2.builder()
                        .view($tvDate)
                        .tvText($tvDate)
                        .build() : null;

        return builder()
                .view(view)
                .cover(cover)
                .icon(icon)
                .title(title)
                .date(date)
                .source(source)
                .build();
    }

    @Override
    public void bind(CoverTitleModel model)
    {
        // When ViewUtils.gone returns true nothing else is bound, not even the click listener, so
        // the view keeps whatever listener it had before.
        if (ViewUtils.gone(view(), model))
        {
            return;
        }
        // cover and title are called directly because create always builds them from required
        // views. A holder assembled through builder() must supply both of them.
        cover().bind(model.cover());
        ViewUtils.bind(icon(), model.icon());
        title().bind(model.title());
        ViewUtils.bind(date(), model.infoEnd());
        ViewUtils.bind(source(), model.infoStart());
        // Set on every bind that gets this far, so binding the same view to another model replaces
        // its listener.
        view().setOnClickListener(Universe.navigator(model.target()));
    }

    public abstract ImageViewBinder cover();

    public abstract ImageViewBinder icon();

    public abstract TextBinder2 title();

    public abstract TextBinder2 source();

    public abstract TextBinder2 date();


    public abstract static class Builder
            extends Binder2.BinderBuilder<CoverTitleViewHolder.Builder, CoverTitleViewHolder>
    {
        public abstract CoverTitleViewHolder.Builder cover(ImageViewBinder bind);

        public abstract CoverTitleViewHolder.Builder icon(ImageViewBinder bind);

        public abstract CoverTitleViewHolder.Builder title(TextBinder2 bind);

        public abstract CoverTitleViewHolder.Builder source(TextBinder2 bind);

        public abstract CoverTitleViewHolder.Builder date(TextBinder2 bind);

    }
}
