/*
 * Maps the view-type numbers from PredictionAdapter.getItemViewType to a layout and a holder
 * class: 1 is the match row, 2 a reward package, 4 a title and 3 the chart. create inflates the
 * layout for the number and wraps it in the holder for that same number, so the map and the
 * branches must agree with the adapter.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.HashMap;

public class PredictionViewHolderFactory
{
    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static HashMap<Integer, Integer> layoutIds = new HashMap<>();



    static
    {
        layoutIds.put(1, R.layout.mdl_match_detail_prediction_match_row);
        layoutIds.put(2, R.layout.m_match_detail_prediction_reward_package_item);
        layoutIds.put(4, R.layout.m_match_detail_title_holder);
        layoutIds.put(3, R.layout.m_match_detail_prediction_chart);
    }

    public static PredictionViewHolder create(ViewGroup parent, int type)
    {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View container = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutIds.get(type), parent, false);
        if (type == 1)
        {
            return new PredictionMatchRowHolder(container);
        }
        else if (type == 2)
        {
            return new RewardPackageHolder(container);
        }
        else if (type == 4)
        {
            // Only title rows get a direction, and it follows the current locale.
            container.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            return new PredictionTitleHolder(container);
        }
        else if (type == 3)
        {
            return new PredictionChartHolder(container);
        }
        else
        {
            throw new RuntimeException("there is no matched type");
        }
    }
}
