/*
 * Header badge that shows a user's score forecast for a match. It draws a white circle ringed in
 * the forecast's status colour and a rounded result strip filled with that colour. init inflates
 * the layout and registers the view as its own click listener. bind fills in colours and text and
 * can slide the result in with an animation. A click opens the forecast's target when there is one
 * and logs an analytics event.
 */
package com.lanravia.medal.universe.matchdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.match.Match;
import app.match.MatchScore;
import app.prediction.ui.PredictionUtils;
import app.theme.AndroidUtils;
import app.atom.Universe;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public class PredictView extends RelativeLayout implements View.OnClickListener {

    private RtlTextView homeScoreView;
    private RtlTextView awayScoreView;
    private LinearLayout resultContainer;
    private RtlTextView scoreSeparator;
    private RelativeLayout predictContainer;
    private ImageView predictImage;
    /**
     * Last match passed to bind; null until then, and clicks do nothing while it is null.
     */
    private Match prediction;
    private MatchScore forecast;

    public PredictView(Context context) {
        super(context);
        init();
    }

    public PredictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PredictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Run by every constructor; inflates the layout into this view and caches the child views that
     * bind updates.
     */
    private void init() {
        inflate(getContext(), R.layout.m_match_predict, this);
        homeScoreView = findViewById(R.id.txt_home_score);
        awayScoreView = findViewById(R.id.txt_away_score);
        scoreSeparator = findViewById(R.id.txt_score_lin);
        resultContainer = findViewById(R.id.resultContainer);
        predictContainer = findViewById(R.id.predictContainer);
        predictImage = findViewById(R.id.imgPredict);
        setOnClickListener(this);
    }

    /**
     * The argument is used as a colour value: a white oval with a 10-pixel stroke in that colour.
     */
    public GradientDrawable drawCircle(int colorID) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(10, colorID);
        return shape;
    }

    /**
     * Filled with the given colour, with a corner radius of 50 pixels.
     */
    public GradientDrawable drawRoundedRect(int colorId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colorId);
        shape.setCornerRadius(50f);
        shape.setShape(GradientDrawable.RECTANGLE);
        return shape;
    }

    /**
     * A null match is ignored, and the previous binding stays on screen. The colour comes from
     * PredictionUtils for the forecast status, with the theme's section background passed in.
     * Scores are written only when both are non-null.
     */
    public void bind(Match data, boolean showAnimation) {
        if (data == null) {
            return;
        }
        prediction = data;
        forecast = data.getForecast();
        if (forecast != null) {
            int colorId = PredictionUtils.getPredictionColor(
                    getContext(),
                    forecast.status,
                    AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground)
            );
            predictContainer.setBackground(drawCircle(colorId));
            resultContainer.setBackground(drawRoundedRect(colorId));
            if (forecast.homeScore != null && forecast.awayScore != null) {
                homeScoreView.setText(String.valueOf(forecast.homeScore));
                awayScoreView.setText(String.valueOf(forecast.awayScore));
                scoreSeparator.setText("-");
            }
        } else {
            // Without a forecast, both shapes use the neutral section background, the scores are
            // cleared and the separator shows the predict label instead of a dash.
            predictContainer.setBackground(drawCircle(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground)));
            resultContainer.setBackground(drawRoundedRect(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground)));
            homeScoreView.setText("");
            awayScoreView.setText("");
            scoreSeparator.setText(getContext().getResources().getString(R.string.mdl_st_common_predict));
        }
        // When animated, the result strip is hidden first so that animateReveal can slide it into
        // view.
        if (showAnimation) {
            resultContainer.setVisibility(View.GONE);
            animateReveal();
        } else {
            resultContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * After a 300 ms delay, the image spins once about its centre over 500 ms. The result strip
     * slides in by its own width from the left in left-to-right layouts and from the right in
     * right-to-left layouts; fillAfter keeps it at its final position.
     */
    private void animateReveal() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RotateAnimation predictImageAnim = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                predictImageAnim.setDuration(500);
                predictImage.startAnimation(predictImageAnim);
                Animation translateResultAnim = new TranslateAnimation(
                        RtlUtils.isRtl() ? resultContainer.getWidth() : -resultContainer.getWidth(),
                        0.0f,
                        0.0f,
                        0.0f);
                translateResultAnim.setDuration(500);
                translateResultAnim.setFillAfter(true);
                resultContainer.startAnimation(translateResultAnim);
                resultContainer.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * Navigates only when the forecast has a target, but logs the analytics event on every click
     * after a bind, using the match id.
     */
    @Override
    public void onClick(View view) {
        if (prediction == null) {
            return;
        }

        if (prediction.getForecast() != null && prediction.getForecast().target != null) {
            Universe.navigator(prediction.getForecast().target).navigate();
        }
        App.environment().analytics().matchDetail().matchHeaderPrediction(prediction.getMatchId());
    }
}
