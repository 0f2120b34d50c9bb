/*
 * Holds one page of results, the items and the URL of the next page, read from JSON through the
 * Gson names and also writable to and readable from a Parcel.
 */
package app.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PageResponse<T> implements Parcelable {
    @SerializedName("data")
    private List<T> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    public PageResponse(List<T> data, String nextPageUrl) {
        this.data = data;
        this.nextPageUrl = nextPageUrl;
    }

    protected PageResponse(Parcel in) {
        this.nextPageUrl = in.readString();
        // The class of the first item is read before the list so its class loader can load the
        // elements; when it is null the loader of PageResponse is used instead.
        Class<T> dataType = (Class<T>) in.readSerializable();
        this.data = new ArrayList<>();
        in.readList(data, dataType != null ? dataType.getClassLoader() : PageResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nextPageUrl);
        // Null is written when the list is null, empty or starts with null, which makes the reader
        // fall back. The order here (URL, then class, then list) must match the reading
        // constructor.
        parcel.writeSerializable(data == null || data.isEmpty() || data.get(0) == null ? null : data.get(0).getClass());
        parcel.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageResponse> CREATOR = new Creator<PageResponse>() {
        @Override
        public PageResponse createFromParcel(Parcel in) {
            return new PageResponse(in);
        }

        @Override
        public PageResponse[] newArray(int size) {
            return new PageResponse[size];
        }
    };

    public List<T> data() {
        return data;
    }

    public String nextPageUrl() {
        return nextPageUrl;
    }

    public void data(List<T> data) {
        this.data = data;
    }

    public void nextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }
}
