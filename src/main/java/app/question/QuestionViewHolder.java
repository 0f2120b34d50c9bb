/*
 * Recycler view holder that shows one quiz question through a QuestionView found in the item
 * layout, and gives that view a drawable background built from the theme's background color.
 */
package app.question;

import app.quiz.Question2;
import app.theme.AndroidUtils.SystemUtils;
import app.factory2.DensityUtils;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.content.quizpackage.questions.view.QuestionView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionViewHolder extends RecyclerView.ViewHolder
{
    private QuestionView questionView;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.questionView = (QuestionView)itemView.findViewById(R.id.v_questions);
        int backgroundColor = SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground);
        QuestionView view = this.questionView;
        // If the layout has no v_questions view, construction fails here with a
        // NullPointerException, before any background is set.
        if(view == null) {
            Intrinsics.throwNpe();
        }

        // The theme's background color is passed for both color arguments of the builder.
        view.setBackground((Drawable)AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.DP4, backgroundColor, backgroundColor));
    }

    public final void bind(Question2 questionP) {
        Intrinsics.checkParameterIsNotNull(questionP, "questionP");
        QuestionView view = this.questionView;
        // Unlike the constructor, bind tolerates a null view and then does nothing; both flags are
        // always passed as true.
        if(view != null) {
            view.bind(questionP, true, true);
        }

    }
}
