/*
 * Parcelable form of the daily-questions summary. writeToParcel writes the fields in a fixed
 * order: helpUrl, winners, scoreTable, medalQCover, medalPCover, shareText, invitation. Each
 * nullable string is preceded by an int flag, 0 for present and 1 for null. CREATOR reads
 * everything back in the same order.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyQuestions extends ResultSummaryBase {

	public static final Parcelable.Creator<DailyQuestions> CREATOR = new Parcelable.Creator<DailyQuestions>() {
		@Override
		public DailyQuestions createFromParcel(Parcel in) {
            // The reads must mirror writeToParcel exactly; arguments evaluate left to right, and
            // all nested parcelables are loaded with QuestionOfDay's class loader.
            return new DailyQuestions(
                    in.readInt() == 0 ? in.readString() : null,
					in.readInt() == 0 ? in.readString() : null,
					in.readInt() == 0 ? in.readString() : null,
					in.readParcelable(QuestionOfDay.class.getClassLoader()),
					in.readParcelable(QuestionOfDay.class.getClassLoader()),
					in.readInt() == 0 ? in.readString() : null,
					in.readParcelable(QuestionOfDay.class.getClassLoader())
            );
		}

		@Override
		public DailyQuestions[] newArray(int size) {
			return new DailyQuestions[size];
		}
	};

	DailyQuestions(String helpUrl, String winners, String scoreTable, QuestionOfDay.Cover medalQCover, QuestionOfDay.Cover medalPCover, String shareTxt, QuestionOfDay.Invitation invitation) {
		super(helpUrl, winners, scoreTable, medalQCover, medalPCover, shareTxt, invitation);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// For example, a null helpUrl writes only 1, while "x" writes 0 and then "x"; the reader
		// takes the string only after a 0.
		if (helpUrl() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(helpUrl());
		}
		if (winners() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(winners());
		}
		if (scoreTable() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(scoreTable());
		}
		// writeParcelable records null itself, so the nested covers and the invitation need no
		// presence flag.
		dest.writeParcelable(medalQCover(), flags);
		dest.writeParcelable(medalPCover(), flags);
		if (shareText() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(shareText());
		}
		dest.writeParcelable(invitation(), flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
