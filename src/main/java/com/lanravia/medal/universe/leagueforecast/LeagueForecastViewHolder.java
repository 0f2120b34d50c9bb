/*
 * Binds one league forecast row inside a SwipeLayout: a main panel with league logo, title, score
 * and gift details, and behind it a required forecast panel and an optional road-map panel. create
 * looks up the row's views, wraps each optional view in a text or image binder, and hands
 * everything to the builder from LeagueForecastBinderValue. Holders coordinate through the default
 * EventBus: bind registers the holder, and a tap or a large scroll posts a CloseOthersEvent that
 * makes every other registered holder close its swipe panel. applyController adds one scroll
 * listener per holder to the controller's recycler and unregisters the holder from the bus when
 * that controller is about to be destroyed.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.ViewUtils;
import app.list.network.NetworkListController;
import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class LeagueForecastViewHolder implements ControllerAware,Binder2<LeagueForecast> {

    /**
     * Stays null until applyController first sees a NetworkListController; once set, it stops
     * later calls from adding a second scroll listener and a second lifecycle listener.
     */
    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * Views looked up with find may be missing from the layout and then give a null binder, while
     * the three swipe containers are looked up with findRequired.
     */
    public static LeagueForecastViewHolder create(View view){
        ImageView ivLeagueLogo = (ImageView) ViewUtils.find(view, R.id.iv_league_logo);
        ImageViewBinder leagueLogo = ivLeagueLogo == null ? null : ImageViewBinder.builder()
                .view(ivLeagueLogo)
                .ivImage(ivLeagueLogo)
                .build();
        TextView tvLeagueTitle = (TextView) ViewUtils.find(view,R.id.tv_league_title);
        // A TextView only runs a marquee ellipsize while it is selected, so selecting the title
        // here lets a long league name scroll.
        if (tvLeagueTitle != null) tvLeagueTitle.setSelected(true);
        TextBinder2 leagueTitle = tvLeagueTitle == null ? null : TextBinder2.builder()
                .view(tvLeagueTitle)
                .tvText(tvLeagueTitle)
                .build();
        TextView tvLeagueScore = (TextView) ViewUtils.find(view, R.id.tv_league_score);
        TextBinder2 leagueScore = tvLeagueScore == null ? null : TextBinder2.builder()
                .view(tvLeagueScore)
                .tvText(tvLeagueScore)
                .build();
        TextView tvLeagueGiftTitle = (TextView) ViewUtils.find(view, R.id.tv_league_gift_title);
        TextBinder2 leagueGiftTitle = tvLeagueGiftTitle == null ? null : TextBinder2.builder()
                .view(tvLeagueGiftTitle)
                .tvText(tvLeagueGiftTitle)
                .build();
        ImageView ivLeagueGiftLogo = (ImageView) ViewUtils.find(view, R.id.iv_league_gift_logo);
        ImageViewBinder leagueGiftLogo = ivLeagueGiftLogo == null ? null : ImageViewBinder.builder()
                .view(ivLeagueGiftLogo)
                .ivImage(ivLeagueGiftLogo)
                .build();
        TextView tvLeagueGiftDescription = (TextView) ViewUtils.find(view, R.id.tv_league_gift_description);
        TextBinder2 leagueGiftDescription = tvLeagueGiftDescription == null ? null : TextBinder2.builder()
                .view(tvLeagueGiftDescription)
                .tvText(tvLeagueGiftDescription)
                .build();
        ImageView ivALogo1 = (ImageView) ViewUtils.find(view, R.id.iv_a_logo1);
        ImageViewBinder aLogo1 = ivALogo1 == null ? null : ImageViewBinder.builder()
                .view(ivALogo1)
                .ivImage(ivALogo1)
                .build();
        TextView tvATitle1 = (TextView) ViewUtils.find(view, R.id.tv_a_title1);
        TextBinder2 aTitle1 = tvATitle1 == null ? null : TextBinder2.builder()
                .view(tvATitle1)
                .tvText(tvATitle1)
                .build();
        ImageView ivALogo2 = (ImageView) ViewUtils.find(view, R.id.iv_a_logo2);
        ImageViewBinder aLogo2 = ivALogo2 == null ? null : ImageViewBinder.builder()
                .view(ivALogo2)
                .ivImage(ivALogo2)
                .build();
        TextView tvATitle2 = (TextView) ViewUtils.find(view, R.id.tv_a_title2);
        TextBinder2 aTitle2 = tvATitle2 == null ? null : TextBinder2.builder()
                .view(tvATitle2)
                .tvText(tvATitle2)
                .build();
        // The swipe layout is cast and passed on as found, with no null check.
        SwipeLayout sw = (SwipeLayout) ViewUtils.find(view,R.id.sw);
        return builder().view(view).swipeLayout(sw)
                .leagueLogo(leagueLogo)
                .leagueTitle(leagueTitle)
                .leagueScore(leagueScore)
                .leagueGiftTitle(leagueGiftTitle)
                .leagueGiftLogo(leagueGiftLogo)
                .leagueGiftDescription(leagueGiftDescription)
                .vgSwipeMainForecast((RelativeLayout) ViewUtils.findRequired(view, R.id.vg_swipe_main_forecast))
                .vgSwipeableForecast((LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_forecast))
                .aLogo1(aLogo1)
                .aTitle1(aTitle1)
                .vgSwipeableRoadMap((LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_road_map))
                .aLogo2(aLogo2)
                .aTitle2(aTitle2)
                .build();

    }

    /**
     * Every setter below has an accessor of the same name on the holder, and build returns the
     * holder that the accessors read from.
     */
    public static Builder builder(){
        return new LeagueForecastBinderValue.LeagueForecastBinderBuilder();
    }

    /**
     * Setup runs only for a NetworkListController and only once per holder; the recycler is found
     * by R.id.recycler inside the controller's view.
     */
    @Override
    public void applyController(Controller controller) {
        if (controller instanceof NetworkListController) {
            NetworkListController fragment = (NetworkListController) controller;
            if (onScrollListener != null)
                return;
            // Unregistering before the controller is destroyed stops the bus from holding this
            // holder and delivering close events to a dead screen; the isRegistered check covers a
            // holder that bind never registered.
            controller.addLifecycleListener(new Controller.LifecycleListener() {
                @Override
                public void preDestroy(Controller destroyed) {
                    if (EventBus.getDefault().isRegistered(LeagueForecastViewHolder.this))
                        EventBus.getDefault().unregister(LeagueForecastViewHolder.this);
                }
            });
            // Closes every open swipe panel once the list scrolls noticeably.
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Each holder adds its own listener to the same recycler, so every holder runs
                    // this check on each scroll step; a step of dy = 12 pixels is ignored, while
                    // dy = -45 closes this holder's panel if it is open.
                    if (Math.abs(dy) > 30) {
                        if (swipeLayout().getOpenStatus() == SwipeLayout.OpenStatus.Open) {
                            // This holder is the event owner, so the other holders close on the
                            // event and this holder closes its own open panel directly.
                            EventBus.getDefault().post(new CloseOthersEvent(LeagueForecastViewHolder.this));
                            closeSwipeLayout();
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }
            };
            ((RecyclerView) fragment.view().findViewById(R.id.recycler)).addOnScrollListener(onScrollListener);
        }
    }

    @Subscribe
    public void closeEvent(CloseOthersEvent event){
        // Owners are compared by identity, so only the holder that posted keeps its panel state.
        if (event.owner != this)
            closeSwipeLayout();
    }

    private void closeSwipeLayout() {
        swipeLayout().close();
    }

    /**
     * Each bind resets the main panel and replaces the click listener, so a recycled holder
     * carries no state from its previous item.
     */
    @Override
    public void bind (LeagueForecast leagueForecast){
        // EventBus throws when a subscriber registers twice, and a holder is bound many times as
        // it is recycled.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        showMainForecast();
        swipeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other panels close first, then this one opens only if it was closed; tapping a
                // row whose panel is already open leaves it open.
                EventBus.getDefault().post(new CloseOthersEvent(LeagueForecastViewHolder.this));
                if (swipeLayout().getOpenStatus() == SwipeLayout.OpenStatus.Close)
                swipeLayout().open();
            }
        });
        // The click listener is set before this check, so even when ViewUtils.gone returns true
        // and nothing is bound, a tap still closes the other panels.
        if (ViewUtils.gone(view(), leagueForecast))
            return;
        leagueLogo().bind(leagueForecast.leagueLogo());
        // The title is rebuilt from its entity with the text size forced to 14; the gift
        // description below gets 12, and the score, gift title and panel titles get 11.
        leagueTitle().bind(leagueForecast.leageTitle().toBuilder().textSize(Integer.valueOf(14)).build());
        // INVISIBLE rather than GONE keeps the score's space in the layout, so the gift title
        // beside it does not shift when one of them is null.
        leagueScore().view().setVisibility(leagueForecast.score() == null ? View.INVISIBLE : View.VISIBLE);
        if (leagueForecast.score() != null)
            ViewUtils.bind(leagueScore(), leagueForecast.score().toBuilder().textSize(11).gravity("start").build());
        leagueGiftTitle().view().setVisibility(leagueForecast.giftTitle() == null ? View.INVISIBLE : View.VISIBLE);
        if (leagueForecast.giftTitle() != null)
            ViewUtils.bind(leagueGiftTitle(), leagueForecast.giftTitle().toBuilder().textSize(11).gravity("end").build());
        leagueGiftLogo().bind(leagueForecast.giftLogo());
        leagueGiftDescription().bind(leagueForecast.giftDescription().toBuilder().textSize(Integer.valueOf(12)).build());
        // The forecast panel has no null check, unlike the road map below, so data must always
        // supply it with a background.
        vgSwipeableForecast().setBackgroundColor(leagueForecast.swipeableForecast().background().color());
        ViewUtils.bind(aLogo1(),leagueForecast.swipeableForecast().logo());
        ViewUtils.bind(aTitle1(),leagueForecast.swipeableForecast().title().toBuilder().textSize(11).gravity("center").build());
        ViewUtils.setOnClickListener(vgSwipeableForecast(), leagueForecast.swipeableForecast().target());
        // A null road map hides its panel, and its views get no new binding.
        vgSwipeableRoadMap().setVisibility(leagueForecast.swipeableRoadMap() == null ? View.GONE : View.VISIBLE);
        // With the road map hidden, the last three of its bindings are skipped, so its logo and
        // title keep whatever an earlier bind put there.
        if (leagueForecast.swipeableRoadMap() == null)
            return;
        vgSwipeableRoadMap().setBackgroundColor(leagueForecast.swipeableRoadMap().background().color());
        ViewUtils.bind(aLogo2(), leagueForecast.swipeableRoadMap().logo());
        ViewUtils.bind(aTitle2(), leagueForecast.swipeableRoadMap().title().toBuilder().textSize(11).gravity("center").build());
        ViewUtils.setOnClickListener(vgSwipeableRoadMap(), leagueForecast.swipeableRoadMap().target());
    }

    /**
     * Called on every bind so the main panel is visible again on a recycled row.
     */
    private void showMainForecast() {
        vgSwipeMainForecast().setVisibility(View.VISIBLE);
    }

    public abstract ImageViewBinder leagueLogo();

    public abstract TextBinder2 leagueTitle();

    public abstract TextBinder2 leagueScore();

    public abstract TextBinder2 leagueGiftTitle();

    public abstract ImageViewBinder leagueGiftLogo();

    public abstract TextBinder2 leagueGiftDescription();

    public abstract RelativeLayout vgSwipeMainForecast();

    public abstract LinearLayout vgSwipeableForecast();

    public abstract ImageViewBinder aLogo1();

    public abstract TextBinder2 aTitle1();

    public abstract LinearLayout vgSwipeableRoadMap();

    public abstract ImageViewBinder aLogo2();

    public abstract TextBinder2 aTitle2();

    public abstract SwipeLayout swipeLayout();

    /**
     * Carries the posting holder so that receivers can tell whether they sent the event.
     */
    static class CloseOthersEvent{
        private LeagueForecastViewHolder owner;
        CloseOthersEvent(LeagueForecastViewHolder owner){
            this.owner = owner;
        }
    }

    /**
     * Setters mirror the abstract accessors of the holder; create calls all of them.
     */
    public static abstract class Builder extends Binder2.BinderBuilder<Builder, LeagueForecastViewHolder> {
        public abstract Builder leagueLogo(ImageViewBinder leagueLogo);

        public abstract Builder leagueTitle(TextBinder2 leagueTitle);

        public abstract Builder leagueScore(TextBinder2 leagueScore);

        public abstract Builder leagueGiftTitle(TextBinder2 leagueGiftTitle);

        public abstract Builder leagueGiftLogo(ImageViewBinder leagueGiftLogo);

        public abstract Builder leagueGiftDescription(TextBinder2 leagueGiftDescription);

        public abstract Builder vgSwipeMainForecast(RelativeLayout vgSwipeMainForecast);

        public abstract Builder vgSwipeableForecast(LinearLayout vgSwipeableForecast);

        public abstract Builder aLogo1(ImageViewBinder aLogo1);

        public abstract Builder aTitle1(TextBinder2 aTitle1);

        public abstract Builder vgSwipeableRoadMap(LinearLayout vgSwipeableRoadMap);

        public abstract Builder aLogo2(ImageViewBinder aLogo2);

        public abstract Builder aTitle2(TextBinder2 aTitle2);

        public abstract Builder swipeLayout(SwipeLayout swipeLayout);
    }
}
