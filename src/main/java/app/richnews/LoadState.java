/*
 * Holds a loading-or-error state plus an optional message. Instances are built through CREATOR's
 * normal() and error(msg), because the no-argument constructor is private.
 */
package app.richnews;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoadState implements Parcelable {

	public static final LoadStateCreator CREATOR = new LoadStateCreator();
	private static final int MODE_LOADING = 1;
	private static final int MODE_ERROR = 2;
	/**
	 * The default is loading, so an instance from normal() reports isLoading() true.
	 */
	private int mode = MODE_LOADING;
	private String msg;

	private LoadState() {

	}

	public final int getMode() {
		return mode;
	}

	/**
	 * Any int is accepted here; a value other than 1 or 2 makes both isLoading() and isError()
	 * false.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final String getMsg() {
		return msg;
	}

	public final void setMsg(String msg) {
		this.msg = msg;
	}

	public LoadState(Parcel parcel) {
		// Reads the single int that writeToParcel writes, so a restored instance keeps its mode
		// but has a null msg.
		mode = parcel.readInt();
	}

	public final boolean isLoading() {
		return mode == MODE_LOADING;
	}

	private void setError(String msg) {
		mode = MODE_ERROR;
		this.msg = msg;
	}

	public final boolean isError() {
		return mode == MODE_ERROR;
	}

	// Only the mode is written to the parcel; the message is not kept.
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mode);
	}

	@Override public int describeContents() {
		return 0;
	}

	public static final class LoadStateCreator implements Parcelable.Creator<LoadState> {
		private LoadStateCreator() {

		}

		@Override public LoadState createFromParcel(Parcel source) {
			return new LoadState(source);
		}

		@Override public LoadState[] newArray(int size) {
			return new LoadState[size];
		}

		public final LoadState normal() {
			return new LoadState();
		}

		/**
		 * For example, error("timeout") gives isError() true and getMsg() "timeout".
		 */
		public final LoadState error(String msg) {
			LoadState loadStateContract = new LoadState();
			loadStateContract.setError(msg);
			return loadStateContract;
		}
	}
}
