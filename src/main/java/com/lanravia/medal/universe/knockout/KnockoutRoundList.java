/*
 * Turns a knockout stage into a flat, left-to-right sequence of bracket items. The sequence runs
 * from the left half's round of 32 inward to the final, then mirrors the right half back out to
 * its round of 32, with dividers between columns. A round with no ties still gets placeholder ties
 * whenever an outer round has ties, or when no round has any. This keeps the bracket shape from
 * the first known round to the final. updateFlags computes those conditions before each build.
 * collectRowMatches places real ties into fixed slots by their index and fills gaps with
 * placeholders.
 */
package com.lanravia.medal.universe.knockout;

import app.fixtures.KnockoutStage;
import app.fixtures.TwoLeggedTie;

import bracket.item.BracketItem;
import bracket.item.EightMatchItem;
import bracket.item.FinalItem;
import bracket.item.FourMatchItem;
import bracket.item.FourSectionDividerItem;
import bracket.item.OneMatchItem;
import bracket.item.OneSectionDividerItem;
import bracket.item.TwoMatchItem;
import bracket.item.TwoSectionDividerItem;

import java.util.ArrayList;
import java.util.List;

public class KnockoutRoundList {

    private boolean noRounds = false;
    private boolean afterRound1_16 = false;
    private boolean afterRound1_8 = false;
    private boolean afterRound1_4 = false;
    private boolean afterRound1_2 = false;

    private KnockoutStage knockout;

    public KnockoutRoundList(KnockoutStage knockout) {
        this.knockout = knockout;
    }

    public List<BracketItem> getData() {
        // A null stage cannot be laid out, so getData throws instead of returning an empty list.
        if (knockout == null)
            throw new IllegalArgumentException("No knockout is here :(");

        // The flags must be refreshed before any section below reads them, because each build may
        // see different stage contents.
        updateFlags();

        List<BracketItem> data = new ArrayList<>();

        //Left Side - 1_16
        if (hasMatches(knockout.round_1_16())) {
            data.add(new EightMatchItem(collectRowMatches(knockout.round_1_16(), KnockoutRow.ROW_1_16_TOP), true));
            data.add(new FourSectionDividerItem(true));
        }
        else if (noRounds) {
            // When no round has ties, an all-placeholder bracket is drawn. It starts with eight
            // empty ties per side for the round of 32.
            data.add(new EightMatchItem(emptyMatches(8), true));
            data.add(new FourSectionDividerItem(true));
        }

        //Left Side - 1_8
        if (hasMatches(knockout.round_1_8())) {
            data.add(new FourMatchItem(collectRowMatches(knockout.round_1_8(), KnockoutRow.ROW_1_8_TOP), true));
            data.add(new TwoSectionDividerItem());
        }
        else if (afterRound1_16) {
            data.add(new FourMatchItem(emptyMatches(4), true));
            data.add(new TwoSectionDividerItem());
        }

        //Left Side - 1_4
        if (hasMatches(knockout.round_1_4())) {
            data.add(new TwoMatchItem(collectRowMatches(knockout.round_1_4(), KnockoutRow.ROW_1_4_TOP), true));
            data.add(new OneSectionDividerItem());
        }
        else if (afterRound1_8) {
            data.add(new TwoMatchItem(emptyMatches(2), true));
            data.add(new OneSectionDividerItem());
        }

        //Left Side - 1_2
        if (hasMatches(knockout.round_1_2())) {
            // The left semifinal is simply the first tie in the list, not the tie matched by
            // index.
            data.add(new OneMatchItem(knockout.round_1_2().get(0), true));
        }
        else if (afterRound1_4) {
            data.add(new OneMatchItem(placeholderMatch(), true));
        }

        //Final
        if (hasMatches(knockout.round_1_1()))
            data.add(new FinalItem(
                    knockout.round_1_1().get(0),
                    hasMatches(knockout.qualifier()) ? knockout.qualifier().get(0) : null,
                    knockout.image(),
                    knockout.teams()));
        else if (afterRound1_2)
            data.add(new FinalItem(placeholderMatch(), null, knockout.image(), knockout.teams()));

        //Right Side - 1_2
        if (hasMatches(knockout.round_1_2())) {
            // The right semifinal is the second tie. A placeholder stands in when only one
            // semifinal is known.
            if (knockout.round_1_2().size() > 1) {
                data.add(new OneMatchItem(knockout.round_1_2().get(1), false));
            }
            else {
                data.add(new OneMatchItem(placeholderMatch(), false));
            }
        }
        else if (afterRound1_4) {
            data.add(new OneMatchItem(placeholderMatch(), false));
        }

        //Right Side - 1_4
        if (hasMatches(knockout.round_1_4())) {
            data.add(new OneSectionDividerItem());
            data.add(new TwoMatchItem(collectRowMatches(knockout.round_1_4(), KnockoutRow.ROW_1_4_BOTTOM), false));
        }
        else if (afterRound1_8) {
            data.add(new OneSectionDividerItem());
            data.add(new TwoMatchItem(emptyMatches(2), false));
        }

        //Right Side - 1_8
        if (hasMatches(knockout.round_1_8())) {
            data.add(new TwoSectionDividerItem());
            data.add(new FourMatchItem(collectRowMatches(knockout.round_1_8(), KnockoutRow.ROW_1_8_BOTTOM), false));
        }
        else if (afterRound1_16) {
            data.add(new TwoSectionDividerItem());
            data.add(new FourMatchItem(emptyMatches(4), false));
        }

        //Right Side - 1_16
        if (hasMatches(knockout.round_1_16())) {
            data.add(new FourSectionDividerItem(false));
            data.add(new EightMatchItem(collectRowMatches(knockout.round_1_16(), KnockoutRow.ROW_1_16_BOTTOM), false));
        }
        else if (hasNoRounds()) {
            // hasNoRounds is recomputed here and gives the same value as noRounds.
            data.add(new FourSectionDividerItem(false));
            data.add(new EightMatchItem(emptyMatches(8), false));
        }


        return data;
    }

    /**
     * Each flag is true when its own round or any outer round has ties. For example, with only
     * round-of-16 ties, the round-of-32 flag is false and every later flag is true. The
     * quarterfinals, semifinals and final then show placeholders, while the round-of-32 columns
     * are omitted.
     */
    private void updateFlags() {
        noRounds = hasNoRounds();
        afterRound1_16 = noRounds || hasMatches(knockout.round_1_16());
        afterRound1_8 = afterRound1_16 || hasMatches(knockout.round_1_8());
        afterRound1_4 = afterRound1_8 || hasMatches(knockout.round_1_4());
        afterRound1_2 = afterRound1_4 || hasMatches(knockout.round_1_2());
    }

    /**
     * A null stage counts as having rounds. The qualifier list is not considered.
     */
    private boolean hasNoRounds() {
        if (knockout == null)
            return false;

        return !hasMatches(knockout.round_1_16()) &&
                !hasMatches(knockout.round_1_8()) &&
                !hasMatches(knockout.round_1_4()) &&
                !hasMatches(knockout.round_1_2()) &&
                !hasMatches(knockout.round_1_1());
    }

    private boolean hasMatches(List<TwoLeggedTie> data) {
        if (data == null) {
            return false;
        }
        else
            return data.size() >= 1;
    }

    private List<TwoLeggedTie> collectRowMatches(List<TwoLeggedTie> round, KnockoutRow row) {
        List<TwoLeggedTie> matches = new ArrayList<>();
        // Walks the row's inclusive slot range and picks the tie whose index equals the slot. For
        // example, ROW_1_8_BOTTOM covers slots 5 to 8. With ties indexed 5 and 7, the result is
        // [tie5, placeholder, tie7, placeholder].
        for (int i = row.getStartBound(); i <= row.getEndBound(); i++) {
            int matchIndex = findRowIndex(i, round);
            if (matchIndex == -1)
                matches.add(placeholderMatch());
            else
                matches.add(round.get(matchIndex));
        }

        return matches;
    }

    private List<TwoLeggedTie> emptyMatches(int size) {
        List<TwoLeggedTie> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            data.add(placeholderMatch());
        }
        return data;
    }

    /**
     * A placeholder tie has empty team names, index 0 and no legs. It copies the stage's
     * two-legged setting so it renders like the real ties.
     */
    private TwoLeggedTie placeholderMatch() {
        return TwoLeggedTie.builder()
                .home("")
                .away("")
                .index(0)
                .twoLegged(knockout.twoLegged())
                .firstLeg(null)
                .secondLeg(null)
                .build();
    }

    /**
     * Returns the position of the first tie with that index, so with duplicate indices the later
     * ones are ignored. It returns -1 for a null or empty round or when no tie matches.
     */
    private int findRowIndex(int rowNumber, List<TwoLeggedTie> round) {
        if (round == null)
            return -1;

        if (round.size() < 1)
            return -1;

        for (int i = 0; i < round.size(); i++) {
            if (rowNumber == round.get(i).index().intValue()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Each constant gives an inclusive range of slot indices. The top half of a round takes the
     * lower slots and the bottom half the upper ones, for example 1 to 8 and 9 to 16 in the round
     * of 32.
     */
    enum KnockoutRow {
        ROW_1_16_TOP(1, 8),
        ROW_1_8_TOP(1, 4),
        ROW_1_4_TOP(1, 2),
        ROW_1_2_TOP(1, 1),
        ROW_QUALIFIER(1, 1),
        ROW_1_2_BOTTOM(2, 2),
        ROW_1_4_BOTTOM(3, 4),
        ROW_1_8_BOTTOM(5, 8),
        ROW_1_16_BOTTOM(9, 16);

        private int endBound, startBound;
        KnockoutRow(int s, int e) {
            this.startBound = s;
            this.endBound = e;
        }

        int getStartBound() {
            return startBound;
        }

        int getEndBound() {
            return endBound;
        }
    }

    /**
     * Returns only a divider and the eight-tie column for one half of the round of 32, or an empty
     * list when that round has no ties. Flags are not consulted.
     */
    public List<BracketItem> getBottom_1_16() {
        List<BracketItem> data = new ArrayList<>();
        if (hasMatches(knockout.round_1_16())) {
            data.add(new FourSectionDividerItem(false));
            data.add(new EightMatchItem(collectRowMatches(knockout.round_1_16(), KnockoutRow.ROW_1_16_BOTTOM), false));
        }
        return data;
    }

    public List<BracketItem> getTop_1_16() {
        List<BracketItem> data = new ArrayList<>();
        if (hasMatches(knockout.round_1_16())) {
            data.add(new FourSectionDividerItem(false));
            data.add(new EightMatchItem(collectRowMatches(knockout.round_1_16(), KnockoutRow.ROW_1_16_TOP), false));
        }
        return data;
    }
}
