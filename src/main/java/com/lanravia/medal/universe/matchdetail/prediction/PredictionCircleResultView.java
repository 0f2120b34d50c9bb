/*
 * A circular result badge whose view tree is inflated into itself by every constructor. bind sizes
 * the badge, colours the inner circle, hides the circle and sets the text. startAnimation(int)
 * later reveals the circle and fades the whole badge in. A click plays the shake animation and
 * vibrates briefly.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

public class PredictionCircleResultView extends android.support.constraint.ConstraintLayout implements View.OnClickListener {

    private View backCircle;
    private RtlTextView resultText;

    public PredictionCircleResultView(Context context) {
        super(context);
        initViews();
    }

    public PredictionCircleResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PredictionCircleResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views to this layout, so the findViewById
        // calls below find them.
        this.inflate(getContext(), R.layout.m_prediction_circle_result_item, this);
        backCircle = findViewById(R.id.backCircle);
        resultText = (RtlTextView)findViewById(R.id.result);
    }

    public void bind(int backColor, int circleDiameter, String resultText, @Nullable Integer strokeColor) {
        // The badge is square and larger than the circle by DensityUtils.toPx(16) on each axis; if
        // that returns 48, a 100 px circle gives a 148 px square. The parent must accept
        // RelativeLayout params.
        this.setLayoutParams(new RelativeLayout.LayoutParams(circleDiameter + DensityUtils.toPx(16), circleDiameter + DensityUtils.toPx(16)));
        this.setOnClickListener(this);
        // LayoutParams here resolves to ConstraintLayout.LayoutParams, so backCircle must be a
        // direct child of this layout or the cast fails.
        LayoutParams backViewParams = (LayoutParams) backCircle.getLayoutParams();
        backViewParams.width = circleDiameter;
        backViewParams.height = circleDiameter;
        backCircle.setLayoutParams(backViewParams);
        backCircle.setBackground(createCircleBackground(backColor, strokeColor));
        // The circle stays hidden until fadeInAfter runs; without a call to startAnimation(int)
        // only the text shows.
        backCircle.setVisibility(GONE);
        this.resultText.setText(resultText);
    }

    private Drawable createCircleBackground(int color, @Nullable Integer strokeColor) {
        // A null stroke colour gives a plain filled oval; otherwise the builder also gets
        // DensityUtils.DP2 and the stroke colour.
        if (strokeColor == null){
            return AppUtils.DrawableBuilder.builderOvalType(color);
        } else return AppUtils.DrawableBuilder.builderOvalType(DensityUtils.DP2, strokeColor, color);
    }

    /**
     * An overload of View.startAnimation(Animation), which the fade and shake call through the
     * qualified this.
     */
    public void startAnimation(int delay) {
        fadeInAfter(delay);
    }

    private void fadeInAfter(int delay) {
        this.postDelayed(new Runnable() {
        @Override
        public void run() {
            // The alpha animation covers the whole view, text included, from 0 to 1 over 400 ms;
            // the circle is made visible first so it fades in with the rest.
            Animation fadein = new AlphaAnimation(0f, 1f);
            fadein.setInterpolator(new AccelerateInterpolator());
            fadein.setDuration(400);
            backCircle.setVisibility(VISIBLE);
            PredictionCircleResultView.this.startAnimation(fadein);
        }
    }, delay);
    }

    @Override
    public void onClick(View v) {
        shakeAndVibrate();
    }

    private void shakeAndVibrate() {
        this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        // Vibrating needs the VIBRATE permission in the app manifest.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 40 milliseconds
        vibrator.vibrate(40);
    }
}
