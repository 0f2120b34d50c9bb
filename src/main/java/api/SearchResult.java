/*
 * A page of search results that adds a count string and an order value to PageResponse. It is read
 * from JSON via Gson and can be passed through an Android Parcel.
 */
package api;

import android.os.Parcel;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult<T> extends PageResponse<T> {

	/**
	 * Reads count and then order after the superclass fields, the same order writeToParcel writes
	 * them. Changing one side without the other misreads the parcel.
	 */
	protected SearchResult(Parcel in) {
		super(in);
		count = in.readString();
		order = in.readFloat();
	}

	@SerializedName("count") private String count;
	@SerializedName("order") private float order;

	public SearchResult(List<T> dataList, String nextPageUrl) {
		super(dataList, nextPageUrl);
	}

	public String getCount() {
		// A missing count becomes "", so callers never get null.
		return count == null ? "" : count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public float getOrder() {
		return order;
	}

	public void setOrder(float order) {
		this.order = order;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(count);
		dest.writeFloat(order);
	}

	public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
		@Override
		public SearchResult createFromParcel(Parcel in) {
			return new SearchResult(in);
		}

		@Override
		public SearchResult[] newArray(int size) {
			return new SearchResult[size];
		}
	};

}
