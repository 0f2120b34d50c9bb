/*
 * LinearLayout that takes its background from the SmViewGradient attributes the same way as the
 * constraint layout variant: init obtains the array, applyGradient builds and sets the drawable,
 * then the array is recycled. Constructors with attrs reject null through Intrinsics; the
 * one-argument constructor passes null and so gets no gradient. A lazy map from id to child view
 * saves repeated findViewById calls.
 */
package com.fenvidor.smx.smviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanravia.medal.ResourceIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SmLinearLayout extends LinearLayout implements GradientShapeHelper {
    private HashMap viewCache;

    /**
     * Null until init stores the obtained array; the getter throws on that null instead of
     * returning it.
     */
    public TypedArray typedArray;

    public final TypedArray getTypedArray$app_medalVariantgoogleplayRelease() {
        TypedArray typedArray = this.typedArray;
        if(typedArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typedArray");
        }

        return typedArray;
    }

    public final void setTypedArray$app_medalVariantgoogleplayRelease(TypedArray typedArray) {
        Intrinsics.checkParameterIsNotNull(typedArray, "<set-?>");
        this.typedArray = typedArray;
    }

    public SmLinearLayout(Context context) {
        super( context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init(context, (AttributeSet)null, 0, 0);
    }

    public SmLinearLayout(Context context, AttributeSet attrs) {
        super( context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null attrs throws here, so the null case inside init is only reached from the
        // one-argument constructor.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context, attrs, 0, 0);
    }

    public SmLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context, attrs, defStyleAttr, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if(attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SmViewGradient, defStyle, defStyleRes);
            Intrinsics.checkExpressionValueIsNotNull(array, "context.obtainStyledAttr\u2026efStyleAttr, defStyleRes)");
            this.typedArray = array;
            // The drawable must be built before the recycle below, because drawableBuilder reads
            // from this array.
            this.applyGradient();
            TypedArray typedArray = this.typedArray;
            if(typedArray == null) {
                Intrinsics.throwUninitializedPropertyAccessException("typedArray");
            }

            typedArray.recycle();
        }

    }

    private final void applyGradient() {
        TypedArray typedArray = this.typedArray;
        if(typedArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typedArray");
        }

        this.setBackground(this.drawableBuilder(typedArray));
    }

    @Override
    public View view() {
        return (View)this;
    }

    public void _$_clearFindViewByIdCache() {
        if(this.viewCache != null) {
            // Removes every cached child so later lookups search the hierarchy again.
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids that findViewById cannot find are stored as null, which reads as a miss, so they are
        // searched again on each call.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
