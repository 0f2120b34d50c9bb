/*
 * Keeps PageElements in an in-memory list for BinderAdapter and reports additions through the
 * onDataAdded hook, which receives the item count from before the insert. For example, with 3
 * items, adding a two-item list calls onDataAdded(3), and the new items sit at 3 and 4. An indexed
 * insert still passes 3, not its index.
 */
package com.lanravia.universe.adapter;

import java.util.ArrayList;
import java.util.List;

import app.target.PageElement;

public class ListAdapter extends BinderAdapter {

    private List<PageElement> items;

    public ListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public PageElement getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addData(PageElement newItem) {
        int size = getItemCount();
        items.add(newItem);
        onDataAdded(size);
    }

    public void addData(int ix, PageElement newItem) {
        int size = getItemCount();
        items.add(ix, newItem);
        onDataAdded(size);
    }

    public void addData(List<? extends PageElement> newItems) {
        int size = getItemCount();
        items.addAll(newItems);
        onDataAdded(size);
    }

    public void addData(int ix, List<? extends PageElement> newItems) {
        int size = getItemCount();
        items.addAll(ix, newItems);
        onDataAdded(size);
    }


    /**
     * Removing, replacing and clearing call no hook and no notify method, so the caller has to
     * refresh the RecyclerView.
     */
    public void removeData(PageElement t) {
        items.remove(t);
    }

    public void removeData(int ix) {
        items.remove(ix);
    }

    public void setData(int i, PageElement t) {
        items.set(i, t);
    }

    public void clear() {
        items.clear();
    }

    public void onDataAdded(int next) {

    }

    public List<PageElement> getData() {
        // Returns the backing list itself; changes made through it bypass onDataAdded.
        return items;
    }
}
