/*
 * Binds a PredictionInfo into one match row: both team logos, the forecast scores, a border and
 * the prediction description. One colour is taken from the forecast status on each bind and used
 * for the border and both score texts. A click opens the forecast's target when it has one, and
 * always logs a prediction-select event with the match id.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextModel;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.color2.ColorValue;
import prediction.PredictionInfo;
import app.match.Match;
import app.match.model.ForecastState;
import app.prediction.ui.PredictionUtils;
import app.factory2.DensityUtils;

/**
 * Package-private; created by the prediction list's adapter in this package.
 */
class PredictionMatchRowHolder extends PredictionViewHolder<PredictionInfo> {

    private TextBinder2 homeNameView;
    private TextBinder2 awayNameView;
    private TextBinder2 homeForecastView;
    private TextBinder2 awayForecastView;
    private TextBinder2 predictionTextView;
    private ImageViewBinder awayIconView;
    private ImageViewBinder homeIconView;
    private LinearLayout predictContainer;
    private ConstraintLayout matchRowLayout;

    /**
     * Each binder wraps the same widget both as its view and as its text or image target.
     */
    PredictionMatchRowHolder(View itemView) {

        super(itemView);
        predictContainer = itemView.findViewById(R.id.vg_predict);
        matchRowLayout = itemView.findViewById(R.id.vg_prediction_match_row);
        RtlTextView homeNameView = itemView.findViewById(R.id.tv_home_name);
        this.homeNameView = TextBinder2.builder().view(homeNameView).tvText(homeNameView).build();
        RtlTextView awayNameView = itemView.findViewById(R.id.tv_away_name);
        this.awayNameView = TextBinder2.builder().view(awayNameView).tvText(awayNameView).build();
        RtlTextView homeForecastView = itemView.findViewById(R.id.tv_forecast_home);
        this.homeForecastView = TextBinder2.builder().view(homeForecastView).tvText(homeForecastView).build();
        RtlTextView awayForecastView = itemView.findViewById(R.id.tv_forecast_away);
        this.awayForecastView = TextBinder2.builder().view(awayForecastView).tvText(awayForecastView).build();
        ImageView homeIconView = itemView.findViewById(R.id.iv_home_icon);
        this.homeIconView = ImageViewBinder.builder().view(homeIconView).ivImage(homeIconView).build();
        ImageView awayIconView = itemView.findViewById(R.id.iv_away_icon);
        this.awayIconView = ImageViewBinder.builder().view(awayIconView).ivImage(awayIconView).build();
        RtlTextView predictionTextView = itemView.findViewById(R.id.tv_desc);
        this.predictionTextView = TextBinder2.builder().view(predictionTextView).tvText(predictionTextView).build();
    }

    @Override
    void bindData2(Controller parentController, PredictionInfo data) {

        final Match match = data.matchInfo();
        // Set on every bind from RtlUtils, so a recycled row mirrors correctly for right-to-left
        // locales.
        itemView.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // The status is null when the match has no forecast; the generic yellow colour resource is
        // handed to PredictionUtils along with it.
        int predictionColor = PredictionUtils.getPredictionColor(itemView.getContext(), match.getForecast() != null ? match.getForecast().status : null, itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_yellow));
        // The row outline uses the prediction colour, while the inner predict container is white
        // with a larger toPx(30) value.
        matchRowLayout.setBackground(AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, DensityUtils.toPx(6), predictionColor, predictionColor));
        predictContainer.setBackground(AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, DensityUtils.toPx(30), Color.WHITE, Color.WHITE));
        bindHomeLogo(match);
        bindAwayLogo(match);

        // A missing forecast or a missing side score shows "-"; for example, home 2 and away null
        // shows "2" and "-".
        String homeForecast = match.getForecast() != null && match.getForecast().homeScore != null ? String.valueOf(match.getForecast().homeScore) : "-";
        String awayForecast = match.getForecast() != null && match.getForecast().awayScore != null ? String.valueOf(match.getForecast().awayScore) : "-";
        bindForecastText(homeForecastView, homeForecast, predictionColor);
        bindForecastText(awayForecastView, awayForecast, predictionColor);

        // The lambda captures this bind's match; rebinding replaces the listener, so a recycled
        // row never opens an older match.
        itemView.setOnClickListener(view -> onPredictionClick(match, view));
        bindPredictionText(match, data.predictionText());
    }

    /**
     * Navigation needs a forecast target, but the analytics event is sent on every click.
     */
    private static void onPredictionClick(Match match, View view) {
        if (match.getForecast() != null && match.getForecast().target != null)
            Universe.navigator(match.getForecast().target).navigate();
        App.environment().analytics().matchDetail().matchPredictionSelect(match.getMatchId());
    }

    private void bindForecastText(TextBinder2 textBinder, String text, int color) {

        // String.valueOf would print "null" for a null text, so callers pass "-" instead of null.
        textBinder.bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(String.valueOf(text)).color(ColorValue.create(color))
                .fontStyle("BOLD").build());
    }

    private void bindHomeLogo(Match match) {

        // Java asserts only run when enabled; without them, a null home team or logoText throws a
        // NullPointerException on the following call.
        assert match.getHomeTeam() != null;
        final LogoTextModel logoText = match.getHomeTeam().logoText();
        assert logoText != null;
        homeIconView.bind(logoText.logo());
    }

    private void bindAwayLogo(Match match) {

        // Same checks as for the home side, applied to the away team.
        assert match.getAwayTeam() != null;
        final LogoTextModel logoText = match.getAwayTeam().logoText();
        assert logoText != null;
        awayIconView.bind(logoText.logo());
    }

    /**
     * Text from the data wins, and otherwise it comes from the match status. The colour reads the
     * forecast status, and a missing forecast counts as CAN_FORECAST.
     */
    private void bindPredictionText(Match match, String predictionText) {

        TextEntity textEntity = TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(predictionText != null ? predictionText : PredictionUtils.getPredictionText(match.getStatus()))
                .color(PredictionUtils.getPredictionTextColor(match.getForecast() != null ? match.getForecast().status : ForecastState.CAN_FORECAST.getValue()))
                .build();
        predictionTextView.bind(textEntity);
    }
}
