/*
 * Right-to-left-aware relative layout for the dialog. After the normal measure pass it gives the
 * content area a minimum height, so that content and buttons together are at least as tall as the
 * background. The three child views are looked up by id once inflation finishes; onMeasure calls
 * them without null checks, so the inflated layout must contain all three.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.universe.olddialog.R;

public class LoadingDialogLogoView extends RtlRelativeLayout {

    View backgroundView;
    View contentView;
    View buttonsView;


    public LoadingDialogLogoView(Context context) {
        super(context);
    }

    public LoadingDialogLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingDialogLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingDialogLogoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        backgroundView = findViewById(R.id.iv_background);
        contentView = findViewById(R.id.ll_content);
        buttonsView = findViewById(R.id.ll_buttons);

    }

    @Override
    protected void onMeasure(int i, int i1) {
        super.onMeasure(i, i1);
        // The background's height is read after super.onMeasure so that it reflects this pass.
        int backgroundViewHeight = backgroundView.getMeasuredHeight();

        // Nothing is adjusted until the background has a positive measured height, e.g. before its
        // image has any size.
        if (backgroundViewHeight <= 0) return;

        int contentViewHeight = contentView.getMeasuredHeight();
        int buttonsViewHeight = buttonsView.getMeasuredHeight();


        // stretch the content so that content and buttons together cover the background
        if (backgroundViewHeight > contentViewHeight + buttonsViewHeight) {
            // E.g. with a background of 400, content of 200 and buttons of 80, 400 exceeds 280, so
            // the content's minimum height becomes 320.
            contentView.setMinimumHeight(backgroundViewHeight - buttonsViewHeight);
        }

    }
}
