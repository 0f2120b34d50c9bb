/*
 * Wires up an already inflated login button view. A static builder collects resource ids, colors
 * and a click listener, and build() passes them to a private constructor that applies them at once
 * to the view's text, prefix text and image children. Nothing is kept after construction; the
 * LoginButton object only carries out the setup. A color or prefix value of 0 means unset and
 * leaves that part of the view unchanged.
 */
package com.fenvidor.smx.content.login;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.factory2.DensityUtils;

public class LoginButton {

    public static Builder using(View view) {
        return new Builder(view);
    }


    /**
     * The root must contain the three child views looked up below. text and image are applied with
     * no zero check, so both must be set on the builder. textColor is applied even when it is 0,
     * and 0 gives fully transparent text.
     */
    private LoginButton(View root, int text, int textColor, int prefixTextRes, int prefixTextColor, int image, int color, View.OnClickListener onClickListener) {
        root.setOnClickListener(onClickListener);

        TextView textView = root.findViewById(R.id.login_button_text);
        TextView prefixText = root.findViewById(R.id.prefix_login_button_text);
        ImageView imageView = root.findViewById(R.id.login_button_image);

        // Because 0 is the unset default, it can never be chosen as a real tint here. When a color
        // is given, it sets the border and later tints the text and image backgrounds.
        if (color != 0)
            applyBorder(root, color);

        if (prefixTextColor != 0)
            prefixText.setTextColor(prefixTextColor);

        if (prefixTextRes != 0)
            prefixText.setText(App.get().getString(prefixTextRes));

        textView.setText(App.get().getString(text));
        textView.setTextColor(textColor);
        imageView.setImageResource(image);

        if (color != 0) {
            tintBackground(color, textView.getBackground());
            tintBackground(color, imageView.getBackground());
        }
    }

    @SuppressWarnings("WrongConstant")
    private void applyBorder(View view, int borderColor) {
        // Replaces the root's whole background with a drawable built from the border color and 6
        // dp converted to pixels for the current screen density.
        view.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.toPx(6f), borderColor, borderColor));
    }

    private void tintBackground(int color, Drawable background) {
        if (background == null) {
            return;
        }
        // mutate() gives this view its own drawable state, so tinting does not change other views
        // that share the same background resource.
        background = background.mutate();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ShapeDrawable || background instanceof ColorDrawable) {
            // MULTIPLY scales the drawable's existing colors by the tint, so a white shape takes
            // the color exactly. Any other drawable type is left untouched.
            background.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }


    public static class Builder {
        private int textValue;
        private int image;
        private int color;
        private int prefixTextValue;
        private int textColorValue;
        private View.OnClickListener onClickListener;
        private View rootView;
        private int prefixTextColorValue;

        Builder(View rootView) {
            this.rootView = rootView;
        }

        public Builder text(@StringRes int textValue) {
            this.textValue = textValue;
            return this;
        }

        public Builder textColor(@ColorInt int textColorValue) {
            this.textColorValue = textColorValue;
            return this;
        }

        public Builder prefixTextColor(@ColorInt int textColorValue) {
            this.prefixTextColorValue = textColorValue;
            return this;
        }

        public Builder prefixText(@StringRes int textValue) {
            this.prefixTextValue = textValue;
            return this;
        }

        public Builder image(@DrawableRes int image) {
            this.image = image;
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder onClick(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public LoginButton build() {
            return new LoginButton(rootView, textValue, textColorValue, prefixTextValue, prefixTextColorValue, image, color, onClickListener);
        }
    }
}
