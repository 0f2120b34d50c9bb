/*
 * Describes a tabbed page element as an immutable value: its tab items, the tab that opens first,
 * tab mode, swiping, indicator and background colours, an optional cover element and the padding
 * around the tab strip. Instances come from builder() or from the Gson adapter returned by
 * adapter(), and both start from the same primitive defaults, so a division built in code and one
 * parsed from JSON agree.
 */
package com.lanravia.universe.division.local;

import android.support.annotation.Nullable;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import app.presenter.TabItem;

import com.google.auto.value.AutoValue;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

@AutoValue
public abstract class Division extends PageElement {

    /**
     * Gson writes the short key given as value and also accepts the long alternate key when
     * reading; every property below follows the same pattern.
     */
    @SerializedName(alternate = {"tabs"}, value = "t")
    public abstract List<TabItem> tabs();

    /**
     * Index into tabs() in model order; the binder mirrors it for right-to-left layouts.
     */
    @SerializedName(alternate = {"default"}, value = "d")
    public abstract int defaultTab();


    @SerializedName(alternate = {"fixed"}, value = "f")
    public abstract boolean fixed();

    @SerializedName(alternate = {"no_swiping"}, value = "s")
    public abstract boolean noSwipe();

    @SerializedName(alternate = {"indicator_color"}, value = "ic")
    public abstract ColorValue indicatorColor();

    @SerializedName(alternate = {"back_color"}, value = "b")
    public abstract ColorValue backColor();

    @SerializedName(alternate = {"no_indicator"}, value = "ni")
    public abstract boolean noIndicator();

    /**
     * Optional element shown above the tabs; the binder skips cover inflation when this is null.
     */
    @SerializedName(alternate = {"cover"}, value = "c")
    @Nullable
    public abstract PageElement cover();

    @SerializedName(alternate = {"tabs_padding"}, value = "tp")
    public abstract int tabsPadding();


    @Override
    public abstract DivisionBuilder toBuilder();

    /**
     * Only the primitive properties get defaults here; tabs, both colours and cover are left for
     * the caller to set.
     */
    public static DivisionBuilder builder() {
        return new AbstractDivision.DivisionBuilderImpl()
                .defaultTab(0)
                .fixed(false)
                .noSwipe(false)
                .noIndicator(false)
                .tabsPadding(0);
    }

    /**
     * Wraps the local type adapter with PageElement.adapter and gives it the same fallbacks as
     * builder() for properties absent from the JSON.
     */
    public static TypeAdapter<Division> adapter(Gson gson) {
        return PageElement.adapter(new AbstractLocalDivision.LocalDivisionTypeAdapter(gson))
                .setDefaultDefaultTab(0)
                .setDefaultFixed(false)
                .setDefaultNoSwipe(false)
                .setDefaultNoIndicator(false)
                .setDefaultTabsPadding(0);
    }

    @AutoValue.Builder
    public static abstract class DivisionBuilder extends ElementBuilder<DivisionBuilder, Division> {

        public abstract DivisionBuilder tabs(List<TabItem> tabs);

        public abstract DivisionBuilder defaultTab(int defaultTab);

        public abstract DivisionBuilder fixed(boolean fixed);

        public abstract DivisionBuilder noSwipe(boolean noSwipe);

        public abstract DivisionBuilder indicatorColor(ColorValue indicatorColor);

        public abstract DivisionBuilder backColor(ColorValue backColor);

        public abstract DivisionBuilder noIndicator(boolean noIndicator);

        public abstract DivisionBuilder cover(final PageElement cover);

        public abstract DivisionBuilder tabsPadding(final int padding);
    }
}
