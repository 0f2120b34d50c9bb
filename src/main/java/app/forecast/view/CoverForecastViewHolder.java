/*
 * Binds a CoverForecastMatchRowBase to a cover forecast row layout. create looks up the row's
 * child views by id and wraps the text and image views in binders. It leaves the status container
 * as a plain ViewGroup, because the status element is inflated into it at bind time. bind fills
 * the cover at once and posts the rest of the work to the view. In the posted work it rewrites the
 * result text for left-to-right layouts, swaps the home and away slots when not right-to-left, and
 * wires the row's click to its target.
 */
package app.forecast.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;

import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.cover.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.TextUtils2;

public abstract class CoverForecastViewHolder implements Binder2<CoverForecastMatchRowBase> {
    public abstract ImageViewBinder awayIcon();

    public abstract TextBinder2 awayName();

    public abstract ImageViewBinder cover();

    public abstract TextBinder2 date();

    public abstract ImageViewBinder homeIcon();

    public abstract TextBinder2 homeName();

    public abstract TextBinder2 result();

    public abstract ViewGroup status();

    /**
     * Each lookup uses findRequired, so the layout must contain all eight ids. Every text or image
     * binder uses the same widget as both its view and its content target.
     */
    public static CoverForecastViewHolder create(View view) {
        TextView homeName = (TextView) ViewUtils.findRequired(view, R.id.tv_home_name);
        TextBinder2 homeNameBinder = TextBinder2.builder().view(homeName).tvText(homeName).build();
        TextView awayName = (TextView) ViewUtils.findRequired(view, R.id.tv_away_name);
        TextBinder2 awayNameBinder = TextBinder2.builder().view(awayName).tvText(awayName).build();
        TextView date = (TextView) ViewUtils.findRequired(view, R.id.tv_date);
        TextBinder2 dateBinder = TextBinder2.builder().view(date).tvText(date).build();
        TextView result = (TextView) ViewUtils.findRequired(view, R.id.tv_result);
        TextBinder2 resultBinder = TextBinder2.builder().view(result).tvText(result).build();
        ImageView homeIcon = (ImageView) ViewUtils.findRequired(view, R.id.iv_home_icon);
        ImageViewBinder homeIconBinder = ImageViewBinder.builder().view(homeIcon).ivImage(homeIcon).build();
        ImageView awayIcon = (ImageView) ViewUtils.findRequired(view, R.id.iv_away_icon);
        ImageViewBinder awayIconBinder = ImageViewBinder.builder().view(awayIcon).ivImage(awayIcon).build();
        ImageView cover = (ImageView) ViewUtils.findRequired(view, R.id.iv_cover);
        ImageViewBinder coverBinder = ImageViewBinder.builder().view(cover).ivImage(cover).build();
        return CoverForecastViewHolder.builder().view(view).cover(coverBinder).date(dateBinder).result(resultBinder).status((ViewGroup) ViewUtils.findRequired(view, R.id.vg_status)).awayName(awayNameBinder).awayIcon(awayIconBinder).homeName(homeNameBinder).homeIcon(homeIconBinder).build();
    }

    public static CoverForecastViewHolderBuilder builder() {
        return new ForecastMatchRow.Builder();
    }

    @Override
    public void bind(final CoverForecastMatchRowBase row) {
        // When ViewUtils.gone reports true for this view and row, nothing is bound, and earlier
        // content and listeners stay on the views.
        if (!ViewUtils.gone(view(), row)) {
            cover().bind(row.cover());
            // Everything except the cover is bound in a Runnable posted to the root view, so it
            // runs later on the view's message queue. The row is final so the Runnable can capture
            // it.
            view().post(new Runnable() {
                @Override
                public void run() {
                    CoverForecastViewHolder.this.date().bind(row.date());
                    TextEntity result = row.result();
                    // Only in left-to-right layouts, and only when the result text contains " - ",
                    // the text is passed through TextUtils2.reverseStringSplit with "-" as the
                    // separator. The rewritten copy is bound, and the row's own TextEntity is left
                    // unchanged.
                    if (!RtlUtils.isRtl()) {
                        String text = result.text();
                        if (text.contains(" - ")) {
                            result = result.toBuilder().text(TextUtils2.reverseStringSplit(text, "-")).build();
                        }
                    }
                    CoverForecastViewHolder.this.result().bind(result);
                    PageElement status = row.status();
                    // The status element picks its own binder from its atom, and that binder's
                    // views are inflated attached to the status container, using an inflater taken
                    // from the root view's context.
                    InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(CoverForecastViewHolder.this.view().getContext()), CoverForecastViewHolder.this.status());
                    AtomViews.binder(status.atom(), inflationParam).bind(status);
                    // The home/away slots follow the layout direction. In right-to-left layouts
                    // the home slots show the home team. Otherwise the home slots show the away
                    // team and the away slots show the home team. Names and icons swap together.
                    CoverForecastViewHolder.this.homeName().bind(RtlUtils.isRtl() ? row.homeName() : row.awayName());
                    CoverForecastViewHolder.this.homeIcon().bind(RtlUtils.isRtl() ? row.homeIcon() : row.awayIcon());
                    CoverForecastViewHolder.this.awayName().bind(RtlUtils.isRtl() ? row.awayName() : row.homeName());
                    CoverForecastViewHolder.this.awayIcon().bind(RtlUtils.isRtl() ? row.awayIcon() : row.homeIcon());
                    // The whole row navigates to row.target(), which the row model allows to be
                    // null.
                    CoverForecastViewHolder.this.view().setOnClickListener(Universe.navigator(row.target()));
                }
            });
        }
    }

    public static abstract class CoverForecastViewHolderBuilder extends BinderBuilder<CoverForecastViewHolderBuilder, CoverForecastViewHolder> {
        public abstract CoverForecastViewHolderBuilder awayIcon(ImageViewBinder imageViewBinder);

        public abstract CoverForecastViewHolderBuilder awayName(TextBinder2 textBinder2);

        public abstract CoverForecastViewHolderBuilder cover(ImageViewBinder imageViewBinder);

        public abstract CoverForecastViewHolderBuilder date(TextBinder2 textBinder2);

        public abstract CoverForecastViewHolderBuilder homeIcon(ImageViewBinder imageViewBinder);

        public abstract CoverForecastViewHolderBuilder homeName(TextBinder2 textBinder2);

        public abstract CoverForecastViewHolderBuilder result(TextBinder2 textBinder2);

        public abstract CoverForecastViewHolderBuilder status(ViewGroup viewGroup);
    }
}
