/*
 * Holds a single title string and makes it passable through a Parcel. writeToParcel writes a null
 * flag and then the string when present, and CREATOR reverses that.
 */
package app.league2;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleTitle extends TitledItem {
  SimpleTitle(String title) {
    super(title);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks a null title with nothing after it, and flag 0 means the string follows.
    if (this.title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.title());
    }
  }

  public static final Parcelable.Creator<SimpleTitle> CREATOR
      = new Parcelable.Creator<SimpleTitle>() {
    @Override public SimpleTitle createFromParcel(Parcel in) {
      return new SimpleTitle(in.readInt() == 0 ? in.readString() : null);
    }

    @Override public SimpleTitle[] newArray(int size) {
      return new SimpleTitle[size];
    }
  };
}
