/*
 * Tab content whose data is a page of list items, plus the max_page count that Gson reads.
 */
package app.conductor.tabs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public interface PagedResult<T> extends TabContent<List<T>> {
    List<T> data();

    @SerializedName("max_page")
    int maxPage();

}
