/*
 * Base RecyclerView adapter that keeps its rows in a list whose tail may be a FooterItem marker.
 * The constructor copies the given items and appends the footer. addNewData inserts each page
 * before the footer and notifies the inserted range, and removeFooter drops the marker once paging
 * ends. Subclasses supply view creation and binding.
 */
package app.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.misc.medalviews.loading.FooterLoadingView;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingAdapter<T> extends RecyclerView.Adapter {

    protected List<T> data;

    /**
     * Its view is a new loading view from makeProgressBar; the passed view serves only for its
     * Context.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(makeProgressBar(v.getContext()));
        }
    }

    public PagingAdapter(List<T> items) {
        this.data = new ArrayList<>(items);
        addFooter();
    }

    protected boolean hasFooter() {
        if (data == null) {
            return false;
        }
        int size = data.size();

        if (size < 1) {
            return false;
        }

        T tail = data.get(size - 1);
        return tail instanceof FooterItem;
    }

    public void addFooter() {
        if (data == null) {
            return;
        }

        if (!hasFooter()) {
            data.add((T) new FooterItem());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected View makeProgressBar(Context context) {
        return new FooterLoadingView(context);
    }

    public List<T> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }


    protected void addNewData(List<T> newList) {
        if (newList == null) {
            return;
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        final int prevSize = data.size();
        final int s = newList.size();
        // With a footer present, new items go in at its index so it stays last. For 4 items plus
        // footer the size is 5 and start is 4; after 3 are added the footer sits at 7.
        final int start = hasFooter() ? prevSize - 1 : prevSize;

        if (start < prevSize) {
            data.addAll(start, newList);//The last element is  progressbar
            addFooter();
        } else {
            data.addAll(newList);
        }

        notifyItemRangeInserted(start, s);
    }

    protected void removeFooter() {
        if (data == null || data.size() < 1)
            return;

        int lastIndex = data.size() - 1;

        if (data.get(lastIndex) instanceof FooterItem) {
            data.remove(lastIndex);
            notifyItemRemoved(lastIndex);
        }
    }
}
