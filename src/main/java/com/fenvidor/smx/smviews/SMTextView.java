/*
 * Text view that styles itself from layout attributes: when inflated with attributes it reads a
 * gradient attribute set and three text settings, then bind applies them in a fixed order. The
 * background comes from drawableBuilder, then the text colour is set, then a preset sets both a
 * text style resource and a typeface from FontRegistry, and last an optional font override
 * replaces that typeface. Created without attributes, as by the one-argument constructor, none of
 * this runs and the view keeps its plain RtlTextView look.
 */
package com.fenvidor.smx.smviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontVariant;

public class SMTextView extends RtlTextView implements GradientShapeHelper {

    /**
     * Colour read from index 2 of the SmTextView attributes; it falls back to the theme's
     * textColorPrimary when that index is unset.
     */
    private int textColor;
    /**
     * Preset index, 0 to 14, used by applyTextAppearance; it defaults to 5 when the attribute is
     * absent.
     */
    private int textAppearance;
    /**
     * Font override index, 0 to 9, used by applyFontStyle; -1, the default, means the preset's
     * typeface is kept.
     */
    private int fontStyle;
    /**
     * Kept as a field so that each bind call can pass the same gradient values to drawableBuilder.
     */
    private TypedArray gradientAttributes;

    public SMTextView(final Context context) {
        super(context);
        // A null attrs makes init do nothing, so no gradient, colour or preset is applied.
        init(context, null, 0, 0);
    }

    public SMTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SMTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes){
        // Without attributes every field keeps its zero or null default and bind is never reached
        // from here.
        if (attrs != null) {
            this.gradientAttributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SmViewGradient, defStyle, defStyleRes);
            // The positional reads below follow the SmTextView styleable order: 0 is font style, 1
            // is appearance, 2 is colour.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SmTextView, defStyle, defStyleRes);
            this.textColor = typedArray.getInt(2, app.theme.AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimary));
            this.textAppearance = typedArray.getInt(1, 5);
            this.fontStyle = typedArray.getInt(0, -1);
            // Every value needed from this array has already been copied into fields, so it can be
            // released before bind runs.
            typedArray.recycle();
            bind();
        }
    }

    public void bind() {
        setBackground(drawableBuilder(gradientAttributes));
        setTextColor(textColor);
        // Order matters: applyFontStyle runs after the preset, so an override replaces the
        // preset's typeface; for example appearance 0 sets BOLD, then fontStyle 1 leaves the text
        // ITALIC.
        applyTextAppearance();
        applyFontStyle();
    }

    // Each appearance index maps to a text style and a matching font variant.
    private void applyTextAppearance(){
        // Indices outside 0 to 14 fall to default and change nothing, leaving the style and
        // typeface the view already had; with no attribute, index 5 gives sm_16_news in REGULAR.
        switch (textAppearance){
            case 0:
                setTextAppearance(getContext(), R.style.sm_24_rich_title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.BOLD.name()));
                break;
            case 1:
                setTextAppearance(getContext(), R.style.sm_22_breaking_Title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.BOLD.name()));
                break;
            case 2:
                setTextAppearance(getContext(), R.style.sm_20_page_name);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM.name()));
                break;
            case 3:
                setTextAppearance(getContext(), R.style.sm_20_regular_title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM.name()));
                break;
            case 4:
                setTextAppearance(getContext(), R.style.sm_18_inner_title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM.name()));
                break;
            case 5:
                setTextAppearance(getContext(), R.style.sm_16_news);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 6:
                setTextAppearance(getContext(), R.style.sm_16_page_title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM.name()));
                break;
            case 7:
                setTextAppearance(getContext(), R.style.sm_14_text);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.LIGHT.name()));
                break;
            case 8:
                setTextAppearance(getContext(), R.style.sm_14_support);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.LIGHT.name()));
                break;
            case 9:
                setTextAppearance(getContext(), R.style.sm_14_section_title);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM_ITALIC.name()));
                break;
            case 10:
                setTextAppearance(getContext(), R.style.sm_14_more);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 11:
                setTextAppearance(getContext(), R.style.sm_14_tab_button);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 12:
                setTextAppearance(getContext(), R.style.sm_13_team_name);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 13:
                setTextAppearance(getContext(), R.style.sm_12_dates);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 14:
                setTextAppearance(getContext(), R.style.sm_12_hashtags);
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.LIGHT.name()));
                break;
            default:
                break;
        }
    }

    private void applyFontStyle(){
        final int style = fontStyle;
        // -1 marks no override; the switch also ignores any other value outside 0 to 9, and both
        // cases keep the preset typeface.
        if (style == -1) return;
        switch (style) {
            case 0:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
                break;
            case 1:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.ITALIC.name()));
                break;
            case 2:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.LIGHT.name()));
                break;
            case 3:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.LIGHT_ITALIC.name()));
                break;
            case 4:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM.name()));
                break;
            case 5:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.MEDIUM_ITALIC.name()));
                break;
            case 6:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.BOLD.name()));
                break;
            case 7:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.BOLD_ITALIC.name()));
                break;
            case 8:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.THIN.name()));
                break;
            case 9:
                FontRegistry.get().setTypeFace(this, FontRegistry.get().getFont(FontVariant.THIN_ITALIC.name()));
                break;
        }
    }

    /**
     * Implementation of GradientShapeHelper.
     */
    @Override
    public View view() {
        // The view returned to GradientShapeHelper is this text view itself.
        return this;
    }
}
