/*
 * Stores search queries in the app database and loads the recent ones back, in each case by
 * handing a Runnable to the AppServices io scheduler. saveQueries inserts one QueryHistory row per
 * query text, with the given category and the current time in milliseconds. retrieveQueries reads
 * all rows and reverses their order. It then deletes from the database every row beyond the first
 * Item_Count of the reversed list and passes the rest to the listener. Callers use the single
 * INSTANCE, since the constructor is private.
 */
package com.lanravia.medal.universe.search.genericsearch;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.database.MedalDatabase;
import com.lanravia.medal.database.entity.QueryHistory;

import app.database.SearchHistoryDao;
import app.search.item.RecentSearchItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentSearches {
    public static final RecentSearches INSTANCE;

    private RecentSearches() {
    }
    public static final String KEY = "RECENT_ITEMS";
    /**
     * Number of items RetrieveQueriesTask keeps. Rows past this count are deleted from the
     * database on each retrieval.
     */
    public static final int Item_Count = 3;
    public final void saveQueries(ArrayList<String> items, String category) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(category, "category");
        // Returns at once; the inserts happen when the scheduler runs the task.
        AppServices.Schedulers.io((Runnable)(new SaveQueriesTask(items, category)));
    }

    public final void retrieveQueries(RetrieveListener retrieveListener) {
        Intrinsics.checkParameterIsNotNull(retrieveListener, "retrieveListener");
        // The listener gets its result later, from inside the task, not from this call.
        AppServices.Schedulers.io((Runnable)(new RetrieveQueriesTask(retrieveListener)));
    }

    public interface RetrieveListener {
        void onRetrieveData(ArrayList<RecentSearchItem> items);
    }

    public static final class RetrieveQueriesTask implements Runnable {
        private final RetrieveListener retrieveListener;

        public final RetrieveListener getRetrieveListener() {
            return this.retrieveListener;
        }

        public void run() {
            // Each database row becomes one RecentSearchItem built from its query text and type.
            ArrayList<RecentSearchItem> queryItems = new ArrayList<>();
            SearchHistoryDao dao = MedalDatabase.getInstance().recentSearchItemDao();
            Intrinsics.checkExpressionValueIsNotNull(dao, "MedalDatabase.getInstance().recentSearchItemDao()");
            List<QueryHistory> queriesHistory = dao.getAll();

            Iterator<QueryHistory> iterator = queriesHistory.iterator();

            while(iterator.hasNext()) {
                QueryHistory recentItemSearch = iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(recentItemSearch, "recentItemSearch");
                String queryText = recentItemSearch.getQueryText();
                String type = recentItemSearch.getType();
                RecentSearchItem item = new RecentSearchItem(queryText, type);
                queryItems.add(item);
            }

            // Reversing before trimming means the rows trimmed are the ones getAll returned first.
            CollectionsKt.reverse((List)queryItems);
            // keep only the newest Item_Count entries and delete the older ones from the database
            if (queryItems.size() > RecentSearches.Item_Count) {
                // Worked case: with 5 rows, removeCount is 2. The loop runs for count 1 and count
                // 2, each time deleting and removing the current last item, which leaves 3.
                int removeCount = queryItems.size() - RecentSearches.Item_Count;
                if (removeCount > 0) {
                    int count = 1;

                    while(true) {
                        int size = queryItems.size();
                        int lastItem = size - 1;
                        SearchHistoryDao re = MedalDatabase.getInstance().recentSearchItemDao();
                        RecentSearchItem lastQuery = queryItems.get(lastItem);
                        Intrinsics.checkExpressionValueIsNotNull(lastQuery, "queryItems[lastItem]");
                        // The database row is deleted by the item's title before the item leaves
                        // the list, because lastItem indexes the list as it is before removal.
                        re.deleteByqueryText(lastQuery.getTitle());
                        queryItems.remove(lastItem);
                        if (count == removeCount) {
                            break;
                        }

                        ++count;
                    }
                }
            }

            // Called from run, so on whichever thread the io scheduler uses, not necessarily the
            // UI thread.
            this.retrieveListener.onRetrieveData(queryItems);
        }

        public RetrieveQueriesTask(RetrieveListener retrieveListener) {
            super();
            Intrinsics.checkParameterIsNotNull(retrieveListener, "retrieveListener");
            this.retrieveListener = retrieveListener;
        }
    }

    public static final class SaveQueriesTask implements Runnable {
        private final String category;
        private final ArrayList<String> items;

        public final String getCategory() {
            return this.category;
        }

        public final ArrayList<String> getItems() {
            return this.items;
        }

        public void run() {
            // An empty items list inserts nothing.
            Iterator<String> iterator = (this.items).iterator();

            while(iterator.hasNext()) {
                String queryText = iterator.next();
                // Each row gets its own timestamp, taken at insert time. This loop does no lookup
                // first, so a repeated text is inserted again.
                QueryHistory queryHistory = new QueryHistory(queryText, this.category, String.valueOf(System.currentTimeMillis()));
                MedalDatabase.getInstance().recentSearchItemDao().insert(queryHistory);
            }
        }

        public SaveQueriesTask(ArrayList<String> items, String category) {
            super();
            Intrinsics.checkParameterIsNotNull(items, "items");
            Intrinsics.checkParameterIsNotNull(category, "category");
            this.items = items;
            this.category = category;
        }
    }

    static {
        // Created once, when the class is initialised; this is the only instance.
        com.lanravia.medal.universe.search.genericsearch.RecentSearches instance = new RecentSearches();
        INSTANCE = instance;
    }
}
