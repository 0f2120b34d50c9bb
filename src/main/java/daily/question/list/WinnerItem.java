/*
 * A list row wrapping one Standing, reported as the NORMAL view type and read by WinnerViewHolder.
 */
package daily.question.list;

import app.quiz.Standing;

public final class WinnerItem implements ListItem {

    private final Standing winner;

    public WinnerItem(Standing winner) {
        this.winner = winner;
    }

    public Standing getWinner() {
        return winner;
    }

    @Override
    public int type() {
        return ViewType.NORMAL.getId();
    }

}
