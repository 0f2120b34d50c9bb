/*
 * Binds a finished quiz row that shows the user's answer title and subtitle but no score figure,
 * after the base holder has filled the category, countdown and click handling.
 */
package quizpackage.list;

import app.quiz.Answer;
import app.quiz.Quiz;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class FinishedNoAnswerViewHolder extends PackageViewHolder {

    @Override
    public void bind(@NotNull Quiz data) {
        super.bind(data);
        bindUserScore(data.userScore());
    }

    public FinishedNoAnswerViewHolder(@NotNull View itemView) {
        super(itemView);
    }
    
    /**
     * A null user score leaves both texts as they were.
     */
    private void bindUserScore(Answer userScore) {
        if (userScore != null) {
            if (this.getTvScoreTitle() != null) {
                this.getTvScoreTitle().setText(userScore.answerTitle());
            }
            if (this.getTvScoreSubtitle() != null) {
                this.getTvScoreSubtitle().setText(userScore.answerSubtitle());
            }
        }
    }
}
