package app.leaguedetail;

import android.content.Context;

import app.feed.item.AdsItem;
import app.feed.item.CountdownItem;
import app.feed.item.FactsItem;
import app.feed.item.FeatureMatchRowItem;
import app.feed.item.FeedItem;
import app.feed.item.HeaderItem;
import app.feed.item.LeagueProgressItem;
import app.feed.item.TopPlayerItem;
import app.feed.item.TrophyItem;
import app.feed.item.WikiItem;
import app.league.LeagueDetail;
import app.league2.AboutLeague;
import app.league2.LeagueCard;
import app.league2.TournamentInfo;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns about-league content and optional league detail into ordered feed rows.
 */
public class LeagueDetailItemBuilder {

    private AboutLeague content;
    private Context context;
    private LeagueDetail leagueDetailData;

    public LeagueDetailItemBuilder(Context context, AboutLeague content, LeagueDetail leagueDetailData) {
        this.context = context;
        this.content = content;
        this.leagueDetailData = leagueDetailData;
    }

    /**
     * The order of adds is the display order. Content must be non-null, since trophies() is read
     * unconditionally.
     */
    public List<FeedItem> adapt() {
        List<FeedItem> feedItems = new ArrayList<>();
        // Countdown and progress exclude each other: before fromDate versus after it. At exactly
        // fromDate neither is shown.
        if (isCountDownActive())
            feedItems.add(new CountdownItem(content.countDown().title(), leagueDetailData.leagueInfo().league().fromDate()));
        if (isLeagueStarted())
            feedItems.add(new LeagueProgressItem(buildLeagueHeader()));
        // Exactly one ads row is always shown: here when there are no trophies, otherwise after
        // the first trophy.
        if (content.trophies() != null && content.trophies().size() > 0) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_most_honored_teams), false));
            feedItems.addAll(buildTrophyItems(content.trophies()));
        } else {
            feedItems.add(new AdsItem());
        }
        if (content.featuredMatch() != null) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_featured_match), false));
            feedItems.add(new FeatureMatchRowItem(content.featuredMatch()));
        }
        if (content.firstMatch() != null) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_first_match), false));
            feedItems.add(new FeatureMatchRowItem(content.firstMatch()));
        }
        if (content.facts() != null) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_facts), false));
            feedItems.add(new FactsItem(content.facts()));
        }
        if (content.topPlayer() != null) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_top_player), false));
            feedItems.add(new TopPlayerItem(content.topPlayer()));
        }
        if (content.wiki() != null) {
            feedItems.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_wiki), false));
            feedItems.add(new WikiItem(content.wiki()));
        }
        return feedItems;
    }

    /**
     * The flag is true for every trophy but the last; three trophies give true, true, false.
     */
    private Collection<? extends FeedItem> buildTrophyItems(List<LeagueCard> trophies) {
        List<FeedItem> feedItems = new ArrayList<>();
        int i = 0;
        int l = trophies.size();
        for (LeagueCard trophy : trophies) {
            feedItems.add(new TrophyItem(trophy, i != l - 1));
            // an ad slot follows the first trophy
            if (i == 0) {
                feedItems.add(new AdsItem());
            }
            i++;
        }
        return feedItems;
    }

    /**
     * Returns null when any link is missing; absent name or logo become "" and absent dates become
     * 0.
     */
    private TournamentInfo buildLeagueHeader() {
        if (leagueDetailData == null)
            return null;
        if (leagueDetailData.leagueInfo() == null)
            return null;
        if (leagueDetailData.leagueInfo().league() == null)
            return null;

        TournamentInfo info = TournamentInfo.builder()
                .name(leagueDetailData.leagueInfo().league().title() != null ? leagueDetailData.leagueInfo().league().title() : "")
                .country(leagueDetailData.leagueInfo().league().country())
                .logo(leagueDetailData.leagueInfo().league().imageUrl() != null ? leagueDetailData.leagueInfo().league().imageUrl() : "")
                .fromDate(leagueDetailData.leagueInfo().league().fromDate() != null ? leagueDetailData.leagueInfo().league().fromDate() : 0)
                .toDate(leagueDetailData.leagueInfo().league().toDate() != null ? leagueDetailData.leagueInfo().league().toDate() : 0)
                .build();
        return info;
    }

    private boolean isLeagueStarted() {
        if (leagueDetailData != null && leagueDetailData.leagueInfo() != null && leagueDetailData.leagueInfo().league() != null
                && leagueDetailData.leagueInfo().league().fromDate() != null) {
            // A clock failure counts as not started.
            try {
                if (AppServices.ServerClock.getCurrentSecondTime() > leagueDetailData.leagueInfo().league().fromDate()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private boolean isCountDownActive() {
        if (leagueDetailData != null && leagueDetailData.leagueInfo() != null && leagueDetailData.leagueInfo().league() != null && leagueDetailData.leagueInfo().league().fromDate() != null
                && content.countDown() != null) {
            // A clock failure hides the countdown.
            try {
                if (AppServices.ServerClock.getCurrentSecondTime() < leagueDetailData.leagueInfo().league().fromDate()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
