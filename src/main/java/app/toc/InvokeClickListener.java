package app.toc;

import android.view.View;

import app.functions.Callback;

import app.intrinsics.Intrinsics;

final class InvokeClickListener
    implements android.view.View.OnClickListener
{

    private final Callback handler;

    InvokeClickListener(Callback callback)
    {
        handler = callback;
    }

    @Override
    public final void onClick(View view)
    {
        // The callback's result only feeds a not-null check and is then dropped.
        Intrinsics.checkExpressionValueIsNotNull(handler.invoke(view), "invoke(...)");
    }
}
