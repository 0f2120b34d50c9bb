/*
 * FrameLayout that inflates a layout with a logo and two titles into itself and, on bind, loads
 * the country placeholder URL into the logo and gives both text views a gradient background built
 * from the theme's sectionBackground color. Every constructor runs initViews, so the three child
 * references are set before bind is called; bind throws if one is still unset. It also keeps a
 * lazily created id-to-view cache.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;

import app.factory2.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import app.theme.AndroidUtils;

public final class PlayerVsSpinnerEmptyView extends FrameLayout {
    /**
     * Map from view id to View, created on first lookup and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    private ImageView ivLogo;
    private RtlTextView tvTitle;
    private RtlTextView tvSubTitle;


    public PlayerVsSpinnerEmptyView(Context context, AttributeSet attributeSet, int attrId) {
        super(context, attributeSet, attrId);
        // Throws at once when context or attrs is null instead of failing later during inflation.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        this.initViews();
    }

    public PlayerVsSpinnerEmptyView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initViews();
    }

    public PlayerVsSpinnerEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        this.initViews();
    }

    private final void initViews() {
        // Inflates with this as parent and attaches the result, so the findViewById calls below
        // search the new children.
        inflate(getContext(), R.layout.m_player_compare_spinner_empty, this);
        View findViewById = findViewById(R.id.iv_logo);
        // Throws if the layout has no view with this id, so a missing child fails here rather than
        // in bind.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.iv_logo)");
        this.ivLogo = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.tv_title)");
        this.tvTitle = (RtlTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_sub_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(R.id.tv_sub_title)");
        this.tvSubTitle = (RtlTextView) findViewById3;
    }

    public final void bind() {
        String placeHolder_Url_Country = AppServices.Placeholders.getCountryUrl();
        View view = this;
        ImageView imageView = this.ivLogo;
        // Guards against bind running before initViews set the field, throwing an
        // uninitialized-property error that names ivLogo.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
        }
        AppUtils.setImageBinder(placeHolder_Url_Country, view, imageView);
        // The color is read from the current theme on every bind, so a changed theme is picked up
        // by the next call.
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
        Drawable gradient = AppUtils.MedalGradient.builder(Integer.valueOf(0), DensityUtils.DP2, color, color);
        Intrinsics.checkExpressionValueIsNotNull(gradient, "MedalUtils.MedalGradient\u2026(0, Dp.DP2, color, color)");
        RtlTextView rtlTextView = this.tvTitle;
        if (rtlTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        }
        rtlTextView.setBackground(gradient);
        RtlTextView rtlTextView2 = this.tvSubTitle;
        if (rtlTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubTitle");
        }
        rtlTextView2.setBackground(gradient);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result is stored too, but because null is treated as a miss, that id is looked up
        // again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
