/*
 * Binds a CupMatch onto a match row view: create() looks up the icon, name and time views, wraps
 * each one in an image or text binder and assembles them through the CupMatchBinder builder.
 * bind() then pushes each field of the match into its binder. The two name views may be absent
 * from a layout, in which case their binders stay null and bind skips them, whereas both icons and
 * the time view are looked up as required.
 */
package app.ads.slot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.medal.misc.MiscResourceIds;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class MatchRowBinder implements Binder2<CupMatch> {


    public static MatchRowBinder create(final View view) {
        final ImageView imageViewIconHome = ViewUtils.findRequired(view, MiscResourceIds.ViewIds.iv_home_icon);
        final ImageViewBinder imageViewBinderHome = ImageViewBinder
                .builder()
                .view(imageViewIconHome)
                .ivImage(imageViewIconHome)
                .build();
        final ImageView imageViewIconAway = ViewUtils.findRequired(view, MiscResourceIds.ViewIds.iv_away_icon);
        final ImageViewBinder imageViewBinderAway = ImageViewBinder
                .builder()
                .view(imageViewIconAway)
                .ivImage(imageViewIconAway)
                .build();
        // find may return null here; the binder is then left null and passed to the builder as
        // such, which is why bind checks it.
        final TextView textViewHomeName = ViewUtils.find(view, MiscResourceIds.ViewIds.tv_home_name);
        TextBinder2 textBinderHomeName = null;
        if (textViewHomeName != null) {
            textBinderHomeName = TextBinder2
                    .builder()
                    .view(textViewHomeName)
                    .tvText(textViewHomeName)
                    .build();
        }
        final TextView textViewAwayName = ViewUtils.find(view, MiscResourceIds.ViewIds.tv_away_name);
        TextBinder2 textBinderAwayName = null;
        if (textViewAwayName != null) {
            textBinderAwayName = TextBinder2
                    .builder()
                    .view(textViewAwayName)
                    .tvText(textViewAwayName)
                    .build();
        }

        final TextView textViewTime = ViewUtils.findRequired(view, MiscResourceIds.ViewIds.tv_time);
        final TextBinder2 textBinderTime = TextBinder2
                .builder()
                .view(textViewTime)
                .tvText(textViewTime)
                .build();

        // view is the row root that was passed in, later handed to ViewUtils.gone in bind.
        return builder()
                .view(view)
                .homeIcon(imageViewBinderHome)
                .awayIcon(imageViewBinderAway)
                .awayName(textBinderAwayName)
                .homeName(textBinderHomeName)
                .time(textBinderTime)
                .build();
    }

    public static Builder builder() {
        return new CupMatchBinder.Builder();
    }

    @Override
    public void bind(final CupMatch matchModel) {
        // When ViewUtils.gone reports true for this view and match, binding stops before any child
        // binder is touched.
        if (ViewUtils.gone(view(), matchModel))
            return;
        // Icons and time are bound unconditionally because create always builds their binders.
        awayIcon().bind(matchModel.awayIcon());
        homeIcon().bind(matchModel.homeIcon());
        // These null checks mirror create, where a layout without the name views leaves these
        // binders null.
        if (homeName() != null)
            homeName().bind(matchModel.homeName());
        if (awayName() != null)
            awayName().bind(matchModel.awayName());
        time().bind(matchModel.time());
    }

    public abstract ImageViewBinder awayIcon();

    public abstract TextBinder2 awayName();

    public abstract ImageViewBinder homeIcon();

    public abstract TextBinder2 homeName();

    public abstract TextBinder2 time();

    /**
     * Builder contract; the concrete implementation comes from builder(), and the view() setter
     * used in create is inherited from Binder2.BinderBuilder.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, MatchRowBinder> {

        public abstract Builder awayIcon(ImageViewBinder binder);

        public abstract Builder awayName(TextBinder2 binder);

        public abstract Builder homeIcon(ImageViewBinder binder);

        public abstract Builder homeName(TextBinder2 binder);

        public abstract Builder time(TextBinder2 binder);
    }

}
