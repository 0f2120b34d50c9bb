package app.leaguedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feed.item.ItemType;
import app.feed.viewholder.AboutViewHolder;
import app.feed.viewholder.CountDownViewHolder;
import app.feed.viewholder.FactsViewHolder;
import app.feed.viewholder.LeagueProgressViewHolder;
import app.feed.viewholder.MatchAboutViewHolder;
import app.feed.viewholder.MatchRowViewHolder;
import app.feed.viewholder.PlayerViewHolder;
import app.feed.viewholder.SectionHeaderViewHolder;
import app.feed.viewholder.TrophyViewHolder;
import app.feed.viewholder.WikiViewHolder;

import com.lanravia.medal.R;

import java.util.HashMap;

/**
 * Maps each ItemType id to its layout; a type needs both an entry here and a branch in create.
 */
class LeagueDetailViewHolderFactory {

    private static HashMap<Integer, Integer> layoutIds = new HashMap<>();



    static {
        layoutIds.put(ItemType.COUNTDOWN.id(), R.layout.m_league_detail_count_down_item);
        layoutIds.put(ItemType.LEAGUE_PROGRESS.id(), R.layout.m_league_detail_league_progress_item);
        layoutIds.put(ItemType.FEATURE_MATCH_ROW.id(), R.layout.m_league_detail_feature_match_row_item);
        layoutIds.put(ItemType.INFO.id(), R.layout.m_league_detail_info);
        layoutIds.put(ItemType.TOP_PLAYER.id(), R.layout.m_league_detail_top_player);
        layoutIds.put(ItemType.FACTS.id(), R.layout.m_league_detail_facts_item);
        layoutIds.put(ItemType.WIKI.id(), R.layout.m_league_detail_wiki_item);
        layoutIds.put(ItemType.HEADER.id(), R.layout.m_league_detail_header);
        layoutIds.put(ItemType.ADS.id(),R.layout.mdl_ads_view_holder_item);
        layoutIds.put(ItemType.TROPHY.id(), R.layout.m_league_detail_trophy);

    }

    /**
     * vType is the ItemType id returned by the adapter's getItemViewType.
     */
    public static LeagueDetailViewHolder create(ViewGroup viewGroup, int vType) {
        // The layout is inflated before the type checks, so a type missing from layoutIds fails
        // here on unboxing. The closing throw is reached only for a type that has a layout but no
        // branch.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(layoutIds.get(vType), viewGroup, false);
        if (vType == ItemType.LEAGUE_PROGRESS.id()) return new LeagueProgressViewHolder(root);
        if (vType == ItemType.COUNTDOWN.id()) return new CountDownViewHolder(root);
        if (vType == ItemType.FEATURE_MATCH_ROW.id())
            return new MatchRowViewHolder(root);
        if (vType == ItemType.TOP_PLAYER.id())
            return new PlayerViewHolder(root);
        if (vType == ItemType.INFO.id())
            return new MatchAboutViewHolder(root);
        if (vType == ItemType.WIKI.id())
            return new WikiViewHolder(root);
        if (vType == ItemType.FACTS.id())
            return new FactsViewHolder(root);
        if (vType == ItemType.HEADER.id())
            return new SectionHeaderViewHolder(root);
        // ADS rows are bound by AboutViewHolder over the ads layout.
        if (vType == ItemType.ADS.id())
            return new AboutViewHolder(root);
        if (vType == ItemType.TROPHY.id())
            return new TrophyViewHolder(root);
        throw new RuntimeException("there is no matched type");
    }
}
