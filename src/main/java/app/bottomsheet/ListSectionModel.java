/*
 * Makes a list-section element Parcelable by flattening the seventeen values held by ElementBase
 * and rebuilding them through the package constructor. writeToParcel and CREATOR.createFromParcel
 * share one fixed layout. The reader must take values in exactly the order the writer emits them,
 * and Java evaluates constructor arguments left to right, so the argument order is the read order.
 * Adding, removing or reordering a field means changing both sides at the same position.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.logobutton.ButtonLogoTitle;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class ListSectionModel extends ElementBase {


  public static final Parcelable.Creator<ListSectionModel> CREATOR = new Parcelable.Creator<ListSectionModel>() {


    @Override
    @SuppressWarnings("all")
    public ListSectionModel createFromParcel(Parcel in) {
      // Each nullable String or Integer is preceded by a marker int: 0 means a value follows,
      // anything else means null and nothing more is read. For example, a null height is written
      // as a single 1, so the reader returns null and moves straight on to padding. Parcelables
      // and lists are loaded with ButtonItem's class loader, and lists come back as ArrayList.
      return new ListSectionModel((AdLoader) in.readParcelable(ButtonItem.class.getClassLoader()), (Atom) in.readParcelable(ButtonItem.class.getClassLoader()), (in.readInt() == 0 ? in.readString() : null), (PageElement) in.readParcelable(ButtonItem.class.getClassLoader()), (Flags) in.readParcelable(ButtonItem.class.getClassLoader()), (List<PageElement>) in.readArrayList(ButtonItem.class.getClassLoader()), (List<PageElement>) in.readArrayList(ButtonItem.class.getClassLoader()), (ListSettings.Pagination) in.readParcelable(ButtonItem.class.getClassLoader()), (ColorValue) in.readParcelable(ButtonItem.class.getClassLoader()), ((in.readInt() == 0) ? (Integer) in.readInt() : null), (Rect2) in.readParcelable(ButtonItem.class.getClassLoader()), (Rect2) in.readParcelable(ButtonItem.class.getClassLoader()), (in.readInt() == 0 ? in.readString() : null), ((in.readInt() == 0) ? (Integer) in.readInt() : null), ((in.readInt() == 0) ? (Integer) in.readInt() : null), ((in.readInt() == 0) ? (Integer) in.readInt() : null), (ButtonLogoTitle) in.readParcelable(ButtonItem.class.getClassLoader()));
    }

    @Override
    public ListSectionModel[] newArray(int size) {
      return new ListSectionModel[size];
    }
  };

  /**
   * Passes every value unchanged to ElementBase; CREATOR uses this to rebuild an instance from a
   * Parcel.
   */
  ListSectionModel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ButtonLogoTitle button) {
    super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, button);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the Parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeParcelable(ads(), flags);
    dest.writeParcelable(atom(), flags);
    // Marker 1 alone stands for null; marker 0 is followed by the string. This matches the read in
    // CREATOR.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeParcelable(target(), flags);
    dest.writeParcelable(flags(), flags);
    // writeList requires each element to be a type Parcel can write, otherwise the write throws.
    dest.writeList(options());
    dest.writeList(elements());
    dest.writeParcelable(pagination(), flags);
    dest.writeParcelable(color(), flags);
    if (height() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(height());
    }
    dest.writeParcelable(padding(), flags);
    dest.writeParcelable(spaceDecoration(), flags);
    if (layoutManager() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(layoutManager());
    }
    if (spanCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(spanCount());
    }
    if (columnWidth() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(columnWidth());
    }
    if (startIndex() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(startIndex());
    }
    dest.writeParcelable(button(), flags);
  }

}
