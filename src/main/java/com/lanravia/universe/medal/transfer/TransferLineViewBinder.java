/*
 * Binds a TransferLine by handing it to the LineView inside the view. create finds that child by
 * its v_line id, casts it and builds through LineBinder.Builder.
 */
package com.lanravia.universe.medal.transfer;

import android.view.View;

import app.binder.Binder2;
import app.factory2.ViewUtils;

import com.lanravia.medal.misc.MiscResourceIds;

public abstract class TransferLineViewBinder implements Binder2<TransferLine> {

    public static TransferLineViewBinder create(View view) {
        return TransferLineViewBinder.builder()
                .view(view)
                .vLine((LineView) ViewUtils.findRequired(view, MiscResourceIds.ViewIds.v_line))
                .build();
    }

    public static TransferLineViewBinderBuilder builder() {
        return new LineBinder.Builder();
    }

    public abstract LineView vLine();

    @Override
    public void bind(TransferLine model) {
        // Skips the LineView entirely when ViewUtils.gone returns true for this view and model.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        vLine().bind(model);
    }

    public abstract static class TransferLineViewBinderBuilder extends Binder2.BinderBuilder<TransferLineViewBinderBuilder, TransferLineViewBinder> {
        public abstract TransferLineViewBinderBuilder vLine(LineView lineView);
    }

}
