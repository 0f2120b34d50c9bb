/*
 * ConstraintLayout whose background is a gradient built from layout attributes: init reads the
 * SmViewGradient set, applyGradient passes it to drawableBuilder and sets the result as
 * background, and the array is then recycled. Kotlin Intrinsics checks guard against nulls, so the
 * constructors that take attrs throw when given null, while the one-argument constructor skips the
 * gradient. It also keeps a lazily built map from id to child view for repeated lookups.
 */
package com.fenvidor.smx.smviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.medal.ResourceIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SmConstraintLayout extends ConstraintLayout implements GradientShapeHelper {
    private HashMap viewCache;

    /**
     * Assigned by init just before applyGradient reads it; until then it is null and the getter
     * throws.
     */
    public TypedArray typedArray;

    public final TypedArray getTypedArray$app_medalVariantgoogleplayRelease() {
        TypedArray typedArray = this.typedArray;
        // Reading before init has assigned the array throws through Intrinsics rather than
        // returning null.
        if(typedArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typedArray");
        }

        return typedArray;
    }

    public final void setTypedArray$app_medalVariantgoogleplayRelease(TypedArray typedArray) {
        Intrinsics.checkParameterIsNotNull(typedArray, "<set-?>");
        this.typedArray = typedArray;
    }

    public SmConstraintLayout(Context context) {
        super( context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init(context, (AttributeSet)null, 0, 0);
    }

    public SmConstraintLayout(Context context, AttributeSet attrs) {
        super( context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Unlike the one-argument form, a null attrs here throws before init runs.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context, attrs, 0, 0);
    }

    public SmConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // applyGradient must run before the recycle below, since drawableBuilder reads its
            // values from the array.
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
            // Cached children keep being returned until this clears the map, even if the hierarchy
            // has changed.
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, including a stored null for an id that was not found, calls findViewById again,
        // so absent ids are searched on every call.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
