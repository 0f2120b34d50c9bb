package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class QuestionOfDayCard extends ContentItemBase {

	public static final Parcelable.Creator<QuestionOfDayCard> CREATOR = new Parcelable.Creator<QuestionOfDayCard>() {
		@Override
		public QuestionOfDayCard createFromParcel(Parcel in) {
			return new QuestionOfDayCard(
					in.readParcelable(QuestionOfDayTarget.class.getClassLoader()),
					in.readParcelable(QuestionOfDayTarget.class.getClassLoader()),
					in.readInt() == 0 ? in.readString() : null,
					in.readParcelable(QuestionOfDayTarget.class.getClassLoader()),
					in.readParcelable(QuestionOfDayTarget.class.getClassLoader()),
					in.readArrayList(QuestionOfDayTarget.class.getClassLoader())
			);
		}

		@Override
		public QuestionOfDayCard[] newArray(int size) {
			return new QuestionOfDayCard[size];
		}
	};


	QuestionOfDayCard(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
		super(ads, atom, id, target, flags, options);
	}

	/**
	 * Field order must match createFromParcel: ads, atom, id, target, flags, options. Only id uses
	 * the 0/1 null marker, since writeParcelable and writeList record null themselves. All reads
	 * use the QuestionOfDayTarget class loader.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(ads(), flags);
		dest.writeParcelable(atom(), flags);
		if (id() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(id());
		}
		dest.writeParcelable(target(), flags);
		dest.writeParcelable(flags(), flags);
		dest.writeList(options());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
