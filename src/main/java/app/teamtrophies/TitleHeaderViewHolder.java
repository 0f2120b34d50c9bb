/*
 * Binds the expandable header row that groups a league's title seasons, either championships or
 * runner-up finishes, and toggles its child rows in the adapter's visible list. bind sets the text
 * and style and attaches a click listener. A click finds the header's current index in
 * visibleItems by id. It then removes the header's rows or copies them back from the full items
 * list, reports the range to the ExpandCollapseListener and restyles the header. The header's
 * expanded flag, its offset (row count) and its fixed position in items tie the visible list to
 * the full one.
 */
package app.teamtrophies;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import team.ui.BaseTeamDetailHolder;

import app.theme.AndroidUtils;

import java.util.List;
import java.util.Objects;

public final class TitleHeaderViewHolder extends BaseTeamDetailHolder<SMTeamLeagueSeasonHeader> {

    private final ImageView expandArrow;
    private final Context context;
    private final android.content.res.Resources resources;
    private final RtlTextView titleText, titlesCountText;
    private final RelativeLayout leagueLayout;

    public TitleHeaderViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.resources = this.context.getResources();
        this.leagueLayout = (RelativeLayout) ViewUtils.findRequired(itemView, R.id.rl_league);
        this.expandArrow = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_trophy_arrow);
        this.titleText = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_title_header);
        this.titlesCountText = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_titles_count_header);
    }

    @Override
    public void bindData(SMTeamLeagueSeasonHeader smTeamLeagueSeasonHeader) {
        // A null header leaves the row untouched, and bind also skips the click listener in that
        // case.
        if (smTeamLeagueSeasonHeader == null) return;
        titleText.setText(smTeamLeagueSeasonHeader.getTitle());
        titlesCountText.setText(buildCountLabel(smTeamLeagueSeasonHeader));
        // With isBinding true the arrow jumps to its final angle with zero duration, so a recycled
        // row shows the right state without a spin.
        updateExpandedStyle(smTeamLeagueSeasonHeader, true);
    }

    /**
     * Picks one of four rounded backgrounds by theme (light or dark) and by state (selected when
     * expanded).
     */
    public int background(boolean isExpanded) {
        if (AppServices.ThemeManager.isLight()) {
            return isExpanded ? R.drawable.team_trophy_rounded_rect_selected_light : R.drawable.team_trophy_rounded_rect_unselected_light;
        } else {
            return isExpanded ? R.drawable.team_trophy_rounded_rect_selected_dark : R.drawable.team_trophy_rounded_rect_unselected_dark;
        }
    }

    private void updateExpandedStyle(SMTeamLeagueSeasonHeader smTeamLeagueSeasonHeader, boolean isBinding) {
        Boolean isExpanded = smTeamLeagueSeasonHeader.isExpanded();
        // Expanded gives a selected background, white text and arrow, and the arrow turned 180
        // degrees. Collapsed gives an unselected background, the theme's secondary colour and the
        // arrow at 0 degrees.
        if (isExpanded) {
            leagueLayout.setBackgroundResource(background(true));
            titleText.setTextColor(resources.getColor(R.color.mdl_nc_generic_cast_skill_white));
            titlesCountText.setTextColor(resources.getColor(R.color.mdl_nc_generic_cast_skill_white));
            expandArrow.setColorFilter(resources.getColor(R.color.mdl_nc_generic_cast_skill_white), PorterDuff.Mode.SRC_IN);
            // Clicks animate over 300 ms. The rotation is absolute, so applying it again to an
            // already turned arrow changes nothing.
            expandArrow.animate().setDuration(isBinding ? 0 : 300).rotation(180f).start();
        } else {
            leagueLayout.setBackgroundResource(background(false));
            titleText.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary));
            titlesCountText.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary));
            expandArrow.setColorFilter(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary), PorterDuff.Mode.SRC_IN);
            expandArrow.animate().setDuration(isBinding ? 0 : 300).rotation(0f).start();
        }
    }

    /**
     * The listener captures the lists and the header given here, not an adapter position, because
     * the header's index shifts as headers above it expand or collapse.
     */
    public void bind(SMTeamLeagueSeasonHeader smTeamLeagueSeasonHeader, List<Object> visibleItem, List<?> items, ExpandCollapseListener expandCollapseListener) {
        bindData(smTeamLeagueSeasonHeader);
        if (smTeamLeagueSeasonHeader != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleHeaderByMatch(visibleItem, items, smTeamLeagueSeasonHeader, expandCollapseListener);
                }
            });
        }
    }

    /**
     * Scans visibleItems for the first header whose id equals the clicked one and toggles it at
     * that index. If none matches, the click does nothing. Objects.equals also treats two null ids
     * as a match.
     */
    private void toggleHeaderByMatch(List<Object> visibleItems, List<?> items, SMTeamLeagueSeasonHeader header, ExpandCollapseListener expandCollapseListener) {
        int size = visibleItems.size();
        for (int i = 0; i < size; i++) {
            Object o = visibleItems.get(i);
            if (o instanceof SMTeamLeagueSeasonHeader && Objects.equals(((SMTeamLeagueSeasonHeader) o).getId(), header.getId())) {
                SMTeamLeagueSeasonHeader tmp = ((SMTeamLeagueSeasonHeader) o);
                toggleTitleHeader(visibleItems, items, tmp, i, expandCollapseListener);
                break;
            }
        }
    }


    /**
     * The choice follows the header's current flag, so the flag must match what visibleItems
     * holds: when expanded, its offset rows directly follow it.
     */
    public void toggleTitleHeader(List<Object> visibleItems, List<?> items, SMTeamLeagueSeasonHeader teamLeagueTrophyTitleHeader, int position, ExpandCollapseListener expandCollapseListener) {
        final boolean isExpanded = teamLeagueTrophyTitleHeader.isExpanded();
        if (isExpanded) {
            collapseItems(visibleItems, teamLeagueTrophyTitleHeader, position, expandCollapseListener);
            return;
        }
        expandItems(visibleItems, items, teamLeagueTrophyTitleHeader, position, expandCollapseListener);
    }

    private void collapseItems(List<Object> visibleItems, SMTeamLeagueSeasonHeader smTeamLeagueSeasonHeader, int position, ExpandCollapseListener expandCollapseListener) {
        smTeamLeagueSeasonHeader.setExpanded(false);
        // With the header at index 2 and an offset of 3, the loop removes indices 5, 4 and 3 and
        // then reports collapse(3, 3).
        int itemSize = smTeamLeagueSeasonHeader.getOffset();
        int startPosition = position + itemSize;
        // Remove the header's rows from the last one back so the lower indices stay valid
        while (startPosition >= position + 1) {
            visibleItems.remove(startPosition);
            startPosition--;
        }
        // The listener is told only after the list has changed, and the header is then restyled
        // with animation.
        expandCollapseListener.collapse(position + 1, itemSize);
        updateExpandedStyle(smTeamLeagueSeasonHeader, false);
    }

    private void expandItems(List<Object> visibleItems, List<?> items, SMTeamLeagueSeasonHeader smTeamLeagueSeasonHeader, int position, ExpandCollapseListener expandCollapseListener) {
        smTeamLeagueSeasonHeader.setExpanded(true);
        int itemSize = smTeamLeagueSeasonHeader.getOffset();
        // Copies rows fixedPositionInRV up to fixedPositionInRV + offset (exclusive) from items to
        // just after the header. For example, a fixed position of 4 and an offset of 3 insert
        // items 4, 5 and 6 at visible indices 3 to 5 when the header sits at index 2. subList
        // throws if the range runs past items.
        visibleItems.addAll(position + 1, items.subList(smTeamLeagueSeasonHeader.getFixedPositionInRV(), smTeamLeagueSeasonHeader.getFixedPositionInRV() + itemSize));
        expandCollapseListener.expand(position + 1, itemSize);
        updateExpandedStyle(smTeamLeagueSeasonHeader, false);
    }

    /**
     * A header whose title equals the localized championships string counts wins; any other title
     * counts runner-ups. Two entries give "(2)".
     */
    private CharSequence buildCountLabel(SMTeamLeagueSeasonHeader header) {
        return Objects.equals(header.getTitle(), App.get().getString(R.string.mdl_st_common_titles_championships)) ?
                "(" + (header.getSmTeamTrophy() != null && header.getSmTeamTrophy().getWins() != null ? header.getSmTeamTrophy().getWins().size() : null) + ')'
                : "(" + (header.getSmTeamTrophy() != null && header.getSmTeamTrophy().getRunnerUps() != null ? header.getSmTeamTrophy().getRunnerUps().size() : null) + ')';
    }
}
