/*
 * Underlined back button that only works inside a CoffinActivity. Each constructor runs
 * setupButton, which underlines the text, finds the activity through getContextInternal and reads
 * the flow configuration from the activity-scoped CoffinViewModel. That configuration decides
 * whether the button is shown and handles its own clicks. A click looks the activity up again the
 * same way and forwards to its onBackPressed.
 */
package com.lanravia.medal.misc.coffin;

import flow.config.FlowConfiguration;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.coffin.mvp.core.CoffinActivity;
import com.lanravia.coffin.mvp.core.CoffinViewModel;
import com.lanravia.nargeel.rtlizer.RtlButton;

public class CoffinBackButton extends RtlButton implements View.OnClickListener {

    public CoffinBackButton(Context context) {
        super(context);
        setupButton();
    }

    public CoffinBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButton();
    }

    public CoffinBackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupButton();
    }

    private void setupButton() {
        // Only the text present at construction, such as text from layout attributes applied by
        // the super constructor, gets underlined. Text set later through setText is not.
        SpannableString content = new SpannableString(getText() == null ? "" : getText());
        content.setSpan(new UnderlineSpan(), 0, (getText() != null ? getText() : "").length(), 0);
        setText(content);
        // The layout editor has no CoffinActivity, so setup stops here and the button keeps its
        // default click and visibility state.
        if (isInEditMode()) {
            return;
        }
        CoffinActivity coffinActivity = getContextInternal();
        if (coffinActivity == null) {
            return;
        }

        CoffinViewModel viewModel = ViewModelProviders.of(coffinActivity).get(CoffinViewModel.class);
        FlowConfiguration config = viewModel.flow();
        if (config == null) {
            return;
        }
        // The button is hidden only when the flow advances on its own and the user id cannot be
        // changed. INVISIBLE keeps the button's space in the layout.
        if (config.isAutoNext() && !config.canChangeUserId()) {
            setOnClickListener(null);
            setClickable(false);
            setVisibility(INVISIBLE);
        } else {
            setOnClickListener(this);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Looks for the CoffinActivity at getContext() or one ContextWrapper level below it. If it isn't there,
     * this hides and disables the button and returns null.
     */
    private CoffinActivity getContextInternal() {
        Context context = getContext();
        if (!(context instanceof CoffinActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        CoffinActivity coffinActivity = null;
        if (context instanceof CoffinActivity) {
            coffinActivity = (CoffinActivity) context;
        } else {
            setOnClickListener(null);
            setClickable(false);
            setVisibility(INVISIBLE);
            return null;
        }
        return coffinActivity;
    }

    @Override
    public void onClick(View view) {
        // The activity is looked up on every click rather than cached, so a context that is not a
        // CoffinActivity hides the button here and the click is dropped.
        CoffinActivity coffinActivity = getContextInternal();
        if (coffinActivity == null) {
            return;
        }
        coffinActivity.onBackPressed();
    }
}
