/*
 * Binds a PredictionChart into the item's chart view. startAnimation runs the chart's animation
 * half a second later through a Runnable posted on itemView.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;

import prediction.PredictionChart;

public class PredictionChartHolder extends PredictionViewHolder<PredictionChart> {

    private PredictionChartView chartView;

    public PredictionChartHolder(View itemView) {

        super(itemView);
        chartView = itemView.findViewById(R.id.predictionChart);
    }


    @Override
    void bindData2(Controller parentController, PredictionChart data) {

        chartView.bind(data);
    }

    public void startAnimation() {

        // Posting with a 500 ms delay lets the chart show before animating; call it after
        // bindData2 so the chart has data to animate.
        itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                chartView.startAnim();
            }
        },500);
    }

}
