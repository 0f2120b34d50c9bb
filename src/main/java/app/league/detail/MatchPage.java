/*
 * Describes a tab page that pairs a content url with a page response of match sections, and maps
 * them to the JSON keys "url" and "data". Its Parcelable creator and Gson adapter are both
 * supplied by other classes.
 */
package app.league.detail;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MatchPage implements TabContent<PageResponse<MatchesSection>> {

  public static Parcelable.Creator<MatchPage> creator() {
    // The cast goes through the raw Creator type so that a creator declared for another class can
    // be returned as a Creator of MatchPage. The cast is unchecked.
    return (Parcelable.Creator<MatchPage>) (Parcelable.Creator) PastMatchesTabContentValue.CREATOR;
  }

  public static TypeAdapter<MatchPage> adapter(Gson gson) {
    return new PastMatchesTabContentAbstract.PastMatchesTabContentAdapter(gson);
  }

  @Override
  @SerializedName("url")
  public abstract String contentUrl();

  @Override
  @SerializedName("data")
  public abstract PageResponse<MatchesSection> data();
}
