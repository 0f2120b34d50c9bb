/*
 * A FrameLayout that inflates a search field layout into itself, gives its container a background
 * built from the theme's background colour, and hides the soft keyboard whenever the field loses
 * focus. Callers read and set the field's text and attach or detach text watchers through its
 * public methods. All setup runs once in initView, called from the three-argument constructor that
 * the other two chain to.
 */
package com.lanravia.medal.universe.leaguemain.views;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import launch.LaunchManager;

public class SearchView extends FrameLayout {
    EditText editText;
    ConstraintLayout container;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs after super, so the inflated children are added to a fully built FrameLayout.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views become children of this view, and v is this
        // view itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.m_league_search_view, this, true);
        editText = v.findViewById(R.id.edittext);
        container = v.findViewById(R.id.cl_container);
        // The colour comes from the current theme attribute, so the background follows the active
        // theme; it is passed twice to the builder.
        int color = ThemeUtils.readColor(getContext(), R.attr.colorBackground);
        container.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, color, color));
        container.setPadding(DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2);
        editText.setOnFocusChangeListener((v1, hasFocus) -> onFocusChanged(v1, hasFocus));
        // Keep the soft keyboard hidden when the screen opens
        ((Activity) LaunchManager.getCurrent()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Only focus loss acts; gaining focus is just logged.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        Log.i("FocusEdit", hasFocus + "");
        if (!hasFocus) {
            closeKeyboard();
        }
    }

    /**
     * The text is trimmed, so "  abc " gives "abc" and a field of only spaces gives "".
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * A null watcher is ignored; each call adds another watcher rather than replacing the earlier
     * one, so two calls leave both firing until removed with removeTextListener.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public void removeTextListener(TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The null check guards against a call before initView has assigned the field.
     */
    public void closeKeyboard() {
        if (editText != null)
            ViewUtils.hideKeyboard(getContext(), editText);
    }
}
