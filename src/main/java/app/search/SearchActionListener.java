/*
 * Callbacks that search views raise upward; the news row holder in this document calls onNavigate
 * with the tapped item.
 */
package app.search;

import com.lanravia.medal.universe.search.SearchRequest;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface SearchActionListener {
    void onQuery(@NotNull ArrayList<String> arrayList, @NotNull String query);

    void onRefresh(int requestCode, @NotNull SearchRequest searchRequest);

    void onNavigate(@NotNull SearchRequest searchItemAction);
}
