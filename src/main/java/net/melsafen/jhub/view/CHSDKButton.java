package net.melsafen.jhub.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import net.melsafen.jhub.CharkhoneSdkApp;

/**
 * Button of the Charkhone SDK screens, drawn in the SDK typeface when the host has set one.
 */
public class CHSDKButton extends Button {

    public CHSDKButton(Context context) {
        super(context);
        applyFont();
    }

    public CHSDKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CHSDKButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        Typeface font = CharkhoneSdkApp.font;
        if (font != null && !isInEditMode()) setTypeface(font);
    }
}
