/*
 * Zero-argument callback handed to the adapter for retries; invoke runs holder.retryLoad() and
 * returns Unit to satisfy Function0.
 */
package app.richnews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryCallback extends Lambda implements
        Function0 {
    RetryCallback(ButtonViewHolder buttonViewHolder) {
        super(0);
        this.holder = buttonViewHolder;
    }


    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        holder.retryLoad();
    }


    final ButtonViewHolder holder;
}
