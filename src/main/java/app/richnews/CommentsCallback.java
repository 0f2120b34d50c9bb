/*
 * Zero-argument callback the adapter invokes to open comments; invoke runs holder.comment() and
 * returns Unit, as Function0 requires.
 */
package app.richnews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CommentsCallback extends Lambda implements
        Function0 {
    CommentsCallback(ButtonViewHolder buttonViewHolder) {
        super(0);
        this.holder = buttonViewHolder;
    }


    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        holder.comment();
    }


    final ButtonViewHolder holder;
}
