package observer;

import android.arch.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the current version of an ObservableItem and the listeners, one per LifecycleOwner, that
 * are told when a new version is set.
 */
public class ObserverHolder {

    public interface ItemChangeListener {
        void itemChange(ObserverHolder item);
    }

    private final Map<LifecycleOwner, ItemChangeListener> listeners = new LinkedHashMap<>();
    private ObservableItem observer;

    public ObserverHolder(ObservableItem observer) {
        this.observer = observer;
    }

    public ObservableItem getObserver() {
        return observer;
    }

    /** A second call with the same owner replaces its listener. */
    public void observe(LifecycleOwner owner, ItemChangeListener listener) {
        listeners.put(owner, listener);
    }

    public void removeObserver(LifecycleOwner owner) {
        listeners.remove(owner);
    }

    /** Stores the new version and tells every listener registered at this moment. */
    public void setObserver(ObservableItem observer) {
        this.observer = observer;
        List<ItemChangeListener> current = new ArrayList<>(listeners.values());
        for (ItemChangeListener listener : current) {
            listener.itemChange(this);
        }
    }
}
