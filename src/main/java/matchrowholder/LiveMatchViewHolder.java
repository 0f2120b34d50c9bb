/*
 * Live match row that keeps its event strip in step with a MatchTimer. bind fills the row through
 * the parent, creates the timer once per holder from the match's play time, passes it the current
 * status and time-status map, then sets the live and half-time icons. Timer callbacks go back into
 * getTime and getPercentTime, so subclasses that override those two hooks decide how ticks change
 * the row.
 */
package matchrowholder;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowItem;
import com.fenvidor.smx.content.matchrow.MatchStatus;
import com.lanravia.medal.universe.matchdetail.MatchTimer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.matchrow.SimpleResultRow;
import app.model3.MatchItem;
import app.model3.MatchEvents;
import kotlin.jvm.internal.Intrinsics;

/**
 * Match row for a live match, kept up to date by a match timer.
 */

public class LiveMatchViewHolder extends SimpleResultRow {

    /**
     * Created on the first bind and kept for the holder's lifetime, so a recycled holder keeps the
     * timer built with the first match's play time and later only receives status updates.
     */
    private MatchTimer timerHandler;

    public LiveMatchViewHolder(View view) {
        super(view);
    }

    public final MatchTimer getTimerHandler() {
        return timerHandler;
    }

    public final void setTimerHandler(MatchTimer timerHandler) {
        this.timerHandler = timerHandler;
    }

    /**
     * Receives elapsed minutes from the timer and from halfTime; it is empty here, so ticks change
     * nothing unless a subclass overrides it.
     */
    public void getPercentTime(int i) {
    }

    /**
     * Only the exact text HT triggers halfTime; any other time text is ignored.
     */
    public void getTime(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        if (Intrinsics.areEqual(time, "HT")) {
            this.halfTime();
        }
    }

    public void halfTime() {
        this.getVEvent().setIvHalfTimeVisibility(View.VISIBLE);
        this.getVEvent().setIvLiveVisibility(View.GONE);
        this.getPercentTime(45);
    }

    // Converts the match time in milliseconds to whole minutes.
    public final int calculatePercent(long millis) {
        // Truncates: 2,730,000 ms is 45.5 minutes and gives 45.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return (int) minutes;
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        Intrinsics.checkParameterIsNotNull(calendarMatchItem, "calendarMatchItem");
        MatchItem match = calendarMatchItem.getMatch();
        super.bind(calendarMatchItem);
        // The listener is attached only when the timer is created, so each holder registers one
        // listener.
        if (this.timerHandler == null) {
            long playTime = match.smBasicMatch().playTime();
            this.timerHandler = new MatchTimer(playTime);
            MatchTimer timer = this.timerHandler;
            if (timer == null) {
                Intrinsics.throwNpe();
            }

            timer.setListener((new MatchTimer.MatchTimerListener() {
                public void setTime(String time) {
                    Intrinsics.checkParameterIsNotNull(time, "time");
                    LiveMatchViewHolder.this.getTime(time);
                }

                @Override
                public void setTime(int time) {

                }

                // Real time arrives in milliseconds and is passed on as whole minutes.
                public void setMatchRealTime(long time) {
                    LiveMatchViewHolder.this.getPercentTime(LiveMatchViewHolder.this.calculatePercent(time));
                }

                @Override
                public void setMatchRelativeTime(long time) {

                }

                @Override
                public void stopTimer() {


                }

                @Override
                public void setExtraTime(int time) {

                }

            }));
        }

        // Without live properties the timer keeps its previous state, and only the icons below are
        // refreshed.
        if (match.liveMatchProperties() != null) {
            MatchTimer timer = this.timerHandler;
            if (timer == null) {
                Intrinsics.throwNpe();
            }

            String status = match.smBasicMatch().status();
            MatchEvents properties = match.liveMatchProperties();
            if (properties == null) {
                Intrinsics.throwNpe();
            }
            Map timeStatus = (Map) properties.timeStatus();
            timer.updateMatchStatus(status, timeStatus);
        }

        // The live icon is shown on every bind; halfTime below hides it again when the status
        // matches the FIRST_HALF_ENDED key.
        this.getVEvent().setIvLiveVisibility(View.VISIBLE);
        if (Intrinsics.areEqual(match.smBasicMatch().status(), MatchStatus.FIRST_HALF_ENDED.name())) {
            this.getVEvent().setIvHalfTimeVisibility(View.VISIBLE);
        } else {
            this.getVEvent().setIvHalfTimeVisibility(View.GONE);
        }

        this.getVEvent().bind(match);
        // This comparison uses the status key, while the icon check above uses the enum name; when
        // it matches, halfTime also hides the live icon and reports 45 minutes.
        if (Intrinsics.areEqual(match.smBasicMatch().status(), MatchStatus.FIRST_HALF_ENDED.getKey())) {
            this.halfTime();
        }

    }

    /**
     * True only when the row has a list position, that position is below the adapter's item count,
     * and the item there is a CalendarMatchItem.
     */
    public final boolean matchListIsValid() {
        // With a position of 5 and 5 adapter items, the index check fails and the result is false.
        if (this.getRowPosition() != null) {
            Integer position = this.getRowPosition();
            if (position == null) {
                Intrinsics.throwNpe();
            }

            int index = position;
            if (index < this.getSmMatchListAdapter().getItems().size()) {
                List<MatchRowItem> items = this.getSmMatchListAdapter().getItems();
                Integer itemPosition = this.getRowPosition();
                if (itemPosition == null) {
                    Intrinsics.throwNpe();
                }
                if (items.get(itemPosition) instanceof CalendarMatchItem) {
                    return true;
                }
            }
        }

        return false;
    }
}
