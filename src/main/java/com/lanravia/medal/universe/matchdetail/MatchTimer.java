/*
 * Turns a match's status and per-status time stamps into a running match clock that a
 * MatchTimerListener displays. setListener must come first, since it fetches the shared
 * CountDownTicker that scheduleTimer registers with. Each updateMatchStatus call either stops the
 * clock for finished or half-ended statuses, or takes the newest status and computes relativeTime,
 * the milliseconds of match time. On every ticker second, onSecondPassed adds 1000 ms and reports
 * a plain minute within the running period or a stoppage minute such as "45+" past its end. With
 * an empty time-stamp map it reports time counted from kickoff instead.
 */
package com.lanravia.medal.universe.matchdetail;

import com.fenvidor.smx.content.common.views.countdown.CountDownTicker;
import com.fenvidor.smx.misc.platform.AppServices;
import app.match.model.MatchStatus;

import java.util.Map;

public class MatchTimer implements CountDownTicker.TickListener {

    /**
     * 30 seconds in the clock's milliseconds; the window used by matchStartAfterFifteenMinute.
     */
    public static final long TIME_BEFORE_GAME_STARTED = 30000L;
    private String status;
    /**
     * Status key to the time, in seconds, at which that status began; null until an update arrives
     * with a non-null map.
     */
    private Map<String, Long> statusTimes;
    private boolean running = true;
    private int secondsCounter = 30;
    private CountDownTicker countdown;
    private MatchTimerListener listener;
    private long matchStartTime;
    /**
     * Milliseconds of match time; on the time-stamp path it carries one extra minute from
     * scheduleTimer, so toMinutes yields 1 rather than 0 at the start of a period.
     */
    private long relativeTime;

    public MatchTimer(
            long matchStartTime
    ) {
        this.matchStartTime = matchStartTime;
    }

    /**
     * Must be called before any updateMatchStatus that reaches scheduleTimer, which calls
     * countdown.add without a null check.
     */
    public void setListener(
            final MatchTimerListener timerListener
    ) {
        listener = timerListener;
        countdown = CountDownTicker.get();
    }

    public void removeListener() {
        if (countdown == null)
            return;
        countdown.remove(this);
    }

    /**
     * A null status keeps the previous one; a null map returns right away, keeping the new status
     * but neither stopping nor starting the clock.
     */
    public void updateMatchStatus(
            String status,
            Map<String, Long> statusTimes
    ) {
        if (status != null)
            this.status = status;

        if (statusTimes == null) {
            return;
        }

        this.statusTimes = statusTimes;
        // A scheduled or not-started match whose start is close or already past is not stopped
        // here and goes on to the later checks.
        if (isFinishedStatus() &&
                !isStartingSoon()) {
            stopTimer2();
            return;
        }

        if (isHalfEnded()) {
            applyHalfEndTime();
            stopTimer2();
            return;
        }

        // The reported status is replaced by the one with the newest time stamp, then the half-end
        // check is repeated against it.
        this.status = findLatestStatus();
        if (isHalfEnded()) {
            applyHalfEndTime();
            stopTimer2();
            return;
        }
        scheduleTimer();
    }

    /**
     * The raw difference is compared with 15 in clock units, so this is true whenever the start is
     * at most 15 ahead or already past.
     */
    private boolean isStartingSoon() {
        return ((this.matchStartTime
                - AppServices.ServerClock.getCurrentTime()
        )) <= 15;
    }

    private boolean hasNoStatusTimes() {
        return statusTimes == null || statusTimes.size() == 0;
    }

    private boolean isFinishedStatus() {
        // Defaults a missing status to SCHEDULED, which also guarantees a non-null status for
        // isHalfEnded and the later checks in updateMatchStatus.
        ensureStatus();
        return status.equals(MatchStatus.CANCELED.getKey()) ||
                status.equals(MatchStatus.INTERRUPTED.getKey()) ||
                status.equals(MatchStatus.NOT_STARTED.getKey()) ||
                status.equals(MatchStatus.SCHEDULED.getKey()) ||
                status.equals(MatchStatus.FINAL.getKey()) ||
                status.equals(MatchStatus.POSTPONE.getKey());
    }

    private void ensureStatus() {
        if (status == null) {
            status = MatchStatus.SCHEDULED.getKey();
        }
    }

    /**
     * Clears running so later ticks are ignored, detaches from the ticker and tells the listener
     * to stop.
     */
    private void stopTimer2() {
        running = false;
        removeListener();
        if (listener != null) {
            listener.stopTimer();
        }
    }

    private boolean isHalfEnded() {
        return status.equals(MatchStatus.FIRST_HALF_ENDED.getKey()) ||
                status.equals(MatchStatus.SECOND_HALF_ENDED.getKey()) ||
                status.equals(MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey()) ||
                status.equals(MatchStatus.SECOND_EXTRA_TIME_ENDED.getKey());
    }

    /**
     * Only called after isHalfEnded, so the last branch stands for SECOND_EXTRA_TIME_ENDED;
     * FIRST_HALF_ENDED, for example, freezes the display at "HT", minute 45 and 2,700,000 ms.
     */
    private void applyHalfEndTime() {
        if (status.equals(MatchStatus.FIRST_HALF_ENDED.getKey())) {
            notifyListener("HT", "", 45, 0, 2700000L);
        } else if (status.equals(MatchStatus.SECOND_HALF_ENDED.getKey())) {
            notifyListener("FT", "", 90, 0, 5400000L);
        } else if (status.equals(MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey())) {
            notifyListener("105", "", 105, 0, 6300000L);
        } else {
            notifyListener("120", "", 120, 0, 7200000L);
        }
    }

    // The status with the most recent time stamp wins.
    private String findLatestStatus() {
        // The first entry is always taken because timeOfLatest starts at 0; after that only
        // strictly later stamps replace it, so ties keep whichever came first in iteration order.
        // Example: {a=100, b=250, c=250} in that order gives b. An empty map keeps the current
        // status.
        String latest = status;
        long timeOfLatest = 0_0L;
        for (Map.Entry<String, Long> things : statusTimes.entrySet()) {
            if (timeOfLatest == 0 ||
                    things.getValue().compareTo(timeOfLatest) > 0) {
                timeOfLatest = things.getValue();
                latest = things.getKey();
            }
        }
        return latest;
    }

    /**
     * The relative path measures from matchStartTime directly; the time-stamp path adds the
     * period's start offset to the time since that status began.
     */
    private void scheduleTimer() {
        countdown.add(this);
        if (hasNoStatusTimes()) {
            relativeTime = AppServices.ServerClock.getCurrentTime() - matchStartTime;
        } else {
            relativeTime = computeStartOffset();
            // -1 means the status is not a running period or has no time stamp, so the clock is
            // stopped rather than started.
            if (relativeTime == -1) {
                stopTimer2();
                removeListener();
                return;
            }
            if (listener != null) {
                countdown.add(this);
            }
            // Example: a second half that began 600,000 ms ago gives 2,700,000 + 600,000 + 60,000
            // = 3,360,000 ms, which toMinutes turns into 56.
            relativeTime += 60_000L;
        }
        running = true;
    }

    private long computeStartOffset() {
        long statusOffset = getStatusStartOffset();
        if (statusOffset == -1) {
            stopTimer2();
            return -1;
        }
        long elapsed = getElapsedSinceStatus();
        if (elapsed == -1) {
            stopTimer2();
            return -1;
        }
        return statusOffset + elapsed;
    }

    /**
     * Match-time start of each running period in milliseconds, that is 0, 45, 90 and 105 minutes;
     * any other status gives -1.
     */
    private long getStatusStartOffset() {
        if (status.equals(MatchStatus.GAME_STARTED.getKey())) {
            return 0;
        } else if (status.equals(MatchStatus.SECOND_HALF_STARTED.getKey())) {
            return 2700000;
        } else if (status.equals(MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey())) {
            return 5400000;
        } else if (status.equals(MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey())) {
            return 6300000;
        }
        return -1;
    }

    // Status times are in seconds, the clock in milliseconds.
    private long getElapsedSinceStatus() {
        // -1 signals that the current status has no time stamp. Example: a status stamped at 1,000
        // s with the clock at 1,600,000 ms gives 600,000 ms.
        if (!statusTimes.containsKey(status)) {
            return -1;
        }
        return AppServices.ServerClock.getCurrentTime() - (statusTimes.get(status) * 1000);
    }

    @Override
    public void onSecondPassed() {
        secondsCounter = 0;
        // Nothing advances while the clock is stopped, without a listener, or before any
        // time-stamp map has arrived.
        if (listener == null || statusTimes == null || !running) {
            return;
        }
        relativeTime += 1_000L;
        // An empty map, as opposed to a null one, selects the relative path.
        if (hasNoStatusTimes()) {
            updateRelativeTime();
        } else {
            updateRealTime();
        }
    }

    /**
     * Reports relativeTime minus a fixed amount for each running status (0, 1,080,000, 1,260,000
     * or 1,440,000 ms); any other status reports nothing.
     */
    private void updateRelativeTime() {
        if (status.equals(MatchStatus.GAME_STARTED.getKey())) {
            if (listener != null)
                listener.setMatchRelativeTime(relativeTime);
        } else if (status.equals(MatchStatus.SECOND_HALF_STARTED.getKey())) {
            if (listener != null)
                listener.setMatchRelativeTime(
                        relativeTime - 1080000L
                );
        } else if (status.equals(MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey())) {
            if (listener != null)
                listener.setMatchRelativeTime(
                        relativeTime - 1260000L
                );
        } else if (status.equals(MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey())) {
            if (listener != null)
                listener.setMatchRelativeTime(
                        relativeTime - 1440000L
                );
        }
    }

    private void updateRealTime() {
        // Inside the running period's window the plain minute is shown; past its end the minute is
        // held at the period end and the excess appears as stoppage time.
        if (isFirstHalfTime(relativeTime) ||
                isSecondHalfTime(relativeTime) ||
                isFirstExtraTime(relativeTime) ||
                isSecondExtraTime(relativeTime)) {
            reportPlainMinute();
        } else {
            int stoppageMinute = getCurrentMinute();
            if (stoppageMinute != -1) {
                reportStoppageMinute(stoppageMinute);
            }
        }
    }

    private int getCurrentMinute() {
        if (isAfterFirstHalf(relativeTime)) {
            return 45;
        } else if (isAfterSecondHalf(relativeTime)) {
            return 90;
        } else if (isAfterFirstExtra(relativeTime)) {
            return 105;
        } else if (isAfterSecondExtra(relativeTime)) {
            return 120;
        } else {
            return 0;
        }
    }

    /**
     * Example: minute 45 with relativeTime 2,880,000 gives plus = toMinutes(180,000) = 3, so the
     * text is "45+" with numbers 45 and 3 and real time 2,700,000; below one full extra minute the
     * "+" is left off.
     */
    private void reportStoppageMinute(final int minute) {
        String strMinutes = String.valueOf(minute);
        int plus = toMinutes(relativeTime - 60 * 1000 * minute);
        notifyListener(
                strMinutes,
                plus == 0 ? "" : "+",
                minute,
                plus,
                60 * 1000 * minute
        );
    }

    private void reportPlainMinute() {
        int time = toMinutes(relativeTime);
        notifyListener(time + "\u200e'\u200e", "", time, 0, relativeTime);
    }

    private void notifyListener(
            final String elapsedMessage,
            final String extraTimeText,
            final int calculatedElapsedTime,
            final int calculatedExtraTime,
            final long absoluteRealTime
    ) {
        // Updates go out in a fixed order: real time, text, whole minutes, then extra minutes;
        // with a null listener the update is dropped.
        if (listener != null) {
            listener.setMatchRealTime(absoluteRealTime);
            listener.setTime(elapsedMessage + extraTimeText);
            listener.setTime(calculatedElapsedTime);
            listener.setExtraTime(calculatedExtraTime);
        }
    }

    /**
     * True only while the start is between now and TIME_BEFORE_GAME_STARTED (30,000 ms) ahead; a
     * start in the past gives false.
     */
    public boolean matchStartAfterFifteenMinute(){
        return matchStartTime >= AppServices.ServerClock.getCurrentTime()
                && matchStartTime - AppServices.ServerClock.getCurrentTime() <= TIME_BEFORE_GAME_STARTED;
    }

    /**
     * Each window check pairs a range of relativeTime with a status, so a value is judged only
     * against the running period.
     */
    private boolean isFirstHalfTime(long time) {
        return time <= 2700000 &&
                status.equals(MatchStatus.GAME_STARTED.getKey());
    }

    private boolean isAfterFirstHalf(final Long computedRemainTime) {
        return computedRemainTime > 2700000 &&
                status.equals(MatchStatus.GAME_STARTED.getKey());
    }

    private boolean isSecondHalfTime(long time) {
        return time >= 2700000 && time <= 5400000 &&
                status.equals(MatchStatus.SECOND_HALF_STARTED.getKey());
    }

    private boolean isAfterSecondHalf(final Long computedRemainTime) {
        return computedRemainTime > 5400000 &&
                status.equals(MatchStatus.SECOND_HALF_STARTED.getKey());
    }

    private boolean isFirstExtraTime(long time) {
        return time > 5400000 && time <= 6300000 &&
                status.equals(MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey());
    }

    private boolean isAfterFirstExtra(final Long computedRemainTime) {
        return computedRemainTime > 6300000 &&
                status.equals(MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey());
    }

    private boolean isSecondExtraTime(long time) {
        return time > 6300000 && time <= 7200000 &&
                status.equals(MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey());
    }

    private boolean isAfterSecondExtra(final Long computedRemainTime) {
        return computedRemainTime > 7200000 &&
                status.equals(MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey());
    }

    /**
     * Integer division truncates, so 119,999 ms is minute 1 and negative values round toward zero.
     */
    private int toMinutes(Long time) {
        return (int) (time / 60_000L);
    }

    /**
     * setTime(int) and setExtraTime have empty defaults, so an implementer may take only the text
     * form of the time.
     */
    public interface MatchTimerListener {

        void setMatchRealTime(long realTime);

        void setMatchRelativeTime(long relativeTime);

        void stopTimer();

        default void setTime(int time) {
        }

        void setTime(String time);

        default void setExtraTime(int extraTime) {
        }

    }

    /**
     * Replaces the kickoff time without rescheduling; the change takes effect at the next call
     * that reads matchStartTime.
     */
    public void setPlayTime(Long playTime) {
        matchStartTime = playTime;
    }
}
