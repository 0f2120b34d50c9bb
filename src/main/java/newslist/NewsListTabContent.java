/*
 * Declares a paged news-list result whose JSON object holds page elements under "data" and a URL
 * under "url". Static factories expose the Gson adapter, which builds
 * ParcelableNewsListTabContent, and that class's Parcel creator.
 */
package newslist;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.conductor.tabs.PagedResult;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class NewsListTabContent implements PagedResult<PageElement> {
    public static TypeAdapter<NewsListTabContent> adapter(Gson gson) {
        return new NewsListTabContentBase.GsonTypeAdapter(gson);
    }
    public static Parcelable.Creator<NewsListTabContent> creator() {
        // The double cast goes through the raw type because the creator is typed to the subclass.
        return (Parcelable.Creator<NewsListTabContent>) (Parcelable.Creator) ParcelableNewsListTabContent.CREATOR;
    }
    @SerializedName("data")
    @Override
    public abstract List<PageElement> data();
    @SerializedName("url")
    @Override
    public abstract String contentUrl();
}
