/*
 * Shows a RecyclerView list of favorable items that may be mixed with ad entries, and reconciles
 * it with new data through DiffUtil. updateList has the subclass strip ads, reorders the items by
 * the saved user order, has the subclass re-add ads, then replaces items and dispatches the diff.
 * Edit mode removes the ads, and leaving it rebuilds the list with them. Drags reorder rows, save
 * the order and emit it on listItemOrderSubject. setFavorableItemList must be called to start the
 * click and edit-mode subscriptions, and each further call subscribes again.
 */
package app.favorable

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import ads.favorites.EditActionClick
import ads.favorites.FavorableController
import ads.favorites.FavoriteAdsItem
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections

/**
 * An abstract class can be recycler view adapter of favorable items.
 * This abstract class give a required implementation of show,update a list of favorable items.
 */
abstract class FavorableItemAdapter<VM : FavorableController<*>>(
        protected val editModeSubject: BehaviorSubject<Boolean>?)
    : RecyclerView.Adapter<FavorableViewHolder>(), FavoriteListView<VM> {
    /**
     * Holds both VM controllers and FavoriteAdsItem entries, so adapter positions count ads;
     * favorableItems() filters them out.
     */
    protected val items: MutableList<Any?> = ArrayList()
    /**
     * View holders push clicks here with raw adapter positions; subscribeActionClicks translates
     * them before re-emitting.
     */
    protected var actionButtonClickSubject: PublishSubject<EditActionClick> = PublishSubject.create()
    private val itemClickSubject: PublishSubject<EditActionClick> = PublishSubject.create()

    /**
     * A BehaviorSubject, so a new observer gets the latest order at once.
     */
    private val listItemOrderSubject: BehaviorSubject<List<VM>> = BehaviorSubject.create()

    //For set favorable item list into recycler view.
    fun setFavorableItemList(favorableItems: List<VM>) {
        updateList(favorableItems)
        subscribeActionClicks()
        // editModeSubject replays its current value on subscribe, so an existing value rebuilds
        // the list a second time right away.
        subscribeEditMode()
    }

    /**
     * Given the mixed list, must return only the favorable controllers; updateList and edit mode
     * both rely on it.
     */
    abstract fun clearAdsItems(asList: MutableList<Any?>): List<VM>
    /**
     * Default inserts no ads and only copies the list.
     */
    protected open fun addAds(asList: List<VM>): List<Any> {
        return asList.toMutableList()
    }

    //For add a item at the given index of the recycler view
    override fun addItem(index: Int, item: VM) {
        // index counts ad entries too and must be within 0..items.size, or add throws.
        items.add(index, item)
        notifyItemInserted(index)
    }

    //For remove the item at the given index from the recycler view
    override fun removeItemAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun clickSubject(): PublishSubject<EditActionClick> {
        return itemClickSubject
    }

    override fun getItemCount() = items.size

    override fun onViewAttachedToWindow(holder: FavorableViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: FavorableViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    /**
     * Update the currently showing list of favorable items with a new list.
     *
     * @param newList new list of favorable items that must be shown.
     */
    override fun updateList(newList: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        val list = addAds(sortByUserOrder(clearAdsItems(newList as MutableList<Any?>)))
        // The diff is taken against the old items before storeItems overwrites that same list in
        // place, so this order is required.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(FavorableDiffCallback(items, list))
        storeItems(list, true)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun sortByUserOrder(favorableList: List<VM>): List<VM> {
        if (favorableList.isEmpty()) return favorableList
        val order = userSelectedOrder
        val orderList = order?.split(",")

        // With no saved order the list is kept as is. sortedWith is stable, so unlisted items keep
        // their relative order at the end; order "b,a" turns [a,c,b] into [b,a,c].
        return orderList?.let {
            favorableList.sortedWith(FavorableOrderComparator(favorableList, it))
        } ?: favorableList
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moves the item one step at a time; from 1 to 3, [A,B,C,D] becomes [A,C,B,D], then
        // [A,C,D,B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        saveUserSelectedOrder()
        notifyItemMoved(fromPosition, toPosition)
        listItemOrderSubject.onNext(favorableItems())
    }

    abstract val userSelectedOrder: String?
    abstract fun saveUserSelectedOrder()
    override fun isInEditMode(): Boolean {
        // Reports false when there is no subject or it has no value yet.
        val edit = editModeSubject?.value ?: false
        return edit ?: false
    }

    /**
     * Logs edit-mode stream errors instead of leaving them unhandled.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun subscribeEditMode() {
        editModeSubject?.subscribe(object : Consumer<Boolean?> {
            override fun accept(isInEditMode: Boolean?) {
                // Entering edit mode drops ads and redraws everything; leaving it rebuilds the
                // full list with ads through updateList. A null value throws here.
                if (isInEditMode!!) {
                    val temp = clearAdsItems(items)
                    storeItems(temp, true)
                    notifyDataSetChanged()
                } else {
                    updateList(favorableItems())
                }
            }
        }, ErrorConsumer)
    }


    private fun storeItems(list: List<Any>, emitOrder: Boolean) {
        items.clear()
        items.addAll(list)
        // Saves the order on every store, so any list replacement persists the current order.
        saveUserSelectedOrder()
        if (emitOrder) listItemOrderSubject.onNext(favorableItems())
    }

    private fun subscribeActionClicks() {
        actionButtonClickSubject.subscribe(object : Consumer<EditActionClick?> {
            override fun accept(click: EditActionClick?) {
                // -1 means the holder had no position when clicked; taps on ad entries are dropped
                // by the safe cast below.
                if (click!!.position == -1) return
                val clicked = items[click.position] as? FavorableController<*> ?: return
                // Map the adapter position to the position among the non-ad items
                val index = items
                        .filter { it !is FavoriteAdsItem }
                        .indexOfFirst {
                            (it as FavorableController<*>).favorableItem.id() ==
                                    clicked.favorableItem.id()
                        }
                // Not found among non-ad items, so the click is dropped.
                if (index == -1) return
                click.position = index
                itemClickSubject.onNext(click)
            }
        })
    }


    override fun listItemOrderChange(): BehaviorSubject<List<VM>> {
        return listItemOrderSubject
    }

    override fun favorableItems(): List<VM> {
        // Unchecked: every non-ad entry is assumed to be a VM.
        @Suppress("UNCHECKED_CAST")
        return items.filter { it !is FavoriteAdsItem } as List<VM>
    }

    /**
     * Ids found in orderList rank by their index and come before unlisted ids, which compare equal
     * to each other; with order [x,y], x sorts before y and y before an unlisted z.
     */
    private class FavorableOrderComparator(val favorableList: List<*>, val orderList: List<String>) : Comparator<FavorableController<*>> {
        override fun compare(o1: FavorableController<*>, o2: FavorableController<*>): Int {
            val firstIndex = orderList.indexOfFirst { it == o1.favorableItem.id() }
            val secondIndex = orderList.indexOfFirst { it == o2.favorableItem.id() }
            return if (firstIndex == -1 && secondIndex == -1) 0
            else if (firstIndex > -1 && secondIndex == -1) -1
            else if (firstIndex == -1 && secondIndex > -1) 1
            else firstIndex.compareTo(secondIndex)
        }
    }
}
