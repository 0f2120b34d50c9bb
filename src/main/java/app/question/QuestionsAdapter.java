/*
 * Feeds a list of Question2 items to a RecyclerView, with one score header row in front when an
 * Answer is supplied. getItemCount and getItemViewType decide which rows exist and what type each
 * has. onCreateViewHolder inflates the question layout or the header layout for that type.
 * onBindViewHolder shifts positions past the header before it binds a question.
 */
package app.question;

import app.quiz.Answer;
import app.quiz.Question2;
import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import java.util.List;

public final class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Question2> questions;
    private final Answer dorteRo;
    /**
     * Header rows use type 1. itemViewType is never assigned, so question rows use the int default
     * 0, which keeps the two types distinct.
     */
    private final int headerViewType = 1;
    private int itemViewType;

    public final List<Question2> getQuestions() {
        return this.questions;
    }

    /**
     * questions must be non-null. A null dorteRo means no header row is counted.
     */
    public QuestionsAdapter(List<Question2> questions, Answer dorteRo) {
        super();
        Intrinsics.checkParameterIsNotNull(questions, "questions");
        this.questions = questions;
        this.dorteRo = dorteRo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        if (viewType == this.itemViewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_all_questions_view_holder, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            viewHolder = new QuestionViewHolder(itemView);
        } else {
            // getItemViewType only produces 0 and 1, so any other value throws.
            if (viewType != this.headerViewType) {
                throw new RuntimeException("there is no match type");
            }

            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_all_questions_header, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            viewHolder = new ScoreViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header only when dorteRo is present.
        int headerCount = this.dorteRo != null?1:0;
        return this.questions.size() + headerCount;
    }

    // The first row is the score header when dorteRo is present.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With 3 questions and an Answer, positions 0 to 3 give types 1, 0, 0, 0; without an
        // Answer, positions 0 to 2 are all type 0.
        if(position == 0 && this.dorteRo != null) {
            viewType = this.headerViewType;
        } else {
            viewType = this.itemViewType;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (position == 0 && this.dorteRo != null) {
            ScoreViewHolder scoreHolder;
            // A holder of the wrong type is skipped, with no binding and no error.
            if (holder instanceof ScoreViewHolder) {
                scoreHolder = (ScoreViewHolder)holder;
                // The header receives the whole question list along with the Answer.
                scoreHolder.bind(this.dorteRo, this.questions);
            }
        } else {
            // When present, the header takes position 0, so position 1 maps to questions.get(0).
            Question2 question = this.questions.get(this.dorteRo != null ? position - 1 : position);
            if (holder instanceof QuestionViewHolder) {
                QuestionViewHolder questionHolder = (QuestionViewHolder)holder;
                questionHolder.bind(question);
            }
        }

    }
}
