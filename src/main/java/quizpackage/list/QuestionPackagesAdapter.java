/*
 * Adapter for the quiz package list that picks one of four row layouts per quiz and hands binding
 * to the matching holder. getItemViewType classifies each quiz from its type, result question,
 * user score and end time. onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder binds by holder class. The quiz list is shared with the caller: getData returns
 * the same instance, and onNotifyItem replaces entries in place.
 */
package quizpackage.list;

import app.playback.PlaybackMode;
import app.quiz.Quiz;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four view-type codes; getItemType returns the matching literals 0 to 3.
     */
    public static final int REGULAR_Q_ITEM = 0;
    public static final int FINISHED_SINGLE_Q_ITEM = 1;
    public static final int FINISHED_MULTI_Q_ITEM_WITH_ANSWERS = 2;
    public static final int FINISHED_MULTI_Q_ITEM_NO_ANSWERS = 3;
    public static final Companion Companion = new Companion();

    @NotNull
    private final ArrayList<Quiz> items;

    @NotNull
    public final ArrayList<Quiz> getData() {
        return this.items;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case REGULAR_Q_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_reqular_item_view_holder, parent, false);
                return new QuizPackageViewHolder(view);

            case FINISHED_SINGLE_Q_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_finished_single_item_view_holder, parent, false);
                return new ResultViewHolder(view);

            case FINISHED_MULTI_Q_ITEM_WITH_ANSWERS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_finished_with_answer_item_view_holder, parent, false);
                return new FinishedWithAnswerViewHolder(view);

            case FINISHED_MULTI_Q_ITEM_NO_ANSWERS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_q_p_finished_no_answer_item_view_holder, parent, false);
                return new FinishedNoAnswerViewHolder(view);

            default:
                // getItemType only yields 0 to 3, so this branch is reached only for a view type
                // produced some other way.
                throw sneakyThrow(new Exception("No match type founded"));
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Quiz item = items.get(position);
        // Dispatch is by holder class, so each branch must match the class created for that code.
        // Only QuizPackageViewHolder also receives the adapter.
        if (holder instanceof QuizPackageViewHolder) {
            ((QuizPackageViewHolder) holder).bind(item, this);
        } else if (holder instanceof FinishedWithAnswerViewHolder) {
            ((FinishedWithAnswerViewHolder) holder).bind(item);
        } else if (holder instanceof FinishedNoAnswerViewHolder) {
            ((FinishedNoAnswerViewHolder) holder).bind(item);
        } else if (holder instanceof ResultViewHolder) {
            ((ResultViewHolder) holder).bind(item);
        }
    }

    public int getItemViewType(int position) {
        return getItemType(items.get(position));
    }

    /**
     * NORMAL quizzes become 1 when they have a result question and 0 otherwise. SPEED quizzes with
     * a user score become 2 when the score is set (say 5), or when both answer title and subtitle
     * are present. Otherwise they become 3 once the end time is past. Everything else falls back
     * to 0, including SPEED quizzes with no user score or an end time not yet reached.
     */
    private int getItemType(Quiz data) {
        if (Intrinsics.areEqual(data.type(), PlaybackMode.NORMAL.getTypeName())) {
            if (data.resultQuestion() != null) {
                return 1;
            } else {
                return 0;
            }

        } else if (data.userScore() != null && Intrinsics.areEqual(data.type(), PlaybackMode.SPEED.getTypeName())) {
            if (data.userScore().score() != null) {
                return 2;
            } else if (data.userScore().score() == null && data.userScore().answerTitle() != null && data.userScore().answerSubtitle() != null) {
                return 2;
            } else if (data.getEndTime() < AppServices.ServerClock.getCurrentTime()) {
                return 3;
            }
        }
        return REGULAR_Q_ITEM;
    }

    /**
     * Replaces the entry whose id equals newItem's and notifies only that row, with newItem as
     * payload. The scan always runs to the end, so with duplicate ids the last match is replaced.
     * With no match the list is left untouched.
     */
    public void onNotifyItem(@NotNull Quiz newItem) {
        int ItemIndex = -1;
        int index = 0;
        Collection itemCollection = (Collection) this.items;
        Iterator iterator = itemCollection.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Quiz quiz = (Quiz) item;
            if (Intrinsics.areEqual(quiz.id(), newItem.id())) {
                ItemIndex = index;
            }

            ++index;
        }

        if (ItemIndex != -1) {
            this.items.set(ItemIndex, newItem);
            this.notifyItemChanged(ItemIndex, newItem);
        }
    }


    /**
     * Linear search that returns the first quiz whose id equals the given one. Returns null when
     * no quiz matches or the list is empty.
     */
    @Nullable
    public final Quiz findItem(@NotNull String id) {
        Iterable iterable = (Iterable) this.items;
        Iterator iterator = iterable.iterator();

        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            Quiz quiz = (Quiz) element;
            if (Intrinsics.areEqual(id, quiz.id())) {
                found = element;
                break;
            }
        } while (true);

        Quiz item = (Quiz) found;

        return item;
    }

    /**
     * The list is stored, not copied, so outside changes show up here but still need a notify call
     * to reach the RecyclerView.
     */
    public QuestionPackagesAdapter(@NotNull ArrayList<Quiz> data) {
        super();
        this.items = data;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {
        }
    }


}
