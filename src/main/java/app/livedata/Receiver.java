/*
 * Declares start, reset, and installing a Kotlin function delegate.
 */
package app.livedata;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface Receiver {
    public void start();

    public void reset();

    public void setupDelegate(Function1<Object, Unit> delegate);
}
