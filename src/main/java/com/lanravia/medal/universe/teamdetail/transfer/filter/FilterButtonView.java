/*
 * A text view that works as an on/off filter toggle. Each tap flips its selected state and swaps
 * the look: an accent-colored rounded background with white text, or a background built from the
 * secondary text color and transparent with secondary-colored text. It then notifies a registered
 * OnFilterClickListener. Every constructor wires the click handler and starts the button selected,
 * and because no listener can be registered yet at that point, this first selection is never
 * reported. The selected flag, stroke and radius are shared by the click handler and the
 * background builders.
 */
package com.lanravia.medal.universe.teamdetail.transfer.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FilterButtonView extends RtlTextView {

    /**
     * Null only until the constructor's first select call; after that it is always true or false,
     * which the click handler relies on.
     */
    private Boolean selected;
    /**
     * Stroke and radius for the selected background, converted from density-independent units to
     * pixels when the view is created. The unselected background computes its own 1 and 3 values
     * and ignores these setters.
     */
    private int stroke = DensityUtils.toPx(1.0F);
    private int radius = DensityUtils.toPx(3.0F);
    private OnFilterClickListener clickListener;

    /**
     * Looks up a child view by id and caches the result, including a null result, so later lookups
     * of the same id skip findViewById until the cache is cleared.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    /**
     * Only stores the flag and leaves the background, text color and listener untouched.
     */
    public final void setSelected$app_medalVariantgoogleplayRelease(Boolean bool) {
        this.selected = bool;
    }

    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public FilterButtonView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setupClickListener();
    }

    public FilterButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The two- and three-argument constructors also throw if the attribute set is null.
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        setupClickListener();
    }

    public FilterButtonView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        setupClickListener();
    }



    public final int getStroke$app_medalVariantgoogleplayRelease() {
        return this.stroke;
    }

    public final void setStroke$app_medalVariantgoogleplayRelease(int i) {
        this.stroke = i;
    }

    public final int getRadius$app_medalVariantgoogleplayRelease() {
        return this.radius;
    }

    public final void setRadius$app_medalVariantgoogleplayRelease(int i) {
        this.radius = i;
    }

    private Drawable createSelectedBackground() {
        int readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent);

        // Passes the accent color for both color arguments, where the unselected background passes
        // the secondary color and 0.
        GradientDrawable builder = AppUtils.DrawableBuilder.builder(Integer.valueOf(this.stroke), this.radius, readColor, readColor);
        Intrinsics.checkExpressionValueIsNotNull(builder, "MedalUtils.MedalGradient\u2026ctedColor, selectedColor)");
        return (Drawable) builder;
    }

    private int getWhiteTextColor() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Reads a color resource rather than a theme attribute, unlike the other two colors.
        return context.getResources().getColor(R.color.mdl_nc_generic_white);
    }

    private int getSecondaryTextColor() {
        return AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);
    }

    private Drawable createUnselectedBackground() {
        int px = DensityUtils.toPx(1.0F);
        int px2 = DensityUtils.toPx(3.0F);
        int readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);

        GradientDrawable builder = AppUtils.DrawableBuilder.builder(Integer.valueOf(px), px2, readColor, 0);
        Intrinsics.checkExpressionValueIsNotNull(builder, "MedalUtils.MedalGradient\u2026Color, Color.TRANSPARENT)");
        return (Drawable) builder;
    }

    private void setupClickListener() {
        // This is always true when called from a constructor, so every new button starts selected.
        // The listener is still null here, so nothing is notified.
        if (this.selected == null) {
            select();
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles the state: a selected button is deselected and an unselected one is
                // selected. Each path updates the look and then calls the listener.
                Boolean isSelected = getSelected();
                if (isSelected == null) {
                    Intrinsics.throwNpe();
                }
                if (isSelected) {
                    deselect();
                } else {
                    select();
                }
            }
        });
    }

    /**
     * Registering a listener does not replay the current state; only later taps are reported.
     */
    public final void setOnClickFilterListener(OnFilterClickListener onClickFilterListener) {
        Intrinsics.checkParameterIsNotNull(onClickFilterListener, "onClickFilterListener");
        this.clickListener = onClickFilterListener;
    }

    /**
     * Sets the flag before calling the listener, so a listener that reads getSelected sees the new
     * state.
     */
    private void select() {
        this.selected = true;
        setBackground(createSelectedBackground());
        setTextColor(getWhiteTextColor());
        if (this.clickListener != null) {
            OnFilterClickListener onFilterClickListener = this.clickListener;
            if (onFilterClickListener == null) {
                Intrinsics.throwNpe();
            }
            onFilterClickListener.onSelected(this);
        }
    }

    private void deselect() {
        this.selected = false;
        setBackground(createUnselectedBackground());
        setTextColor(getSecondaryTextColor());
        if (this.clickListener != null) {
            OnFilterClickListener onFilterClickListener = this.clickListener;
            if (onFilterClickListener == null) {
                Intrinsics.throwNpe();
            }
            onFilterClickListener.onDeselected(this);
        }
    }
}
