/*
 * Holds a list row that the ads service fills: bind asks it for the ad placed after the first
 * reward package and creates it inside the row's view.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class AdsViewHolder extends RecyclerView.ViewHolder {
    public AdsViewHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        App.environment().adsService().rewardPackagesList().afterFirstPackage().create((ViewGroup) itemView, true);
    }
}
