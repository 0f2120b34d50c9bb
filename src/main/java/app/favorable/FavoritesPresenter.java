/*
 * Keeps an in-memory list of favorite controllers in step with the favorites stored for one
 * subscribe type, and runs the edit actions on that list. loadData subscribes to the repository
 * listing, and emissions are handled on the main thread. The first emission builds the list
 * through instanceCreator; later ones are merged in place by syncData before the view redraws.
 * Delete and notification actions are held in fields as command objects, so undoLastCommand and
 * updateNotificationConfig act only after the matching run…Command call. The data list is passed
 * by reference into each delete command, which edits it directly.
 */
package app.favorable;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ads.favorites.EditActionClick;
import ads.favorites.FavorableController;
import ads.favorites.FavorableView;

import app.channels2.SubscribableItem;

import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public class FavoritesPresenter<T, M extends FavorableController<T>> {
  private List<M> data;
  private FavorableView<T, M> view;
  /**
   * Called with a repository item and null to build each controller; the cast in the constructor
   * narrows the wildcards so invoke takes exact types.
   */
  private final Function2<SubscribableItem, T, M> instanceCreator;
  /**
   * Holds only the most recent delete, so undo reverts a single step.
   */
  private UndoableCommand deleteCommand;
  private CompositeDisposable favoriteSubscriptions = new CompositeDisposable();
  private CompositeDisposable secondarySubscriptions = new CompositeDisposable();
  /**
   * Last opened notification screen; updateNotificationConfig reads its item id.
   */
  private OpenNotificationCommand notificationCommand;
  /**
   * Set from outside to arm the rate-app prompt, which fires only if a later emission also grows
   * the list.
   */
  private boolean maybeNewFavoriteItemAdd;
  private boolean newFavoriteItemAdded;

  public FavoritesPresenter(Function2<? super SubscribableItem, ? super T, ? extends M> instanceCreator) {
    Intrinsics.checkParameterIsNotNull(instanceCreator, "instanceCreator");
    this.instanceCreator = (Function2<SubscribableItem, T, M>) (Function2) instanceCreator;
  }

  public final FavorableView<T, M> getView() {
    return view;
  }

  public final void setView(FavorableView<T, M> view) {
    this.view = view;
  }

  public final List<M> getData() {
    return data;
  }

  public final void setData(List<M> data) {
    this.data = data;
  }

  public final boolean getMaybeNewFavoriteItemAdd() {
    return maybeNewFavoriteItemAdd;
  }

  public final void setMaybeNewFavoriteItemAdd(boolean maybeNewFavoriteItemAdd) {
    this.maybeNewFavoriteItemAdd = maybeNewFavoriteItemAdd;
  }

  public final boolean getNewFavoriteItemAdded() {
    return newFavoriteItemAdded;
  }

  public final void setNewFavoriteItemAdded(boolean newFavoriteItemAdded) {
    this.newFavoriteItemAdded = newFavoriteItemAdded;
  }

  public void attachView(FavorableView<T, M> view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.view = view;
  }

  public void detachView() {
    view= null;;
    // clear() disposes the current subscriptions but keeps the containers usable, so a later
    // loadData after reattaching still works.
    favoriteSubscriptions.clear();
    secondarySubscriptions.clear();
  }

  public void loadData(String type) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    subscribeToFavoriteChange(type);
  }

  public void subscribeToFavoriteChange(final String type) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    // Drops any earlier listing so emissions for a previously loaded type stop reaching data.
    favoriteSubscriptions.clear();
    // Reads on the IO scheduler and delivers on the main thread, so data and view are only touched
    // there.
    io.reactivex.disposables.Disposable subscription = App.environment().favoriteService().favoriteIO().listBySubscribeType(type).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe((Consumer) new Consumer<List<? extends SubscribableItem>>() {
          @Override
          public final void accept(List<? extends SubscribableItem> items) {
            // data is null only before the first emission, so that emission builds the list and
            // later ones merge into it.
            if (getData() != null) {
              // Compares sizes only: 3 shown and 4 emitted gives true, while one removal plus one
              // addition (3 and 3) gives false; it runs before syncData changes the size.
              setNewFavoriteItemAdded(hasNewFavorites(items));
              if (getView() != null && getMaybeNewFavoriteItemAdd() && getNewFavoriteItemAdded()) {
                // Both flags are reset before the dialog shows, so one arming yields at most one
                // prompt.
                setNewFavoriteItemAdded(false);
                setMaybeNewFavoriteItemAdd(false);
                FavorableView<T, M> view = getView();
                if (view != null) {
                  view.showRateToAppDialog();
                }
              }

              syncData(items);
            } else {
              // Presized to the emitted list's size, with 10 only for a non-collection Iterable.
              List<M> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
              for (SubscribableItem it : items) {
                data.add(instanceCreator.invoke(it, null));
              }
              FavoritesPresenter.this.setData(TypeIntrinsics.asMutableList(data));
              FavorableView<T, M> view = getView();
              if (view != null) {
                List<M> currentData = getData();
                if (currentData == null) {
                  Intrinsics.throwNpe();
                }
                view.showData(currentData);
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable error) {
            // A failed load leaves the current data as it is.
          }
        });
    favoriteSubscriptions.add(subscription);
  }

  private final boolean hasNewFavorites(List<? extends SubscribableItem> items) {
    return (items != null ? items.size() : 0) > (data != null ? data.size() : 0);
  }

  /**
   * Merges an emission into data in place. Example: data [A, B] and items [B, C] give newData [B,
   * C] with B reused. A has no match in newData and is removed; C is not in data and is put at the
   * front, leaving [C, B], after which the view redraws.
   */
  private final void syncData(List<? extends SubscribableItem> items) {
    List<M> newData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    for (SubscribableItem it : items) {
      // Reusing the existing controller keeps its state across emissions; only its item is
      // replaced when channel emptiness differs.
      M matchingItem = findItemByFavorite(it);
      if (matchingItem != null) {
        if (!channelsMatch(matchingItem.getFavorableItem(), it)) {
          matchingItem.setFavorableItem(it);
        }
      } else {
        matchingItem = instanceCreator.invoke(it, null);
      }
      newData.add(matchingItem);
    }
    boolean hasChanged = false;
    if (data != null) {
      // Removals are collected first, because removing from data while iterating it would throw
      // ConcurrentModificationException.
      List<M> itemsToRemove = new ArrayList<>();
      for (M it : data) {
        if (!containsMatch(it, newData)) {
          itemsToRemove.add(it);
        }
      }
      if (!itemsToRemove.isEmpty()) {
        for (M item : itemsToRemove) {
          if (data != null) {
            data.remove(item);
          }
        }

        hasChanged = true;
      }
    }

    List<M> itemsToAdd = new ArrayList<>();
    for (M it : newData) {
      // Checked against data after removals, so reused controllers match themselves and only fresh
      // ones are added.
      if (!containsMatch(it, data)) {
        itemsToAdd.add(it);
      }
    }
    if (!itemsToAdd.isEmpty()) {
      hasChanged = true;
      List<M> currentData = data;
      if (currentData != null) {
        // New items go to the front, in emission order.
        currentData.addAll(0, itemsToAdd);
      }
    }

    // The view redraws only when something was removed or added; an item swap alone does not
    // trigger it.
    if (hasChanged) {
      FavorableView<T, M> currentView = view;
      if (currentView != null) {
        List<M> shownData = data;
        if (shownData == null) {
          Intrinsics.throwNpe();
        }

        currentView.showData(shownData);
      }
    }

  }

  /**
   * First controller whose item has the same id and type, or null.
   */
  private final M findItemByFavorite(SubscribableItem favoriteItem) {
    if (data != null) {
      for (M it : data) {
        if (Intrinsics.areEqual(it.getFavorableItem().id(), favoriteItem.id()) && Intrinsics.areEqual(it.getFavorableItem().type(), favoriteItem.type())) {
          return it;
        }
      }
    }
    return null;
  }

  /**
   * Stricter than findItemByFavorite: id, type, channel emptiness and dataModel must all agree.
   */
  private final boolean containsMatch(M favorable, List<? extends M> favorableItems) {
    if (favorableItems != null) {
      for (M it : favorableItems) {
        if (Intrinsics.areEqual(favorable.getFavorableItem().id(), it.getFavorableItem().id()) && Intrinsics.areEqual(favorable.getFavorableItem().type(), it.getFavorableItem().type()) && haveSameChannels(favorable, it) && Intrinsics.areEqual(it.getDataModel(), favorable.getDataModel())) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Compares only whether channels are empty, not their contents: [a] against [b] counts as the
   * same.
   */
  private final boolean haveSameChannels(M favorable, M favorableItem) {
    return favorable.getFavorableItem().channels().isEmpty() && favorableItem.getFavorableItem().channels().isEmpty() || !favorable.getFavorableItem().channels().isEmpty() && !favorableItem.getFavorableItem().channels().isEmpty();
  }

  private final boolean channelsMatch(SubscribableItem first, SubscribableItem second) {
    return first.channels().isEmpty() && second.channels().isEmpty() || !first.channels().isEmpty() && !second.channels().isEmpty();
  }

  public void runOpenNotificationCommand(com.bluelinelabs.conductor.Controller controller, EditActionClick editAction) {
    Intrinsics.checkParameterIsNotNull(controller, "controller");
    Intrinsics.checkParameterIsNotNull(editAction, "editAction");
    // Takes the controller at the clicked position; the command is stored before it runs, so
    // updateNotificationConfig can use it afterwards.
    M favoriteItem = this.data != null ? this.data.get(editAction.getPosition()) : null;
    if (favoriteItem != null) {
      SubscribableItem item = favoriteItem.getFavorableItem();
      if (item != null) {
        this.notificationCommand = new OpenNotificationCommand(controller, item.id(), item.type());
        if (notificationCommand != null) {
          notificationCommand.execute();
        }
      }
    }
  }

  public void runDeleteFavoriteCommand(FavoriteListView<M> adapter, EditActionClick editAction) {
    Intrinsics.checkParameterIsNotNull(editAction, "editAction");
    List<M> data = this.data;
    if (data != null) {
      // Accepts positions from 0 to size-1: with 3 items, -1 or 3 does nothing.
      if (!(editAction.getPosition() >= 0 && data.size() > editAction.getPosition())) {
        data = null;
      }

      if (data != null) {
        // The model is read before execute, because the removal shifts later items into this
        // position.
        Object removingFavoriteItem = data.get(editAction.getPosition()).getDataModel();
        this.deleteCommand = this.createDeleteCommand(editAction, data, adapter);
        if (deleteCommand != null) {
          deleteCommand.execute();
        }

        FavorableView<T, M> view = this.view;
        if (view != null) {
          view.showUndoView((T) removingFavoriteItem);
        }
      }
    }
  }

  /**
   * Public and non-final, so subclasses may supply another command; the list given is the
   * presenter's own data.
   */
  public UndoableCommand createDeleteCommand(EditActionClick editAction,
                                             List<M> it,
                                             FavoriteListView<M> adapter) {
    Intrinsics.checkParameterIsNotNull(editAction, "editAction");
    Intrinsics.checkParameterIsNotNull(it, "it");
    return (UndoableCommand) (new RemoveFavoriteCommand<>(editAction.getPosition(), it, adapter));
  }

  public void undoLastCommand() {
    if (deleteCommand != null) {
      UndoableCommand view = deleteCommand;
      if (view != null) {
        // Restores the removed item in the adapter, the list and the repository.
        view.undo();
      }
    }

    // Cleared even when nothing was pending, so a second undo does nothing.
    deleteCommand = null;
    // After an undo the list has at least one item again, so the empty view is hidden.
    boolean hasAtLeastOneFavoriteItem = data != null && !data.isEmpty();
    if (hasAtLeastOneFavoriteItem) {
      FavorableView<T, M> currentView = view;
      if (currentView != null) {
        currentView.hideEmptyView();
      }
    }

  }

  public void updateNotificationConfig(String type,
                                       List<NotificationConfigItem> selectedChannels) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    Intrinsics.checkParameterIsNotNull(selectedChannels, "selectedChannels");
    // Does nothing until runOpenNotificationCommand has stored a command; the stored item id is
    // paired with the given type.
    if (notificationCommand != null) {
      OpenNotificationCommand command = notificationCommand;
      List update = NotificationConfigKt.convertToSubscribeItemList(command.getItemId(), type, selectedChannels);
      App.environment().favoriteService().subscriptionIO().updateChannels(command.getItemId(), update, null);
    }

  }
}
