/*
 * Parcelable form of the Text2Drawable value. writeToParcel writes atom, id, target, flags,
 * options, text and drawable text in one fixed order, and CREATOR reads them back in that same
 * order. Adding or moving a field means changing both sides together.
 */
package app.text2drawable;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import app.text.element.DrawableText;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class Text2DrawableParcel extends ComponentModel {

	public static final Parcelable.Creator<Text2DrawableParcel> CREATOR = new Parcelable.Creator<Text2DrawableParcel>() {
		@Override
		public Text2DrawableParcel createFromParcel(Parcel source) {
			// Java evaluates constructor arguments left to right, so the reads happen in write
			// order; the int read just before the id decides whether a string follows it.
			return new Text2DrawableParcel(
					(Atom) source.readParcelable(Text2Drawable.class.getClassLoader()),
					(source.readInt() == 0 ? source.readString() : null),
					(PageElement) source.readParcelable(Text2Drawable.class.getClassLoader()),
					(Flags) source.readParcelable(Text2Drawable.class.getClassLoader()),
					source.readArrayList(Text2Drawable.class.getClassLoader()),
					(TextEntity) source.readParcelable(Text2Drawable.class.getClassLoader()),
					(DrawableText) source.readParcelable(Text2Drawable.class.getClassLoader())
			);
		}

		@Override
		public Text2DrawableParcel[] newArray(int size) {
			return new Text2DrawableParcel[size];
		}
	};

	Text2DrawableParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text, DrawableText drawableText) {
		super(atom, id, target, flags, options, text, drawableText);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(atom(), flags);
		// 1 marks a missing id, 0 is followed by the id itself
		if (id() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(id());
		}
		dest.writeParcelable(target(), flags);
		dest.writeParcelable(flags(), flags);
		// The list is written element by element with writeList and rebuilt with readArrayList
		// using the Text2Drawable class loader.
		dest.writeList(options());
		dest.writeParcelable(text(), flags);
		dest.writeParcelable(drawableText(), flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
