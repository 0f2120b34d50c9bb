/*
 * Binds a match row's forecast and favorite controls, which sit behind a swipe that opens from the
 * right edge. `create` looks up the required child views and fixes the result group's layout
 * direction from `RtlUtils`. It then hands the views to a builder whose product is always a
 * `SwipeableForecastBinder`. `bind` stops early when `ViewUtils.gone` returns true; otherwise it
 * registers the binder on the default `EventBus`, sets up the swipe, and fills the score texts,
 * status, colors, forecast icon and favorite icon. Binders coordinate through `BinderEvent`: when
 * one row's swipe starts opening, every other registered binder closes its own.
 */
package com.lanravia.medal.universe.matchrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.atom.Universe;
import app.binder.Binder2;
import app.calendar.FavoriteClickStore;
import app.factory2.ViewUtils;
import app.match.MatchRow;
import app.match.model.ForecastState;
import app.prediction.ui.PredictionUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.fenvidor.smx.misc.platform.AppServices.ThemeIcons;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Declares an abstract accessor for each child view; the concrete builder supplies an
 * implementation that keeps them in final fields.
 */
public abstract class ForecastBinder implements Binder2<MatchRow>
{
    abstract public SwipeLayout swipeLayout();

    public abstract LinearLayout vgSwipeableForecast();

    public abstract LinearLayout vgSwipeableFavorite();

    public abstract ImageView ivFavorite();

    public abstract ImageView ivForecast();

    public abstract RtlTextView tvForecastResultHome();

    public abstract RtlTextView tvForecastResultAway();

    public abstract RtlTextView tvForecastResultDash();

    public abstract RtlTextView tvForecastStatus();

    public abstract ViewGroup vgForecastResult();

    public abstract SMLoading pFavorite();

    /**
     * The row from the most recent bind. The swipe listener is added only once per binder, so
     * `onClose` reads this field instead of a captured row, and it always navigates for the row
     * now shown.
     */
    private MatchRow boundMatchRow;

    /**
     * Guards `addSwipeListener`, so binding the same binder to many rows does not stack listeners
     * on its `SwipeLayout`.
     */
    private boolean swipeListenerAdded;

    /**
     * Each `findRequired` lookup takes a child from the row view, while the swipe layout comes in
     * as an argument. The builder setters throw `NullPointerException` on any null they receive.
     */
    public static ForecastBinder create(final View view, SwipeLayout swipeLayout) {
        final LinearLayout vgSwipeableForecast = (LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_forecast);
        final LinearLayout vgSwipeableFavorite = (LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_favorite);

        final ImageView ivFavorite = (ImageView) ViewUtils.findRequired(view, R.id.iv_favorite);
        final ImageView ivForecast = (ImageView) ViewUtils.findRequired(view, R.id.iv_forecast);

        final RtlTextView tvForecastResultHome = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_home);
        final RtlTextView tvForecastResultDash = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_dash);
        final RtlTextView tvForecastResultAway = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_away);
        final RtlTextView tvForecastStatus = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_status);
        final ViewGroup vgForecastResult = (ViewGroup) ViewUtils.findRequired(view, R.id.vg_forecast_result);
        final SMLoading pFavorite = (SMLoading) ViewUtils.findRequired(view, R.id.p_favorite);

        // The direction is set once, at creation, from the app's RTL setting, not on each bind.
        if (RtlUtils.isRtl())
        {
            vgForecastResult.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else
        {
            vgForecastResult.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        return builder()
                .view(view)
                .vgSwipeableForecast(vgSwipeableForecast)
                .vgSwipeableFavorite(vgSwipeableFavorite)
                .ivFavorite(ivFavorite)
                .ivForecast(ivForecast)
                .tvForecastResultHome(tvForecastResultHome)
                .tvForecastResultDash(tvForecastResultDash)
                .tvForecastResultAway(tvForecastResultAway)
                .tvForecastStatus(tvForecastStatus)
                .vgForecastResult(vgForecastResult)
                .swipeLayout(swipeLayout)
                .pFavorite(pFavorite)
                .build();
    }

    /**
     * Always returns the concrete `SwipeableForecastBinderBuilder`, so every binder built through
     * this class is a `SwipeableForecastBinder`.
     */
    public static ForecastBinderBuilder builder()
    {
        return new SwipeableForecastBinder.SwipeableForecastBinderBuilder();
    }

    /**
     * Carries the binder whose swipe started opening; each receiver compares it by identity to
     * skip itself.
     */
    static class BinderEvent
    {
        private ForecastBinder binder;

        BinderEvent(ForecastBinder binder)
        {
            this.binder = binder;
        }
    }

    // Another row started opening its swipe; close this one.
    @Subscribe
    public void closeEvent(BinderEvent event)
    {
        // The sender is also registered and receives its own event, so without this identity check
        // the row being opened would close itself.
        if (event.binder != this)
            closeSwipe();
    }

    private void closeSwipe()
    {
        swipeLayout().close();
    }

    @Override
    public void bind(final MatchRow matchRow)
    {
        // When `ViewUtils.gone` returns true, no swipe, forecast or favorite setup happens for
        // this row.
        if (ViewUtils.gone(view(), matchRow))
            return;
        bindSwipe(matchRow);
    }


    private void bindSwipe(final MatchRow matchRow)
    {
        // `EventBus` throws when an already registered subscriber registers again. The same binder
        // is bound many times, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        showForecastLayout();

        // Only a drag from the right edge opens the swipe; these settings are applied again on
        // every bind.
        swipeLayout().setRightSwipeEnabled(true);
        swipeLayout().setLeftSwipeEnabled(false);
        swipeLayout().setDragEdge(SwipeLayout.DragEdge.Right);


        // Assigned before the one-time listener check, so an existing listener already sees this
        // row.
        boundMatchRow = matchRow;
        if (!swipeListenerAdded)
        {
        swipeListenerAdded = true;
        swipeLayout().addSwipeListener(new SwipeLayout.SwipeListener()
        {
            @Override
            public void onStartOpen(SwipeLayout layout)
            {
                // Posted first so other registered binders close their rows. The row click is
                // cleared while the swipe is open, so a tap does not navigate.
                EventBus.getDefault().post(new BinderEvent(ForecastBinder.this));
                // Opens fully only if the layout still reports `Close`.
                if (swipeLayout().getOpenStatus() == SwipeLayout.OpenStatus.Close)
                    swipeLayout().open();
                view().setOnClickListener(null);
            }

            @Override
            public void onOpen(SwipeLayout layout)
            {

            }

            @Override
            public void onStartClose(SwipeLayout layout)
            {

            }

            @Override
            public void onClose(SwipeLayout layout)
            {
                EventBus.getDefault().removeStickyEvent(this);
                // Navigates to the target of the row most recently bound.
                view().setOnClickListener(Universe.navigator(boundMatchRow.target()));

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset)
            {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel)
            {

            }
        });
        }

        // `post` queues the background on the view's message queue, so it runs after this bind
        // returns. `bindForecastResult` below also applies the same colors right away.
        view().post(() -> bindBackground(matchRow));
        bindForecastResult(matchRow);
        bindFavorite(matchRow);
        bindForecastIcon(matchRow);
    }

    private void bindBackground(MatchRow matchRow)
    {
        applyBackground(matchRow);
    }

    private void showForecastLayout()
    {
        // Looked up on each bind rather than held as a field, and made visible every time.
        RelativeLayout vgSwipeMainForecast = (RelativeLayout) ViewUtils.findRequired(view(), R.id.vg_swipe_main_forecast);
        vgSwipeMainForecast.setVisibility(View.VISIBLE);
    }

    private void bindForecastIcon(MatchRow matchRow)
    {
        // The forecast is passed as is, including when it is null.
        ivForecast().setImageDrawable(PredictionUtils.getPredictionIcon(matchRow.data.getForecast()));
    }

    private void applyBackground(MatchRow matchRow)
    {
        // The color comes from the forecast status, or from null when there is no forecast. The
        // theme's `colorBackground` is passed as the third argument.
        vgSwipeableForecast().setBackgroundColor(PredictionUtils.getPredictionColor(
                view().getContext(),
                matchRow.data.getForecast() == null ? null : matchRow.data.getForecast().status,
                ThemeUtils.readColor(view().getContext(), R.attr.colorBackground)
        ));
        // Every score and status text is reset to the theme's primary text color on each call.
        setForecastTextColor(ThemeUtils.readColor(view().getContext(), R.attr.textColorPrimary));
    }

    private void bindForecastResult(MatchRow matchRow)
    {
        // The listener captures this row and is replaced on every bind, so a click acts on the row
        // now shown.
        vgSwipeableForecast().setOnClickListener(view -> onForecastClicked(matchRow, view));

        applyBackground(matchRow);
        tvForecastStatus().setText(PredictionUtils.getPredictionShortText(
                matchRow.data.getForecast() == null ? null : matchRow.data.getForecast().status
        ));

        // With no forecast, the group is hidden. A status equal to `CAN_FORECAST` shows it only
        // when both scores are set; any other status shows it. For example, `CAN_FORECAST` with a
        // home score of 2 and a null away score hides it.
        if (matchRow.data().getForecast() == null)
        {
            vgForecastResult().setVisibility(View.GONE);
        } else
        {
            if (matchRow.data().getForecast().status.equals(ForecastState.CAN_FORECAST.getValue()))
            {
                if (matchRow.data().getForecast().homeScore != null &&
                        matchRow.data().getForecast().awayScore != null)
                {
                    vgForecastResult().setVisibility(View.VISIBLE);
                } else
                {
                    vgForecastResult().setVisibility(View.GONE);
                }
            } else
            {
                vgForecastResult().setVisibility(View.VISIBLE);
            }
            // Missing scores display as 0: a home score of 3 with a null away score gives "3" and
            // "0". With no forecast this block is skipped, so the texts keep whatever the previous
            // bind set, hidden.
            int homeScore = 0, awayScore = 0;
            if (matchRow.data().getForecast().homeScore != null)
                homeScore = matchRow.data().getForecast().homeScore;
            if (matchRow.data().getForecast().awayScore != null)
                awayScore = matchRow.data().getForecast().awayScore;
            tvForecastResultHome().setText(String.valueOf(homeScore));
            tvForecastResultAway().setText(String.valueOf(awayScore));
        }
    }


    private void onForecastClicked(MatchRow matchRow, View view)
    {
        // `PredictionUtils` handles the click first; the row's own listener, if set, then gets the
        // clicked view.
        PredictionUtils.predictionClicked(matchRow.data, vgSwipeableForecast(), false);
        if (matchRow.getPredictOnClickListener() != null)
        {
            matchRow.getPredictOnClickListener().onClick(view);
        }
    }

    private void bindFavorite(MatchRow matchRow)
    {
        // `updateFavoriteIcon` then overwrites this drawable with the themed icon for the row's
        // current state.
        ivFavorite().setImageDrawable(view().getContext().getResources().getDrawable(R.drawable.ic_un_favorite));
        updateFavoriteIcon(matchRow);
        vgSwipeableFavorite().setOnClickListener(view -> onFavoriteClicked(matchRow, view));
    }

    private void onFavoriteClicked(MatchRow matchRow, View view)
    {
        // The icon is set from the row's favorite state at the moment of the click, before
        // `FavoriteClickStore.favoriteClick` is called.
        updateFavoriteIcon(matchRow);
        FavoriteClickStore.get().favoriteClick(matchRow);
    }


    /**
     * Starts from the un-favorite icon. Only a non-null favorite whose `isSelected` is non-null
     * and true switches to the favorite icon. The null check on `isSelected` comes before the `if`
     * that unboxes it.
     */
    private void updateFavoriteIcon(MatchRow matchRow)
    {
        ivFavorite().setImageDrawable(ThemeIcons.getUnFavoriteIcon(view().getContext()));
        if (matchRow.favorite() == null)
        {
            return;
        }
        if (matchRow.favorite().isSelected() == null)
        {
            return;
        }
        if (matchRow.favorite().isSelected())
        {
            ivFavorite().setImageDrawable(ThemeIcons.getFavoriteIcon(view().getContext()));
        }
    }

    /**
     * Applies one color to both scores, the dash and the status text.
     */
    private void setForecastTextColor(int color)
    {
        tvForecastResultHome().setTextColor(color);
        tvForecastResultAway().setTextColor(color);
        tvForecastResultDash().setTextColor(color);
        tvForecastStatus().setTextColor(color);
    }

    /**
     * Has one fluent setter per child view; `SwipeableForecastBinderBuilder` stores and checks
     * them.
     */
    public static abstract class ForecastBinderBuilder extends Binder2.BinderBuilder<ForecastBinderBuilder, ForecastBinder>
    {
        public abstract ForecastBinderBuilder vgSwipeableForecast(LinearLayout swipeableMainForecast);

        public abstract ForecastBinderBuilder vgSwipeableFavorite(LinearLayout swipeableFavorite);

        public abstract ForecastBinderBuilder ivFavorite(ImageView ivFavorite);

        public abstract ForecastBinderBuilder ivForecast(ImageView ivForecast);

        public abstract ForecastBinderBuilder tvForecastResultHome(RtlTextView tvForecastResultHome);

        public abstract ForecastBinderBuilder tvForecastResultAway(RtlTextView tvForecastResultAway);

        public abstract ForecastBinderBuilder tvForecastResultDash(RtlTextView tvForecastResultDash);

        public abstract ForecastBinderBuilder tvForecastStatus(RtlTextView tvForecastStatus);

        public abstract ForecastBinderBuilder vgForecastResult(ViewGroup vgForecastResult);

        public abstract ForecastBinderBuilder swipeLayout(SwipeLayout swipeLayout);

        public abstract ForecastBinderBuilder pFavorite(SMLoading loading);
    }
}
