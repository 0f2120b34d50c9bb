/*
 * Parcelable form of a cover/target pair. writeToParcel writes cover, then target, as plain
 * strings, and CREATOR reads them back in that same order.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.os.Parcel;
import android.os.Parcelable;

final class CoverTarget extends CoverTargetBase {

	public static final Parcelable.Creator<CoverTarget> CREATOR = new Parcelable.Creator<CoverTarget>() {
		@Override
		public CoverTarget createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first read becomes cover, matching
            // the write order.
            return new CoverTarget(in.readString(), in.readString());
		}

		@Override
		public CoverTarget[] newArray(int size) {
			return new CoverTarget[size];
		}
	};

	CoverTarget(String cover, String target) {
		super(cover, target);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cover());
		dest.writeString(target());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
