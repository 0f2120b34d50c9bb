/*
 * Flattens a TeamOverview into the ordered list of (view type, payload) pairs that the overview
 * tab's list adapter renders. Sections come in a fixed order (next match, last matches, top
 * player, wiki), each a localized title row followed by its content. A section is left out when
 * its property is null.
 */
package app.match3;

import android.util.Pair;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.List;

public class OverviewItems {
    /**
     * teamOverview must not be null. With all four properties set the list has nine items, three
     * for the next match and two for each other section; with only wiki set it has two.
     */
    public static List<Pair<Integer, Object>> adapt(TeamOverview teamOverview) {
        List<Pair<Integer, Object>> itemList = new ArrayList<>();

        addNextMatchItems(teamOverview, itemList);
        addLastMatchesItems(teamOverview, itemList);
        addTopPlayerItems(teamOverview, itemList);
        addWikiItems(teamOverview, itemList);

        return itemList;
    }

    private static void addNextMatchItems(TeamOverview teamOverview, List<Pair<Integer, Object>> itemList) {
        if (teamOverview.nextMatch() != null) {
            itemList.add(new Pair<>(ViewHolderFactory.VH_TITLE, App.get().getString(R.string.mdl_st_common_phrase_next_match)));
            itemList.add(new Pair<>(ViewHolderFactory.VH_MATCH, teamOverview.nextMatch()));
            // The ads row carries the next match as payload, which OverviewAdsHolder ignores; it
            // appears only when a next match exists.
            itemList.add(new Pair<>(ViewHolderFactory.ADS, teamOverview.nextMatch()));
        }
    }

    private static void addLastMatchesItems(TeamOverview teamOverview, List<Pair<Integer, Object>> itemList) {
        // Only null hides this section; an empty list still adds the title and the list row.
        if (teamOverview.lastMatches() != null) {
            itemList.add(new Pair<>(ViewHolderFactory.VH_TITLE, App.get().getString(R.string.mdl_st_common_phrase_last_five_matches)));
            itemList.add(new Pair<>(ViewHolderFactory.VH_LATEST_MATCH, teamOverview.lastMatches()));
        }
    }
    private static void addTopPlayerItems(TeamOverview teamOverview, List<Pair<Integer, Object>> itemList) {
        if (teamOverview.topPlayer() != null) {
            itemList.add(new Pair<>(ViewHolderFactory.VH_TITLE, App.get().getString(R.string.mdl_st_common_phrase_top_player)));
            itemList.add(new Pair<>(ViewHolderFactory.VH_PLAYER, teamOverview.topPlayer()));
        }
    }

    private static void addWikiItems(TeamOverview teamOverview, List<Pair<Integer, Object>> itemList) {
        if (teamOverview.wiki() != null) {
            itemList.add(new Pair<>(ViewHolderFactory.VH_TITLE, App.get().getString(R.string.mdl_st_common_about_team)));
            itemList.add(new Pair<>(ViewHolderFactory.VH_WIKI, teamOverview.wiki()));
        }
    }
}
