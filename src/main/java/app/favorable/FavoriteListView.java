/*
 * Contract for a list adapter of favorite controllers. It covers positional insert and remove,
 * bulk replacement and access to the current items, plus Rx subjects that publish reorderings and
 * edit-action clicks.
 */
package app.favorable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;

import ads.favorites.EditActionClick;
import ads.favorites.FavorableController;

import java.util.List;

public interface FavoriteListView<M extends FavorableController<?>> extends adapters.ItemListAdapter {
  public abstract int getItemCount();

  public abstract void updateList(List<? extends Object> data);

  public abstract void addItem(int position, M favorable);

  public abstract void removeItemAt(int position);

  public abstract List<M> favorableItems();

  /**
   * As a BehaviorSubject, it hands its latest list order to each new subscriber.
   */
  public abstract BehaviorSubject<List<M>> listItemOrderChange();

  public abstract PublishSubject<EditActionClick> clickSubject();
}
