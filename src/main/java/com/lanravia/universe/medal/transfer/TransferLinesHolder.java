/*
 * Binds a TransferLines value into a LinearLayout. It clears the layout, creates one child view
 * per line through the binder that AtomViews finds for the line's atom, and gives each child an
 * equal weighted share, with the line's padding as margins. create() wires the holder to a root
 * view by finding the required container id, and bind() can run again on the same holder.
 */
package com.lanravia.universe.medal.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.color2.Rect2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;

import com.lanravia.medal.misc.MiscResourceIds;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TransferLinesHolder implements Binder2<TransferLines> {

    @Override
    public void bind(TransferLines transferLines) {
        if (ViewUtils.gone(view(), transferLines)) {
            return;
        }
        LinearLayout mainLayout = vTransferLineView();
        // Clearing first keeps a second bind from adding its children after those of the previous
        // bind.
        mainLayout.removeAllViews();
        InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), mainLayout);
        // Copied so that reversing for right-to-left does not reorder the model's own list.
        List<TransferLine> lines = new ArrayList<>(transferLines.lines());

        // reverse binding views based on Ltr or Rtl
        if (RtlUtils.isRtl()) {
            Collections.reverse(lines);
        }

        for (int i = 0; i < lines.size(); i++) {
            TransferLine transferLine = lines.get(i);
            TransferLineViewBinder transferLineBinder = (TransferLineViewBinder) AtomViews.binder(transferLine.atom(), inflationParam);
            mainLayout.addView(transferLineBinder.view());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) transferLineBinder.view().getLayoutParams();
            // Width 0 with weight 1 gives each child an equal share of a horizontal layout's free
            // width, e.g. three lines in 300 px get 100 px each before margins.
            layoutParams.weight = 1;
            layoutParams.width = 0;
            Rect2 padding = transferLine.padding();
            if (padding != null) {
                layoutParams.setMargins(padding.left(), padding.top(), padding.right(), padding.bottom());
            }
            transferLineBinder.bind(transferLine);
            // Set after bind so the edited params are applied to the child.
            transferLineBinder.view().setLayoutParams(layoutParams);

        }
    }


    public abstract LinearLayout vTransferLineView();

    public abstract static class Builder extends BinderBuilder<Builder, TransferLinesHolder> {
        public abstract Builder vTransferLineView(LinearLayout vTransferLineView);

    }

    public static TransferLinesHolder create(View view) {
        return builder()
                .view(view)
                .vTransferLineView((LinearLayout) ViewUtils.findRequired(view, MiscResourceIds.ViewIds.v_transfer_line_view))
                .build();
    }

    public static Builder builder() {
        return new TransferLineBinder.TransferLineBinderBuilder();
    }
}
