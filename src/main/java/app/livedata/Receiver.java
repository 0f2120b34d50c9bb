package app.livedata;

import kotlin.QHG_2;

import callback.Callback;

/**
 * Source driven by start and reset; setupDelegate installs the callback it reports to.
 */
public interface Receiver {
    public void start();

    public void reset();

    public void setupDelegate(Callback<Object, QHG_2> delegate);
}
