/*
 * Adapts a Kotlin no-argument function to a view click listener; each click invokes the function
 * and ignores the clicked view.
 */
package richnewslist;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class CommentClickListener implements View.OnClickListener {
    final Function0 clickListener;

    @Override
    public final void onClick(View it) {
        this.clickListener.invoke();
    }

    CommentClickListener(Function0 clickListener) {
        this.clickListener = clickListener;
    }
}
