/*
 * A custom RelativeLayout for empty or error states. It inflates a layout chosen by a styleable
 * attribute, falling back to m_empty_content, then fills the message, button and icon from an
 * EmptyType. The bind overloads may first set buttonVisible, which stays set for later plain bind
 * calls, and some also add an icon layout rule and toggle the status bar. Icons are looked up by
 * drawable name at runtime and tinted from the theme.
 */
package com.fenvidor.smx.content.common.empty;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.toolbar.view.StatusBarView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

/**
 * Placeholder view for empty or error content, filled from a EmptyType giving message, icon and
 * button.
 */
public class EmptyContentView extends RelativeLayout {
    private ViewGroup container;
    private EmptyType viewType;
    private ImageView errorIcon;
    private RtlTextView buttonText;
    private RtlTextView errorMessage;
    private StatusBarView statusBar;
    private boolean buttonVisible = false;
    private android.view.View backButton;

    public EmptyContentView(Context context) {
        this(context, null);
    }

    public EmptyContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        final int layoutId = resolveLayout(context, attrs);
        // Passing this as the root attaches the inflated views directly into this layout.
        inflate(getContext(), layoutId, this);

        container = findViewById(R.id.not_found_message);
        errorIcon = findViewById(R.id.errorIcon);
        buttonText = findViewById(R.id.buttonText);
        errorMessage = findViewById(R.id.errorMessage);
        statusBar = findViewById(R.id.status_bar);
        backButton = findViewById(R.id.button_back);

        // setOnClickListener marks the container clickable even with a null listener, so taps on
        // it are consumed instead of reaching views underneath.
        container.setOnClickListener(null);
    }

    private int resolveLayout(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.EmptyContentView);
        // Index 0 of the styleable; 0 means the attribute was not set, or there were no attrs, so
        // the default layout is used.
        int layout = typedArray.getResourceId(0, 0);
        if (layout == 0) {
            layout = R.layout.m_empty_content;
        }
        // The TypedArray must be recycled after its values are read.
        typedArray.recycle();
        return layout;
    }

    public void bind(EmptyType viewType) {
        this.viewType = viewType;
        // Message, then button, then icon; updateButton reads buttonVisible, so overloads set that
        // field before calling here.
        showMessage();
        updateButton();
        applyIcon();
    }

    public void bind(EmptyType viewType, boolean buttonVisible) {
        this.buttonVisible = buttonVisible;
        bind(viewType);
    }


    @Override
    public void setBackgroundColor(int color) {
        // Colors the inner container, not this root layout.
        container.setBackgroundColor(color);
    }

    public void bind(EmptyType viewType, int gravity, boolean showToolbar) {
        bind(viewType);
        // The argument is a RelativeLayout rule verb, and addRule adds to the rules already set,
        // so repeated binds accumulate rules.
        setErrorIconGravity(gravity);
        statusBar.setVisibility(showToolbar ? VISIBLE : GONE);
    }

    public void bind(EmptyType viewType, int gravity, boolean showToolbar, boolean buttonVisible) {
        this.buttonVisible = buttonVisible;
        bind(viewType);
        setErrorIconGravity(gravity);
        statusBar.setVisibility(showToolbar ? VISIBLE : GONE);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void show(String message) {
        this.setVisibility(VISIBLE);
        // Replaces whatever message bind set.
        errorMessage.setText(message);
    }

    public void setMessage(String message) {
        errorMessage.setText(message);
    }

    public void setButtonText(String text) {
        // Forces the button visible, whatever buttonVisible says.
        buttonText.setVisibility(VISIBLE);
        buttonText.setText(text);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    private void applyIcon() {
        if (viewType.icon() != null) {
            final Resources resource = App.get().getResources();
            // getIdentifier returns 0 when no drawable has that name.
            final int iconId = resource.getIdentifier(
                    viewType.icon(),
                    "drawable",
                    App.get().getPackageName()
            );
            errorIcon.setImageResource(iconId);
            errorIcon.setColorFilter(AndroidUtils.SystemUtils.ThemeUtils.readColor(errorIcon.getContext(), R.attr.emptyItemTint));
        } else {
            // Nothing in this class sets the icon visible again, so after one bind without an icon
            // it stays hidden for later binds.
            errorIcon.setVisibility(INVISIBLE);

        }
    }

    public void setIcon(String iconUrl) {

        // Shown only when the bound type has an icon of its own
        if (viewType.icon() != null) {
            final Resources resource = App.get().getResources();
            final int iconId = resource.getIdentifier(
                    iconUrl,
                    "drawable",
                    App.get().getPackageName()
            );
            errorIcon.setImageResource(iconId);
            errorIcon.setColorFilter(AndroidUtils.SystemUtils.ThemeUtils.readColor(errorIcon.getContext(), R.attr.emptyItemTint));
        } else {
            errorIcon.setVisibility(INVISIBLE);

        }
    }

    private void setErrorIconGravity(int idRes) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) errorIcon.getLayoutParams();
        layoutParams.addRule(idRes);
        errorIcon.setLayoutParams(layoutParams);
    }

    private void showMessage() {
        errorMessage.setText(getContext().getResources().getString(viewType.message()));
    }

    private void updateButton() {
        if (viewType.buttonText() != null) {
            buttonText.setText(getContext().getResources().getString(viewType.buttonText()));
            // The pop-up listener is attached only when the type has pop-up text;
            // setOnButtonClickListener later replaces it.
            if (viewType.popUpText() != null) {
                buttonText.setOnClickListener(
                        new PopUpClickListener(
                                getContext().getResources().getString(viewType.popUpText())
                        ));
            }
        } else {
            buttonText.setVisibility(GONE);
        }

        final int tint = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent);

        // The background is built from the theme's colorAccent.
        buttonText.setBackground(
                AppUtils.DrawableBuilder.builder(
                        DensityUtils.DP1,
                        DensityUtils.toPx(3f),
                        tint,
                        Color.TRANSPARENT
                )
        );

        // buttonVisible decides the final visibility; INVISIBLE keeps the button's layout space.
        buttonText.setVisibility(buttonVisible ? VISIBLE : INVISIBLE);
    }

    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        buttonText.setOnClickListener(onButtonClickListener);

        // The back button exists only in layouts that contain it; otherwise findViewById gave
        // null.
        if (backButton != null) {
            backButton.setOnClickListener(onButtonClickListener);
        }
    }

    class PopUpClickListener implements OnClickListener {

        String popUpMessage;

        public PopUpClickListener(String pupUpMessage) {
            this.popUpMessage = pupUpMessage;
        }

        @Override
        public void onClick(View view) {
            // Nothing is shown when there is no message.
            if (popUpMessage == null) return;
            AppServices.DialogHelper.showDialog(EmptyContentView.this, popUpMessage);
        }
    }

    public void setupButtonBackground(Drawable drawable) {

        // The back button gets the drawable when present; otherwise it goes to the text button.
        if (backButton != null) {
            backButton.setBackground(drawable);
        } else {
            buttonText.setBackground(drawable);
        }

    }

    public void setButtonVisibility(int visibility) {
        // Guarded because buttonText is null when the inflated layout lacks that view.
        if (buttonText != null) {
            buttonText.setVisibility(visibility);
        }
    }
}
