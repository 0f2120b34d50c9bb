/*
 * A LiveData variant that hands each set value to at most one observer callback. setValue raises a
 * pending flag, and the wrapping observer passes the value on only if it can clear that flag. call
 * and reset both push a null value.
 */
package app.league3;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    // A value is handed on only once after each setValue, then dropped for later callbacks.
    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The compare-and-set is atomic. With two observers, only the first to run gets
                // the value, and redelivery after the owner becomes active again is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    public void call() {
        setValue(null);
    }

    public void reset() {
        // setValue is used on the main thread; elsewhere postValue is used, which later goes
        // through the overridden setValue and so also raises the flag.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setValue(null);
        } else {
            postValue(null);
        }
    }
}
