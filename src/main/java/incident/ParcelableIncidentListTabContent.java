/*
 * Concrete incident-list value that can also travel through Android parcels. It writes the list
 * and then a flagged URL, and reads them back in that same order.
 */
package incident;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.Incident2;

import java.util.List;

final class ParcelableIncidentListTabContent extends IncidentListTabContentModel {

  public static final Parcelable.Creator<ParcelableIncidentListTabContent> CREATOR = new Parcelable.Creator<ParcelableIncidentListTabContent>() {
    @Override
    public ParcelableIncidentListTabContent createFromParcel(final Parcel in) {
      // Java evaluates arguments left to right, so the list is read before the flag, matching the
      // order in writeToParcel.
      return new ParcelableIncidentListTabContent(
          in.readArrayList(IncidentListTabContent.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public ParcelableIncidentListTabContent[] newArray(final int size) {
      return new ParcelableIncidentListTabContent[size];
    }
  };

  ParcelableIncidentListTabContent(final List<Incident2> data, final String contentUrl) {
    super(data, contentUrl);
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int i) {
    parcel.writeList(data());
    // 1 marks a missing content URL, 0 is followed by the URL itself
    if (contentUrl() == null) {
      parcel.writeInt(1);
    } else {
      parcel.writeInt(0);
      parcel.writeString(contentUrl());
    }
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no special objects such as file descriptors.
    return 0;
  }
}
