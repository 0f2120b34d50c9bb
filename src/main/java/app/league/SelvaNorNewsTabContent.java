package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.league.detail.SelvaNorMatchesTabs;

final class SelvaNorNewsTabContent extends ContentGsonBase {

    SelvaNorNewsTabContent(SelvaNorMatchesTabs data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final Parcelable.Creator<SelvaNorNewsTabContent> CREATOR = new Parcelable.Creator<SelvaNorNewsTabContent>() {
        @Override
        public SelvaNorNewsTabContent createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes. First comes the data parcelable, then
            // a flag: 0 means a URL string follows, and any other value means the URL is null.
            return new SelvaNorNewsTabContent(
                    parcel.readParcelable(SelvaNorTabContent.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public SelvaNorNewsTabContent[] newArray(int size) {
            return new SelvaNorNewsTabContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data(), i);
        // Flag 1 marks a null URL and no string is written after it. createFromParcel depends on
        // this.
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
    }
}
