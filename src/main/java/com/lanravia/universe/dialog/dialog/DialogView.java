/*
 * Layout that stretches its content area so the dialog is never shorter than its background image.
 * It finds the background, content, buttons and cover views by id after inflation and compares
 * their heights after each measure pass.
 */
package com.lanravia.universe.dialog.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.universe.dialog.R;

public class DialogView extends RtlRelativeLayout {
    View background;
    View content;
    View buttons;
    View cover;

    public DialogView(Context context) {
        super(context);
    }

    public DialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        background = findViewById(R.id.iv_background);
        content = findViewById(R.id.ll_content);
        buttons = findViewById(R.id.ll_buttons);
        // All four ids have to be in the inflated layout, since onMeasure reads the height of
        // each.
        cover = findViewById(R.id.iv_cover);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int background_height = background.getMeasuredHeight();
        // A background with zero measured height sets no minimum.
        if (background_height <= 0) return;
        int content_height = content.getMeasuredHeight();
        int buttons_height = buttons.getMeasuredHeight();
        int cover_height = cover.getMeasuredHeight();
        // stretch the content so the dialog is at least as tall as its background
        if (background_height > content_height + buttons_height + cover_height) {
            // Example: background 600, content 200, buttons 100, cover 150; 600 exceeds 450, so
            // content gets a minimum of 600 − 100 − 150 = 350, which applies the next time it is
            // measured.
            content.setMinimumHeight(background_height - buttons_height - cover_height);
        }
    }

}
