/*
 * A two-option toggle built from an inflated layout holding two text views. The selected side gets
 * an accent-filled background with inverse text, and the other side gets an accent outline on the
 * theme background with accent text. initView draws the outer border, styles the start side as
 * selected, wires both clicks and forces left-to-right layout so that start is always the left
 * segment. A click restyles its side and then notifies the registered listener, while setSelection
 * stores the chosen value, notifies the listener and restyles. Both styling paths read
 * accentColor, which applyTitleBorder must set first.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlLinearLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils.SystemUtils;

public class TwoSegmentButton extends RtlLinearLayout {

    private RtlTextView startButton;
    private RtlTextView endButton;
    private OnSegmentButtonClickListener buttonClickListener;
    /**
     * Read from the theme's colorAccent by applyTitleBorder. It stays zero until then, so that
     * method must run before any setBackgroundDrawable call.
     */
    private int accentColor;
    /**
     * Only setSelection writes this. Clicks restyle the segments but leave it unchanged, so
     * getSelectedTab reports the last programmatic choice, or null if there was none.
     */
    private SegmentSelection selection;

    public TwoSegmentButton(Context context) {
        super(context);
        initView();
    }

    public TwoSegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TwoSegmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.m_two_button_segment, this);
        startButton = findViewById(R.id.tv_start_button);
        endButton = (RtlTextView) findViewById(R.id.tv_end_button);

        // Must run before setBackgroundDrawable, because it loads the accentColor that both
        // segment drawables use.
        applyTitleBorder();
        setBackgroundDrawable(true);
        startButton.setOnClickListener(view -> onStartButtonClicked(view));
        endButton.setOnClickListener(view -> onEndButtonClicked(view));
        // Fixed to left-to-right so the start segment stays on the left even in a right-to-left
        // locale. This matches the corner arrays, which round the left corners of the start
        // segment.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public void isStartSelected(boolean tviewTab) {
        setBackgroundDrawable(true);
    }

    /**
     * With no listener registered, the click is ignored and the highlight does not move. The
     * restyle happens before the listener runs.
     */
    private void onStartButtonClicked(View view) {
        if (buttonClickListener != null) {
            setBackgroundDrawable(true);
            buttonClickListener.onStartButtonClick();
        }
    }

    private void onEndButtonClicked(View view) {
        if (buttonClickListener != null) {
            setBackgroundDrawable(false);
            buttonClickListener.onEndButtonClick();
        }
    }

    public void setButtonText(String startText, String endText) {
        startButton.setText(startText);
        endButton.setText(endText);
    }


    private void applyTitleBorder() {
        accentColor = SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(DensityUtils.DP1, accentColor);
        LinearLayout linearLayout = findViewById(R.id.vg_title);
        borderDrawable.setCornerRadius(DensityUtils.DP2);
        linearLayout.setBackground(borderDrawable);
    }

    /**
     * Builds two fresh drawables on each call, so a button never keeps a drawable from an earlier
     * selection. Both drawables share the accent stroke and differ only in fill.
     */
    private void setBackgroundDrawable(boolean isStartSelected) {
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setStroke(DensityUtils.DP1, accentColor);
        selectedDrawable.setColor(accentColor);

        GradientDrawable unSelectedDrawable = new GradientDrawable();
        unSelectedDrawable.setStroke(DensityUtils.DP1, accentColor);
        unSelectedDrawable.setColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorBackground));

        if (isStartSelected)
            applyStartSelectedStyle(selectedDrawable, unSelectedDrawable);
        else
            applyEndSelectedStyle(selectedDrawable, unSelectedDrawable);
    }

    private void applyEndSelectedStyle(GradientDrawable selectedDrawable, GradientDrawable unSelectedDrawable) {
        // GradientDrawable corner radii come as eight values, an x and y pair each for top-left,
        // top-right, bottom-right and bottom-left. The start array rounds only the left pair of
        // corners and the end array only the right pair, so together the two segments form one
        // rounded shape. The radius is the sum of the DP1 and DP2 sizes.
        float radius = (float) (DensityUtils.DP1 + DensityUtils.DP2);
        float[] endSelectedCorners = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        float[] startSelectedCorners = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        endButton.setBackground(selectedDrawable);
        endButton.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimaryInverse));
        selectedDrawable.setCornerRadii(endSelectedCorners);

        startButton.setBackground(unSelectedDrawable);
        startButton.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent));
        unSelectedDrawable.setCornerRadii(startSelectedCorners);
    }

    /**
     * Mirror of applyEndSelectedStyle: the start button takes the filled drawable and inverse
     * text, and the end button takes the outline and accent text.
     */
    private void applyStartSelectedStyle(GradientDrawable selectedDrawable, GradientDrawable unSelectedDrawable) {
        float radius = (float) (DensityUtils.DP1 + DensityUtils.DP2);
        float[] endSelectedCorners = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        float[] startSelectedCorners = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        startButton.setBackground(selectedDrawable);
        startButton.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimaryInverse));
        selectedDrawable.setCornerRadii(startSelectedCorners);

        endButton.setBackground(unSelectedDrawable);
        endButton.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent));
        unSelectedDrawable.setCornerRadii(endSelectedCorners);
    }

    /**
     * Without a listener, this only stores the value and neither notifies nor restyles. With a
     * listener, the callback runs before the segments are restyled.
     */
    public void setSelection(SegmentSelection segmentSelection) {
        this.selection = segmentSelection;
        if (buttonClickListener == null)
            return;
        if (segmentSelection == SegmentSelection.START)
            buttonClickListener.onStartButtonClick();
        if (segmentSelection == SegmentSelection.END)
            buttonClickListener.onEndButtonClick();
        setBackgroundDrawable(segmentSelection == SegmentSelection.START);
    }

    public SegmentSelection getSelectedTab() {
        return selection;
    }

    public void setOnSegmentButtonClickListener(TwoSegmentButton.OnSegmentButtonClickListener listener) {
        buttonClickListener = listener;
    }

    public interface OnSegmentButtonClickListener {
        void onStartButtonClick();

        void onEndButtonClick();
    }

    public enum SegmentSelection {
        START,
        END,
        NONE;

        /**
         * Compares against the constant names exactly and case-sensitively, so "START" gives
         * START, while "start" or any other string gives NONE. Because it is an instance method,
         * it has to be called through an existing constant.
         */
        public SegmentSelection forValue(String value) {
            if (value.equals(START.toString()))
                return START;
            else if (value.equals(END.toString()))
                return END;
            else
                return NONE;
        }
    }
}
