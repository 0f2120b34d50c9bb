/*
 * Abstract tab content of a ChannelItem page plus its URL, mapped to the JSON keys data and url.
 * Its static factories return a Gson adapter and a Parcelable creator taken from the DataWithUrl
 * classes.
 */
package app.league;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.sports.ChannelItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContentItem implements TabContent<PageResponse<ChannelItem>> {

  @Override
  @SerializedName("data") public abstract PageResponse<ChannelItem> data();

  @Override
  @SerializedName("url") public abstract String contentUrl();

  public static TypeAdapter<ContentItem> adapter(Gson gson) {
    return new DataWithUrlBase.DataWithUrlAdapter(gson);
  }

  @SuppressWarnings("unchecked")
  public static Parcelable.Creator<ContentItem> creator() {
    return (Parcelable.Creator<ContentItem>) (Parcelable.Creator) DataWithUrl.CREATOR;
  }
}
