/*
 * Binds a LeagueForecast2 onto a forecast card: a countdown, an optional ranking block, an enter
 * item, three winner rows and a click action on the whole card. create() looks up every widget by
 * id once and wraps each in an ImageViewBinder, TextBinder2 or CountDownHolder, then passes them
 * and the root view to the Builder from builder(). bind() reads those binders back through the
 * abstract accessors and hands each part of the value to ViewUtils.bind, often after restyling it
 * through toBuilder(). A holder therefore has to come from create() or an equally filled Builder
 * before bind() is called.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.atom.Universe;
import app.factory2.ViewUtils;

/**
 * Implements Binder2 for LeagueForecast2; create() gives the root view to the builder's view(...),
 * and bind() uses view() for the gone check, the vg_ranking lookup and the click listener.
 */
public abstract class LeagueForecastViewHolder2 implements Binder2<LeagueForecast2> {

    /**
     * Each accessor returns the binder that create() passed to the matching Builder setter; the
     * first, second and thirth groups are styled the same way in bind() and differ only in which
     * WinnerItem they show.
     */
    public abstract CountDownHolder countDownBinder();
    public abstract ImageViewBinder enterLogo();
    public abstract TextBinder2 enterTitle();
    public abstract ImageViewBinder rankingLogo();
    public abstract TextBinder2 rankingTitle();
    public abstract TextBinder2 rankingDescription();
    public abstract ImageViewBinder firstWinnerLogo();
    public abstract TextBinder2 firstWinnerPoint();
    public abstract TextBinder2 firstWinnerTitle();
    public abstract TextBinder2 firstWinnerDesc();
    public abstract ImageViewBinder secondWinnerLogo();
    public abstract TextBinder2 secondWinnerPoint();
    public abstract TextBinder2 secondWinnerTitle();
    public abstract TextBinder2 secondWinnerDesc();
    public abstract ImageViewBinder thirthWinnerLogo();
    public abstract TextBinder2 thirthWinnerPoint();
    public abstract TextBinder2 thirthWinnerTitle();
    public abstract TextBinder2 thirthWinnerDesc();

    @Override
    public void bind(LeagueForecast2 value) {
        // Returns early when ViewUtils.gone reports true for the root view and this value, so none
        // of the dereferences below run in that case.
        if (ViewUtils.gone(view(), value)) return;
        // The countdown title is copied through toBuilder() with its text size forced to 12 before
        // binding; countDown() and its title() are dereferenced here, so neither may be null.
        ViewUtils.bind(countDownBinder(),value.countDown().toBuilder()
                .title(value.countDown().title().toBuilder()
                        .textSize(12).build()).build());
        // A non-null ranking shows the vg_ranking group and fills its logo, title and description;
        // the null check lets this branch work even if the layout has no vg_ranking.
        if (value.ranking()!=null) {
            Ranking ranking = value.ranking();
            RelativeLayout vgRankingShown = view().findViewById(R.id.vg_ranking);
            if (vgRankingShown != null) vgRankingShown.setVisibility(View.VISIBLE);
            ViewUtils.bind(rankingLogo(), ranking.logo());
            ViewUtils.bind(rankingTitle(), ranking.title());
            ViewUtils.bind(rankingDescription(), ranking.description());
        }else {
            // Visibility is set in both branches, so binding a null ranking after a non-null one
            // hides the group again; INVISIBLE hides it but keeps its space in the layout.
            RelativeLayout vgRanking =view().findViewById(R.id.vg_ranking);
            vgRanking.setVisibility(View.INVISIBLE);
        }
        // enter() and each winnerItemN() are dereferenced without checks, so a value that gets
        // this far must carry all four.
        LeagueForecast2.EnterItem enterItem = value.enter();
        ViewUtils.bind(enterLogo(), enterItem.logo());
        ViewUtils.bind(enterTitle(), enterItem.title());
        LeagueForecast2.WinnerItem winnerItem1 = value.winnerItem1();
        // Each winner logo is copied with Rect2.create(4,4,4,4) padding and a background from the
        // mdl_nc_generic_green color resource, which is looked up on every bind using the context
        // from Universe.get().contextForce().
        ViewUtils.bind(firstWinnerLogo(), winnerItem1.logo().toBuilder().padding(Rect2.create(4,4,4,4)).background(ColorValue.create(
           ContextCompat.getColor(Universe.get().contextForce(),R.color.mdl_nc_generic_green)
        )).build());
        // The point text is centered, the title set to size 10 and the description to size 12 in
        // bold; the second and third winners below repeat these overrides exactly, so a style
        // change has to be made in all three places.
        ViewUtils.bind(firstWinnerPoint(),winnerItem1.point().toBuilder()
                .gravity("center").build());
        ViewUtils.bind(firstWinnerTitle(), winnerItem1.title().toBuilder()
                .textSize(10).build());
        ViewUtils.bind(firstWinnerDesc(), winnerItem1.description().toBuilder()
                .textSize(12).fontStyle("BOLD").build());
        LeagueForecast2.WinnerItem winnerItem2 = value.winnerItem2();
        ViewUtils.bind(secondWinnerLogo(), winnerItem2.logo().toBuilder().padding(Rect2.create(4,4,4,4)).background(ColorValue.create(
                ContextCompat.getColor(Universe.get().contextForce(),R.color.mdl_nc_generic_green)
        )).build());
        ViewUtils.bind(secondWinnerPoint(),winnerItem2.point().toBuilder()
                .gravity("center").build());
        ViewUtils.bind(secondWinnerTitle(), winnerItem2.title().toBuilder()
                .textSize(10).build());
        ViewUtils.bind(secondWinnerDesc(), winnerItem2.description().toBuilder()
                .textSize(12).fontStyle("BOLD").build());
        LeagueForecast2.WinnerItem winnerItem3 = value.winnerItem3();
        ViewUtils.bind(thirthWinnerLogo(), winnerItem3.logo().toBuilder().padding(Rect2.create(4,4,4,4)).background(ColorValue.create(
                ContextCompat.getColor(Universe.get().contextForce(),R.color.mdl_nc_generic_green)
        )).build());
        ViewUtils.bind(thirthWinnerPoint(),winnerItem3.point().toBuilder()
                .gravity("center").build());
        ViewUtils.bind(thirthWinnerTitle(), winnerItem3.title().toBuilder()
                .textSize(10).build());
        ViewUtils.bind(thirthWinnerDesc(), winnerItem3.description().toBuilder()
                .textSize(12).fontStyle("BOLD").build());

        // The whole card, not one child view, takes value.target() as its click action.
        ViewUtils.setOnClickListener(view(),value.target());
    }

    /**
     * Every id below is looked up with findRequired, so the layout must contain all of them. Each
     * image and text binder uses the same widget as both its root view and its content view.
     * vg_ranking is not resolved here; bind() looks it up and requires it only when ranking is null.
     */
    public static LeagueForecastViewHolder2 create(View view) {
        CountDownHolder countDownBinder = CountDownHolder.create(ViewUtils.findRequired(view, R.id.clock));
        ImageView imvEnter = ViewUtils.findRequired(view, R.id.iv_enter_logo);
        ImageViewBinder enterLogo = ImageViewBinder.builder().view(imvEnter).ivImage(imvEnter).build();
        TextView tvEnter = ViewUtils.findRequired(view, R.id.tv_enter_title);
        TextBinder2 enterTitle = TextBinder2.builder().view(tvEnter).tvText(tvEnter).build();
        ImageView imvRanking = ViewUtils.findRequired(view, R.id.iv_ranking_logo);
        ImageViewBinder rankingLogo = ImageViewBinder.builder().view(imvRanking).ivImage(imvRanking).build();
        TextView tvRankingTitle = ViewUtils.findRequired(view, R.id.tv_ranking_title);
        TextBinder2 rankingTitle = TextBinder2.builder().view(tvRankingTitle).tvText(tvRankingTitle).build();
        TextView tvRankingDesc = ViewUtils.findRequired(view, R.id.tv_ranking_desc);
        TextBinder2 rankingDesc = TextBinder2.builder().view(tvRankingDesc).tvText(tvRankingDesc).build();
        ImageView imvFirstWinnerLogo = ViewUtils.findRequired(view, R.id.iv_first_winner_logo);
        ImageViewBinder firstWinnerLogo = ImageViewBinder.builder().view(imvFirstWinnerLogo).ivImage(imvFirstWinnerLogo).build();
        TextView tvFirstWinnerPoint = ViewUtils.findRequired(view, R.id.tv_first_winner_point);
        TextBinder2 firstWinnerPoint = TextBinder2.builder().view(tvFirstWinnerPoint).tvText(tvFirstWinnerPoint).build();
        TextView tvFirstWinnerTitle = ViewUtils.findRequired(view, R.id.tv_first_winner_title);
        TextBinder2 firstWinnerTitle = TextBinder2.builder().view(tvFirstWinnerTitle).tvText(tvFirstWinnerTitle).build();
        TextView tvFirstWinnerDesc = ViewUtils.findRequired(view, R.id.tv_first_winner_desc);
        TextBinder2 firstWinnerDesc = TextBinder2.builder().view(tvFirstWinnerDesc).tvText(tvFirstWinnerDesc).build();
        ImageView imvSecondWinnerLogo = ViewUtils.findRequired(view, R.id.iv_second_winner_logo);
        ImageViewBinder secondWinnerLogo = ImageViewBinder.builder().view(imvSecondWinnerLogo).ivImage(imvSecondWinnerLogo).build();
        TextView tvSecondWinnerPoint = ViewUtils.findRequired(view, R.id.tv_second_winner_point);
        TextBinder2 secondWinnerPoint = TextBinder2.builder().view(tvSecondWinnerPoint).tvText(tvSecondWinnerPoint).build();
        TextView tvSecondWinnerTitle = ViewUtils.findRequired(view, R.id.tv_second_winner_title);
        TextBinder2 secondWinnerTitle = TextBinder2.builder().view(tvSecondWinnerTitle).tvText(tvSecondWinnerTitle).build();
        TextView tvSecondWinnerDesc = ViewUtils.findRequired(view, R.id.tv_second_winner_desc);
        TextBinder2 secondWinnerDesc = TextBinder2.builder().view(tvSecondWinnerDesc).tvText(tvSecondWinnerDesc).build();
        ImageView imvThirthWinnerLogo = ViewUtils.findRequired(view, R.id.iv_thirth_winner_logo);
        ImageViewBinder thirthWinnerLogo = ImageViewBinder.builder().view(imvThirthWinnerLogo).ivImage(imvThirthWinnerLogo).build();
        TextView tvThirthWinnerPoint = ViewUtils.findRequired(view, R.id.tv_thirth_winner_point);
        TextBinder2 thirthWinnerPoint = TextBinder2.builder().view(tvThirthWinnerPoint).tvText(tvThirthWinnerPoint).build();
        TextView tvThirthWinnerTitle = ViewUtils.findRequired(view, R.id.tv_thirth_winner_title);
        TextBinder2 thirthWinnerTitle = TextBinder2.builder().view(tvThirthWinnerTitle).tvText(tvThirthWinnerTitle).build();
        TextView tvThirthWinnerDesc = ViewUtils.findRequired(view, R.id.tv_thirth_winner_desc);
        TextBinder2 thirthWinnerDesc = TextBinder2.builder().view(tvThirthWinnerDesc).tvText(tvThirthWinnerDesc).build();
        // The builder receives the root view plus one binder per accessor, and bind() reaches them
        // only through those accessors, so a new element needs an accessor, a Builder setter and a
        // line here.
        return builder()
                .view(view)
                .countDownBinder(countDownBinder)
                .enterLogo(enterLogo)
                .enterTitle(enterTitle)
                .rankingLogo(rankingLogo)
                .rankingTitle(rankingTitle)
                .rankingDescription(rankingDesc)
                .firstWinnerLogo(firstWinnerLogo)
                .firstWinnerPoint(firstWinnerPoint)
                .firstWinnerTitle(firstWinnerTitle)
                .firstWinnerDesc(firstWinnerDesc)
                .secondWinnerLogo(secondWinnerLogo)
                .secondWinnerPoint(secondWinnerPoint)
                .secondWinnerTitle(secondWinnerTitle)
                .secondWinnerDesc(secondWinnerDesc)
                .thirthWinnerLogo(thirthWinnerLogo)
                .thirthWinnerPoint(thirthWinnerPoint)
                .thirthWinnerTitle(thirthWinnerTitle)
                .thirthWinnerDesc(thirthWinnerDesc)
                .build();
    }
    /**
     * Returns LeagueForecastCoverBinder.LeagueForecastCoverBinderBuilder typed as Builder, so
     * create() and other callers never name the implementing class.
     */
    public static Builder builder() {
        return new LeagueForecastCoverBinder.LeagueForecastCoverBinderBuilder();
    }

    /**
     * Declares one setter per accessor; view(...) and build() come from Binder2.BinderBuilder,
     * whose Builder self type keeps chained calls typed to this builder.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, LeagueForecastViewHolder2> {

        public abstract Builder countDownBinder(CountDownHolder binder);
        public abstract Builder enterLogo(ImageViewBinder binder);
        public abstract Builder enterTitle(TextBinder2 binder);
        public abstract Builder rankingLogo(ImageViewBinder binder);
        public abstract Builder rankingTitle(TextBinder2 binder);
        public abstract Builder rankingDescription(TextBinder2 binder);
        public abstract Builder firstWinnerLogo(ImageViewBinder binder);
        public abstract Builder firstWinnerPoint(TextBinder2 binder);
        public abstract Builder firstWinnerTitle(TextBinder2 binder);
        public abstract Builder firstWinnerDesc(TextBinder2 binder);
        public abstract Builder secondWinnerLogo(ImageViewBinder binder);
        public abstract Builder secondWinnerPoint(TextBinder2 binder);
        public abstract Builder secondWinnerTitle(TextBinder2 binder);
        public abstract Builder secondWinnerDesc(TextBinder2 binder);
        public abstract Builder thirthWinnerLogo(ImageViewBinder binder);
        public abstract Builder thirthWinnerPoint(TextBinder2 binder);
        public abstract Builder thirthWinnerTitle(TextBinder2 binder);
        public abstract Builder thirthWinnerDesc(TextBinder2 binder);
    }
}
