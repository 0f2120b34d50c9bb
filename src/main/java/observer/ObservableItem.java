package observer;

/**
 * A list item whose later versions are published through its ObserverHolder. Adapters such as
 * app.group.LifecycleAwarePagingAdapter observe the holder while attached and swap in the new
 * version of the item with the same id.
 */
public interface ObservableItem {

    String id();

    ObserverHolder getObserverModel();
}
