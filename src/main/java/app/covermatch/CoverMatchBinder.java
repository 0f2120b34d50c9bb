/*
 * Connects a match card to a row view. create() looks up eight child views by id, wraps each text
 * view in a TextBinder2 and each image view in an ImageViewBinder, and assembles them with the
 * root view through the builder. bind() then hands each match part to its own binder and makes the
 * root view open the match's target when tapped. The layout given to create() is searched for all
 * eight ids.
 */
package app.covermatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.Binder2;
import com.lanravia.universe.cover.CoverIds;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import app.atom.Universe;
import app.factory2.ViewUtils;

public abstract class CoverMatchBinder implements Binder2<BaseMatch> {

    /**
     * Each sub-binder gets the same widget as both its root view and its text or image view.
     */
    public static CoverMatchBinder create(View view) {

        TextView tvHomeName = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_home_name);
        TextBinder2 homeName = TextBinder2.builder().view(tvHomeName).tvText(tvHomeName).build();

        TextView tvAwayName = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_away_name);
        TextBinder2 awayName = TextBinder2.builder().view(tvAwayName).tvText(tvAwayName).build();

        TextView tvDate = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_date);
        TextBinder2 date = TextBinder2.builder().view(tvDate).tvText(tvDate).build();

        TextView tvResult = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_result);
        TextBinder2 result = TextBinder2.builder().view(tvResult).tvText(tvResult).build();

        TextView tvStatus = (TextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_status);
        TextBinder2 status = TextBinder2.builder().view(tvStatus).tvText(tvStatus).build();

        ImageView ivHomeIcon = (ImageView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.iv_home_icon);
        ImageViewBinder homeIcon = ImageViewBinder.builder().view(ivHomeIcon).ivImage(ivHomeIcon).build();

        ImageView ivAwayIcon = (ImageView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.iv_away_icon);
        ImageViewBinder awayIcon = ImageViewBinder.builder().view(ivAwayIcon).ivImage(ivAwayIcon).build();

        ImageView ivCover = (ImageView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.iv_cover);
        ImageViewBinder cover = ImageViewBinder.builder().view(ivCover).ivImage(ivCover).build();


        // The root view is set alongside the eight part binders so that bind() can use view() for
        // the gone check and for the click listener.
        return builder().view(view).
                cover(cover).
                date(date).
                result(result).
                status(status).
                awayName(awayName).
                awayIcon(awayIcon)
                .homeName(homeName)
                .homeIcon(homeIcon)
                .build();
    }

    public abstract ImageViewBinder awayIcon();

    public abstract TextBinder2 awayName();

    public abstract TextBinder2 date();

    public abstract ImageViewBinder cover();

    public abstract ImageViewBinder homeIcon();

    public abstract TextBinder2 homeName();

    public abstract TextBinder2 result();

    public abstract TextBinder2 status();

    /**
     * Returns the concrete builder from CoverMatchRowBinder; callers fill it through the abstract
     * setters declared below.
     */
    public static Builder builder() {
        return new  CoverMatchRowBinder.CoverMatchRowBinderBuilder();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<CoverMatchBinder.Builder, CoverMatchBinder> {

        public abstract CoverMatchBinder.Builder homeName(TextBinder2 homeName);

        public abstract CoverMatchBinder.Builder awayName(TextBinder2 awayName);

        public abstract CoverMatchBinder.Builder awayIcon(ImageViewBinder awayIcon);

        public abstract CoverMatchBinder.Builder date(TextBinder2 date);

        public abstract CoverMatchBinder.Builder cover(ImageViewBinder cover);

        public abstract CoverMatchBinder.Builder homeIcon(ImageViewBinder homeIcon);

        public abstract CoverMatchBinder.Builder result(TextBinder2 result);

        public abstract CoverMatchBinder.Builder status(TextBinder2 status);


    }
    @Override
    public void bind(BaseMatch match){
        // When ViewUtils.gone reports true for this view and match, nothing below runs, so the
        // sub-binders and the click listener keep whatever an earlier bind left in them.
        if (ViewUtils.gone(view(), match)){
            return;
        }
        cover().bind(match.cover());
        date().bind(match.date());
        result().bind(match.result());
        status().bind(match.status());
        homeName().bind(match.homeName());
        homeIcon().bind(match.homeIcon());
        awayName().bind(match.awayName());
        awayIcon().bind(match.awayIcon());
        // The listener is replaced on every bind, so a reused row view navigates to the current
        // match's target; that target may be null, because the value class accepts null there.
        view().setOnClickListener(Universe.navigator(match.target()));
    }
}
