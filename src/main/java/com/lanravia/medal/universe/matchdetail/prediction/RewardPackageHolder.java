/*
 * Adapts the shared RewardPackageViewHolder to the prediction list. It wraps the same item view
 * once at construction and forwards each RewardPackage, with the parent controller, to it on bind.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackageViewHolder;

public class RewardPackageHolder extends PredictionViewHolder<RewardPackage> {

    private RewardPackageViewHolder rewardPackageView;

    public RewardPackageHolder(View itemView) {

        super(itemView);
        rewardPackageView = new RewardPackageViewHolder(itemView);
    }

    @Override
    void bindData2(Controller parentController, RewardPackage data) {

        rewardPackageView.bind(data, parentController);
    }

}
