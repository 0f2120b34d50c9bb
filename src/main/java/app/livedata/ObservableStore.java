/*
 * Declares a keyed store of Identifiable values: read or set the last value, subscribe RxJava
 * consumers that return a Disposable, and expose a Receiver.
 */
package app.livedata;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface ObservableStore<T extends Identifiable> {
    public T lastValue(String key);

    public Disposable observe(String key, Consumer<T> observer);

    public Disposable observe(final T dummy, Consumer<T> observer, boolean coerce);

    public void setLastValue(final T value);

    public Receiver receiver();
}
