/*
 * Wraps the caller's onFailed for the local migration step. It logs that local migration failed
 * and then forwards the same exception, so the remote step is skipped.
 */
package favoritemigrator;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocalFailureCallback extends Lambda implements Function1 {

    /**
     * Untyped Function1 entry point. It casts the argument to Exception, so any other argument
     * type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Exception) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        Log.d("Mdl", ">>>Migration>>>Local favorite data migration failed");
        onFailed.invoke(it);
    }

    LocalFailureCallback(Function1 onFailed) {
        // An arity of 1 marks this as a one-argument Kotlin lambda.
        super(1);
        this.onFailed = onFailed;
    }

    final Function1 onFailed;
}
