/*
 * Abstract tab content made of paged PageElement items, which provides its Parcelable creator and
 * its Gson adapter through implementations in sports.model.
 */
package sports.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import app.target.PageElement;
import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;

public abstract class TabContent implements PagedResult<PageElement> {

    public static Parcelable.Creator<TabContent> creator() {
        // Goes through a wildcard cast because a Creator<ParcelableElementListTab> cannot be cast
        // directly to a Creator<TabContent>.
        return (Parcelable.Creator<TabContent>)
            (Parcelable.Creator<?>) ParcelableElementListTab.CREATOR;
    }

    public static TypeAdapter<TabContent> adapter(Gson gson) {
        // Fully qualified because the imported PagedResult name refers to the app.conductor.tabs
        // interface.
        return new sports.model.PagedResult.PagedResultTypeAdapter(gson);
    }

    @SerializedName("url")
    @Override
    public abstract String contentUrl();

    @SerializedName("data")
    @Override
    public abstract List<PageElement> data();

}
