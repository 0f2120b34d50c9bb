/*
 * Click listener that passes the clicked view to a Kotlin Function1 and fails through Intrinsics
 * if the function returns null.
 */
package app.toc;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class InvokeClickListener
    implements android.view.View.OnClickListener
{

    private final Function1 handler;

    InvokeClickListener(Function1 callback)
    {
        handler = callback;
    }

    @Override
    public final void onClick(View view)
    {
        Intrinsics.checkExpressionValueIsNotNull(handler.invoke(view), "invoke(...)");
    }
}
