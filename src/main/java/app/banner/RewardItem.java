/*
 * Makes a campaign banner Parcelable by writing its ads, atom, id, target, flags, options list and
 * image URL in a fixed order that CREATOR reads back into the constructor. Both sides must keep
 * that exact order, because the parcel carries no field names.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class RewardItem extends BaseCampaignBanner {

	public static final Parcelable.Creator<RewardItem> CREATOR = new Parcelable.Creator<RewardItem>() {

		@Override
		public RewardItem createFromParcel(Parcel in) {
			// Every nested value is read with Banner's class loader, in the same order
			// writeToParcel wrote it.
			return new RewardItem((AdLoader) in.readParcelable(Banner.class.getClassLoader()),
					(Atom) in.readParcelable(Banner.class.getClassLoader()),
					in.readInt() == 0 ? in.readString() : null,
					(PageElement) in.readParcelable(Banner.class.getClassLoader()),
					(Flags) in.readParcelable(Banner.class.getClassLoader()),
					in.readArrayList(Banner.class.getClassLoader()),
					in.readString());
		}

		@Override
		public RewardItem[] newArray(int size) {
			return new RewardItem[size];
		}
	};

	RewardItem(AdLoader ad, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String type) {
		super(ad, atom, id, target, flags, options, type);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(ads(), flags);
		dest.writeParcelable(atom(), flags);
		// id is preceded by a marker int: 1 means null with no string following, 0 means a string
		// follows, which is why the reader checks readInt() == 0 before readString.
		if (id() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(id());
		}
		dest.writeParcelable(target(), flags);
		dest.writeParcelable(flags(), flags);
		dest.writeList(options());
		dest.writeString(imageUrl());
	}
}
