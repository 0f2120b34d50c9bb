/*
 * Shows a standings table in a RecyclerView as one flat list of rows: one row per team, an
 * optional ad row, then one legend row per rank description. Each item's type id drives
 * getItemViewType, and onCreateViewHolder picks the matching layout and holder. onBindViewHolder
 * then casts the item to the class paired with that holder, so item types and item classes must
 * stay matched. Tapping a team row logs an analytics event chosen by the screen currently shown,
 * then opens the team's detail if the team has a target. updateItems swaps in a new list and lets
 * DiffUtil work out the changes.
 */
package ranking;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.LayoutDirection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.color2.ColorValue;
import app.league.LeagueDetailController;
import ads5.RankingTableAdItem;
import ads5.StandingTableAdHolder;
import app.team2.TeamDetailController;
import app.theme.AndroidUtils;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.Team;

import java.util.ArrayList;
import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides whether an ad row is shown and is handed to that row. It must be set before
     * buildItems runs, which is why the constructor assigns it first.
     */
    private ParentType mode;
    /**
     * Package-visible and shared by all adapter methods. updateItems mutates it in place, so it
     * must be a mutable list, as the ArrayList from buildItems is.
     */
    List<RankingItem> items;

    StandingsAdapter(List<Team> teams, List<RankDescription> rankDescriptions, ParentType parentType) {
        mode = parentType;
        items = buildItems(teams, rankDescriptions);
    }

    private List<RankingItem> buildItems(List<Team> teams, List<RankDescription> rankDescriptions) {
        final List<RankingItem> rankingItems = new ArrayList<>();
        // teams must not be null, since the loop iterates it directly; a null rankDescriptions is
        // tolerated below.
        for (final Team team : teams) {
            rankingItems.add(new TeamRankItem(team));
        }
        // Any mode other than NONE gets exactly one ad row. With exactly five teams the else
        // branch appends it at index 5, the same spot the first branch would use.
        boolean showRankingTableAdBanner = mode != ParentType.NONE;
        // The ad row goes after the fifth team, or at the end of a shorter table
        if (rankingItems.size() > 5) {
            if(showRankingTableAdBanner) {
                rankingItems.add(5, new RankingTableAdItem(mode));
            }
        } else if(showRankingTableAdBanner) {
            rankingItems.add(new RankingTableAdItem(mode));
        }
        if (rankDescriptions != null) {
            for (final RankDescription description : rankDescriptions) {
                rankingItems.add(new RankDescriptionItem(description));
            }
        }
        return rankingItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sets the parent's direction from the current RTL setting on every holder creation; the
        // team row then repeats this on its own view.
        parent.setLayoutDirection(RtlUtils.isRtl() ? LayoutDirection.RTL : LayoutDirection.LTR);
        if (viewType == RankingItem.ItemType.RANK.id()) {
            View rankCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_detail_ranking_table_item, parent, false);
            rankCard.setLayoutDirection(RtlUtils.isRtl() ? LayoutDirection.RTL : LayoutDirection.LTR);
            return new StandingsAdapter.RankingRowViewHolder(rankCard);
        } else if (viewType == RankingItem.ItemType.DESCRIPTION.id()) {
            View rankDesCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_detail_ranking_description_item, parent, false);
            return new StandingsAdapter.DescriptionViewHolder(rankDesCard);
        } else if(viewType == RankingItem.ItemType.ADS_TABLE.id()) {
            View rankTableAdView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false);
            return new StandingTableAdHolder(rankTableAdView);
        } else {
            // Any type id other than the three above fails fast.
            throw new IllegalArgumentException("there is no match view type");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingItem rankingItem = items.get(position);
        // These are independent ifs, but each holder was created for the type of this same
        // position, so only one matches and its cast to the item class holds. A mismatched pairing
        // would throw ClassCastException.
        if(holder instanceof  StandingTableAdHolder) {
            ((StandingTableAdHolder) holder).bind(((RankingTableAdItem)rankingItem).getRankingTableParent());
        }
        if(holder instanceof  RankingRowViewHolder) {
            ((RankingRowViewHolder) holder).setData(((TeamRankItem)rankingItem).getTeam());
        }
        if (holder instanceof StandingsAdapter.DescriptionViewHolder) {
            StandingsAdapter.DescriptionViewHolder descriptionViewHolder = (StandingsAdapter.DescriptionViewHolder) holder;
            descriptionViewHolder.setData(((RankDescriptionItem)rankingItem).getRankDescription());
            // Only the final row gets the extra bottom padding, and it is a description row
            // whenever any descriptions exist.
            if (position == items.size() - 1) {
                descriptionViewHolder.addBottomPadding();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0 ;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type().id();
    }

    /**
     * Chooses the analytics event by the class of the controller currently shown, passing the team
     * id; any other screen logs nothing.
     */
    private void notifyTeamSelected(Team team) {
        Controller controller = AppServices.ControllerHolder.getCurrentController();
        if (controller instanceof LeagueDetailController) {
            App.environment().analytics()
                    .league()
                    .leagueStandingMatchTab()
                    .teamItemSelectedInStanding(team.id());
        } else if (controller instanceof TeamDetailController) {
            App.environment().analytics()
                    .team()
                    .teamStandingTab()
                    .teamSelectInStanding(team.id());
        }else if (controller instanceof MatchDetailController) {
            App.environment().analytics()
                    .matchDetail()
                    .matchStandingsTeamSelection(team.id());
        }
    }

    void updateItems(List<RankingItem> items) {
        // The diff is computed before items is cleared, because the callback is handed this.items
        // itself and would otherwise compare against an emptied list.
        DiffUtil.Callback diffCallback = new RankItemDiffCallback(this.items, items);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.items.clear();
        this.items.addAll(items);
        // Dispatching after the contents change sends targeted insert, remove, move and change
        // notifications instead of a full refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    class RankingRowViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        ImageViewBinder logoImage;
        TextView nameView;
        TextView indexView;
        TextView playCountView;
        TextView winCountView;
        TextView drawCountView;
        TextView loseCountView;
        TextView diffGoalView;
        TextView scoreView;
        ViewGroup rankingTable;
        View indexColorView;


        RankingRowViewHolder(View itemView) {
            super(itemView);
            indexColorView = itemView.findViewById(R.id.index_color);
            rankingTable = itemView.findViewById(R.id.vg_ranking_table);
            iconView = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_icon);
            logoImage = ImageViewBinder.builder()
                    .ivImage(iconView)
                    .view(iconView)
                    .build();
            nameView = itemView.findViewById(R.id.tv_name);
            indexView = itemView.findViewById(R.id.tv_index);
            // Columns tv_c1 to tv_c6 map in order to played, won, drawn, lost, goal difference and
            // score, though they are assigned out of order here.
            playCountView = itemView.findViewById(R.id.tv_c1);
            loseCountView = itemView.findViewById(R.id.tv_c4);
            diffGoalView = itemView.findViewById(R.id.tv_c5);
            drawCountView = itemView.findViewById(R.id.tv_c3);
            winCountView = itemView.findViewById(R.id.tv_c2);
            scoreView = itemView.findViewById(R.id.tv_c6);
        }

        public void setData(final Team team) {
            indexView.setText(team.rank());
            ImageSpec imageSpec = ImageSpec.builder()
                    .atom(Universe.atom("Image"))
                    .placeHolder(AppServices.Placeholders.getTeam())
                    .url(team.logo())
                    .build();
            logoImage.bind(imageSpec);
            // A team without an index color hides the stripe with INVISIBLE rather than GONE, so
            // the stripe's space stays reserved in the row.
            if (team.indexColor() != null) {
                indexColorView.setVisibility(View.VISIBLE);
                indexColorView.setBackgroundColor(ColorValue.create(team.indexColor()).color());
            } else {
                indexColorView.setVisibility(View.INVISIBLE);
            }
            bindTeamName(team);
            // Each missing statistic shows "-" instead of the text null.
            playCountView.setText(team.playCount() != null ? String.valueOf(team.playCount()) : "-");
            winCountView.setText(team.winCount() != null ? String.valueOf(team.winCount()) : "-");
            drawCountView.setText(team.equalCount() != null ? String.valueOf(team.equalCount()) : "-");
            loseCountView.setText(team.loseCount() != null ? String.valueOf(team.loseCount()) : "-");
            diffGoalView.setText(team.diffGoalCount() != null ? String.valueOf(team.diffGoalCount()) : "-");
            // Forced left-to-right so that a signed goal difference such as -3 keeps its sign on
            // the left in RTL layouts.
            diffGoalView.setLayoutDirection(LayoutDirection.LTR);
            scoreView.setText(team.score() != null ? String.valueOf(team.score()) : "-");
            // Only the presence of a non-empty backColor matters here: it switches the row to the
            // theme's section background, and otherwise the normal background is used.
            if (team.backColor() != null && !team.backColor().equals("")) {
                itemView.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground));
            } else {
                itemView.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground));
            }
            // The listener is replaced on each bind, so a recycled row always reports the team it
            // currently shows.
            rankingTable.setOnClickListener(view -> onRowClicked(team, view));
        }

        private void onRowClicked(final Team team, final View view) {
            // Analytics fire before the target check, so a tap is logged even when the team has no
            // target and nothing opens.
            notifyTeamSelected(team);
            if (team.target() == null) return;
            AppNavigation.TeamDetailNavigation.teamDetailNavigator(team);
        }

        private void bindTeamName(Team team) {
            String teamName;
            // Prefers a non-empty short name, then a non-empty full name, and falls back to "-".
            if (team.shortName() != null && team.shortName().length() > 0) {
                teamName = team.shortName();
            } else if (team.name() != null && team.name().length() > 0) {
                teamName = team.name();
            } else {
                teamName = "-";
            }
            nameView.setText(teamName);
        }

    }


    // ------------------------------------ Description --------------------------------------------

    class DescriptionViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        RtlTextView descriptionView;

        DescriptionViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            descriptionView = itemView.findViewById(R.id.description);
        }

        public void setData(RankDescription rankDescription) {
            // A null description leaves the row unchanged.
            if (rankDescription == null) {
                return;
            }
            if (rankDescription.color() != null) {
                // The converted color is passed twice to the drawable builder, together with 2dp
                // converted to pixels.
                int color = ColorValue.create(rankDescription.color()).color();
                colorView.setBackground(AppUtils.DrawableBuilder.builder(
                        Integer.valueOf(1),
                        DensityUtils.toPx(2.0F),
                        color,
                        color
                ));
            }
            if (rankDescription.description() != null) {
                descriptionView.setText(rankDescription.description());
            }
        }

        void addBottomPadding() {
            // Gives the last description 10dp of padding above and 30dp below, converted to
            // pixels, and sets left and right padding to zero.
            final int topPadding = DensityUtils.toPx(10.0F);
            final int bottomPadding = DensityUtils.toPx(30.0F);
            itemView.setPadding(0, topPadding, 0, bottomPadding);
        }
    }

}
