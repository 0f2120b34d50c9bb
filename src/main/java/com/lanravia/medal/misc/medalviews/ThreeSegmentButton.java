/*
 * Segmented control of up to three text tabs inside a shared accent outline. init2 inflates the
 * layout, reads the accent color, styles the start tab as selected and wires the click handlers. A
 * tap restyles the tapped tab as selected and calls the matching SegmentClickListener method, but
 * only while a listener is set. setSelection restyles first and then notifies. Each selection
 * rebuilds the backgrounds and text colors of all three tabs: accent fill with white text for the
 * chosen tab, background fill with accent text for the others.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlLinearLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class ThreeSegmentButton extends RtlLinearLayout {
    private RtlTextView startButton;
    private RtlTextView endButton;
    private RtlTextView centerButton;
    /**
     * Null until setOnSegmentButtonClickListener is called; while it is null, taps neither restyle
     * nor notify.
     */
    private SegmentClickListener listener;
    private boolean segmentSelected = false;
    private int accentColor;


    public ThreeSegmentButton(Context context) {
        super(context);
        init2();
    }

    public ThreeSegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public ThreeSegmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init2();
    }

    private void init2() {
        inflate(getContext(), R.layout.m_three_button_segment, this);
        startButton = (RtlTextView) findViewById(R.id.tv_start_button);
        centerButton = (RtlTextView) findViewById(R.id.tv_center_button);
        endButton = (RtlTextView) findViewById(R.id.tv_end_button);

        // Must run before resetToStart, because the style methods build their drawables from
        // accentColor, which is 0 until this reads it.
        applyAccentStyle();
        resetToStart();
        startButton.setOnClickListener(this::onStartClicked);
        // All three tabs are visible and clickable by default. The two-label setButtonText later
        // hides the center one.
        setCenterSegmentEnabled(true);
        endButton.setOnClickListener(this::onEndClicked);
        // Forced left-to-right so the corner radii, which round the left corners of the start tab
        // and the right corners of the end tab, line up with start and end in every locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    private void resetToStart() {
        setBackgroundDrawable(ThreeSegmentButton.Segment.START);
    }

    /**
     * Disabling uses GONE and drops the listener, so the hidden center tab takes no space and
     * cannot fire onCenterButtonClick.
     */
    private void setCenterSegmentEnabled(boolean enabled) {
        if (enabled) {
            centerButton.setVisibility(VISIBLE);
            centerButton.setOnClickListener(this::onCenterClicked);
        } else {
            centerButton.setVisibility(GONE);
            centerButton.setOnClickListener(null);
        }
    }

    private void onStartClicked(View view) {
        notifyStartSelected();
    }

    private void notifyStartSelected() {
        if (listener != null) {
            setBackgroundDrawable(ThreeSegmentButton.Segment.START);
            listener.onStartButtonClick();
        }
    }

    private void onCenterClicked(View view) {
        if (listener != null) {
            setBackgroundDrawable(ThreeSegmentButton.Segment.CENTER);
            listener.onCenterButtonClick();
        }
    }

    private void onEndClicked(View view) {
        notifyEndSelected();
    }

    private void notifyEndSelected() {
        if (listener != null) {
            setBackgroundDrawable(ThreeSegmentButton.Segment.END);
            listener.onEndButtonClick();
        }
    }

    /**
     * Re-enables the center tab, undoing an earlier two-label call.
     */
    public void setButtonText(String start, String center, String end) {
        startButton.setText(start);
        centerButton.setText(center);
        endButton.setText(end);
        setCenterSegmentEnabled(true);
    }

    /**
     * The center text keeps its previous value, but the tab is hidden.
     */
    public void setButtonText(String start, String end) {
        startButton.setText(start);
        endButton.setText(end);
        setCenterSegmentEnabled(false);
    }


    private void applyAccentStyle() {
        accentColor = ThemeUtils.readColor(getContext(), R.attr.colorAccent);
        GradientDrawable shape = new GradientDrawable();
        // The outer wrapper vg_title gets a 1dp accent outline with 2dp corners, framing the tabs.
        shape.setStroke(DensityUtils.DP1, accentColor);
        LinearLayout verticalButtonsWrapper = (LinearLayout) findViewById(R.id.vg_title);
        shape.setCornerRadius(DensityUtils.DP2);
        verticalButtonsWrapper.setBackground(shape);
    }

    private void setBackgroundDrawable(ThreeSegmentButton.Segment segment) {
        // Anything other than START or CENTER, NONE included, gets the end-selected style.
        if (segment.equals(ThreeSegmentButton.Segment.START)) {
            styleStartSelected();
        } else if (segment.equals(ThreeSegmentButton.Segment.CENTER)) {
            styleCenterSelected();
        } else {
            styleEndSelected();
        }
    }

    private GradientDrawable accentDrawable(boolean withStrokes) {
        GradientDrawable drawable = new GradientDrawable();
        if (withStrokes) {
            drawable.setStroke(DensityUtils.DP1, accentColor);
        }
        drawable.setColor(accentColor);
        return drawable;
    }

    private GradientDrawable backgroundDrawable(boolean withStrokes) {
        GradientDrawable drawable = new GradientDrawable();
        if (withStrokes) {
            drawable.setStroke(DensityUtils.DP1, accentColor);
        }
        drawable.setColor(ThemeUtils.readColor(getContext(), R.attr.colorBackground));
        return drawable;
    }

    private void styleStartSelected() {
        // GradientDrawable radii come in x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. cornerRadii rounds the right pair for the end tab and reverseCornerRadii
        // the left pair for the start tab, while the center tab keeps square corners.
        float[] cornerRadii = new float[]{0, 0, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, 0, 0};
        float[] reverseCornerRadii = new float[]{DensityUtils.DP2, DensityUtils.DP2, 0, 0, 0, 0, DensityUtils.DP2, DensityUtils.DP2};
        GradientDrawable startDrawable;
        startDrawable = accentDrawable(true);
        startDrawable.setCornerRadii(reverseCornerRadii);
        startButton.setBackground(toLayerDrawable(startDrawable, true));
        startButton.setTextColor(Color.WHITE);

        // Every branch styles all three tabs, so switching selection never leaves an old accent
        // fill behind.
        GradientDrawable centerButtonDrawable = backgroundDrawable(true);
        centerButton.setBackground(toLayerDrawable(centerButtonDrawable, false));
        centerButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));

        GradientDrawable endDrawable = backgroundDrawable(true);
        endDrawable.setCornerRadii(cornerRadii);
        endButton.setBackground(toLayerDrawable(endDrawable, false));
        endButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));
    }

    private void styleCenterSelected() {
        float[] cornerRadii = new float[]{0, 0, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, 0, 0};
        float[] reverseCornerRadii = new float[]{DensityUtils.DP2, DensityUtils.DP2, 0, 0, 0, 0, DensityUtils.DP2, DensityUtils.DP2};
        GradientDrawable startDrawable;
        startDrawable = backgroundDrawable(true);
        startDrawable.setCornerRadii(reverseCornerRadii);
        startButton.setBackground(toLayerDrawable(startDrawable, true));
        startButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));

        GradientDrawable centerButtonDrawable = accentDrawable(true);
        centerButton.setBackground(toLayerDrawable(centerButtonDrawable, false));
        centerButton.setTextColor(Color.WHITE);

        GradientDrawable endDrawable = backgroundDrawable(true);
        endDrawable.setCornerRadii(cornerRadii);
        endButton.setBackground(toLayerDrawable(endDrawable, false));
        endButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));
    }

    private void styleEndSelected() {
        float[] cornerRadii = new float[]{0, 0, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, 0, 0};
        float[] reverseCornerRadii = new float[]{DensityUtils.DP2, DensityUtils.DP2, 0, 0, 0, 0, DensityUtils.DP2, DensityUtils.DP2};
        GradientDrawable startDrawable;
        startDrawable = backgroundDrawable(true);
        startDrawable.setCornerRadii(reverseCornerRadii);
        startButton.setBackground(toLayerDrawable(startDrawable, true));
        startButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));

        centerButton.setBackground(toLayerDrawable(backgroundDrawable(true), false));
        centerButton.setTextColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));

        GradientDrawable endDrawable = accentDrawable(true);
        endDrawable.setCornerRadii(cornerRadii);
        endButton.setBackground(toLayerDrawable(endDrawable, false));
        endButton.setTextColor(Color.WHITE);
    }

    /**
     * The flag is true only for the start tab, which gets no inset. The -3 is raw pixels, not
     * scaled by density.
     */
    private Drawable toLayerDrawable(GradientDrawable drawable, boolean rtl) {
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                drawable
        });
        // every segment but the first overlaps the border of the one before it
        layerDrawable.setLayerInset(0, rtl ? 0 : -3, 0, 0, 0);
        return layerDrawable;
    }


    public enum Segment {
        START, CENTER, END, NONE;
        /**
         * Maps an ordinal back to a segment: 0 is START, 1 CENTER and 2 END. Any other value, e.g.
         * 3 or -1, gives NONE rather than throwing.
         */
        public static ThreeSegmentButton.Segment forValue(int value) {
            if (value == ThreeSegmentButton.Segment.START.ordinal()) {
                return ThreeSegmentButton.Segment.START;
            } else if (value == ThreeSegmentButton.Segment.CENTER.ordinal()) {
                return ThreeSegmentButton.Segment.CENTER;
            } else if (value == ThreeSegmentButton.Segment.END.ordinal()) {
                return ThreeSegmentButton.Segment.END;
            } else {
                return ThreeSegmentButton.Segment.NONE;
            }
        }
    }

    public void setSelection(Segment segment) {
        // Unlike a tap, this applies the style even without a listener. NONE is styled like END
        // but notifies no callback.
        setBackgroundDrawable(segment);
        if (listener == null) {
            return;
        }
        if (segment == ThreeSegmentButton.Segment.START) {
            listener.onStartButtonClick();
        }

        if (segment == ThreeSegmentButton.Segment.CENTER) {
            listener.onCenterButtonClick();
        }

        if (segment == ThreeSegmentButton.Segment.END) {
            listener.onEndButtonClick();
        }
    }

    public void setOnSegmentButtonClickListener(SegmentClickListener listener) {
        this.listener = listener;
    }

    public interface SegmentClickListener {
        void onStartButtonClick();

        void onCenterButtonClick();

        void onEndButtonClick();
    }
}
