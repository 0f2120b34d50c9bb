/*
 * Shows a plain string title in the item's title view, which is looked up once with
 * ViewUtils.findRequired and set again on every bind.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;

import app.factory2.ViewUtils;

public class PredictionTitleHolder extends PredictionViewHolder<String> {
    private TextView titleView;

    public PredictionTitleHolder(View itemView) {

        super(itemView);
        titleView = ViewUtils.findRequired(itemView, R.id.txt_title);
    }

    @Override
    void bindData2(Controller parentController, String data) {

        titleView.setText(data);
    }

}
