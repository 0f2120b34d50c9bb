/*
 * Binds a match model onto a compact match row view. create looks up the child views by id and
 * builds an immutable value through the builder. bind then fills in team names and logos, hands
 * the result text to MatchRowBinder, and wires the row click. It also sets gravity and layout
 * direction, the prediction colour and the favourite indicator. The click handler sends an
 * analytics event chosen by the current Conductor controller and then opens match detail. The
 * favoriteIndicatorShown flag is read during bind, so showFavoriteIndicator must be called before
 * bind to affect that row.
 */
package com.lanravia.medal.universe.matchrow;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.Binder2;
import app.league.LeagueDetailController;
import app.team2.TeamDetailController;
import app.factory2.ViewUtils;
import app.prediction.ui.PredictionUtils;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.Controller;
import com.google.auto.value.AutoValue;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.logotext.logotext.LogoTextModel;
import com.lanravia.universe.text.TextBinder2;

@AutoValue
public abstract class MatchRow implements Binder2<app.match.MatchRow> {

    @NonNull
    public abstract SMImageView homeIcon();

    @NonNull
    public abstract SMImageView awayIcon();

    @NonNull
    public abstract TextBinder2 homeText();

    @NonNull
    public abstract TextBinder2 awayText();

    @NonNull
    public abstract ViewGroup vgMatch();

    @Nullable
    public abstract ImageView ivFavoriteIndicator();

    @NonNull
    public abstract View vPredictionState();

    /**
     * Each name TextView is looked up with the lenient find and wrapped in a TextBinder2 that uses
     * the TextView as both its root view and its text view. The icons, match group and
     * prediction-state view use findRequired. The favourite indicator may be missing from the
     * layout, which is why its property is nullable.
     */
    public static MatchRow create(@NonNull View view) {
        TextView tvHome = (TextView) ViewUtils.find(view, R.id.tv_home_name);
        TextBinder2 tvHomeText = null;
        if (tvHome != null) {
            tvHomeText = TextBinder2.builder()
                    .view(tvHome)
                    .tvText(tvHome)
                    .build();
        }
        TextView tvAway = (TextView) ViewUtils.find(view, R.id.tv_away_name);
        TextBinder2 tvAwayText = null;
        if (tvAway != null) {
            tvAwayText = TextBinder2.builder()
                    .view(tvAway)
                    .tvText(tvAway)
                    .build();
        }
        SMImageView ivHomeImage = (SMImageView) ViewUtils.findRequired(view, R.id.iv_home_icon);
        SMImageView ivAwayImage = (SMImageView) ViewUtils.findRequired(view, R.id.iv_away_icon);
        ViewGroup vgMatch = (ViewGroup) ViewUtils.findRequired(view, R.id.vg_match);
        View vPredictionState = ViewUtils.findRequired(view, R.id.v_prediction_state);
        ImageView ivFavoriteIndicator = (ImageView) ViewUtils.find(view, R.id.iv_favorite_indicator);
        assert tvAwayText != null;
        assert tvHomeText != null;
        return MatchRow.builder()
                .view(view)
                .homeIcon(ivHomeImage)
                .awayIcon(ivAwayImage)
                .homeText(tvHomeText)
                .awayText(tvAwayText)
                .vgMatch(vgMatch)
                .ivFavoriteIndicator(ivFavoriteIndicator)
                .vPredictionState(vPredictionState)
                .build();
    }

    public static MatchRowBuilder builder() {
        return new MatchBinderValue.BuilderImpl();
    }

    public abstract MatchRowBuilder toBuilder();

    @AutoValue.Builder
    public static abstract class MatchRowBuilder extends Binder2.BinderBuilder<MatchRowBuilder, MatchRow> {
        public abstract MatchRowBuilder homeIcon(@NonNull SMImageView homeIcon);

        public abstract MatchRowBuilder awayIcon(@NonNull SMImageView awayIcon);

        public abstract MatchRowBuilder homeText(@NonNull TextBinder2 tvHomeName);

        public abstract MatchRowBuilder awayText(@NonNull TextBinder2 tvAwayName);

        public abstract MatchRowBuilder vgMatch(@NonNull ViewGroup vgMatch);

        public abstract MatchRowBuilder ivFavoriteIndicator(@Nullable ImageView ivFavoriteIndicator);

        public abstract MatchRowBuilder vPredictionState(@NonNull View vPredictionState);
    }

    /**
     * This is a plain field rather than an AutoValue property, so a copy made with
     * toBuilder().build() starts again at true. It defaults to true, so the indicator follows the
     * favourite model unless showFavoriteIndicator(false) was called.
     */
    private boolean favoriteIndicatorShown = true;

    @Override
    public void bind(app.match.MatchRow matchRow) {
        // When ViewUtils.gone reports true for this view and model, nothing else in the row is
        // bound.
        if (ViewUtils.gone(view(), matchRow)) return;
        assert matchRow.data.getHomeTeam() != null;
        LogoTextModel logoTextModel = matchRow.data.getHomeTeam().logoText();
        assert logoTextModel != null;

        // The title model is copied through toBuilder with text size 12. The away title at the
        // next bind also gets gravity "end".
        homeText().bind(logoTextModel.title().toBuilder().textSize(12).build());

        // A missing logo calls load() with no arguments instead of loading a URL.
        if (logoTextModel.logo() != null) {
            homeIcon().load(logoTextModel.logo().url());
        } else {
            homeIcon().load();
        }
        assert matchRow.data.getAwayTeam() != null;
        logoTextModel = matchRow.data.getAwayTeam().logoText();
        assert logoTextModel != null;
        awayText().bind(logoTextModel.title().toBuilder().gravity("end").textSize(12).build());

        if (logoTextModel.logo() != null) {
            awayIcon().load(logoTextModel.logo().url());
        } else {
            awayIcon().load();
        }
        // The score or result text in tv_result is filled by MatchRowBinder, not by this class.
        new MatchRowBinder(matchRow, (RtlTextView) view().findViewById(R.id.tv_result), view()).bind();


        view().setOnClickListener((v) -> onMatchClicked(matchRow, v));
        // The gravity is set on the text views after their bind calls, so these are the values
        // left on the views.
        awayText().tvText().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        homeText().tvText().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Both branches set a direction, so the row always takes its direction from
        // RtlUtils.isRtl() at this bind.
        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // This has no effect unless the row's root view is a SwipeLayout.
        updatePredictionColor(matchRow);
        bindFavoriteIndicator(matchRow);
        vPredictionState().setVisibility(View.VISIBLE);
        showPredictionState();
    }

    /**
     * The analytics event depends on the controller on top. In a league detail screen, it logs a
     * matches-tab selection. In a team detail screen, it compares the selected tab's title with
     * the overview string. That match logs a next-match event, and any other tab logs a
     * matches-tab event. Both team events are skipped when the match id is null. Any other
     * controller logs nothing.
     */
    private void onMatchClicked(app.match.MatchRow matchRow, View v) {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if (currentController instanceof LeagueDetailController) {
            App.environment().analytics().league().leagueMatchesTab().matchItemSelectedInMatches(matchRow.data.getMatchId());
        } else if (currentController instanceof TeamDetailController) {
            TabLayout tabLayout = ((TeamDetailController) currentController).binder.tabLayout();
            if (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString().equals(view().getContext().getResources().getText(R.string.mdl_st_common_overview))) {
                if (matchRow.data.getMatchId() != null) {
                    App.environment().analytics().team().teamOverViewTab().nextMatchSelected(matchRow.data.getMatchId());
                }
            } else {
                if (matchRow.data.getMatchId() != null) {
                    App.environment().analytics().team().teamMatchesTab().matchItemSelectedInMatches(matchRow.data.getMatchId());
                }
            }

        }
        // Navigation to match detail happens after the analytics branch, whichever controller is
        // current.
        com.lanravia.medal.AppNavigation.MatchDetailNavigation.matchDetailNavigator(matchRow);
    }

    /**
     * A missing forecast passes a null status, and the theme's colorBackground is given as the
     * fallback colour.
     */
    private void updatePredictionColor(app.match.MatchRow matchRow) {
        if (!isInSwipeLayout()) return;
        vPredictionState().setBackgroundColor(PredictionUtils.getPredictionColor(
                view().getContext(),
                matchRow.data().getForecast() == null ? null : matchRow.data().getForecast().status,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground))
        );
    }

    /**
     * getRootView returns the top of the view hierarchy, so this checks the whole window's root
     * and not a direct parent.
     */
    private boolean isInSwipeLayout() {
        return view().getRootView() instanceof SwipeLayout;
    }

    /**
     * A null favourite model or a null isSelected returns without touching visibility, so the
     * indicator keeps whatever state it had before. INVISIBLE is used instead of GONE, so the icon
     * keeps its layout space.
     */
    private void bindFavoriteIndicator(app.match.MatchRow matchRow) {
        if (ivFavoriteIndicator() == null) return;
        if (favoriteIndicatorShown) {
            if (matchRow.favorite() == null) return;
            if (matchRow.favorite().isSelected() == null) return;
            if (matchRow.favorite().isSelected()) {
                ivFavoriteIndicator().setVisibility(View.VISIBLE);
            } else {
                ivFavoriteIndicator().setVisibility(View.INVISIBLE);
            }
        } else {
            ivFavoriteIndicator().setVisibility(View.INVISIBLE);
        }
    }

    private void showPredictionState() {
        vPredictionState().setVisibility(View.VISIBLE);
    }

    /**
     * This only stores the flag. The indicator changes at the next bind.
     */
    public void showFavoriteIndicator(boolean show) {
        this.favoriteIndicatorShown = show;
    }

}
