/*
 * Binds a finished quiz row that shows the user's score inside a colored circle, or a placeholder
 * image when there is no score. bind first runs the base holder's shared binding and then fills
 * the answer texts and the score badge from the quiz's user score.
 */
package quizpackage.list;

import app.quiz.Answer;
import app.quiz.Quiz;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import org.jetbrains.annotations.NotNull;

public final class FinishedWithAnswerViewHolder extends PackageViewHolder {

    private RtlTextView tvScore;
    private AppCompatImageView ivScore;

    public FinishedWithAnswerViewHolder(@NotNull View itemView) {
        super(itemView);
        this.tvScore = itemView.findViewById(R.id.tv_score);
        this.ivScore = itemView.findViewById(R.id.iv_score);
    }

    @Override
    public void bind(@NotNull Quiz data) {
        super.bind(data);
        bindUserScore(data.userScore());
    }

    private void bindUserScore(Answer userScore) {
        if (userScore != null) {

            if (this.getTvScoreTitle() != null) {
                this.getTvScoreTitle().setText(userScore.answerTitle());
            }
            if (this.getTvScoreSubtitle() != null) {
                this.getTvScoreSubtitle().setText(userScore.answerSubtitle());
            }

            // Stays 0 only when tvScore is missing, and in that case no background is set either.
            int circleColor = 0;
            CharSequence score;
            if (this.tvScore != null) {
                if (userScore.score() != null) {
                    if (ivScore != null) {
                        // INVISIBLE rather than GONE keeps both views' space reserved, so the row
                        // layout does not shift between the scored and unscored cases.
                        ivScore.setVisibility(View.INVISIBLE);
                    }
                    tvScore.setVisibility(View.VISIBLE);
                    circleColor = ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_green);
                    // A score of 7 shows as "7+", while a score of 0 shows as a plain "0" with no
                    // plus.
                    score = userScore.score() != 0 ? userScore.score() + "+" : String.valueOf(0);
                } else {
                    // With no score the image takes the text's place and the circle uses
                    // mdl_nc_blue_gray_6. The hidden text still gets "-".
                    if (ivScore != null) {
                        ivScore.setVisibility(View.VISIBLE);
                    }
                    tvScore.setVisibility(View.INVISIBLE);
                    circleColor = ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_blue_gray_6);
                    score = "-";
                }
                tvScore.setText(score);
            }

            if (this.tvScore != null) {
                this.tvScore.setBackground(AppUtils.DrawableBuilder.builderOvalType(1, circleColor, circleColor));
            }

        }
    }


}
