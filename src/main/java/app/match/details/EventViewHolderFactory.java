/*
 * Builds the RecyclerView holder for each item type of the match events list. A static table maps
 * each item type id to a layout resource. create looks up the layout, inflates it without
 * attaching it, sets its layout direction from RtlUtils, and then picks the holder class by
 * comparing the type against ItemType ids. Only the about-match holder receives the match detail
 * when it is created.
 */
package app.match.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdViewHolder;
import app.matchdetail.holders.AboutMatchViewHolder;
import app.matchdetail.holders.HeaderViewHolder;
import app.matchdetail.holders.IncidentViewHolder;
import app.matchdetail.holders.KeyPlayerViewHolder;
import app.matchdetail.holders.LatestResultsViewHolder;
import app.matchdetail.holders.ManOfTheMatchViewHolder;
import app.matchdetail.holders.PenaltyLegendViewHolder;
import app.matchdetail.holders.RankingViewHolder;
import app.matchdetail.holders.TitleViewHolder;

import app.match.items.ItemType;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import sports.model.ApiResponse;

import java.util.HashMap;

public class EventViewHolderFactory {
    /**
     * Filled once in the static block and only read afterwards, so every type passed to create
     * needs an entry here.
     */
    private static HashMap<Integer,Integer> layoutIds = new HashMap<>();

    static{
        layoutIds.put(ItemType.ABOUT_MATCH_ITEM.id(), R.layout.m_event_about_match_item);
        layoutIds.put(ItemType.RANKING_ITEM.id(),R.layout.m_event_ranking_item);
        layoutIds.put(ItemType.INCIDENT_LEGEND_ITEM.id(),R.layout.m_event_incident_legend_item);
        layoutIds.put(ItemType.LATEST_MATCH_ITEM.id(),R.layout.m_event_latest_matches);
        layoutIds.put(ItemType.INCIDENT_ITEM.id(),R.layout.m_event_incident_item);
        layoutIds.put(ItemType.MAN_OF_THE_MATCH.id(),R.layout.m_event_man_of_the_match);
        layoutIds.put(ItemType.KEY_PLAYER.id(),R.layout.m_event_key_player);
        layoutIds.put(ItemType.HEADER.id(),R.layout.m_lineup_item_header);
        layoutIds.put(ItemType.INCIDENT_DIVIDER_ITEM.id(),R.layout.m_event_incident_divider);
        // The ads layout is keyed by the literal 10, while create picks its holder through
        // ItemType.ADS.id(), so the two have to agree.
        layoutIds.put(10,R.layout.mdl_ads_view_holder_item);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent,int type, ApiResponse matchDetail){
        // The Integer from the lookup is unboxed here, so a type with no table entry fails with a
        // NullPointerException before the branch chain is reached.
        int layoutId = layoutIds.get(type);
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        if(type == ItemType.ABOUT_MATCH_ITEM.id()){
            AboutMatchViewHolder aboutMatchViewHolder = new AboutMatchViewHolder(view);
            aboutMatchViewHolder.setMatchDetail(matchDetail);
            return aboutMatchViewHolder;
        }else if(type == ItemType.HEADER.id()){
            return new HeaderViewHolder(view);
        }else if(type == ItemType.RANKING_ITEM.id()){
            return new RankingViewHolder(view);
        }else if(type == ItemType.INCIDENT_LEGEND_ITEM.id()){
            return new PenaltyLegendViewHolder(view);
        }else if(type == ItemType.LATEST_MATCH_ITEM.id()){
            return new LatestResultsViewHolder(view);
        }else if(type == ItemType.INCIDENT_DIVIDER_ITEM.id()){
            // The incident divider type is drawn by TitleViewHolder, which EventsAdapter binds
            // with an IncidentDividerItem.
            return new TitleViewHolder(view);
        }else if(type == ItemType.INCIDENT_ITEM.id()){
            return new IncidentViewHolder(view);
        }else if(type == ItemType.MAN_OF_THE_MATCH.id()){
            return new ManOfTheMatchViewHolder(view);
        }else if(type == ItemType.KEY_PLAYER.id()){
            return new KeyPlayerViewHolder(view);
        }else if(type == ItemType.ADS.id()){
            return new AdViewHolder(view);
        }else{
            // Reached only for a type that has a layout entry but no holder branch.
            throw new RuntimeException("there is no matched type");
        }
    }
}
