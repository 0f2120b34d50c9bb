/*
 * Holds one page of parcelable items plus a content URL. Gson fills it from JSON through the data
 * and url names, and it passes between Android components as a Parcelable. Writing and reading the
 * parcel must keep the same order: URL, then count, then items.
 */
package app.favorite6;

import android.os.Parcel;
import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"NullableProblems"})
public class ContentList<T extends Parcelable> implements PagedResult {
  @SerializedName("data") public List<T> data;
  @SerializedName("url") public String contentUrl;

  // Returns the list raw, as PagedResult requires; it is null if never set.
  @Override public List data() {
    return data;
  }

  // Always reports 0 as the maximum page.
  @Override public int maxPage() {
    return 0;
  }

  @Override public String contentUrl() {
    return contentUrl;
  }

  public static final Parcelable.Creator<ContentList> CREATOR = new Parcelable.Creator<ContentList>() {
    @Override public ContentList createFromParcel(Parcel in) {
      return new ContentList(in);
    }

    @Override public ContentList[] newArray(int size) {
      return new ContentList[size];
    }
  };

  public ContentList() {
  }

  // Parcel layout: url, item count, then each item as a parcelable.
  @SuppressWarnings("unchecked") protected ContentList(Parcel in) {
    contentUrl = in.readString();
    int listSize = in.readInt();
    // A count of 0 produces an empty list, so null data written by writeToParcel comes back as an
    // empty list, not null.
    data = new ArrayList<>();
    for (int i = 0; i < listSize; i++) {
      // Items are resolved with ContentList's class loader.
      data.add((T) in.readParcelable(ContentList.class.getClassLoader()));
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(contentUrl);
    // A null list is written as count 0 with no items following.
    dest.writeInt(data == null ? 0 : data.size());
    if (data != null) {
      for (T elem : data) {
        dest.writeParcelable(elem, flags);
      }
    }
  }
}
