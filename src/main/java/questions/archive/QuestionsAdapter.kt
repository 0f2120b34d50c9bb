/*
 * Renders archived quizzes in a paging list and picks one of five row kinds for each entry.
 * getItemViewType classifies each entry by its quiz type, result question, user score and end
 * time. onCreateViewHolder turns that code into a layout and holder, and onBindViewHolder passes
 * the quiz to the finished-state holders.
 */
package questions.archive

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.group.FooterItem
import app.group.PagingAdapter
import app.playback.PlaybackMode
import app.quiz.Quiz
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import quizpackage.list.FinishedNoAnswerViewHolder
import quizpackage.list.FinishedWithAnswerViewHolder
import quizpackage.list.QuizPackageViewHolder
import quizpackage.list.ResultViewHolder

class QuestionsAdapter(data: List<Quiz>) : PagingAdapter<Quiz>(data) {

    /**
     * These view type codes are returned by getItemViewType and read by onCreateViewHolder, so the
     * two must stay in step; any other code throws.
     */
    companion object {
        const val REGULAR_Q_ITEM = 0
        const val FINISHED_SINGLE_Q_ITEM = 1
        const val FINISHED_MULTI_Q_ITEM_WITH_ANSWERS = 2
        const val FINISHED_MULTI_Q_ITEM_NO_ANSWERS = 3
        const val FOOTER_ITEM = 4
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any? = data[position]
        if (item is FooterItem) return FOOTER_ITEM
        // An entry that is neither a FooterItem nor a Quiz fails this cast.
        val quiz = item as Quiz

        // A normal quiz counts as finished once it has a result question; otherwise it gets a
        // regular row.
        if (quiz.type() == PlaybackMode.NORMAL.typeName) {
            if (quiz.resultQuestion() != null) return FINISHED_SINGLE_Q_ITEM
            else return REGULAR_Q_ITEM
        }

        // For example, a speed quiz with a user score but no score value, whose endTime is earlier
        // than the server clock, gives FINISHED_MULTI_Q_ITEM_NO_ANSWERS; if endTime is still
        // ahead, it falls through to REGULAR_Q_ITEM.
        if (quiz.userScore() != null && quiz.type() == PlaybackMode.SPEED.typeName) {
            val userScore = quiz.userScore()!!
            if (userScore.score() != null)
                return FINISHED_MULTI_Q_ITEM_WITH_ANSWERS
            else if (quiz.endTime < AppServices.ServerClock.getCurrentTime())
                return FINISHED_MULTI_Q_ITEM_NO_ANSWERS
        }

        return REGULAR_Q_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (i) {
            REGULAR_Q_ITEM -> {
                val qItemView = LayoutInflater.from(parent.context).inflate(R.layout.m_q_p_reqular_item_view_holder, parent, false)
                return QuizPackageViewHolder(qItemView)
            }
            FINISHED_SINGLE_Q_ITEM -> {
                val qItemView = LayoutInflater.from(parent.context).inflate(R.layout.m_q_p_finished_single_item_view_holder, parent, false)
                return ResultViewHolder(qItemView)
            }
            FINISHED_MULTI_Q_ITEM_WITH_ANSWERS -> {
                val qItemView = LayoutInflater.from(parent.context).inflate(R.layout.m_q_p_finished_with_answer_item_view_holder, parent, false)
                return FinishedWithAnswerViewHolder(qItemView)
            }
            FINISHED_MULTI_Q_ITEM_NO_ANSWERS -> {
                val qItemView = LayoutInflater.from(parent.context).inflate(R.layout.m_q_p_finished_no_answer_item_view_holder, parent, false)
                return FinishedNoAnswerViewHolder(qItemView)
            }

            FOOTER_ITEM -> {
                return ProgressViewHolder(parent)
            }
            else -> throw Exception("No match type founded")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: Any? = data[position]
        // Footer rows carry no quiz and are left as they are.
        if (data !is Quiz) return
        val quiz = data
        // Only the three finished holders are bound here; regular and progress holders get no bind
        // call from this method.
        when (holder) {
            is FinishedWithAnswerViewHolder -> {
                holder.bind(quiz)
            }
            is FinishedNoAnswerViewHolder -> {
                holder.bind(quiz)
            }
            is ResultViewHolder -> {
                holder.bind(quiz)
            }

        }

    }
}
