/*
 * Abstract paged result of Team values plus a content URL, bound to the JSON keys data and url,
 * with static factories for a Gson adapter and for a Parcelable creator backed by
 * ContentPageParcel.
 */
package app.league;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;
import sports.model.Team;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ContentPage  implements PagedResult<Team> {
  /**
   * This is an unchecked cast through the raw type, because ContentPageParcel.CREATOR is not declared
   * for ContentPage.
   */
  @SuppressWarnings("unchecked") public static Parcelable.Creator<ContentPage> creator() {
    return (Parcelable.Creator<ContentPage>) (Parcelable.Creator) ContentPageParcel.CREATOR;
  }

  /**
   * Each call returns a new adapter instance bound to the given Gson.
   */
  public static TypeAdapter<ContentPage> adapter(Gson gson) {
    return new AutoValuePagedContent.PagedContentTypeAdapter(gson);
  }

  @Override
  @SerializedName("data")
  public abstract List<Team> data();

  @Override
  @SerializedName("url")
  public abstract String contentUrl();
}
