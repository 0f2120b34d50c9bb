/*
 * Flattens match sections into one list for display: each section adds its title, then its match
 * rows. When ads are enabled, one AdTypesHolder marker is inserted after the first section is
 * added, its RoundStatus chosen by whether the round is finished. getType gives the Gson type for
 * parsing the section list.
 */
package league.rows;

import app.league.RoundStatus;
import app.league.detail.MatchesSection;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MatchRowListBuilder {

    public static List<Object> getList(List<MatchesSection> sections, boolean isAdsEnabled, boolean isFinished) {
        List<Object> list = new ArrayList<>();
        int adsNum = 0;
        for (int i = 0; i < sections.size(); i++) {
            MatchesSection matchesSection = sections.get(i);
            list.add(matchesSection.title());
            for (int j = 0; j < matchesSection.matchRows().size(); j++)
                list.add(matchesSection.matchRows().get(j));

            // addAdMarker inserts only while adsNum is 0 and always inserts then, so exactly one
            // marker appears, placed after the first section.
            if (isAdsEnabled && addAdMarker(isFinished, adsNum, list))
                adsNum++;
        }
        return list;
    }

    // Inserts the first ad marker at index 3 (or at the end) and reports whether the list grew.
    private static boolean addAdMarker(boolean isFinished, int adsNum, List<Object> list) {
        int size = list.size();
        if (adsNum < 1) {
            if (isFinished) {
                // Example: a title plus 4 rows gives size 5, so the marker lands at index 3:
                // title, r0, r1, marker, r2, r3. A title plus 1 row gives size 2, so it goes at
                // the end.
                if (adsNum == 0)
                    if (list.size() > 3)
                        list.add(3, new AdTypesHolder(RoundStatus.FINISHED_FIRST));
                    else
                        list.add(new AdTypesHolder(RoundStatus.FINISHED_FIRST));
            } else {
                if (adsNum == 0) {
                    if (list.size() > 3)
                        list.add(3, new AdTypesHolder(RoundStatus.UP_COMING_FIRST));
                    else
                        list.add(new AdTypesHolder(RoundStatus.UP_COMING_FIRST));
                }
            }
        }
        // Comparing sizes tells the caller whether to count an ad.
        return list.size() > size;
    }

    public static Type getType() {

        return new TypeToken<List<MatchesSection>>() {
        }.getType();
    }
}
