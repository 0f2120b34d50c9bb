/*
 * Gives match-page content its Parcel form. writeToParcel writes the data as a nested parcelable,
 * followed by the url behind a presence flag. CREATOR reads the same fields back in the same
 * order.
 */
package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;

final class ParcelableMatchPage extends PageBase {

  public static final Parcelable.Creator<ParcelableMatchPage> CREATOR = new Parcelable.Creator<ParcelableMatchPage>() {
    @Override
    public ParcelableMatchPage createFromParcel(Parcel in) {
      // The reads must follow the write order: the parcelable, then the int flag, then a string
      // only when the flag is 0.
      return new ParcelableMatchPage(
              (PageResponse<MatchesSection>) in.readParcelable(FutureMatchesTabContent.class.getClassLoader()),
              in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public ParcelableMatchPage[] newArray(int size) {
      return new ParcelableMatchPage[size];
    }
  };

  ParcelableMatchPage(PageResponse<MatchesSection> data, String contentUrl) {
    super(data, contentUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dst, int flags) {
    // The class loader of FutureMatchesTabContent is the one used to resolve this parcelable's
    // class when it is read back.
    dst.writeParcelable(data(), flags);
    // 1 marks a missing content url, 0 is followed by the value
    if (contentUrl() == null) {
      dst.writeInt(1);
    } else {
      dst.writeInt(0);
      dst.writeString(contentUrl());
    }
  }
}
