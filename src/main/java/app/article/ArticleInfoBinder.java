/*
 * Fills an article header view from a ShareSlider value. create looks up the time, view-count,
 * title and subtitle text views and the cover container inside the given view, wraps each one in a
 * binder, and assembles them through the builder. builder() returns the AutoArticleInfoBinder form
 * of that builder. bind then pushes formatted text to each sub-binder, shows or hides the
 * view-count row, and passes the first image to the cover binder. The hasPlan flag is set
 * separately and is read only when the cover is bound, so it must be set before bind to affect
 * that pass.
 */
package app.article;

import ads.entry.RichNewsPromo;
import ads.entry.ShareSlider;

import app.atom.Universe;
import app.binder.Binder2;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.factory2.ViewUtils;
import app.articlebinder.LinkTextBinder;
import app.articlebinder.RichNewsImageBinder;
import app.target.PageElement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ArticleInfoBinder implements Binder2<ShareSlider> {

    /**
     * Plan flag that each cover bind forwards to the cover binder; it stays false until setHasPlan
     * is called.
     */
    private boolean hasPlan;

    /**
     * Every lookup goes through ViewUtils.findRequired, so the given view must contain all five
     * ids. Each text binder uses the same TextView as both its root view and its text target.
     */
    public static ArticleInfoBinder create(View view) {
        final TextView timeView = ViewUtils.findRequired(view, R.id.tv_news_time);
        final TextBinder2 timeBinder = TextBinder2.builder()
                .view(timeView)
                .tvText(timeView)
                .build();


        final TextView viewCountTextView = ViewUtils.findRequired(view, R.id.tv_news_views);
        final TextBinder2 viewCountBinder = TextBinder2.builder()
                .view(viewCountTextView)
                .tvText(viewCountTextView)
                .build();

        final TextView titleView = ViewUtils.findRequired(view, R.id.tv_news_title);
        final LinkTextBinder titleBinder = LinkTextBinder.builder()
                .view(titleView)
                .tvText(titleView)
                .build();

        final TextView subtitleView = ViewUtils.findRequired(view, R.id.tv_news_subtitle);
        final LinkTextBinder subtitleBinder = LinkTextBinder.builder()
                .view(subtitleView)
                .tvText(subtitleView)
                .build();
        // The cover container is cast to ViewGroup because RichNewsImageBinder.create is handed
        // one.
        final RichNewsImageBinder coverBinder = RichNewsImageBinder.create((ViewGroup) ViewUtils.findRequired(view, R.id.coverContainer));
        // All six builder properties are set here, and the builder's newInstance requires every
        // one of them; leaving one out makes it throw IllegalStateException.
        return builder()
                .view(view)
                .time(timeBinder)
                .newsTitle(titleBinder)
                .newsSubtitle(subtitleBinder)
                .viewCount(viewCountBinder)
                .coverTitleBadgeBinder(coverBinder)
                .build();
    }

    public static ArticleInfoBinderBuilder builder() {
        return new AutoArticleInfoBinder.AutoArticleInfoBinderBuilder();
    }

    public abstract TextBinder2 time();

    public abstract TextBinder2 viewCount();

    public abstract LinkTextBinder newsTitle();

    public abstract LinkTextBinder newsSubtitle();

    public abstract RichNewsImageBinder coverTitleBadgeBinder();


    @Override
    public void bind(ShareSlider value) {
        // When ViewUtils.gone reports true for this view and value, nothing below runs, so the
        // sub-views keep whatever they showed before.
        if (ViewUtils.gone(view(), value)) {
            return;
        }
        // A null timestamp gives empty text. Otherwise the timestamp is scaled by 1000 before
        // formatting, so 5 becomes 5000, and the long literal keeps that product in long
        // arithmetic.
        final String time = value.timeStamp() != null ?
                LocaleManager.get().articleInfoDateTime(1000L * value.timeStamp()) : "";
        time().bind(TextEntity.builder().atom(Universe.atom("SelriVelText")).text(time).build());
        // The title goes through getTitle and is drawn at size 32 in bold, unlike the other three
        // texts.
        newsTitle().bind(TextEntity.builder()
                .atom(Universe.atom("SelriVelText"))
                .text(getTitle(value.title())).textSize(32).fontStyle("BOLD").build());
        final String subtitle = value.subtitle() != null ? value.subtitle() : "";
        newsSubtitle().bind(TextEntity.builder().atom(Universe.atom("SelriVelText")).text(subtitle).build());
        viewCount().bind(TextEntity.builder().atom(Universe.atom("TextTitle")).text(value.viewCount()).build());
        final View tvViewCount = view().findViewById(R.id.tv_news_views_title);
        // An empty count hides both the number and its label with INVISIBLE, which keeps their
        // space in the layout. A non-empty count makes both visible through the animation helper.
        // value.viewCount() is dereferenced here, so this code expects it to be non-null.
        if (value.viewCount().length() < 1) {
            viewCount().view().setVisibility(View.INVISIBLE);
            tvViewCount.setVisibility(View.INVISIBLE);

        } else {
            AppServices.AnimationHelper.setVisibilityAnimation(viewCount().view(), View.VISIBLE);
            AppServices.AnimationHelper.setVisibilityAnimation(tvViewCount, View.VISIBLE);

        }

        // A null image list is treated as an empty one, and the list is copied before it is passed
        // on.
        bindCoverImage(new ArrayList<>(value.images() == null ? Collections.emptyList() : value.images()));
    }

    /**
     * Only the first element is used, and only if it is a RichNewsPromo. For an empty list or
     * another element type the cover binder is not called at all and keeps its previous content.
     */
    private void bindCoverImage(List<PageElement> images) {
        if (images.size() < 1) {
            return;
        }
        if (!(images.get(0) instanceof RichNewsPromo)) {
            return;
        }
        RichNewsPromo richNewsPromo = (RichNewsPromo) images.get(0);
        // The plan flag is set before bind so that the cover binder sees the current value during
        // this bind.
        coverTitleBadgeBinder().setHasPlan(hasPlan);
        coverTitleBadgeBinder().bind(richNewsPromo);
    }

    /**
     * Applies the selected language's number formatter to the whole title; the method is protected
     * so subclasses can change how titles are formatted.
     */
    protected String getTitle(String title) {
        return App.environment().language().getSelectedLanguage().numberFormatter().apply(title);
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }

    public abstract static class ArticleInfoBinderBuilder extends Binder2.BinderBuilder<ArticleInfoBinderBuilder, ArticleInfoBinder> {
        public abstract ArticleInfoBinderBuilder time(TextBinder2 time);

        public abstract ArticleInfoBinderBuilder viewCount(TextBinder2 viewCount);

        public abstract ArticleInfoBinderBuilder newsTitle(LinkTextBinder newsTitle);

        public abstract ArticleInfoBinderBuilder newsSubtitle(LinkTextBinder newsSubtitle);

        public abstract ArticleInfoBinderBuilder coverTitleBadgeBinder(RichNewsImageBinder richNewsImageBinder);
    }
}
