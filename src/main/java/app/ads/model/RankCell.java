/*
 * Binds one PrizeItem into a row view made of a logo image and three texts: title, subtitle and
 * rank. create looks each child up by resource id, wraps it in an image or text binder and
 * assembles the cell through WinnerLogoTextBinder's builder. bind then pushes the item's logo URL
 * and colour into an image spec and its texts into the matching views, unless ViewUtils.gone tells
 * it to stop.
 */
package app.ads.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.Binder2;
import app.color2.Rect2;
import app.factory2.ViewUtils;

import com.lanravia.medal.R;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

public abstract class RankCell implements Binder2<PrizeItem> {

    /**
     * The root must contain views with the ids iv_logo, tv_title, tv_subtitle and tv_rank; each
     * binder uses the same child as both its container view and its target.
     */
    public static RankCell create(View root) {
        ImageView logoView = ViewUtils.find(root, R.id.iv_logo);
        ImageViewBinder logo = ImageViewBinder.builder().view(logoView).ivImage(logoView).build();
        TextView titleView = ViewUtils.find(root, R.id.tv_title);
        TextBinder2 title = TextBinder2.builder().view(titleView).tvText(titleView).build();
        TextView subtitleView = ViewUtils.find(root, R.id.tv_subtitle);
        TextBinder2 subtitle =
                TextBinder2.builder().view(subtitleView).tvText(subtitleView).build();
        TextView rankView = ViewUtils.find(root, R.id.tv_rank);
        TextBinder2 rank =
                TextBinder2.builder().view(rankView).tvText(rankView).build();
        return RankCell.builder()
                .view(root)
                .logo(logo)
                .title(title)
                .subtitle(subtitle)
                .rank(rank)
                .build();
    }

    public static RankCellBuilder builder() {
        return new WinnerLogoTextBinder.WinnerLogoTextBinderBuilder();
    }

    public abstract static class RankCellBuilder extends BinderBuilder<RankCellBuilder, RankCell> {

        public abstract RankCellBuilder logo(ImageViewBinder logo);

        public abstract RankCellBuilder title(TextBinder2 title);

        public abstract RankCellBuilder subtitle(TextBinder2 subtitle);

        public abstract RankCellBuilder rank(TextBinder2 rank);

    }


    public abstract ImageViewBinder logo();

    public abstract TextBinder2 title();

    public abstract TextBinder2 subtitle();

    public abstract TextBinder2 rank();

    @Override
    public void bind(PrizeItem item) {
        // When ViewUtils.gone returns true for this view and item, nothing else is bound and the
        // earlier contents stay in place.
        if (ViewUtils.gone(view(), item)) {
            return;
        }
        // The logo is shown as a square (ratio 1:1) with 4 units of inset on every side and the
        // item's colour as background.
        ImageSpec spec = ImageSpec.builder()
                .url(item.logoUrl())
                .ratio(ImageSize.create(1, 1))
                .padding(Rect2.create(4, 4, 4, 4))
                .background(item.color())
                .transform(1)
                .build();
        ViewUtils.bind(logo(), spec);
        // The rank is a plain String set straight on the TextView, while title and subtitle are
        // TextEntity values bound through ViewUtils.
        rank().tvText().setText(item.rank());
        ViewUtils.bind(title(), item.title());
        ViewUtils.bind(subtitle(), item.subtitle());
    }

}
