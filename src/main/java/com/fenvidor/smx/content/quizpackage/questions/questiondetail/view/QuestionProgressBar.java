/*
 * Draws a thin rounded track in the theme's divider colour, and `bind` adds a coloured segment on
 * top of it, aligned to the end edge. The segment's width is `p` percent of the bar's width, read
 * after a posted delay so that layout has usually happened. Once added, the segment's x is set to
 * 0, and after 200ms a 500ms animation runs its translation to 0.
 */
package com.fenvidor.smx.content.quizpackage.questions.questiondetail.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.misc.AppUtils;

import app.color2.ColorValue;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

public class QuestionProgressBar extends RelativeLayout {

    public QuestionProgressBar(Context context) {
        super(context);
        initView();
    }

    public QuestionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuestionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), android.R.attr.divider);
        setBarColor(this, color);
    }

    public void bind(float p, String c) {
        // A new Handler posts to the calling thread's looper, so it must be called on a thread
        // that has a looper.
        new Handler().post(() -> addBar(p, c));
    }

    private void addBar(float p, String c) {
        View v = new View(getContext());
        // The cast applies to `p` before the multiplication. For p = 45.7 and width 400, the
        // segment is 45 * 400 / 100 = 180px, while `animateBarIn` receives 182.8.
        LayoutParams params = new LayoutParams((int) p * getWidth() / 100, DensityUtils.DP4);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        v.setLayoutParams(params);
        int color = ColorValue.create(c).color();
        setBarColor(v, color);
        addView(v);
        animateBarIn(v, p * getWidth() / 100f);
    }

    private void setBarColor(View v, int color) {
        // Uses 8dp rounded corners, with the same colour for both the fill and the stroke.
        v.setBackground(AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, DensityUtils.DP8, color, color));
    }

    private void animateBarIn(View v, float p) {
        v.setX(0);

        v.postDelayed(() -> slideBarToStart(v), 200);

    }

    private static void slideBarToStart(View v) {
        v.animate().translationX(0).setDuration(500);

        v.setX(0);
    }
}
