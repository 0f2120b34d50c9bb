/*
 * Asks its listener for more items when a linear list scrolls within five positions of its end,
 * then waits until the item count grows before asking again. The loading flag starts true, so the
 * first scroll that sees items records the count and arms the trigger.
 */
package loadingfooter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LoadMoreListener listener;

    private boolean loading = true;
    private int lastItemCount;

    public EndlessScrollListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int itemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION)
            return;

        // Re-arms only when the count has grown past the last recorded value, so loadMore is
        // called once per new batch.
        if(loading && itemCount > lastItemCount){
            loading = false;
            lastItemCount = itemCount;
        }

        // Example with 20 items: position 15 gives 20, which is not above 20, so nothing happens;
        // position 16 gives 21 and triggers. The boolean returned by loadMore is ignored.
        if (!loading && lastVisibleItemPosition + 5 > itemCount) {
            loading = true;
            listener.loadMore();
        }
    }

    public interface LoadMoreListener {
        boolean loadMore();
    }
}
