/*
 * Binds a match model onto a prediction-style match row. The row shows the live score or kickoff
 * time, the forecast scores and status, and a coloured forecast panel. create resolves every child
 * view with findRequired. bind first lets MatchRowView bind the shared parts, then overwrites the
 * score area according to the match status. Clicks on the forecast panel and the row are wired
 * only while the match has a forecast. A predictOnClickListener supplied through the builder
 * replaces the default prediction analytics call on panel clicks. buildScoreTexts produces HTML
 * strings that bind renders with Html.fromHtml.
 */
package com.lanravia.medal.universe.matchrow;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.match.Match;
import app.match.model.MatchStatus;
import app.match.model.MatchStatusChecks;
import app.match2.MatchRowView;
import app.prediction.ui.PredictionUtils;
import app.theme.AndroidUtils;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import com.google.auto.value.AutoValue;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.DateTimeUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

@AutoValue
public abstract class PredictionMatchRow implements Binder2<app.match.MatchRow> {

    /**
     * When null, a panel click sends the prediction analytics event with the row id instead.
     */
    @Nullable
    public abstract View.OnClickListener predictOnClickListener();

    @NonNull
    public abstract RtlTextView tvForecastHome();

    @NonNull
    public abstract LinearLayout vgPrediction();

    @NonNull
    public abstract RtlTextView tvForecastAway();

    @NonNull
    public abstract RtlTextView tvForecastStatus();

    @NonNull
    public abstract RtlTextView txtHomeScore();

    @NonNull
    public abstract RtlTextView txtAwayScore();

    @NonNull
    public abstract RtlTextView txtScoreLin();

    @NonNull
    public abstract RtlTextView tvSubtitle();

    @NonNull
    public abstract RelativeLayout resultContainer();

    @NonNull
    public abstract RtlTextView homeTeamName();

    @NonNull
    public abstract RtlTextView awayTeamName();

    @NonNull
    public abstract View vDivider();

    /**
     * create never sets predictOnClickListener, so rows built here keep it null and use the
     * default analytics on panel clicks.
     */
    public static PredictionMatchRow create(@NonNull View view) {
        return PredictionMatchRow.builder()
                .view(view)
                .resultContainer((RelativeLayout) ViewUtils.findRequired(view, R.id.resultContainer))
                .vgPrediction((LinearLayout) ViewUtils.findRequired(view, R.id.vg_prediction))
                .tvForecastHome((RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_home))
                .tvForecastAway((RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_away))
                .tvForecastStatus((RtlTextView) ViewUtils.findRequired(view, R.id.tv_forecast_status))
                .txtHomeScore((RtlTextView) ViewUtils.findRequired(view, R.id.txt_home_score))
                .txtAwayScore((RtlTextView) ViewUtils.findRequired(view, R.id.txt_away_score))
                .txtScoreLin((RtlTextView) ViewUtils.findRequired(view, R.id.txt_score_lin))
                .tvSubtitle((RtlTextView) ViewUtils.findRequired(view, R.id.tvSubtitle))
                .homeTeamName((RtlTextView) ViewUtils.findRequired(view, R.id.homeTeamName))
                .awayTeamName((RtlTextView) ViewUtils.findRequired(view, R.id.awayTeamName))
                .vDivider(ViewUtils.findRequired(view, R.id.v_divider))
                .build();
    }

    public static PredictionMatchRowBuilder builder() {
        return new AutoValue_PredictionMatchRow.Builder();
    }

    public abstract PredictionMatchRowBuilder toBuilder();

    @AutoValue.Builder
    public static abstract class PredictionMatchRowBuilder extends Binder2.BinderBuilder<PredictionMatchRowBuilder, PredictionMatchRow> {
        public abstract PredictionMatchRowBuilder predictOnClickListener(@Nullable View.OnClickListener predictOnClickListener);

        public abstract PredictionMatchRowBuilder tvForecastStatus(@NonNull RtlTextView tvForecastStatus);

        public abstract PredictionMatchRowBuilder tvForecastHome(@NonNull RtlTextView tvForecastHome);

        public abstract PredictionMatchRowBuilder vgPrediction(@NonNull LinearLayout vgPrediction);

        public abstract PredictionMatchRowBuilder homeTeamName(@NonNull RtlTextView homeTeamName);

        public abstract PredictionMatchRowBuilder txtHomeScore(@NonNull RtlTextView txtHomeScore);

        public abstract PredictionMatchRowBuilder vDivider(@NonNull View vDivider);

        public abstract PredictionMatchRowBuilder tvSubtitle(@NonNull RtlTextView tvSubtitle);

        public abstract PredictionMatchRowBuilder awayTeamName(@NonNull RtlTextView awayTeamName);

        public abstract PredictionMatchRowBuilder tvForecastAway(@NonNull RtlTextView tvForecastAway);

        public abstract PredictionMatchRowBuilder txtAwayScore(@NonNull RtlTextView txtAwayScore);

        public abstract PredictionMatchRowBuilder txtScoreLin(@NonNull RtlTextView txtScoreLin);

        public abstract PredictionMatchRowBuilder resultContainer(@NonNull RelativeLayout resultContainer);
    }

    @Override
    public void bind(app.match.MatchRow matchRow) {
        if (ViewUtils.gone(view(), matchRow)) return;
        // A new MatchRowView is created over the same view on every bind, and it binds the common
        // parts before the score area below is set.
        MatchRowView matchRowView = MatchRowView.create(view(), false);
        matchRowView.bind(matchRow);
        String status = matchRow.data().getStatus();
        // This holds a colour value, not a resource id, and is used as both arguments of the
        // result container's drawable. It stays 0 for scheduled, not-started and any other status
        // not handled below.
        int backgroundRes = 0;
        Match match = matchRow.data();
        String home = buildScoreTexts(match).first;
        String away = buildScoreTexts(match).second;
        // The live check comes first, so a live match takes this branch whatever its status string
        // is.
        if (MatchStatusChecks.isMatchLive(matchRow.data())) {
            backgroundRes = view().getContext().getResources().getColor(R.color.mdl_nc_generic_green_light);
            txtHomeScore().setText(Html.fromHtml(home));
            txtAwayScore().setText(Html.fromHtml(away));
            txtScoreLin().setText("-");

        } else if (MatchStatus.SCHEDULED.getKey().equals(status) || MatchStatus.NOT_STARTED.getKey().equals(status)) {
            Long time = match.getPlayTime();
            if (time != null) {
                String time1 = DateTimeUtils.HourMinuteFormatter.getHourMinute(time);
                txtHomeScore().setText("");
                txtAwayScore().setText("");
                txtScoreLin().setText(time1);
            }
        } else if (MatchStatus.FINAL.getKey().equals(status)) {
            backgroundRes = AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.mdl_match_row_finished_color);
            txtHomeScore().setText(Html.fromHtml(home));
            txtAwayScore().setText(Html.fromHtml(away));
            txtScoreLin().setText("-");
        }
        bindForecastResult(view(), matchRow);
        // The result container gets a drawable with 6dp rounding, coloured from backgroundRes.
        resultContainer().setBackground(AppUtils.DrawableBuilder.builder(null, DensityUtils.toPx(6), backgroundRes, backgroundRes));
        // A missing forecast or a missing forecast score leaves the matching text empty.
        String sHomeScore = "", sAwayScore = "";
        if (matchRow.data().getForecast() != null) {
            if (matchRow.data().getForecast().homeScore != null)
                sHomeScore = String.valueOf(matchRow.data().getForecast().homeScore);
            if (matchRow.data().getForecast().awayScore != null)
                sAwayScore = String.valueOf(matchRow.data().getForecast().awayScore);
        }
        tvForecastHome().setText(sHomeScore);
        tvForecastAway().setText(sAwayScore);

        // Listeners are attached only when a forecast exists. Otherwise any listeners set on these
        // views earlier are cleared.
        if (matchRow.data().getForecast() != null) {
            vgPrediction().setOnClickListener(v -> onPredictionClicked(matchRow, v));
            view().setOnClickListener(v -> onMatchClicked(matchRow, v));
        } else {
            vgPrediction().setOnClickListener(null);
            view().setOnClickListener(null);
        }
        // A missing forecast passes a null status to the short-text lookup.
        tvForecastStatus().setText(PredictionUtils.getPredictionShortText(matchRow.data().getForecast() != null ? matchRow.data().getForecast().status : null));
        // A null play time passes 0 to matchRowPredictDateTime.
        long dateTime = 0;
        if (matchRow.data().getPlayTime() != null) {
            dateTime = matchRow.data().getPlayTime();
        }
        tvSubtitle().setText(LocaleManager.get().matchRowPredictDateTime(dateTime));
        // A missing forecast passes a null status, and the theme's sectionBackground is used as
        // the fallback colour.
        int backgroundColor = PredictionUtils.getPredictionColor(view().getContext(), matchRow.data().getForecast() != null ? matchRow.data().getForecast().status : null,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.sectionBackground));
        vgPrediction().setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP4,
                new float[]{14, 14, 0, 0, 0, 0, 14, 14},
                backgroundColor,
                backgroundColor));
        homeTeamName().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        awayTeamName().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // INVISIBLE is used instead of GONE, so the rod and the divider keep their layout space.
        View view = view().findViewById(R.id.v_item_rod);
        view.setVisibility(View.INVISIBLE);
        view().findViewById(R.id.v_divider).setVisibility(View.INVISIBLE);
        // The forecast panel is made visible at the end of every bind.
        showPredictionLayout(view);
    }
    

    /**
     * predictionClicked always runs first. The custom listener, when present, is then called in
     * place of the analytics event.
     */
    private void onPredictionClicked(app.match.MatchRow matchRow, View v) {
        PredictionUtils.predictionClicked(matchRow.data(), view(), true);
        if (predictOnClickListener() != null) {
            predictOnClickListener().onClick(v);
        } else {
            App.environment().analytics().predictionAnalytics().prediction(matchRow.id());
        }
    }

    /**
     * The analytics event is skipped when the match id is null, but navigation to match detail
     * always happens.
     */
    private static void onMatchClicked(app.match.MatchRow matchRow, View v) {
        if (matchRow.data().getMatchId() != null) {
            App.environment().analytics().predictionAnalytics().prediction(matchRow.data().getMatchId());
        }
        AppNavigation.MatchDetailNavigation.matchDetailNavigator(matchRow);
    }


    private void showPredictionLayout(View view) {
        vgPrediction().setVisibility(View.VISIBLE);
    }

    /**
     * With no forecast, this returns before changing anything, so the icon and result group keep
     * their previous state. If either forecast score is missing, the icon becomes 32dp with an 8dp
     * bottom padding and the result group is gone. If both scores are present, the icon becomes
     * 21dp with no bottom padding and the group is visible. The layout params object is changed in
     * place.
     */
    private void bindForecastResult(View osdCard, app.match.MatchRow matchRow) {
        LinearLayout vgForecastResult = osdCard.findViewById(R.id.vg_forecast_result);
        ImageView imageView = osdCard.findViewById(R.id.iv_forecast);
        if (matchRow.data().getForecast() == null) return;

        android.widget.LinearLayout.LayoutParams ivlayoutParams = (android.widget.LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (matchRow.data().getForecast().homeScore == null ||
                matchRow.data().getForecast().awayScore == null) {
            ivlayoutParams.height = DensityUtils.toPx(32);
            ivlayoutParams.width = DensityUtils.toPx(32);
            vgForecastResult.setVisibility(View.GONE);
            int padding = DensityUtils.toPx(8);
            imageView.setPadding(imageView.getPaddingLeft(),
                    imageView.getPaddingTop(),
                    imageView.getPaddingRight(),
                    padding);
            imageView.setImageDrawable(PredictionUtils.
                    getPredictionIcon(matchRow.data().getForecast()));
            return;
        }
        ivlayoutParams.height = DensityUtils.toPx(21);
        ivlayoutParams.width = DensityUtils.toPx(21);
        vgForecastResult.setVisibility(View.VISIBLE);
        int padding = 0;
        imageView.setPadding(imageView.getPaddingLeft(),
                imageView.getPaddingTop(),
                imageView.getPaddingRight(),
                padding);
        imageView.setImageDrawable(PredictionUtils.getPredictionIcon(matchRow.data().getForecast()));
    }

    /**
     * The penalties come before the home score and after the away score. For example, scores 2 and
     * 1 with penalties 4 and 3 give a home text of a font tag holding "(4)" followed by "2". The
     * away text is "1" followed by a font tag holding "(3)". Both tags use the colour from
     * getPenaltiesColor.
     */
    private Pair<String, String> buildScoreTexts(Match match) {
        String homePen = "";
        String awayPen = "";
        if (match.getHomePenaltiesScore() != null) {
            assert match.getPenaltiesColor() != null;
            homePen = "<font color='" + ColorValue.create(match.getPenaltiesColor()).getColor(match.getPenaltiesColor()) + "'>" + "(" + match.getHomePenaltiesScore() + ")" + "</font>";
        }
        if (match.getAwayPenaltiesScore() != null) {
            assert match.getPenaltiesColor() != null;
            awayPen = "<font color='" + ColorValue.create(match.getPenaltiesColor()).getColor(match.getPenaltiesColor()) + "'>" + "(" + match.getAwayPenaltiesScore() + ")" + "</font>";
        }
        // A null score is shown as 0.
        int homeScore = match.getHomeScore() != null ? match.getHomeScore() : 0;
        int awayScore = match.getAwayScore() != null ? match.getAwayScore() : 0;
        String home = homePen + homeScore;
        String away = awayScore + awayPen;
        return new Pair<>(home, away);
    }
}
