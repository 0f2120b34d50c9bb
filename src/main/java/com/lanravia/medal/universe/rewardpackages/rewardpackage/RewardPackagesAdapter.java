/*
 * Feeds the reward packages list: footer items show a progress row, RewardPackageHelper entries
 * show an ad row, and everything else is inflated as a reward package card bound with the owning
 * controller. The shared data list comes from PagingAdapter.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.FooterItem;
import app.group.PagingAdapter;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.util.ArrayList;
import java.util.List;

public class RewardPackagesAdapter extends PagingAdapter {
    private RewardPackagesController controller;

    RewardPackagesAdapter(RewardPackagesController controller, List<Object> data) {
        super(data);
        this.controller = controller;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the footer, 2 the ad slot and 0 the default package card;
        // onCreateViewHolder must use the same numbers.
        Object item = data.get(position);
        if (item instanceof FooterItem) {
            return 1;
        } else if (item instanceof RewardPackageHelper) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Swaps one row in place and notifies only that position, so the list does not redraw other
     * rows.
     */
    void replaceItem(int currentMatchIndex, RewardPackage newItem) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.set(currentMatchIndex, newItem);
        notifyItemChanged(currentMatchIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PagingAdapter.ProgressViewHolder(parent);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_detail_prediction_reward_package_item, parent, false);
            return new RewardPackageViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false);
            return new AdsViewHolder(view);
        }
        // Reached only for a view type this adapter never returns.
        throw new RuntimeException("there is no match item :d");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other class get no binding call.
        if (data.get(position) instanceof RewardPackage) {
            RewardPackage predictionsItem = (RewardPackage) data.get(position);
            ((RewardPackageViewHolder) holder).bind(predictionsItem, controller);
        } else if (data.get(position) instanceof RewardPackageHelper) {
            ((AdsViewHolder) holder).bind();
        }
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        // notifyDataSetChanged runs even when data is null, so the list redraws in both cases.
        notifyDataSetChanged();
    }
}
