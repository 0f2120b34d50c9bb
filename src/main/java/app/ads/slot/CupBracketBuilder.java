/*
 * Turns a knockout bracket into seven list rows of match cards. adapt builds two rows for each of
 * the eight-tie, four-tie and two-tie rounds, plus one final row, and combineRows stacks them with
 * the final in the middle. Each tie becomes a Card wrapping a CupMatch whose centre text is a
 * kickoff time, an aggregate score or a "_ - _" placeholder. Missing ties are filled with ties
 * from KnockoutTie.builder(order), so every round row has all its slots.
 */
package app.ads.slot;

import app.atom.Universe;
import card.model.Card;
import app.color2.ColorValue;
import app.target.PageElement;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CupBracketBuilder {

    /**
     * Every call builds new rows, and tag is passed down only to formattedTime. The outer rounds
     * get "bottom"/"top" line positions, while the two-tie round uses "all" on both rows. The
     * result always has seven elements.
     */
    public List<PageElement> adapt(KnockoutBracket knockoutBracket, String tag) {
        List<Match> oneEighth = buildCupRows(8, knockoutBracket.colorLine(), knockoutBracket.oneEighth(), new String[]{"bottom", "top"}, tag);
        List<Match> oneQuarter = buildCupRows(4, knockoutBracket.colorLine(), knockoutBracket.oneQuarter(), new String[]{"bottom", "top"}, tag);
        List<Match> oneHalf = buildCupRows(2, knockoutBracket.colorLine(), knockoutBracket.oneHalf(), new String[]{"all", "all"}, tag);
        Match finale = buildFinalRow(knockoutBracket, tag);
        return combineRows(oneEighth, oneQuarter, oneHalf, finale);
    }

    // Splits one round into two rows; ties go by their first-leg order, empty slots get placeholder ties.
    private List<Match> buildCupRows(int size, String colorLine, List<KnockoutTie> cupMatchList,
                                     String[] rowPosition, String tag) {
        // A null round becomes size placeholder ties numbered 1..size. An empty but non-null list
        // is kept as it is, but the fill loops below still give it placeholders.
        if (cupMatchList == null) {
            cupMatchList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                cupMatchList.add(KnockoutTie.builder(i + 1).build());
            }
        }

        // Each row holds half the round, so size 8 gives 4 slots per row. The callers pass only 8,
        // 4 and 2.
        int firstCupSize = size / 2;
        Match matchRow1 = Match.builder()
                .atom(Universe.atom("CupRow"))
                .elements(new ArrayList<>())
                .linePosition(rowPosition[0])
                .colorLine(ColorValue.create(colorLine))
                .elements(new ArrayList<>(firstCupSize))
                .build();
        Match matchRow2 = Match.builder()
                .atom(Universe.atom("CupRow"))
                .elements(new ArrayList<>())
                .linePosition(rowPosition[1])
                .colorLine(ColorValue.create(colorLine))
                .elements(new ArrayList<>(firstCupSize))
                .build();
        // Pre-filling with null makes set(index) valid, since set on an empty ArrayList throws
        // IndexOutOfBoundsException. The nulls also mark slots that no tie claimed.
        for (int i = 0; i < firstCupSize; i++) {
            matchRow1.elements().add(null);
            matchRow2.elements().add(null);
        }

        for (int i = 0; i < cupMatchList.size(); i++) {
            KnockoutTie cupMatchModel = cupMatchList.get(i);
            // firstLeg order is 1-based, so it is shifted to a slot index. For size 8, order 3
            // goes to row 1 slot 2, and order 6 gives 5, which goes to row 2 slot 1. An order
            // outside 1..size makes set throw, and a repeated order overwrites the earlier card.
            int order = cupMatchModel.firstLeg().order() - 1;
            if (order < firstCupSize) {
                placeTie(matchRow1, order, cupMatchModel, tag);
            } else {
                placeTie(matchRow2, order - firstCupSize, cupMatchModel, tag);
            }
        }
        // Gaps in the first row get placeholder ties numbered by slot, from 1 to firstCupSize.
        for (int i = 0; i < firstCupSize; i++) {
            if (matchRow1.elements().get(i) == null) {
                placeTie(matchRow1, i, KnockoutTie.builder(i + 1).build(), tag);
            }
        }
        // Numbering continues after the first row. For size 4, the second row's placeholders get
        // orders 3 and 4.
        for (int i = 0; i < firstCupSize; i++) {
            if (matchRow2.elements().get(i) == null) {
                placeTie(matchRow2, i, KnockoutTie.builder(firstCupSize + i + 1).build(), tag);
            }
        }
        // Index 0 carries rowPosition[0] and index 1 carries rowPosition[1], which combineRows
        // relies on.
        return Arrays.asList(matchRow1, matchRow2);
    }

    private Match buildFinalRow(KnockoutBracket knockout, String tag) {
        Match finalRow = Match.builder()
                .atom(Universe.atom("CupRow"))
                .linePosition("all")
                .isChampion(true)
                .colorLine(ColorValue.create(knockout.colorLine()))
                .elements(new ArrayList<>(3))
                .isChampion(true)
                .build();
        // One null slot lets placeTie set index 0 before the optional elements are added around
        // it.
        finalRow.elements().add(null);
        List<KnockoutTie> finaleMatch = knockout.finale();
        // Only the first finale tie is used. A null or empty finale gets one placeholder tie with
        // order 1.
        if (finaleMatch == null || finaleMatch.size() == 0) {
            finaleMatch = new ArrayList<>();
            finaleMatch.add(KnockoutTie.builder(1).build());
        }
        placeTie(finalRow, 0, finaleMatch.get(0), tag);
        // The first semi-final card is inserted in front and shifts the final to index 1. This
        // gives a row of up to three elements: semi-final, final, image.
        if (knockout.semiFinal() != null && knockout.semiFinal().size() > 0) {
            finalRow.elements().add(0, buildMatchCard(knockout.semiFinal().get(0), tag));
        }

        if (knockout.image() != null) {
            finalRow.elements().add(knockout.image());
        }
        return finalRow;
    }

    /**
     * The index must already exist in the row's list, because set replaces a slot and does not
     * append.
     */
    private void placeTie(Match matchRow, int index, KnockoutTie tie, String tag) {
        matchRow.elements().set(index, buildMatchCard(tie, tag));
    }

    /**
     * Names and icons come only from the first leg, and each name is rebuilt with centre gravity.
     * A null firstLeg or name throws NullPointerException.
     */
    private Card buildMatchCard(KnockoutTie tie, String tag) {
        CupMatch cupMatch = CupMatch.builder()
                .atom(
                        Universe.atom("CupMatch"))
                .homeIcon(tie.firstLeg().homeIcon())
                .homeName(tie.firstLeg().homeName().toBuilder().gravity("center").build())
                .awayIcon(tie.firstLeg().awayIcon())
                .awayName(tie.firstLeg().awayName().toBuilder().gravity("center").build())
                .time(buildScoreTitle(tie, tag))
                .build();
        return Card.builder()
                .atom(Universe.atom("Card"))
                .noElevation(true)
                .color(ColorValue.create(ColorValue.create("card").getColor("card")))
                .element(cupMatch)
                .build();
    }

    private TextEntity buildScoreTitle(KnockoutTie tie, String tag) {
        MatchModel legOne = tie.firstLeg();
        MatchModel legTwo = tie.secondLeg();

        // A missing first leg or a defaultMatch first leg shows "_ - _".
        if (legOne != null && !legOne.defaultMatch()) {

            // Aggregate over both legs; in the second leg home and away are swapped.
            int homeScore = legOne.homeScore() + (legTwo == null ? 0 : legTwo.awayScore());
            int awayScore = legOne.awayScore() + (legTwo == null ? 0 : legTwo.homeScore());
            // A scheduled first leg shows its time formatted with tag instead of a score.
            if (legOne.scheduled()) {
                return TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .textSize(10)
                        .gravity("center")
                        .text(legOne.formattedTime(tag))
                        .build();
            } else {
                // Example: the first leg ends 2-1 and the second leg ends 0-1 with sides swapped.
                // That gives home 2+1=3 and away 1+0=1, shown as "3 - 1".
                return TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .textSize(10)
                        .gravity("center")
                        .text(String.format("%s - %s", homeScore, awayScore))
                        .build();
            }
        } else {
            return TextEntity.builder()
                    .atom(Universe.atom("TextTitle"))
                    .textSize(10)
                    .gravity("center")
                    .text("_ - _")
                    .build();
        }
    }

    // Rows are mirrored around the final row.
    private List<PageElement> combineRows(List<Match> oneEighth, List<Match> oneQuarter, List<Match> oneHalf, Match finale) {
        // The final order is: eight-tie row 0, four-tie row 0, two-tie row 0, final, two-tie row
        // 1, four-tie row 1, eight-tie row 1. Each round list must hold at least two rows.
        List<PageElement> cupRows = new ArrayList<>();
        cupRows.add(oneEighth.get(0));
        cupRows.add(oneQuarter.get(0));
        cupRows.add(oneHalf.get(0));
        cupRows.add(finale);
        cupRows.add(oneHalf.get(1));
        cupRows.add(oneQuarter.get(1));
        cupRows.add(oneEighth.get(1));
        return cupRows;
    }

}
