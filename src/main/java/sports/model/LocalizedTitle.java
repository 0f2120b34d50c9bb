/*
 * A title tagged with a language, which Gson fills from the JSON keys "key" and "title". It goes
 * through a Parcel as two strings, language first, and writeToParcel and the Parcel constructor
 * must keep that order.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalizedTitle implements Parcelable {

    /**
     * The language code arrives under the JSON key "key", not "lang".
     */
    @SerializedName("key")
    public String lang;

    @SerializedName("title")
    public String title;

    public String lang() {
        return lang;
    }

    public String title() {
        return title;
    }

    /**
     * Reads language then title, the order writeToParcel writes them; reordering only one side
     * would swap the two values.
     */
    protected LocalizedTitle(Parcel in) {
        lang = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lang);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalizedTitle> CREATOR = new Creator<LocalizedTitle>() {
        @Override
        public LocalizedTitle createFromParcel(Parcel in) {
            return new LocalizedTitle(in);
        }

        @Override
        public LocalizedTitle[] newArray(int size) {
            return new LocalizedTitle[size];
        }
    };
}
