/*
 * Callbacks a presenter uses to drive the search screen: switching the empty and loading states
 * and replacing the result list.
 */
package app.search.view;

import com.lanravia.medal.universe.search.SearchRequest;

import java.util.ArrayList;
import java.util.List;

public interface SearchView2 {

    void showEmptyView();

    void hideEmptyView();

    void showLoading();

    void stopLoading();

    void setData(ArrayList<SearchRequest> list);

    void setTrendingData(List<SearchRequest> list);

}
