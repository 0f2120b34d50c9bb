/*
 * A Conductor controller that renders the m_empty_content layout for an EmptyType, with an
 * optional button. Its type and button flag survive state saves, the type stored by its ordinal.
 * The bind methods are protected so subclasses can inflate their own layout and reuse them. A
 * button tap goes to the target controller, which showButton sets, provided it implements
 * EmptyContentButtonListener.
 */
package com.fenvidor.smx.content.common.empty;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

public class EmptyController extends Controller {
    protected EmptyType emptyViewType;
    private boolean buttonShown = false;
    private View.OnClickListener buttonListener;

    /**
     * Used when the controller is recreated; the type stays null until onRestoreInstanceState sets
     * it.
     */
    public EmptyController() {
    }

    public EmptyController(Bundle args, EmptyType emptyViewValue) {
        super(args);
        // A null type falls back to DEFAULT here.
        if (emptyViewValue != null) {
            this.emptyViewType = emptyViewValue;
        } else {
            this.emptyViewType = EmptyType.DEFAULT;
        }
    }

    public EmptyController(EmptyType emptyViewValue) {
        // Unlike the Bundle constructor, null is stored as given.
        this.emptyViewType = emptyViewValue;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored by ordinal: reordering EmptyType constants changes what restored state means.
        outState.putInt("empty_value_type", emptyViewType.ordinal());
        outState.putBoolean("show_button", buttonShown);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as 0 and restores the first EmptyType constant.
        emptyViewType = EmptyType.values()[savedInstanceState.getInt("empty_value_type")];
        buttonShown = savedInstanceState.getBoolean("show_button");
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.m_empty_content, container, false);

        bindMessage(view);
        bindIcon(view);
        bindButton(view);

        return view;
    }

    protected void bindIcon(View view) {
        final ImageView errorIcon = view.findViewById(R.id.errorIcon);
        if (emptyViewType.icon() != null) {
            final Resources resource = App.get().getResources();
            // The drawable is looked up by the type's icon name; 0 comes back when there is none.
            final int iconId = resource.getIdentifier(
                    emptyViewType.icon(),
                    "drawable",
                    App.get().getPackageName()
            );
            errorIcon.setImageResource(iconId);
            errorIcon.setColorFilter(AndroidUtils.SystemUtils.ThemeUtils.readColor(errorIcon.getContext(), R.attr.emptyItemTint));
        } else {
            errorIcon.setVisibility(View.INVISIBLE);
        }
    }

    protected void bindMessage(View view) {
        RtlTextView errorMessage = view.findViewById(R.id.errorMessage);
        // The only bind method that tolerates a null type; bindIcon and bindButton read it without
        // a check.
        if (emptyViewType != null) {
            errorMessage.setText(
                    view.getContext()
                            .getResources()
                            .getString(emptyViewType.message())
            );
        }
    }

    protected void bindButton(View view) {
        final RtlTextView buttonText = view.findViewById(R.id.buttonText);
        if (emptyViewType.buttonText() != null) {
            buttonText.setText(
                    view.getContext()
                            .getResources()
                            .getString(emptyViewType.buttonText())
            );
            if (buttonListener != null) {
                buttonText.setOnClickListener(buttonListener);
            }
        } else {
            buttonText.setVisibility(View.GONE);
        }

        final int tint = AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorAccent);

        buttonText.setBackground(
                AppUtils.DrawableBuilder.builder(
                        DensityUtils.DP1,
                        DensityUtils.toPx(3f),
                        tint,
                        Color.TRANSPARENT
                )
        );

        // buttonShown decides the final visibility, so a button stays INVISIBLE until showButton
        // is called.
        buttonText.setVisibility(buttonShown ? View.VISIBLE : View.INVISIBLE);

        // When shown with no explicit listener, taps are forwarded to the target controller.
        if (buttonShown && buttonListener == null) {
            buttonText.setOnClickListener(new EmptyButtonClickListener());
        }
    }

    /**
     * The type bound makes sure the delegate is a Controller, so it can be the target, and also a
     * listener for the forwarded tap.
     */
    public <Delegate extends Controller & EmptyContentButtonListener> void showButton(Delegate delegate) {
        // The flag is set before the view check, so a view created later shows the button through
        // bindButton.
        buttonShown = true;
        setTargetController(delegate);
        final View view = getView();
        if (view == null) return;

        final View buttonText = view.findViewById(R.id.buttonText);
        if (buttonText == null) return;
        buttonText.setVisibility(View.VISIBLE);
        buttonText.setOnClickListener(new EmptyButtonClickListener());
    }

    public interface EmptyContentButtonListener {
        void onEmptyContentButtonClicked();
    }

    private class EmptyButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // The target may be unset or not a listener; instanceof is false for null, so the tap
            // is dropped.
            final Controller controller = getTargetController();
            if (controller instanceof EmptyContentButtonListener) {
                ((EmptyContentButtonListener) controller).onEmptyContentButtonClicked();
            }
        }
    }
}
