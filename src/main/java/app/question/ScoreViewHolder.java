/*
 * Recycler view holder that shows a quiz result: a title and subtitle from an Answer, a score
 * badge or an image in its place, and a SituationInQuestion view fed with the question list. bind
 * first fills the answer views, whose title and badge color come from getTitleColor, and then
 * hands the same list to the situation view.
 */
package app.question;

import app.quiz.Answer;
import app.quiz.Question2;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.content.quizpackage.questions.questiondetail.question.SituationInQuestion;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Looked up once in the constructor; any of them is null if the layout lacks its id, and each
     * use checks for that.
     */
    private AppCompatImageView scoreImage;
    private RtlTextView scoreText;
    private RtlTextView titleText;
    private RtlTextView subtitleText;
    private SituationInQuestion situationView;

    public ScoreViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.scoreImage = (AppCompatImageView)itemView.findViewById(R.id.img_score);
        this.scoreText = (RtlTextView)itemView.findViewById(R.id.tv_score);
        this.titleText = (RtlTextView)itemView.findViewById(R.id.tv_title_score);
        this.subtitleText = (RtlTextView)itemView.findViewById(R.id.tv_sub_title_score);
        this.situationView = (SituationInQuestion)itemView.findViewById(R.id.v_situation);
    }

    /**
     * answer may be null, in which case the answer views keep whatever a previous bind left in
     * them; the question list must not be null.
     */
    public final void bind(Answer answer, List<? extends Question2> questionPs) {
        Intrinsics.checkParameterIsNotNull(questionPs, "questionPs");
        this.updateAnswer(answer, questionPs);
        SituationInQuestion situation = this.situationView;
        if(situation != null) {
            // The unchecked cast passes the same list object; bind runs on it before
            // setQuestionColor.
            situation.bind((List<Question2>) questionPs);
        }

        situation = this.situationView;
        if(situation != null) {
            situation.setQuestionColor((List<Question2>) questionPs);
        }

    }

    // Green as soon as one answered question is correct, red if questions were answered but none correctly,
    // otherwise the neutral color.
    public final int getTitleColor(List<? extends Question2> questionPS) {
        Intrinsics.checkParameterIsNotNull(questionPS, "questionPS");
        int neutralColorRes = R.color.mdl_nc_blue_gray_6;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        int color = ContextCompat.getColor(view.getContext(), neutralColorRes);
        int answeredCount = 0;
        int index = 0;

        for(int size = questionPS.size(); index < size; ++index) {
            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // color is reset to neutral on every pass, so only the early return or the red branch
            // after the loop changes the result.
            color = ContextCompat.getColor(view.getContext(), neutralColorRes);
            Question2 question = (Question2)questionPS.get(index);
            // An unanswered question is skipped before the comparison, so it neither counts as
            // answered nor matches. Example: wrong, unanswered, right returns green at the third
            // question; wrong, unanswered gives red; an empty or fully unanswered list gives the
            // neutral color.
            if(question.userChoiceId() != null) {
                if(Intrinsics.areEqual(question.userChoiceId(), question.correctChoiceId())) {
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    color = ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_green);
                    return color;
                }

                ++answeredCount;
            }
        }

        if(answeredCount > 0) {
            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            color = ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_red);
        }

        return color;
    }

    private final void updateAnswer(Answer answer, List<? extends Question2> questions) {
        // A null answer leaves every view untouched.
        if(answer != null) {
            RtlTextView textView = this.titleText;
            if(textView != null) {
                textView.setText((CharSequence)answer.answerTitle());
            }

            textView = this.subtitleText;
            if(textView != null) {
                textView.setText((CharSequence)answer.answerSubtitle());
            }

            // Computed once and applied both to the title text and to the score badge background,
            // so the two always share one color.
            int titleColor = this.getTitleColor(questions);
            textView = this.scoreText;
            if(textView != null) {
                RtlTextView scoreView;
                // With a score, the text shows it with a trailing plus, so 12 becomes "12+", and
                // the image is hidden; without one, the text is set to "-" but hidden and the
                // image is shown. INVISIBLE keeps the hidden view's space in the layout.
                if(answer.score() != null) {
                    scoreView = this.scoreText;
                    if(scoreView != null) {
                        scoreView.setVisibility(View.VISIBLE);
                    }

                    AppCompatImageView imageView = this.scoreImage;
                    if(imageView != null) {
                        imageView.setVisibility(View.INVISIBLE);
                    }

                    textView.setText((CharSequence)(answer.score() + "+"));
                } else {
                    scoreView = this.scoreText;
                    if(scoreView != null) {
                        scoreView.setVisibility(View.INVISIBLE);
                    }

                    AppCompatImageView imageView = this.scoreImage;
                    if(imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }

                    textView.setText((CharSequence)"-");
                }
            }

            textView = this.titleText;
            if(textView != null) {
                textView.setTextColor(titleColor);
            }

            textView = this.scoreText;
            if(textView != null) {
                // The oval drawable gets titleColor for both of its color arguments, so the badge
                // is filled in the title's color.
                textView.setBackground((Drawable)AppUtils.DrawableBuilder.builderOvalType(Integer.valueOf(1), titleColor, titleColor));
            }

        }
    }
}
