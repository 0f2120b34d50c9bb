/*
 * Binds one MatchRow into a reusable list row: team names and logos, the result, live progress
 * bars, a penalty view and a right-edge swipe menu with forecast and favorite actions. create()
 * looks up the child views once and builds the AutoValue instance, then bind() runs for each row's
 * data. bind() calls setupSwipe, updateMatchMargin and updateProgressBars in that order. Mutable
 * fields such as the timer, the last time values, currentMinute and isSwipeOpen live on the
 * instance and carry over from one bind to the next. Rows coordinate through the default EventBus:
 * a row whose swipe starts opening posts a CloseEvent, and every other registered row closes its
 * own swipe.
 */
package com.lanravia.medal.universe.matchrow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.theme.AndroidUtils;
import app.binder.Binder2;
import app.calendar.FavoriteClickStore;
import sports.model.Incident2;
import app.match.MatchRow;
import app.match.model.ForecastState;
import app.match.model.MatchStatus;
import app.match.model.MatchStatusChecks;
import app.atom.Universe;
import app.prediction.ui.PredictionUtils;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import com.google.auto.value.AutoValue;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.medal.universe.matchdetail.MatchTimer;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextModel;
import com.lanravia.universe.text.TextBinder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class MatchRowView implements Binder2<MatchRow> {

    /**
     * Looked up in bind() rather than in create(), so these stay null until the first bind;
     * updateProgressBars and the timer callbacks rely on that lookup having run.
     */
    private MatchProgressView progress;
    private MatchProgressView extraProgress;
    private MatchRowPenaltyView penaltyView;
    /**
     * Thin strip coloured by forecast status; layoutIndicator sizes it to the row height.
     */
    View predictionState;
    /**
     * Created lazily in bindTimer and kept across binds; the detach listener added in
     * bindProgressViews sets it back to null, so the next bindTimer builds a fresh one.
     */
    private MatchTimer timer;
    /**
     * Last text and time delivered by the timer. Callbacks compare against them to skip repeated
     * values, and bindTimer replays them on a rebind so the bars show state before the next tick.
     */
    private String lastTimeText;
    private long lastMatchTime;
    /**
     * Set from the timer's milliseconds in updateProgressMinutes; setProgressTime uses it to
     * choose between the main and extra bar. Starting at 1 keeps early text on the main bar.
     */
    private int currentMinute = 1;
    /**
     * Toggled by the swipe listener; while true, updateTimeText, setProgressTime and the penalty
     * rebind in updateMatchTime do nothing.
     */
    private boolean isSwipeOpen = false;
    private boolean isBound = false;
    /**
     * Latest bound data. The swipe listener is added only once, so onClose reads this field to
     * navigate to the current row's target, not the first one bound.
     */
    private MatchRow swipeData;
    /**
     * Guards against adding the attach and swipe listeners again on each bind of a reused row.
     */
    private boolean swipeListenerAdded;

    /**
     * Only the name views are looked up with the optional find; every other view uses
     * findRequired. The name binders are built only when their TextView exists.
     */
    public static MatchRowView create(View view) {
        TextView tvHomeName = (TextView) ViewUtils.find(view, R.id.tv_home_name);
        TextBinder2 homeName = null;
        if (tvHomeName != null)
            homeName = TextBinder2.builder()
                    .view(tvHomeName)
                    .tvText(tvHomeName)
                    .build();

        TextView tvAwayName = (TextView) ViewUtils.find(view, R.id.tv_away_name);
        TextBinder2 awayName = null;
        if (tvAwayName != null)
            awayName = TextBinder2.builder()
                    .view(tvAwayName)
                    .tvText(tvAwayName)
                    .build();
        ViewGroup matchView = (ViewGroup) ViewUtils.findRequired(view, R.id.vg_match);
        ImageView ivHomeIcon = (ImageView) ViewUtils.findRequired(view, R.id.iv_home_icon);
        ImageViewBinder homeIcon = ImageViewBinder.builder()
                .view(ivHomeIcon)
                .ivImage(ivHomeIcon)
                .build();
        ImageView ivAwayIcon = (ImageView) ViewUtils.findRequired(view, R.id.iv_away_icon);
        ImageViewBinder awayIcon = ImageViewBinder.builder()
                .view(ivAwayIcon)
                .ivImage(ivAwayIcon)
                .build();

        LinearLayout vgSwipeableForecast = (LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_forecast);
        LinearLayout vgSwipeableFavorite = (LinearLayout) ViewUtils.findRequired(view, R.id.vg_swipeable_favorite);
        ImageView ivFavorite = (ImageView) ViewUtils.findRequired(view, R.id.iv_favorite);
        ImageView ivForecast = (ImageView) ViewUtils.findRequired(view, R.id.iv_forecast);
        ImageView ivFavoriteIndicator = (ImageView) ViewUtils.findRequired(view, R.id.iv_favorite_indicator);
        RtlTextView tvForecastResultHome = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_home);
        RtlTextView tvForecastResultDash = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_dash);
        RtlTextView tvForecastResultAway = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_away);
        RtlTextView tvForecastStatus = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_status);
        ViewGroup vgForecastResult = (ViewGroup) ViewUtils.findRequired(view, R.id.vg_forecast_result);
        // Sets the forecast score group's direction from RtlUtils once at creation, so the home,
        // dash and away order flips for right-to-left locales.
        if (RtlUtils.isRtl()) {
            vgForecastResult.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            vgForecastResult.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        SwipeLayout swipeLayout = (SwipeLayout) ViewUtils.findRequired(view, R.id.swipelayout);
        // These asserts only act when assertions are enabled; otherwise a missing name view
        // reaches the builder as null, where AutoValue setters reject null for non-nullable
        // properties.
        assert awayName != null;
        assert homeName != null;
        return builder()
                .view(view)
                .homeIcon(homeIcon)
                .awayIcon(awayIcon)
                .homeText(homeName)
                .awayText(awayName)
                .vgSwipeableForecast(vgSwipeableForecast)
                .vgSwipeableFavorite(vgSwipeableFavorite)
                .ivFavorite(ivFavorite)
                .ivForecast(ivForecast)
                .ivFavoriteIndicator(ivFavoriteIndicator)
                .tvForecastResultHome(tvForecastResultHome)
                .tvForecastResultDash(tvForecastResultDash)
                .tvForecastResultAway(tvForecastResultAway)
                .tvForecastStatus(tvForecastStatus)
                .vgForecastResult(vgForecastResult)
                .swipeLayout(swipeLayout)
                .vgMatch(matchView)
                .build();
    }

    public static MatchRowView.Builder builder() {
        return new AutoValue_MatchRowBinder.Builder();
    }

    public abstract TextBinder2 homeText();

    public abstract TextBinder2 awayText();

    public abstract ImageViewBinder homeIcon();

    public abstract ImageViewBinder awayIcon();

    public abstract LinearLayout vgSwipeableForecast();

    public abstract LinearLayout vgSwipeableFavorite();

    public abstract ImageView ivFavorite();

    public abstract ImageView ivForecast();

    public abstract ImageView ivFavoriteIndicator();

    public abstract RtlTextView tvForecastResultHome();

    public abstract RtlTextView tvForecastResultAway();

    public abstract RtlTextView tvForecastResultDash();

    public abstract RtlTextView tvForecastStatus();

    public abstract ViewGroup vgForecastResult();

    public abstract ViewGroup vgMatch();

    public abstract SwipeLayout swipeLayout();

    /**
     * The view() setter used in create() is inherited from Binder2.BinderBuilder; the remaining
     * setters match the abstract accessors above.
     */
    @AutoValue.Builder
    public abstract static class Builder extends Binder2.BinderBuilder<MatchRowView.Builder, MatchRowView> {
        public abstract MatchRowView.Builder awayIcon(ImageViewBinder awayIcon);

        public abstract MatchRowView.Builder awayText(TextBinder2 awayText);

        public abstract MatchRowView.Builder homeIcon(ImageViewBinder homeIcon);

        public abstract MatchRowView.Builder homeText(TextBinder2 homeText);

        public abstract MatchRowView.Builder ivFavorite(ImageView ivFavorite);

        public abstract MatchRowView.Builder ivFavoriteIndicator(ImageView ivFavoriteIndicator);

        public abstract MatchRowView.Builder ivForecast(ImageView ivForecast);

        public abstract MatchRowView.Builder swipeLayout(SwipeLayout swipeLayout);

        public abstract MatchRowView.Builder tvForecastResultAway(RtlTextView tvForecastResultAway);

        public abstract MatchRowView.Builder tvForecastResultDash(RtlTextView tvForecastResultDash);

        public abstract MatchRowView.Builder tvForecastResultHome(RtlTextView tvForecastResultHome);

        public abstract MatchRowView.Builder tvForecastStatus(RtlTextView tvForecastStatus);

        public abstract MatchRowView.Builder vgForecastResult(ViewGroup vgForecastResult);

        public abstract MatchRowView.Builder vgMatch(ViewGroup vgMatch);

        public abstract MatchRowView.Builder vgSwipeableFavorite(LinearLayout vgSwipeableFavorite);

        public abstract MatchRowView.Builder vgSwipeableForecast(LinearLayout vgSwipeableForecast);
    }

    /**
     * EventBus calls this on every registered row when any row posts a CloseEvent. The identity
     * check keeps the sender open and closes all the others.
     */
    @Subscribe
    public void closeEvent(CloseEvent event) {
        if (event.matchRow != this) closeSwipe();
    }


    private void closeSwipe() {
        swipeLayout().close();
    }

    /**
     * When ViewUtils.gone reports true, the method returns before anything is bound.
     */
    @Override
    public void bind(MatchRow data) {
        if (ViewUtils.gone(view(), data)) return;
        assert data.data.getHomeTeam() != null;
        final LogoTextModel home = data.data.getHomeTeam().logoText();
        assert home != null;
        // The progress, penalty and strip views must be found here first, because setupSwipe,
        // updateProgressBars and showPredictionState all use them.
        progress = view().findViewById(R.id.vg_match_progress);
        extraProgress = view().findViewById(R.id.vg_match_progress_extra);
        penaltyView = view().findViewById(R.id.vg_penalty);
        predictionState = view().findViewById(R.id.v_prediction_state);
        // Text size 12 overrides the model's size; the away title is also set to end gravity so
        // the two names align toward the centre.
        homeText().bind(home.title().toBuilder().textSize(12).build());
        homeIcon().bind(home.logo());

        assert data.data.getAwayTeam() != null;
        final LogoTextModel away = data.data.getAwayTeam().logoText();
        assert away != null;
        awayText().bind(away.title().toBuilder().gravity("end").textSize(12).build());
        awayIcon().bind(away.logo());

        new MatchRowBinder(data, view().findViewById(R.id.tv_result), view()).bind();

        // Tapping the match info area navigates to the row's target, independent of the swipe
        // state handled later.
        view().findViewById(R.id.rel_match_info).setOnClickListener(view -> navigateToMatch(data, view));

        // Bars and penalty view are hidden first, so a reused row never shows the previous match's
        // bars; updateProgressBars shows them again when the match qualifies.
        progress.setVisibility(View.GONE);
        extraProgress.setVisibility(View.GONE);
        penaltyView.setVisibility(View.GONE);
        setupSwipe(data);
        updateMatchMargin(data);

        updateProgressBars(data);
        awayText().tvText().setGravity(Gravity.END | Gravity.CENTER);
        homeText().tvText().setGravity(Gravity.START | Gravity.CENTER);

        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        showPredictionState();
    }

    /**
     * Builds a navigator from the row's target and navigates; the clicked view plays no part.
     */
    private static void navigateToMatch(MatchRow data, View view) {
        Universe.navigator(data.target()).navigate();
    }

    /**
     * A null haveLiveProgressBar counts as true, so only an explicit false skips both the penalty
     * and timer binding.
     */
    private void updateProgressBars(MatchRow matchRow) {
        if (matchRow.haveLiveProgressBar() != null ? matchRow.haveLiveProgressBar() : true) {
            bindPenalty(matchRow);
            bindTimer(matchRow);
        }
    }

    /**
     * Live matches get no top margin and all others get 10dp, converted to pixels by DensityUtils,
     * which shifts the match block down when no progress bar sits above it.
     */
    private void updateMatchMargin(MatchRow data) {
        RelativeLayout.LayoutParams matchLayoutParam = (RelativeLayout.LayoutParams) vgMatch().getLayoutParams();
        if (MatchStatusChecks.isMatchLive(data.data())) {
            matchLayoutParam.topMargin = DensityUtils.toPx(0);
        } else {
            matchLayoutParam.topMargin = DensityUtils.toPx(10);
        }
        vgMatch().setLayoutParams(matchLayoutParam);
    }

    /**
     * Registration is checked first because EventBus throws if the same subscriber registers
     * twice. Only a drag from the right edge is allowed.
     */
    private void setupSwipe(MatchRow data) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        swipeLayout().setRightSwipeEnabled(true);
        swipeLayout().setLeftSwipeEnabled(false);
        swipeLayout().setDragEdge(SwipeLayout.DragEdge.Right);
        swipeData = data;
        if (!swipeListenerAdded) {
        swipeListenerAdded = true;
        // The row leaves the bus while detached, so the bus no longer holds it, and joins again
        // when attached, also without a new bind.
        view().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(MatchRowView.this))
                    EventBus.getDefault().register(MatchRowView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(MatchRowView.this);
            }
        });
        // onStartOpen posts a CloseEvent so other rows close and forces this layout open if it is
        // still closed. It also clears the row click listener so a tap on an open row does not
        // navigate. onClose restores navigation to swipeData's target.
        swipeLayout().addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Ask every other row to close its swipe menu
                EventBus.getDefault().post(new CloseEvent(MatchRowView.this));
                if (swipeLayout().getOpenStatus() == SwipeLayout.OpenStatus.Close) {
                    swipeLayout().open();
                }
                view().setOnClickListener(null);
                isSwipeOpen = true;
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
                EventBus.getDefault().removeStickyEvent(this);
                view().setOnClickListener(Universe.navigator(swipeData.target()));
                isSwipeOpen = false;
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
        }

        // Posted so that it runs after layout, when view().getHeight() is known; layoutIndicator
        // would otherwise read a height of 0.
        view().post(() -> refreshAfterLayout(data));
        // Forecast, favorite and icon are rebound on every bind, while the listeners above are
        // not.
        bindForecastResult(data);
        bindFavorite(data);
        bindForecastIcon(data);
    }

    private void refreshAfterLayout(MatchRow data) {
        layoutIndicator();
        bindForecastColors(data);
    }

    /**
     * The icon comes from the forecast object itself, which may be null; PredictionUtils handles
     * that case.
     */
    private void bindForecastIcon(MatchRow data) {
        ivForecast().setImageDrawable(PredictionUtils.getPredictionIcon(data.data.getForecast()));
    }

    /**
     * The swipe background and the strip get the same colour, chosen from the forecast status, or
     * from null when there is no forecast. The theme background colour is passed as the third
     * argument. All forecast texts then take the primary text colour.
     */
    private void bindForecastColors(MatchRow data) {
        vgSwipeableForecast().setBackgroundColor(
                PredictionUtils.getPredictionColor(
                        view().getContext(),
                        data.data.getForecast() == null ? null : data.data.getForecast().status,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground)
                ));
        predictionState.setBackgroundColor(
                PredictionUtils.getPredictionColor(
                        view().getContext(),
                        data.data.getForecast() == null ? null : data.data.getForecast().status,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground)
                ));
        setForecastTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.textColorPrimary));
    }

    /**
     * Visibility rules: with no forecast the score group is hidden. With status CAN_FORECAST it
     * shows only when both scores exist. Any other status always shows it, with a missing score
     * printed as 0; for example home 2 and away null gives "2" and "0".
     */
    private void bindForecastResult(MatchRow data) {
        vgSwipeableForecast().setOnClickListener(view -> onForecastClick(data, view));
        bindForecastColors(data);
        tvForecastStatus().setText(PredictionUtils.getPredictionShortText(data.data.getForecast() == null ? null : data.data.getForecast().status));
        if (data.data().getForecast() == null) {
            vgForecastResult().setVisibility(View.GONE);
            return;
        }
        if (data.data().getForecast().status.equals(ForecastState.CAN_FORECAST.getValue())) {
            if (data.data().getForecast().homeScore == null || data.data().getForecast().awayScore == null) {
                vgForecastResult().setVisibility(View.GONE);
            } else {
                vgForecastResult().setVisibility(View.VISIBLE);
            }
        } else {
            vgForecastResult().setVisibility(View.VISIBLE);
        }

        int home = data.data().getForecast().homeScore != null ? data.data().getForecast().homeScore : 0;
        int away = data.data().getForecast().awayScore != null ? data.data().getForecast().awayScore : 0;


        tvForecastResultHome().setText(String.valueOf(home));

        tvForecastResultAway().setText(String.valueOf(away));
    }

    /**
     * Hands the match and the swipe forecast container to PredictionUtils; a null row is ignored.
     */
    private void onForecastClick(MatchRow data, View view) {
        if (data == null) return;
        PredictionUtils.predictionClicked(data.data, vgSwipeableForecast(), false);
    }

    /**
     * The click listener is replaced on each bind so that it captures the current data.
     */
    private void bindFavorite(MatchRow data) {
        ivFavorite().setImageDrawable(view().getContext().getResources().getDrawable(R.drawable.ic_un_favorite));
        updateFavoriteIcon(data);
        vgSwipeableFavorite().setOnClickListener(view -> onFavoriteClick(data, view));
    }

    /**
     * After the store handles the click, the icon is worked out again from data.favorite(), so it
     * changes only if that state changed.
     */
    private void onFavoriteClick(MatchRow data, View view) {
        FavoriteClickStore.get().favoriteClick(data);
        updateFavoriteIcon(data);
    }

    /**
     * Starts from the unfavorite icon, so a null favorite or a null selection shows unselected; in
     * those early returns the indicator's visibility is left as it was.
     */
    private void updateFavoriteIcon(MatchRow data) {
        ivFavorite().setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(view().getContext()));
        if (data.favorite() == null) return;
        if (data.favorite().isSelected() == null) return;
        if (data.favorite().isSelected()) {
            ivFavorite().setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(view().getContext()));
            ivFavoriteIndicator().setVisibility(View.VISIBLE);
        } else {
            ivFavoriteIndicator().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The timer starts from the play time, or 0 when that is null. The listener drops repeated
     * values: setTime redraws only when the text changes, and both time callbacks update only when
     * the time differs from lastMatchTime.
     */
    private void bindTimer(final MatchRow matchRow) {
        if (timer == null) {
            timer = new MatchTimer(matchRow.data.getPlayTime() != null ? matchRow.data.getPlayTime() : 0L);
            timer.setListener(new MatchTimer.MatchTimerListener() {
                @Override
                public void setTime(String text) {
                    if (!text.equals(lastTimeText)) {
                        updateTimeText(text, matchRow, progress, extraProgress);
                    }
                    lastTimeText = text;
                }

                @Override
                public void setMatchRealTime(long time) {
                    if (time != lastMatchTime)
                        updateMatchTime(matchRow, time);
                    lastMatchTime = time;
                }

                // Relative time clears the displayed text through setTime("") before the minutes
                // update.
                @Override
                public void setMatchRelativeTime(long time) {
                    setTime("");
                    if (time != lastMatchTime)
                        updateMatchTime(matchRow, time);
                    lastMatchTime = time;
                }

                @Override
                public void stopTimer() {
                }
            });
        }

        // When the match is live or timer.matchStartAfterFifteenMinute() is true, the cached text
        // and time are replayed and the bars bound. Otherwise both bars stay hidden.
        if (isMatchLive(matchRow) || timer.matchStartAfterFifteenMinute()) {
            updateTimeText(
                    lastTimeText,
                    matchRow,
                    progress,
                    extraProgress
            );
            updateMatchTime(matchRow, lastMatchTime);
            bindProgressViews(matchRow,
                    progress,
                    extraProgress);
        } else {
            setVisibilityIfPresent(progress, View.GONE);
            setVisibilityIfPresent(extraProgress, View.GONE);
        }
        // Posted so the strip is resized after any height change from the bars has been laid out.
        view().post(this::relayoutIndicator);
    }

    private void relayoutIndicator() {
        layoutIndicator();
    }

    // Stretches the thin prediction strip along the right edge to the row's full height
    private void layoutIndicator() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(predictionState.getLayoutParams());
        params.width = DensityUtils.toPx(2);
        // The row height is 0 before the first layout, which is why callers post this method or
        // run it after binding.
        params.height = view().getHeight();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        predictionState.setLayoutParams(params);
    }

    /**
     * The penalty views are rebound only while the swipe is closed and the status is not penalty.
     * The minutes are updated in every case.
     */
    private void updateMatchTime(MatchRow item, long time) {
        if (!isSwipeOpen && !item.data().getStatus().equals(MatchStatus.PENALTY.getKey()) && !item.data().getStatus().equals(MatchStatus.PENALTY.getKey())) {
            bindPenalty(item);
        }
        updateProgressMinutes(time, extraProgress, item, progress);
    }

    /**
     * The main bar always spans 90 minutes, and its incidents are limited to minutes (0, 90].
     */
    private void bindProgressViews(MatchRow item, MatchProgressView progress, MatchProgressView extraProgress) {
        int progressHeight = progress.getHeight();
        if (progressHeight == 0) {
            progressHeight = DensityUtils.toPx(70);
        }
        progress.bind(90, item);

        if (item.incident != null) {
            progress.setIncidents(filterIncidents(item.incident, 0, 90));
            progress.requestLayout();
        }
        // A listener is added on each call; on detach it removes the timer's listener and drops
        // the timer.
        view().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.removeListener();
                    timer = null;
                }
            }
        });
        // Passes the current status and start time on to the timer, which drives the listener
        // callbacks.
        timer.updateMatchStatus(item.data.getStatus(), item.data.getStatusStarTime());
    }

    /**
     * In penalty status the main bar is drawn as a simple line fixed at "90". Otherwise the text
     * goes to whichever bar currentMinute selects.
     */
    private void updateTimeText(String text, MatchRow item, MatchProgressView progress, MatchProgressView extraProgress) {
        if (!isSwipeOpen) {
            if (item.data().getStatus().equals(MatchStatus.PENALTY.getKey())) {
                bindPenalty(item);
                progress.setSimpleLine(true);
                progress.setTime("90");
            } else {
                setProgressTime(text, progress, extraProgress);
                progress.setSimpleLine(false);
                progress.requestLayout();
            }

        }

    }

    private boolean isMatchLive(MatchRow data) {
        return MatchStatusChecks.isMatchLive(data.data);
    }


    /**
     * For example, at currentMinute 95 the extra bar is shown with the timer text while the main
     * bar reads "90"; at 90 or below only the main bar gets the text.
     */
    private void setProgressTime(String text, MatchProgressView progress, MatchProgressView extraProgress) {
        if (isSwipeOpen) return;
        if (currentMinute <= 90) {
            progress.setTime(text);
        } else {
            extraProgress.setVisibility(View.VISIBLE);
            progress.setTime(String.valueOf(90));
            extraProgress.setTime(text);
        }

    }

    private void updateProgressMinutes(long time, MatchProgressView extraProgress, MatchRow data, MatchProgressView progress) {
        // milliseconds to whole minutes
        currentMinute = (int) (time / 60000L);
        // Shows the main bar with an animation under the same condition bindTimer uses to decide
        // whether the bars show at all.
        if (isMatchLive(data) || timer.matchStartAfterFifteenMinute()) {
            AppServices.AnimationHelper.setVisibilityAnimation(progress, View.VISIBLE);
        }
        // Beyond regulation time, for example at minute 95, the main bar is set to 90 and the
        // extra bar to 5. When the extra bar first shows, the row grows by one bar height, or 70dp
        // if the main bar is not yet measured; later ticks keep that height.
        if (currentMinute > 90) {
            boolean extraShown = extraProgress.getVisibility() == View.VISIBLE;
            setVisibilityIfPresent(extraProgress, View.VISIBLE);
            int extraHeight = progress.getHeight();
            if (extraHeight == 0) {
                extraHeight = DensityUtils.toPx(70);
            }
            if (!extraShown)
                AppServices.AnimationHelper.changeViewHeight(view(), view().getHeight() + extraHeight);
            // The extra bar spans 30 minutes and takes incidents in (90, 120].
            extraProgress.bind(30, data);
            if (data.incident != null) {
                extraProgress.setIncidents(filterIncidents(data.incident, 90, 120));
            }
            progress.setMatchRealTime(90);
            extraProgress.setMatchRealTime(currentMinute - 90);
        } else {
            // In regulation time the main bar shows the minute directly, for example 37.
            progress.setMatchRealTime(currentMinute);
            if (data.incident != null) {
                extraProgress.setIncidents(filterIncidents(data.incident, 0, 90));
            }
        }
    }

    /**
     * The view is hidden first, then shown only in penalty status. In that case both bars are
     * frozen full, at 90 and 30 minutes, as simple lines. The strip is laid out again at the end
     * because the row height may have changed.
     */
    private void bindPenalty(MatchRow item) {
        setVisibilityIfPresent(penaltyView, View.GONE);
        if (item.data().getStatus().equals(MatchStatus.PENALTY.getKey())) {
            setVisibilityIfPresent(penaltyView, View.VISIBLE);
            penaltyView.bind(item.penalty);
            progress.setSimpleLine(true);
            extraProgress.setSimpleLine(true);
            progress.setMatchRealTime(90);
            extraProgress.setMatchRealTime(30);
            progress.requestLayout();
            extraProgress.requestLayout();
        } else {
            setVisibilityIfPresent(penaltyView, View.GONE);
            progress.setSimpleLine(false);
            extraProgress.setSimpleLine(false);
        }
        layoutIndicator();
    }

    private void setForecastTextColor(int primaryTextColor) {
        tvForecastResultHome().setTextColor(primaryTextColor);
        tvForecastResultAway().setTextColor(primaryTextColor);
        tvForecastResultDash().setTextColor(primaryTextColor);
        tvForecastStatus().setTextColor(primaryTextColor);
    }

    /**
     * Tolerates null because the progress and penalty views come from findViewById and may be
     * absent from a layout.
     */
    private void setVisibilityIfPresent(View view, int visibility) {
        if (view == null) return;
        view.setVisibility(visibility);
    }

    private void showPredictionState() {
        predictionState.setVisibility(View.VISIBLE);
    }

    /**
     * Carries the sender so that receivers can compare by identity and skip themselves.
     */
    static class CloseEvent {
        private MatchRowView matchRow;

        CloseEvent(MatchRowView matchRow) {
            this.matchRow = matchRow;
        }
    }

    // Keeps incidents whose minute lies in (start, end]
    private List<Incident2> filterIncidents(List<Incident2> incidents, int start, int end) {
        List<Incident2> incidentList = new ArrayList<>();
        for (Incident2 incident2 : incidents) {
            // time() is parsed as a whole minute, and a non-numeric value throws
            // NumberFormatException. For example, with start 90 and end 120, minute 90 is dropped
            // while 91 and 120 are kept.
            if (Integer.parseInt(incident2.time()) > start && Integer.parseInt(incident2.time()) <= end) {
                incidentList.add(incident2);
            }
        }

        return incidentList;
    }
}
