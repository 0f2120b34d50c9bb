/*
 * Shows one numbered circle for each item in a choice list and later recolours the circles to show
 * the answers. `bind` posts a rebuild that clears the view and adds the circles in list order, so
 * child index `i` always matches list index `i`. Both `setQuestionColor` methods look circles up
 * by that index. The list variant of `setQuestionColor` is also posted, so it runs after any
 * rebuild queued before it. The single-circle variant runs at once, so it only affects circles
 * that have already been built.
 */
package com.fenvidor.smx.content.quizpackage.questions.questiondetail.question;

import app.quiz.Question2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

import java.util.List;

public class SituationInQuestion extends LinearLayout {

    /**
     * Counts above this value switch to 10sp text and to circles sized from the view's width. For
     * example, 7 choices get the smaller layout, while 6 keep 24dp circles and 12sp text.
     */
    int smallCountThreshold = 6;

    public SituationInQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SituationInQuestion(Context context) {
        super(context);
        initView();
    }

    public SituationInQuestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Forcing left-to-right keeps circle "1" on the left even in right-to-left locales.
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setPadding(DensityUtils.DP16, DensityUtils.DP4, DensityUtils.DP16, DensityUtils.DP4);

    }

    public void bind(List<Question2> choices) {
        // Deferred with post so that layout has usually happened by then, and `getWidth()` in
        // `circleSizeFor` is not still zero.
        post(() -> rebuildAfterLayout(choices));
    }

    private void rebuildAfterLayout(List<Question2> choices) {
        rebuildChoices(choices);
    }

    private void rebuildChoices(List<Question2> situationChoices) {
        // Clearing first stops a second bind from adding circles after the old ones, which would
        // break the index match that the colour methods rely on.
        removeAllViews();
        int size = circleSizeFor(situationChoices.size());
        int textSize = textSizeFor(situationChoices.size());
        for (int i = 0; i < situationChoices.size(); i++) {
            addChoiceView(situationChoices.get(i), i, size, textSize);
        }
    }

    private int textSizeFor(int count) {
        return count > smallCountThreshold ? 10 : 12;
    }

    private void addChoiceView(Question2 choice, int i, int size, int textSize) {
        RtlTextView tv = new RtlTextView(getContext());
        int color = ContextCompat.getColor(getContext(), R.color.mdl_nc_blue_gray_4);
        if (i == 0)
            color = ContextCompat.getColor(getContext(), R.color.mdl_nc_blue_gray_4);
        // The tag stores the choice id, so a circle can be matched back to its item.
        tv.setTag(choice.id());
        // The label is the 1-based position, so the first item shows "1".
        tv.setText(i + 1 + "");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white));
        tv.setBackground(AppUtils.DrawableBuilder.builderOvalType(color));
        LayoutParams params = new LayoutParams(size, size);
        params.setMarginStart(DensityUtils.DP4);
        params.setMarginEnd(DensityUtils.DP4);
        tv.setLayoutParams(params);
        addView(tv);
    }

    // Beyond the threshold the circles shrink so that all of them fit into the view's width.
    private int circleSizeFor(int count) {
        // The 32dp appears to cover the 16dp start and end padding, and each circle also takes 8dp
        // of margins. With 8 choices, each side is (width − 32dp − 64dp) / 8.
        return count > smallCountThreshold ? (getWidth() - DensityUtils.toPx(32) - (DensityUtils.DP4 * 2 * count)) / count : DensityUtils.DP24;
    }

    /**
     * Sets one circle's colour: neutral when `choiceId` is null, green when it equals the
     * question's correct id, otherwise red. If `which` has no child there, nothing changes.
     */
    public void setQuestionColor(Question2 question, Integer which, String choiceId) {
        int color = ContextCompat.getColor(getContext(), R.color.mdl_nc_blue_gray_4);
        if (choiceId != null) {
            color = choiceId.equals(question.correctChoiceId()) ? ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_green) : ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_red);
        }
        if (getChildAt(which) != null)
            getChildAt(which).setBackground(AppUtils.DrawableBuilder.builderOvalType(color));
    }

    public void setQuestionColor(List<Question2> choices) {
        // Posting puts this behind a pending rebuild from `bind`, so it colours the new circles.
        post(() -> applyColors(choices));

    }

    private void applyColors(List choices) {
        int color = ContextCompat.getColor(getContext(), R.color.mdl_nc_blue_gray_4);
        for (int i = 0; i < choices.size(); i++) {
            // The colour is reset for each item so that a coloured answer does not carry over to
            // the next, unanswered item.
            color = ContextCompat.getColor(getContext(), R.color.mdl_nc_blue_gray_4);
            Question2 question = (Question2) choices.get(i);
            if (question.userChoiceId() != null)
                color = question.userChoiceId().equals(question.correctChoiceId()) ? ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_green) : ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_red);
            // Items past the last built circle are skipped.
            if (getChildAt(i) != null)
                getChildAt(i).setBackground(AppUtils.DrawableBuilder.builderOvalType(color));
        }
    }


}
