/*
 * Binds a DrawableText to a TextView and paints its background with one GradientDrawable per
 * holder, created lazily and reused across binds. bind first runs the inherited text binding, then
 * sets the stroke, corner radius and fill on the shared drawable. It then installs the drawable as
 * the background and attaches a click listener built from the element's target.
 */
package app.text.element;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.text.TextBinder;

import app.color2.BackgroundApplier;
import app.color2.ColorValue;

import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public abstract class DrawableTextViewHolder extends TextBinder<DrawableText> {
    /**
     * Cleared after the first bind, so the text color read then is kept as the default for every
     * later bind.
     */
    private boolean firstBind = true;
    private GradientDrawable drawable;

    public static Builder builder() {
        return new DrawableTextBinder.DrawableTextBinderBuilder();
    }

    /**
     * Casts the view to TextView, so any other View throws ClassCastException; the same view
     * serves as both the root and the text view.
     */
    public static DrawableTextViewHolder create(View view) {
        return DrawableTextViewHolder.builder()
                .view(view)
                .tvText(((TextView) view))
                .build();
    }

    @Override
    public void bind(DrawableText drawableText) {
        super.bind(drawableText);
        if (firstBind) {
            defaultColor = ((TextView) view()).getCurrentTextColor();
            firstBind = false;
        }
        // Every branch writes a value because the drawable is reused, and skipping the else parts
        // would keep a stroke, radius or fill from the previous element. A null or non-positive
        // width removes the stroke.
        if (drawableText.strokeWidth() != null && drawableText.strokeWidth() > 0) {
            getDrawable().setStroke(DensityUtils.toPx(drawableText.strokeWidth()), ColorValue.color(drawableText.strokeColor(), defaultColor));
        } else {
            getDrawable().setStroke(0, Color.TRANSPARENT);
        }
        if (drawableText.cornerRadius() != null && drawableText.cornerRadius() > 0) {
            getDrawable().setCornerRadius(DensityUtils.toPx(drawableText.cornerRadius()));
        } else {
            getDrawable().setCornerRadius(0);
        }
        if (drawableText.background() != null) {
            getDrawable().setColor(ColorValue.color(drawableText.background(), defaultColor));
        } else {
            getDrawable().setColor(Color.TRANSPARENT);
        }
        BackgroundApplier.setBackground(tvText(), getDrawable(), defaultBackground);
        ViewUtils.setOnClickListener(view(), drawableText.target());
    }

    public GradientDrawable getDrawable() {
        if (drawable == null) {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    public static abstract class Builder extends TextBinder.TextBinderBuilder<DrawableTextViewHolder.Builder, DrawableTextViewHolder> {
        @Override
        public abstract DrawableTextViewHolder.Builder tvText(TextView textView);
    }
}
