/*
 * Applies a text entity's attributes to one TextView and falls back to the view's own starting
 * look where an attribute is unset. construct() records the view's starting color, background,
 * text size and line spacing, and bind() uses these as fallbacks, so construct() has to run before
 * the first bind(). Text, color, link color, text size, line spacing, background and ellipsize are
 * set on every bind. Font style, padding, gravity, max lines and height change only when the
 * entity supplies them, so a reused view keeps its previous values for those.
 */
package com.lanravia.universe.text;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import app.binder.Binder2;

import app.color2.BackgroundApplier;

import app.color2.ColorValue;

import app.factory2.DensityUtils;

import app.factory2.ViewUtils;

import com.lanravia.nargeel.rtlizer.util.FontRegistry;

import toolbar.Constructable;

/**
 * Binds {@link TextAttributes} entities to a {@link TextView}.
 */
public abstract class TextBinder<E extends TextAttributes> implements Binder2<E>, Constructable {

    /**
     * Fallbacks captured once in construct(); defaultTextSize is in pixels, as returned by
     * getTextSize().
     */
    protected int defaultColor;
    protected Drawable defaultBackground;
    private float defaultTextSize;
    private float defaultLineSpacingExtra;
    private float defaultLineSpacingMultiplier;

    public abstract TextView tvText();

    @Override
    public void construct() {
        // The line-spacing getters exist only from API 16. Below that no default is captured, and
        // the fields keep 0 or null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            defaultColor = tvText().getCurrentTextColor();
            defaultBackground = tvText().getBackground();
            defaultLineSpacingExtra = tvText().getLineSpacingExtra();
            defaultLineSpacingMultiplier = tvText().getLineSpacingMultiplier();
            defaultTextSize = tvText().getTextSize();
        }
    }


    @Override
    public void bind(E entity) {
        // When ViewUtils.gone reports true for this view and entity, bind stops here and nothing
        // below is applied.
        if (ViewUtils.gone(view(), entity)) return;
        TextView textView = tvText();
        if (entity.fontStyle() != null)
            FontRegistry.get().setTypeFace(textView, entity.fontStyle());
        String text = getText(entity);
        // The text is parsed as HTML, so markup and links in it are rendered; a null text clears
        // the view.
        textView.setText(text == null ? null : Html.fromHtml(text));
        textView.setTextColor(ColorValue.color(entity.color(), defaultColor));
        // The link color falls back to the captured text color, not to the view's own link color.
        textView.setLinkTextColor(ColorValue.color(entity.linkColor(), defaultColor));
        Integer textSizeValue = entity.textSize();
        // Both branches set the size in pixels: the entity value is converted with
        // DensityUtils.toPx, and the stored default is already in pixels.
        if (textSizeValue != null)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPx(textSizeValue.intValue()));
        else
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        Float lineSpace = entity.lineSpace();
        // lineSpace replaces only the spacing multiplier, while the extra spacing stays at its
        // captured value. Example: lineSpace 1.5 gives setLineSpacing(defaultLineSpacingExtra,
        // 1.5f).
        if (lineSpace == null)
            textView.setLineSpacing(defaultLineSpacingExtra, defaultLineSpacingMultiplier);
        else
            textView.setLineSpacing(defaultLineSpacingExtra, lineSpace);
        Rect2 padding = entity.padding();
        if (padding != null) {
            tvText().setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom()));
        } else {
            // Without entity padding the view's current padding is set again, so it keeps whatever
            // padding it already had.
            tvText().setPadding(
                    tvText().getPaddingLeft(),
                    tvText().getPaddingTop(),
                    tvText().getPaddingRight(),
                    tvText().getPaddingBottom());
        }

        BackgroundApplier.setBackground(textView, entity.background(), defaultBackground);

        String gravity = entity.gravity();
        // Set only when the entity names a gravity. gravityInt()'s null fallback to "start" is
        // therefore not reached here, and the view otherwise keeps its previous gravity.
        if (gravity != null)
            tvText().setGravity(entity.gravityInt());

        Integer maxLine = entity.maxLine();
        if (maxLine != null) {
            textView.setMaxLines(maxLine);
        }

        TextUtils.TruncateAt ellipsize = entity.ellipsizeTruncateAt();
        // Called even when the result is null, which turns off ellipsizing left over from an
        // earlier bind.
        textView.setEllipsize(ellipsize);
        if (ellipsize != null && ellipsize == TextUtils.TruncateAt.MARQUEE) {
            // -1 makes the marquee repeat without limit, and a TextView scrolls its marquee only
            // while it is selected.
            textView.setMarqueeRepeatLimit(-1);
            textView.setSelected(true);
        }

        Float height = entity.height();
        if (height != null) {
            textView.setHeight(DensityUtils.toPx(height));
        }

        // Links become clickable only when a link color is given. An existing LinkMovementMethod
        // is kept as is, and nothing removes it when a later entity has no link color.
        if (entity.linkColor() != null) {
            MovementMethod movementMethod = textView.getMovementMethod();
            if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        ViewUtils.setOnClickListener(view(), entity.target());
    }

    /**
     * Returns the text shown by the binder; subclasses may override it.
     *
     * @param entity the bound entity
     * @return the text, interpreted as HTML
     */
    protected String getText(E entity) {
        return entity.text();
    }


    /**
     * tvText supplies the TextView that the built binder styles and that construct() reads its
     * defaults from.
     */
    public static abstract class TextBinderBuilder<B extends TextBinderBuilder, E extends TextBinder>
            extends Binder2.BinderBuilder<B, E> {
        public abstract B tvText(TextView textView);
    }

}
