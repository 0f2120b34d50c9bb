/*
 * Flattens a TeamInfo into the ordered row list used by TeamInfoItemAdapter: a venue section, then
 * a trophy section, each opened by a title row with a localized heading.
 */
package team.info;

import android.util.Pair;

import app.teamdetail.StatItem;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoItemsBuilder {

    // view types: 1 title, 2 horizontal key/value, 3 vertical key/value, 4 league
    public static List<Pair<Integer, Object>> adapt(TeamInfo teamInfo) {
        // Example: two venue stats and one trophy with three stats give eight rows typed 1, 2, 2,
        // 1, 4, 3, 3, 3.
        ArrayList<Pair<Integer, Object>> items = new ArrayList<>();
        addVenueItems(teamInfo, items);
        addTrophyItems(teamInfo, items);
        return items;
    }

    private static void addVenueItems(TeamInfo teamInfo, List<Pair<Integer, Object>> items) {
        // A null list omits the whole section, heading included; an empty list still adds the
        // heading.
        if (teamInfo.venue() == null) {
            return;
        }
        items.add(new Pair<>(1, App.get().getString(R.string.mdl_st_common_venue)));
        for (StatItem stat : teamInfo.venue()) {
            items.add(new Pair<>(2, stat));
        }
    }

    private static void addTrophyItems(TeamInfo teamInfo, List<Pair<Integer, Object>> items) {
        if (teamInfo.trophyList() == null) {
            return;
        }
        items.add(new Pair<>(1, App.get().getString(R.string.mdl_st_common_trophies)));
        for (Trophy trophy : teamInfo.trophyList()) {
            items.add(new Pair<>(4, trophy.league()));
            for (StatItem stat : trophy.info()) {
                // Each trophy stat is rebuilt with vertical orientation and typed 3, so it uses
                // the vertical key/value layout.
                items.add(new Pair<>(3,
                        stat.toBuilder()
                                .orientation(StatItem.ORIENTATION_VERTICAL)
                                .build()));
            }
        }
    }

}
