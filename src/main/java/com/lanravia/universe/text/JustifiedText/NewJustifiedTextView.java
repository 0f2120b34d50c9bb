/*
 * A justified text widget that binds itself to a TextEntity. It is both the view and its binder,
 * so view() returns the widget itself. bind fills text, size, colours and padding from the model
 * and substitutes fixed defaults where a model value is null.
 */
package com.lanravia.universe.text.JustifiedText;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.TextUtils2;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.DensityUtils;

public class NewJustifiedTextView extends com.uncopt.android.widget.text.justify.JustifiedTextView implements Binder2<TextEntity> {
    public NewJustifiedTextView(Context context) {
        super(context);
    }

    public NewJustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewJustifiedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(TextEntity model) {
        // A null model leaves everything from any earlier bind in place.
        if (model == null) return;
        int secondLinePadding = DensityUtils.toPx(14.0F);
        // TextUtils2 handles HTML characters in the text before it reaches the widget.
        this.setText(TextUtils2.handleHtmlCharacters(model.text()));
        Integer textSize = model.textSize();
        if (textSize != null) {
            // The size goes through DensityUtils.toPx and is set in raw pixels, so the widget adds
            // no scaling of its own. Without a model size, 15 goes through the same conversion.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPx(textSize));
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPx(15.0F));
        }
        ColorValue color = model.color();
        // A missing colour falls back to green text, and a missing background falls back to
        // transparent.
        if (color != null) {
            this.setTextColor(color.color());
        } else {
            this.setTextColor(Color.GREEN);
        }
        ColorValue background = model.background();
        if (background != null) {
            this.setBackgroundColor(background.color());
        } else {
            this.setBackgroundColor(Color.TRANSPARENT);
        }

        // Padding is cleared first, so insets left on a reused view by a previous bind read as
        // zero in the steps below.
        this.setPadding(0, 0, 0, 0);
        Rect2 padding = model.padding();
        if (RtlUtils.isRtl()) {
            this.setPadding(DensityUtils.toPx(this.getPaddingLeft()), DensityUtils.toPx(this.getPaddingTop()),
                    DensityUtils.toPx(this.getPaddingRight()), 0);
        } else {
            this.setPadding(DensityUtils.toPx(this.getPaddingLeft()), DensityUtils.toPx(this.getPaddingTop()),
                    DensityUtils.toPx(this.getPaddingRight()), 0);
        }
        // A model padding replaces everything set above, and each of its sides passes through
        // DensityUtils.toPx.
        if (padding != null) {
            this.setPadding(DensityUtils.toPx(padding.left()), DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()), DensityUtils.toPx(padding.bottom()));
        } else {
            this.setPadding(DensityUtils.toPx(this.getPaddingLeft())+ secondLinePadding,
                    DensityUtils.toPx(this.getPaddingTop()),
                    DensityUtils.toPx(this.getPaddingRight()) + secondLinePadding, 0);
        }
    }

    @Override
    public View view() {
        return this;
    }
}
