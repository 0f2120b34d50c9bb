package app.livedata;

import observer.Observer;

/**
 * Holds values per string key; lastValue and observe address a value by that key.
 */
public interface ObservableStore<T extends Identifiable> {
    public T lastValue(String key);

    public subscription.Subscription observe(String key, Observer<T> observer);

    public subscription.Subscription observe(final T dummy, Observer<T> observer, boolean coerce);

    public void setLastValue(final T value);

    public Receiver receiver();
}
