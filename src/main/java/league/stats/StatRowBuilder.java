/*
 * Flattens stat categories into the adapter's row list: a header row for each category, then one
 * row per player, with a single ad row after the first category only. For example, categories of 3
 * and 2 players give header, 3 players, ad, header, 2 players, which is 8 rows. A null category
 * list yields an empty list.
 */
package league.stats;

import app.league2.Player;
import app.league2.StatCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class StatRowBuilder {

    private List<StatCategory> groups;

    StatRowBuilder(List<StatCategory> groups) {
        this.groups = groups;
    }


    public List<StatRow> adapt() {
        if (groups == null) {
            return Collections.emptyList();
        }
        List<StatRow> stats = new ArrayList<>();
        int bannerCount = 0;
        for (StatCategory category : groups) {
            stats.add(new HeaderRow(category.title(),
                    category.showAllTarget()));
            for (Player participant : category.players()) {
                stats.add(new PlayerStatRow(participant));

            }
            // the ad row goes only after the first group
            if (bannerCount < 1) {
                if (bannerCount == 0) {
                    stats.add(new player.SecondPlayerViewType());
                }
                bannerCount++;
            }
        }
        return stats;
    }
}
