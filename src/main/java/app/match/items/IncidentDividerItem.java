/*
 * Marks a break between match periods in an incident list. It carries a DividerType, which gives a
 * start and end minute and picks a title. The title is looked up from app resources through
 * App.get() on each getTitle call.
 */
package app.match.items;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

public class IncidentDividerItem implements ListItem {
    private DividerType dividerType;

    public IncidentDividerItem(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    @Override
    public ItemType type() {
        return ItemType.INCIDENT_DIVIDER_ITEM;
    }

    /**
     * Compares enum ids to pick a resource string: FIRST_HALF gives the half-time phrase,
     * SECOND_HALF the first-extra-time phrase and FIRST_EXTRA_HALF the second-extra-time phrase.
     * NONE matches no branch and falls through to the empty string.
     */
    public String getTitle() {
        String title = "";
        if (DividerType.FIRST_HALF.id() == this.dividerType.id()) {
            title = App.get().getResources().getString(R.string.mdl_st_common_phrase_half_time);
        } else if (DividerType.SECOND_HALF.id() == this.dividerType.id()) {
            title = App.get().getResources().getString(R.string.mdl_st_common_phrase_first_extra_time);
        } else if (DividerType.FIRST_EXTRA_HALF.id() == this.dividerType.id()) {
            title = App.get().getResources().getString(R.string.mdl_st_common_phrase_second_extra_time);
        }
        return title;
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    /**
     * Each constant holds an id plus a start and end minute; for example, SECOND_HALF spans 90.5
     * to 105, and NONE has all three values at zero.
     */
    public enum DividerType {
        NONE(0, 0, 0),
        FIRST_HALF(1, 45.5, 90),
        SECOND_HALF(2, 90.5, 105),
        FIRST_EXTRA_HALF(3, 105.5, 120);

        private int id;
        private double startTime, endTime;

        DividerType(int id, double startTime, double endTime) {
            this.id = id;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public int id() {
            return this.id;
        }

        public double getStartTime() {
            return startTime;
        }

        public double getEndTime() {
            return endTime;
        }
    }
}
