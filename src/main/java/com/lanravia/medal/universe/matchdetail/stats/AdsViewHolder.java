/*
 * Inflates an ad row for a RecyclerView list. On bind, it asks the app's ads service to build the
 * match-detail stats placement inside the row's root view.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

public class AdsViewHolder extends RecyclerView.ViewHolder {
    public AdsViewHolder(View itemView) {
        super(itemView);
    }

    public static AdsViewHolder create(ViewGroup parent){
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false);
        return new AdsViewHolder(rootView);
    }
    /**
     * The cast requires the root of the inflated layout to be a ViewGroup, because the ads service
     * builds its content inside it.
     */
    public void bind() {
        App.environment().adsService().matchDetail().stats().create((ViewGroup) itemView, true);
    }

}
