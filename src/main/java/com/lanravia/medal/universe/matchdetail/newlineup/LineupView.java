/*
 * Arranges a team's players on a pitch-shaped area as 11 LineupPlayerView children. bind stores
 * the lineup, and layout runs right away if the view already has a size, or later from
 * onSizeChanged. A layout pass groups players into rows by their lineup y and sorts each row by x.
 * It then computes a pixel position per player, with rows narrowing at a 13 degree angle toward
 * the top. Once all 11 are placed, it animates child i to the i-th position and binds it, and
 * children stay invisible until a full set of 11 positions exists.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.cards.MatchLineup;

import sports.model.Lineup;
import sports.model.Point3;
import sports.model.ParticipantSummary;

import app.factory2.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LineupView extends FrameLayout {

    /**
     * Player copies carrying pixel coordinates, in the same order as the child views they will be
     * bound to.
     */
    private List<ParticipantSummary> positionedPlayers = new ArrayList<>();
    /**
     * Rows keyed by lineup y; the LinkedHashMap keeps the ascending y order of insertion.
     */
    private Map<Float, List<ParticipantSummary>> lineupPlayerMap;
    private Lineup lineup;
    private String side;
    private int placedCount;
    /**
     * Must match the 11 children addPlayerViews creates; layout animates only when exactly this
     * many positions were computed.
     */
    private int expectedPlayerCount = 11;
    private MatchLineup statPlayerTarget;

    public LineupView(Context context) {
        super(context);
    }

    public LineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A hash code equal to the current lineup's skips the call entirely, even if the side or stat
     * target changed. A width or height of 0 means the view is not measured yet, and onSizeChanged
     * then performs the layout.
     */
    public void bind(Lineup newLineup, String side, MatchLineup statPlayerTarget) {
        if (lineup != null) {
            if (lineup.hashCode() == newLineup.hashCode())
                return;
        }
        this.statPlayerTarget = statPlayerTarget;
        this.lineup = newLineup;
        this.side = side;
        if ((getWidth() != 0) && (getHeight() != 0)) {
            layoutPlayers();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (lineup != null && side != null) {
            layoutPlayers();
        }
    }

    /**
     * Requires bind to have set lineup and side first.
     */
    private void layoutPlayers() {
        int width = getWidth();
        int height = getHeight();
        if (0 == width || 0 == height)
            return;
        // Children must exist before positions are computed. positionedPlayers is cleared so the
        // count reflects only this pass.
        addPlayerViews();
        positionedPlayers.clear();
        setLineupPlayerMap(playersForSide(lineup, side));
        Map<Float, List<ParticipantSummary>> playerMap = getLineupPlayerMap();
        int rowCount = playerMap.size();

        if (rowCount == 0) return;

        // height / rowCount is integer division, so height 1000 with 4 rows gives 250. Row n's
        // center is height minus (n*250 - 125), so the first key, the smallest y, sits lowest at
        // 875 and the next at 625.
        float rowHeight = height / rowCount;
        int fromTop = 1;
        for (Float y : playerMap.keySet()) {
            float rowY = (height - (((float) fromTop * rowHeight) - (rowHeight / 2)));


            if (fromTop == 0) rowY = height;

            // Rows are lifted by height/9.5, or by height/11.5 when there are more than 5 rows.
            // For example, 875 - 1000/9.5 is about 769.7.
            float ratio = 9.5f;

            if (playerMap.size() > 5) ratio = 11.5f;

            assert playerMap.get(y) != null;

            layoutRow(playerMap.get(y), rowY - (height / ratio));

            fromTop++;
        }
    }

    /**
     * Sorts each row in place by descending x, so the player with the largest lineup x takes the
     * leftmost slot.
     */
    private void sortRows(Map<Float, List<ParticipantSummary>> lineupPlayerMap) {
        for (Float y : lineupPlayerMap.keySet()) {
            List<ParticipantSummary> playerPosition = lineupPlayerMap.get(y);
            Collections.sort(playerPosition, (ParticipantSummary o1, ParticipantSummary o2) ->
                    Float.compare(o2.position().x(), o1.position().x()));

            assert (playerPosition != null);

            lineupPlayerMap.put(y, playerPosition);
        }
    }

    /**
     * tan 13° (about 0.231) sets each side's inset from the row's distance above the bottom. With
     * height 1000, row center 769.7 and width 1080, the inset is about 53.2 and the span about
     * 973.6.
     */
    private void layoutRow(List<ParticipantSummary> rowPlayers, float rowCenterY) {
        float height = getHeight();
        float width = getWidth();
        int playerWidth = DensityUtils.toPx(100);
        int rowHeight = DensityUtils.toPx(80);
        int playerHalfWidth = playerWidth / 2;
        double angle = Math.tan(Math.toRadians(13));
        float rowHeightLeft = (float) (angle * (height - rowCenterY));
        float rowSpanX = width - (2 * rowHeightLeft);
        placeRow(rowPlayers, rowCenterY, width, playerHalfWidth, rowHeightLeft, rowSpanX);
        // Checked after every row, so children stay hidden during intermediate rows and are shown
        // and animated once the last row brings the count to 11.
        if (allPlayersPlaced()) {
            setAnim(positionedPlayers);
        }
    }

    private boolean allPlayersPlaced() {
        boolean allPlacedCorrectly = positionedPlayers.size() == expectedPlayerCount;
        setVisibilityPlayers(allPlacedCorrectly);
        return allPlacedCorrectly;
    }

    /**
     * leftMargin subtracts half a player width from the inset so each child centers on its slot.
     * Spacing is span/(n-1), so 4 players over 973.6 are 324.5 apart. Two players use a divisor of
     * 3 and shift one step, sitting at one and two thirds of the span. A single player is centered
     * at width/2 minus half a player width.
     */
    private void placeRow(List<ParticipantSummary> playerPositions, float positionY, float width, int halfWidth, float leftOffsetPx, float gridSpanX) {
        int rowCount = playerPositions.size();
        for (int i = 0; i < rowCount; i++) {
            ParticipantSummary player = playerPositions.get(i);
            ++placedCount;
            float leftMargin = Math.round(leftOffsetPx - halfWidth);
            float gridDivideFactor = rowCount - 1;
            if (rowCount == 2) gridDivideFactor = 3;
            float spacing = (gridSpanX / gridDivideFactor);
            if (rowCount == 2) leftMargin += spacing;
            float xPosition = leftMargin + (i * spacing);
            if (rowCount == 1) xPosition = ((width / 2) - halfWidth);

            assert player != null;
            // The summary is copied with the new pixel position rather than changed.
            ParticipantSummary placedPlayer = player.toBuilder()
                    .position(Point3.builder()
                            .x(xPosition)
                            .y(positionY)
                            .build())
                    .build();
            positionedPlayers.add(placedPlayer);
        }
    }

    /**
     * Either side name yields the lineup's full player list; any other string yields an empty
     * list, leaving no rows.
     */
    private List<ParticipantSummary> playersForSide(Lineup newLineup, String side) {
        List<ParticipantSummary> playerList = new ArrayList<>();
        if (side.equals(LineupSide.HOME_SIDE.name())) {
            playerList = newLineup.players();
        }
        if (side.equals(LineupSide.AWAY_SIDE.name())) {
            playerList = newLineup.players();
        }
        return playerList;
    }

    /**
     * Sorts the given list, which is the lineup's own list, in place by ascending y, then groups
     * players with equal y into rows.
     */
    private void setLineupPlayerMap(List<ParticipantSummary> players) {
        this.lineupPlayerMap = new LinkedHashMap<>();
        Collections.sort(players, (ParticipantSummary o1, ParticipantSummary o2) ->
                Float.compare(o1.position().y(), o2.position().y()));
        for (int i = 0; i < players.size(); i++) {
            ParticipantSummary player = players.get(i);

            Float y = player.position().y();
            if (isNewRow(this.lineupPlayerMap, y)) {
                List<ParticipantSummary> playersInRow = new ArrayList<>();
                playersInRow.add(player);
                this.lineupPlayerMap.put(y, playersInRow);
            } else {
                assert this.lineupPlayerMap.get(y) != null;
                this.lineupPlayerMap.get(y).add(player);
            }
        }
        sortRows(lineupPlayerMap);
    }

    public Map<Float, List<ParticipantSummary>> getLineupPlayerMap() {
        return lineupPlayerMap;
    }

    /**
     * Uses exact float comparison after unboxing, so y values 0.5 and 0.50001 form separate rows.
     */
    private boolean isNewRow(Map<Float, List<ParticipantSummary>> playerMap,float y) {
        for(Float yLine : playerMap.keySet())
            if(yLine == y)
                return false;
        return true;
    }

    /**
     * Child i receives positionedPlayers entry i and is tagged with its target URL. Translation
     * animates from the child's current offset to the computed pixel position, and bind then
     * refreshes the player's content.
     */
    private void setAnim(List<ParticipantSummary> playerPosition) {
        for (int i = 0; i < playerPosition.size(); i++) {
            LineupPlayerView player = (LineupPlayerView) getChildAt(i);
            ParticipantSummary newPos = playerPosition.get(i);
            player.setTag(newPos.targetUrl());
            ObjectAnimator animX = ObjectAnimator.ofFloat(player, "translationX", newPos.position().x());
            ObjectAnimator animY = ObjectAnimator.ofFloat(player, "translationY",
                    newPos.position().y());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animX, animY);
            animatorSet.start();
            player.bind(playerPosition.get(i));
        }
    }

    private void setVisibilityPlayers(boolean allPlacedCorrectly) {
        for (int i = 0; i < getChildCount(); i++) {
            LineupPlayerView player = (LineupPlayerView) getChildAt(i);
            if (allPlacedCorrectly)
                player.view().setVisibility(VISIBLE);
            else
                player.view().setVisibility(INVISIBLE);
        }
    }

    /**
     * Builds the 11 children only when the view has no more than one child, so later layouts reuse
     * them. Each child gets the stat target current at its creation, and a later bind with another
     * target does not reach existing children.
     */
    private void addPlayerViews() {
        if (getChildCount() > 1)
            return;
        placedCount = 0;
        for (int i = 0; i <= 10; i++) {
            LineupPlayerView playerView = new LineupPlayerView((getContext()));
            playerView.setMatchStatPlayerTarget(statPlayerTarget);
            playerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            playerView.setId(i);
            addView(playerView);
        }
    }
}
