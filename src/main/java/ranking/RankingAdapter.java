/*
 * Turns one standings mode of a LeagueRanking into a flat RecyclerView list. buildItems runs once
 * in the constructor: it takes the total, home or away list, inserts a single ad item after the
 * first entry, and appends one legend item per rank description. getItemViewType returns each
 * item's ItemType id, onCreateViewHolder maps that id to a holder, and onBindViewHolder fills the
 * holder by its class. The mode stored in rankingType also decides, in teamsOf and titleOf, which
 * concrete class an entry is cast to, so the mode must match the list that buildItems chose.
 */
package ranking;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import ads5.AdItemImpl;
import ads5.SecondRankAdHolder;
import ads5.StandingGroupAdHolder;
import ads5.ThirdRankAdHolder;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;
import sports.model.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor; nothing in this class changes it afterwards.
     */
    private List<RankingItem> items;
    private StandingsMode rankingType;
    private ParentType adSlot;

    RankingAdapter(LeagueRanking leagueRanking, ArrayList<RankDescription> rankDescriptions, StandingsMode rankingType, ParentType parentType) {
        // rankingType has to be assigned before buildItems, because buildItems switches on it. A
        // null mode makes the switch throw NullPointerException.
        this.rankingType = rankingType;
        items = buildItems(leagueRanking, rankDescriptions);
        this.adSlot = parentType;
    }


    private List<RankingItem> buildItems(LeagueRanking leagueRanking, List<RankDescription> rankDescriptions) {

        List<RankingItem> temp = new ArrayList<>();
        // Only the list for the current mode is used; a null list adds nothing. For example, TOTAL
        // with 3 participants and 2 descriptions gives [p0, ad, p1, p2, d0, d1], six items in
        // total.
        switch (rankingType) {
            case TOTAL:
                if (leagueRanking.totalRanking() != null) {
                    temp.addAll(insertDivider(leagueRanking.totalRanking()));
                }
                break;
            case HOME:
                if (leagueRanking.homeRanking() != null) {
                    temp.addAll(insertDivider(leagueRanking.homeRanking()));
                }
                break;
            case AWAY:
                if (leagueRanking.awayRanking() != null) {
                    temp.addAll(insertDivider(leagueRanking.awayRanking()));
                }
                break;
        }
        // Legend items always follow the ranking entries, which is how onBindViewHolder can treat
        // the last position as the bottom of the legend.
        if (rankDescriptions != null) {
            for (RankDescription rankDescription : rankDescriptions) {
                temp.add(new RankDescriptionItem(rankDescription));
            }
        }
        return temp;
    }

    // Places an ad item right after the first ranking entry.
    private Collection<? extends RankingItem> insertDivider(List<? extends RankingItem> rankingItems) {
        // Null and empty lists both give an empty result, so no ad is added when there are no
        // ranking entries.
        if (rankingItems == null) {
            return Collections.emptyList();
        }
        switch (rankingItems.size()) {
            case 0:
                return Collections.emptyList();
            default:
                // The input is copied first, so the caller's list is never changed by the insert.
                List<RankingItem> galleryItems = new ArrayList<>(rankingItems);
                int index = 0;
                for (RankingItem ignored : rankingItems) {
                    // The loop body only acts on its first pass (index 0). It inserts at (0 * 2) +
                    // 1 = 1, which for a one-entry list simply appends the ad at the end.
                    if (index >= 1) break;
                    if (index == 0) {
                        AdItemImpl dummyStandingTableAdItem = new AdItemImpl();
                        galleryItems.add((index * 2) + 1, dummyStandingTableAdItem);
                    }
                    index++;
                }
                return galleryItems;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent and the multi-rank row both take their layout direction from RtlUtils.isRtl()
        // each time a holder is created.
        viewGroup.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // View type ids come from getItemViewType. RANK (0) and ADS_TABLE (6) have no branch here,
        // so an item reporting either type reaches the IllegalArgumentException.
        if (i == RankingItem.ItemType.MULTI_RANK.id()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_match_detail_ranking_table_item_multi, viewGroup, false);
            view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            return new MultiRankViewHolder(view);
        } else if (i == RankingItem.ItemType.DESCRIPTION.id()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_match_detail_ranking_description_item, viewGroup, false);
            return new DescriptionViewHolder(view);
        } else if (i == RankingItem.ItemType.ADS_1.id()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false);
            return new StandingGroupAdHolder(view);
        } else if (i == RankingItem.ItemType.ADS_2.id()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false);
            return new SecondRankAdHolder(view);
        } else if (i == RankingItem.ItemType.ADS_3.id()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false);
            return new ThirdRankAdHolder(view);
        } else
            throw new IllegalArgumentException("there is no match view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RankingItem rankingItem = items.get(position);
        // The checks are separate ifs, not else-ifs; a holder class matches only one of them.
        if (viewHolder instanceof MultiRankViewHolder) {
            ((MultiRankViewHolder) viewHolder).setData(rankingItem);
        }
        if (viewHolder instanceof DescriptionViewHolder) {
            DescriptionViewHolder descriptionViewHolder = ((DescriptionViewHolder) viewHolder);
            // The cast assumes a DescriptionViewHolder is only bound at a position holding a
            // RankDescriptionItem. That holds because the holder was created from the DESCRIPTION
            // view type of that item.
            descriptionViewHolder.setData(((RankDescriptionItem) rankingItem).getRankDescription());
            // Only the final item gets the extra bottom padding, giving space after the list.
            if (position == items.size() - 1) {
                descriptionViewHolder.addBottomPadding();
            }
        }
        if (viewHolder instanceof StandingGroupAdHolder) {
            ((StandingGroupAdHolder) viewHolder).bind(adSlot);
        }
        if (viewHolder instanceof SecondRankAdHolder) {
            ((SecondRankAdHolder) viewHolder).bind(adSlot);
        }
        if (viewHolder instanceof ThirdRankAdHolder) {
            ((ThirdRankAdHolder) viewHolder).bind(adSlot);
        }
    }

    @Override
    public int getItemCount() {
        // items is set in the constructor, so the null branch only returns 0 if buildItems
        // returned null.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This id is the value that onCreateViewHolder receives as its view type.
        return items.get(position).type().id();
    }

    /**
     * Shows one ranking group as a title, a divider and a nested list of teams drawn by a
     * StandingsAdapter. The holder keeps that adapter so it can reuse it across binds.
     */
    class MultiRankViewHolder extends RecyclerView.ViewHolder {
        RecyclerView teamRecycler;
        StandingsAdapter adapter = null;
        RtlTextView titleView;
        View divider;

        MultiRankViewHolder(View itemView) {
            super(itemView);
            teamRecycler = itemView.findViewById(R.id.recycler_item);
            titleView = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
        }

        public void setData(RankingItem rankingItem) {
            // The layout manager is created only once, so rebinding a recycled holder keeps the
            // existing one.
            if (teamRecycler.getLayoutManager() == null) {
                teamRecycler.setLayoutManager(new LinearLayoutManager(teamRecycler.getContext()));
            }
            // Reattaches this holder's own adapter if the nested RecyclerView holds a different
            // one. On the first bind both are null, so nothing changes.
            if (teamRecycler.getAdapter() != adapter) {
                teamRecycler.setAdapter(adapter);
            }
            if (adapter != null) {
                // A temporary StandingsAdapter is built only to produce its items list, which then
                // replaces the contents of the adapter already attached.
                adapter.updateItems(new StandingsAdapter(teamsOf(rankingItem),
                        null,
                        ParentType.NONE).items);
            } else {
                adapter = new StandingsAdapter(teamsOf(rankingItem), null, ParentType.NONE);
                teamRecycler.setAdapter(adapter);
            }

            setTitle(titleOf(rankingItem));
        }

        List<Team> teamsOf(RankingItem rankingItem) {
            // The cast must match the mode used in buildItems: TOTAL holds MultiRankParticipant,
            // HOME MultiRankGroup and AWAY MultiRankSeason. Any other mode gives an empty team
            // list.
            switch (rankingType) {
                case TOTAL:
                    return ((MultiRankParticipant) rankingItem).teamList();
                case HOME:
                    return ((MultiRankGroup) rankingItem).teamList();
                case AWAY:
                    return ((MultiRankSeason) rankingItem).teamList();
                default:
                    return new ArrayList<>();
            }

        }

        private void setTitle(String title) {
            // A null title hides both the title and its divider. An empty string still counts as a
            // title and keeps them visible.
            if (title != null) {
                titleView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
    }


    private String titleOf(RankingItem rankingItem) {
        // Uses the same per-mode casts as teamsOf. For any other mode it returns "", which
        // setTitle shows as a visible empty title.
        switch (rankingType) {
            case TOTAL:
                return ((MultiRankParticipant) rankingItem).title();
            case HOME:
                return ((MultiRankGroup) rankingItem).title();
            case AWAY:
                return ((MultiRankSeason) rankingItem).title();
            default:
                return "";
        }
    }

    class DescriptionViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        RtlTextView descriptionText;

        DescriptionViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            descriptionText = itemView.findViewById(R.id.description);
        }

        public void setData(RankDescription rankDescription) {
            // A null entry returns at once, so a recycled holder keeps showing whatever it
            // displayed before; the same happens for a null color or null description below.
            if (rankDescription == null) {
                return;
            }
            if (rankDescription.color() != null) {
                // The color string is parsed by ColorValue. The same parsed value is passed as
                // both color arguments of the drawable, along with 1 and 2 dp converted to pixels.
                int borderColor = ColorValue.create(rankDescription.color()).color();
                colorView.setBackground(
                        AppUtils.DrawableBuilder.builder(
                                Integer.valueOf(1)
                                , DensityUtils.toPx(2.0F)
                                , borderColor
                                , borderColor));
            }
            if (rankDescription.description() != null) {
                descriptionText.setText(rankDescription.description());
            }
        }

        void addBottomPadding() {
            // Sets 10 dp top and 30 dp bottom padding, converted to pixels, with zero on the left
            // and right.
            itemView.setPadding(0, DensityUtils.toPx(10.0F), 0, DensityUtils.toPx(30.0F));
        }
    }
}
