/*
 * Binds one news element into a small news layout: an image with an optional video overlay and
 * premium badge, a title, a source icon and name, and a relative time. It then wires a click that
 * reports the tap and opens the article. create finds each required child by id and builds the
 * concrete binder through builder(). bind sets every view on each call and hides those whose data
 * is absent, so nothing from an earlier element stays showing.
 */
package app.news.binder;

import android.graphics.Color;
import android.view.View;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.model3.NewsElement;
import app.articlebinder.NewsConverter;
import app.theme.AndroidUtils;
import app.time.DateHelper;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public abstract class NewsItemBinder extends NewsBinderBase implements Binder2<NewsElement> {
    public abstract View clickView();

    public abstract SMImageView ivNewsImage();

    public abstract SMImageView ivNewsImageOverlay();

    public abstract SMImageView ivBadge();

    public abstract RtlTextView tvNewsTitle();

    public abstract SMImageView ivNewsSource();

    public abstract RtlTextView tvNewsSource();

    public abstract SMImageView ivNewsTime();

    public abstract RtlTextView tvNewsTime();


    /**
     * Each child is looked up with ViewUtils.findRequired on the given root view, so every id must
     * exist in the inflated layout.
     */
    public static NewsItemBinder create(View view) {
        return NewsItemBinder
                .builder()
                .view(view)
                .clickView(ViewUtils.findRequired(view, R.id.v_click_view))
                .ivNewsImage(ViewUtils.findRequired(view, R.id.iv_news_image))
                .ivNewsImageOverlay(ViewUtils.findRequired(view, R.id.iv_news_image_overlay))
                .ivBadge(ViewUtils.findRequired(view, R.id.iv_badge))
                .tvNewsTitle(ViewUtils.findRequired(view, R.id.tv_news_title))
                .ivNewsSource(ViewUtils.findRequired(view, R.id.iv_news_source))
                .tvNewsSource(ViewUtils.findRequired(view, R.id.tv_news_source))
                .ivNewsTime(ViewUtils.findRequired(view, R.id.iv_news_time))
                .tvNewsTime(ViewUtils.findRequired(view, R.id.tv_news_time))
                .build();
    }

    /**
     * The concrete builder returned is a NewsElementBinder.Builder.
     */
    public static NewsItemBinder.Builder builder() {
        return new NewsElementBinder.Builder();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<NewsItemBinder.Builder, NewsItemBinder> {
        public abstract Builder clickView(View view);

        public abstract Builder ivNewsImage(SMImageView ivNewsImage);

        public abstract Builder ivNewsImageOverlay(SMImageView ivNewsImageOverlay);

        public abstract Builder ivBadge(SMImageView ivBadge);

        public abstract Builder tvNewsTitle(RtlTextView tvNewsTitle);

        public abstract Builder ivNewsSource(SMImageView ivNewsSource);

        public abstract Builder tvNewsSource(RtlTextView tvNewsSource);

        public abstract Builder ivNewsTime(SMImageView ivNewsTime);

        public abstract Builder tvNewsTime(RtlTextView tvNewsTime);
    }


    @Override
    public void bind(NewsElement newsElement) {
        // When ViewUtils.gone reports true for this view and element, none of the binding below
        // runs.
        if (ViewUtils.gone(view(), newsElement)) {
            return;
        }
        // Both directions are set explicitly, so the layout follows the current RTL setting on
        // every bind.
        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Video Icon
        updateVideoOverlay(newsElement);


        ivNewsImage().loadOptimized(newsElement.smNews().image(), 1);
        setupImageBackground();

        // PremiumBadge
        bindPremiumBadge(newsElement);

        // Title
        tvNewsTitle().setText(newsElement.smNews().title());

        // Source
        bindNewsSource(newsElement);

        //Time
        String timeText = "-";
        // With no time the label shows "-". Otherwise the stored value is multiplied by 1000 and
        // passed to DateHelper.getDiffDate with the selected language code; for example, 1,700
        // becomes 1,700,000.
        if (newsElement.smNews().time() != null) {
            timeText = DateHelper.getDiffDate(newsElement.smNews().time() * 1000,
                    App.environment().language().getSelectedLanguage().languageCode());
        }
        tvNewsTime().setText(timeText);

        // on click
        view().setOnClickListener((view) -> handleClick(newsElement, view));
    }

    private void handleClick(NewsElement newsElement, View view) {
        // Reports the tap as SMALL through smNewsTapEvent first, then navigates to the item's
        // target with article info built from the same item.
        smNewsTapEvent.onClickNewsItem(newsElement.smNews(), NewsItemType.SMALL);
        AppNavigation.RichNewsNavigation.richNewsNavigator(newsElement.smNews().target(), NewsConverter.createArticleInfo(newsElement.smNews()));
    }

    private void bindNewsSource(NewsElement newsElement) {
        // Both views are hidden first and shown together only when the source, its icon and its
        // name are all non-null, so the icon never shows without the name.
        ivNewsSource().setVisibility(View.GONE);
        tvNewsSource().setVisibility(View.GONE);
        if (newsElement.smNews().newsSource() == null) {
            return;
        }
        if (newsElement.smNews().newsSource().icon() == null) {
            return;
        }
        if (newsElement.smNews().newsSource().name() == null) {
            return;
        }

        ivNewsSource().setVisibility(View.VISIBLE);
        tvNewsSource().setVisibility(View.VISIBLE);
        ivNewsSource().loadOptimized(newsElement.smNews().newsSource().icon(), 0);
        tvNewsSource().setText(newsElement.smNews().newsSource().name());
    }

    private void bindPremiumBadge(NewsElement newsElement) {
        // A null premiumContent counts as false and hides the badge.
        if (newsElement.smNews().premiumContent() != null ? newsElement.smNews().premiumContent() : false) {
            ivBadge().setVisibility(View.VISIBLE);
        } else {
            ivBadge().setVisibility(View.GONE);
        }
    }

    private void setupImageBackground() {
        // Only releases above Marshmallow get a transparent background; Marshmallow and older take
        // the theme's sectionBackground color attribute.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            ivNewsImage().setBackgroundColor(Color.TRANSPARENT);
        } else {
            ivNewsImage().setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.sectionBackground));
        }
    }

    private void updateVideoOverlay(NewsElement newsElement) {
        // A null hasVideo counts as false and hides the overlay.
        if (newsElement.smNews().hasVideo() != null ? newsElement.smNews().hasVideo() : false) {
            ivNewsImageOverlay().setVisibility(View.VISIBLE);
        } else {
            ivNewsImageOverlay().setVisibility(View.GONE);
        }
    }
}
