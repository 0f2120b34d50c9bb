package net.melsafen.jhub.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import net.melsafen.jhub.CharkhoneSdkApp;

/**
 * Text view of the Charkhone SDK that shows server texts (warnings) written in HTML: a plain
 * String set on it is rendered as HTML; styled text is shown as it is.
 */
public class CHSDKHtmlTextView extends TextView {

    public CHSDKHtmlTextView(Context context) {
        super(context);
        applyFont();
    }

    public CHSDKHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CHSDKHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof String) text = Html.fromHtml((String) text);
        super.setText(text, type);
    }

    private void applyFont() {
        Typeface font = CharkhoneSdkApp.font;
        if (font != null && !isInEditMode()) setTypeface(font);
    }
}
