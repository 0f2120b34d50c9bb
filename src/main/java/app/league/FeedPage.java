package app.league;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;
import app.league2.StatCategory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Paged result that holds a list of StatCategory under "data" and its source URL under "url".
 */
public abstract class FeedPage  implements PagedResult<StatCategory> {
  /**
   * The cast goes through the raw type because ParcelableTeamTabContent.CREATOR is not declared for
   * FeedPage. The cast is unchecked.
   */
  @SuppressWarnings("unchecked") public static Parcelable.Creator<FeedPage> creator() {
    return (Parcelable.Creator<FeedPage>) (Parcelable.Creator) ParcelableTeamTabContent.CREATOR;
  }

  public static TypeAdapter<FeedPage> adapter(Gson gson) {
    return new PagedListBase.PagedListAdapter(gson);
  }

  @Override
  @SerializedName("data")
  public abstract List<StatCategory> data();

  @Override
  @SerializedName("url")
  public abstract String contentUrl();
}
