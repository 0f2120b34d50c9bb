/*
 * Parcelable form of an animation source that holds a name, a URL, a value string and a target
 * element. Each string is written as an int marker (1 for null, 0 for present) followed by the
 * string when present, and the target follows via writeParcelable. CREATOR reads markers and
 * values in the same order, so both sides must change together.
 */
package app.ads3;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

final class ParcelableLottieSpec extends LottieSourceBase {


    ParcelableLottieSpec(String lottieName, String lottieUrl, String lottieValue, PageElement target) {
        super(lottieName, lottieUrl, lottieValue, target);
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (lottieName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(lottieName());
        }
        if (lottieUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(lottieUrl());
        }
        if (lottieValue() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(lottieValue());
        }
        parcel.writeParcelable(target(), flags);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<ParcelableLottieSpec> CREATOR = new Parcelable.Creator<ParcelableLottieSpec>() {

        @Override
        public ParcelableLottieSpec createFromParcel(android.os.Parcel in) {
            String lottieName;
            String lottieUrl;
            String lottieValue;
            if (in.readInt() == 0) {
                lottieName = in.readString();
            } else {
                lottieName = null;
            }
            if (in.readInt() == 0) {
                lottieUrl = in.readString();
            } else {
                lottieUrl = null;
            }
            if (in.readInt() == 0) {
                lottieValue = in.readString();
            } else {
                lottieValue = null;
            }
            // Reads the target last, with the LottieSource class loader. For example, markers 1,
            // then 0 plus a URL string, rebuild a spec with a null name and that URL, and the
            // third marker then decides the value.
            PageElement target = in.readParcelable(LottieAnimSet.LottieSource.class.getClassLoader());
            return new ParcelableLottieSpec(lottieName, lottieUrl, lottieValue, target);
        }

        @Override
        public ParcelableLottieSpec[] newArray(int size) {
            return new ParcelableLottieSpec[size];
        }

    };

}
