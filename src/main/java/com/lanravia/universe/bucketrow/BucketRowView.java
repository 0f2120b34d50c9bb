/*
 * Binds a BucketRow to a view by filling a LinearLayout with one child view per element, each
 * given equal weight, plus optional dividers between them. bind() first lets ViewUtils decide
 * whether the view is gone, records the view's original background once, and skips rebinding an
 * equal model. Otherwise it clears the container and rebuilds every child.
 */
package com.lanravia.universe.bucketrow;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;
import divider.Divider;

import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BucketRowView implements Binder2<BucketRow> {

    private SavedBackground savedBackground;

    // Last bound row; binding an equal row again is skipped.
    private BucketRow boundModel;

    public static BucketRowViewBuilder builder() {
        return new BucketRowBinderValue.BucketRowBinderValueBuilder();
    }

    public static BucketRowView create(View view) {
        return builder()
                .view(view)
                .llBucket((LinearLayout) ViewUtils.findRequired(view, BucketRowIds.ViewIds.ll_bucket))
                .build();
    }

    @Override
    public void bind(BucketRow model) {
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        LinearLayout llBucket = llBucket();

        // Captured before any color is applied, so a row without a color restores the view's first
        // background rather than a color set by an earlier bind.
        if (savedBackground == null) {
            savedBackground = new SavedBackground(view().getBackground());
        }
        if (model.equals(boundModel)) {
            return;
        }
        boundModel = model;
        llBucket.removeAllViews();

        ColorValue color = model.color();
        if (color == null) {
            ViewCompat.setBackground(this.view(), savedBackground.background);
        } else {
            this.view().setBackgroundColor(color.color());
        }

        InflationParam inflationParam =
                InflationParam.noAttach(LayoutInflater.from(view().getContext()), llBucket);

        // Copied so that reversing for right-to-left does not change the model's list; for
        // example, [A, B, C] is shown as C, B, A.
        List<PageElement> elements = new ArrayList<>(model.elements());
        if (RtlUtils.isRtl()) {
            Collections.reverse(elements);
        }

        for (int index = 0; index < elements.size(); index++) {
            PageElement element = elements.get(index);
            Binder2 bind = AtomViews.binder(element.atom(), inflationParam);
            llBucket.addView(bind.view());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bind.view().getLayoutParams();
            // Weight 1 on each element splits the row's spare width equally. The cast needs the
            // added view to carry LinearLayout.LayoutParams.
            layoutParams.weight = 1f;
            bind.bind(element);

            Divider divider = model.divider();
            if (divider != null) {
                Binder2 dividerBinder = AtomViews.binder(divider.atom(), inflationParam);
                // With three elements, dividers are added after indices 0 and 1 only, so two
                // dividers sit between the three elements and none follows the last.
                if (index != elements.size() - 1) {
                    llBucket.addView(dividerBinder.view());
                }
                //noinspection unchecked
                dividerBinder.bind(model.divider());
            }
        }
    }

    public abstract LinearLayout llBucket();

    private class SavedBackground {
        private Drawable background;

        private SavedBackground(Drawable background) {
            this.background = background;
        }
    }

    public static abstract class BucketRowViewBuilder extends Binder2.BinderBuilder<BucketRowViewBuilder, BucketRowView> {
        public abstract BucketRowViewBuilder llBucket(LinearLayout llBucket);
    }
}
