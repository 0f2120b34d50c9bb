/*
 * Drives endless scrolling: handle() sets the adapter and a scroll listener on the RecyclerView,
 * and when the last row comes into view the stored next-page URL is requested through Sword. The
 * handler appends the page's items to the adapter, stores the new URL and tells the optional
 * listener. The isLoading flag stops the scroll listener from starting a second request while one
 * is pending. When no further page exists or a request fails, the adapter's footer is removed.
 */
package app.group;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.sword.listener.Callback;
import app.net.ApiClient;

import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;
import java.util.List;

public class Paginator<T> {

    private RecyclerView recyclerView;
    private PagingAdapter adapter;
    private Type dataType;
    private String nextPageUrl;
    int pageNumber = 0;
    /**
     * Adapter size, footer included, before the latest page was appended.
     */
    private int previousItemCount = 0;
    private boolean isLoading = false;
    private OnNewDataListener dataListener;

    public Paginator(PagingAdapter adapter, RecyclerView recyclerView, String nextPageUrl, Type dataType, OnNewDataListener dataListener) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.nextPageUrl = nextPageUrl;
        this.dataType = dataType;
        this.dataListener = dataListener;
    }

    /**
     * Must run before paging can start; a null adapter or RecyclerView throws RuntimeException.
     */
    public void handle() {
        if (adapter == null) {
            throw new RuntimeException("The Adapter is not set :D");
        }

        if (recyclerView == null) {
            throw new RuntimeException("The recyclerView is not set :D");
        }

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new ScrollListener());
    }

    private void requestNextPage() {
        Log.i("Pagination_" + pageNumber, "requesting");
        // Set before the asynchronous request so later scroll events start nothing until a
        // callback clears it.
        isLoading = true;

        Sword.builder(ApiClient.newRequest(requestUrl()).build(), dataType, new ResponseHandler())
                .build()
                .start();
    }


    public interface OnNewDataListener<T> {
        void onNewData(List<T> items, String nextPage);
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    private String requestUrl() {
        return nextPageUrl;
    }

    /**
     * A null response, a null URL or an empty URL all mean the last page has been reached.
     */
    private boolean hasNextPage(PageResponse<T> response) {
        return !(response == null || response.nextPageUrl() == null || response.nextPageUrl().equals(""));
    }

    class ResponseHandler implements Callback<PageResponse<T>> {
        @Override
        public void onResponse(PageResponse<T> response) {
            isLoading = false;
            nextPageUrl = response.nextPageUrl();
            // Captured before appending, so it holds the old count. With 10 items plus footer it
            // is 11, and the scroll goes to position 10, where the first new item now sits.
            previousItemCount = adapter.getData().size();
            adapter.addNewData(response.data());
            if (dataListener != null)
                dataListener.onNewData(response.data(), response.nextPageUrl());
            if (hasNextPage(response)) {
                recyclerView.scrollToPosition(previousItemCount - 1);
            } else {
                adapter.removeFooter();
            }
        }

        @Override
        public void onFailure(Exception error) {
            isLoading = false;

            adapter.removeFooter();
        }
    }


    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // With no next URL there is nothing to fetch, so the footer is dropped and no request
            // is made.
            if (nextPageUrl == null || nextPageUrl.equals("")) {
                adapter.removeFooter();
                return;
            }

            int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws
            // ClassCastException.
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            if (!isLoading && isNearBottom(visibleItemCount, totalItemCount, firstVisibleItemPosition)) {
                requestNextPage();
            }
        }

        private boolean isNearBottom(int visibleItemCount, int totalItemCount, int firstVisibleItemPosition) {
            // True once the last item is on screen: 5 visible rows from position 6 with 11 items
            // gives 11 >= 11. When nothing is laid out the first position is -1, which the second
            // check rejects.
            return (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0;
        }
    }

}
