/*
 * Adds Parcel support to the color transition value so it can be passed through Android's Parcel
 * mechanism. writeToParcel writes the eleven properties in constructor order. CREATOR's
 * createFromParcel reads them back in that same order, so the two methods must always change
 * together.
 */
package com.lanravia.universe.medal.animation.colortransition;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("all")
final class ParcelableColorTransition extends AutoValue_ColorTransition {

  ParcelableColorTransition(
      AdLoader ads,
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      ColorValue color1,
      ColorValue color2,
      Integer duration,
      Float radius,
      PageElement element) {
    super(
        ads,
        atom,
        id,
        target,
        flags,
        options,
        color1,
        color2,
        duration,
        radius,
        element
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(ads(), flags);
    dest.writeParcelable(atom(), flags);
    // Nullable String, Integer and Float values use a marker int: 1 for null with nothing after
    // it, or 0 followed by the value. Example: a duration of 300 writes 0 then 300, while a null
    // duration writes only 1.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeParcelable(target(), flags);
    dest.writeParcelable(flags(), flags);
    // options goes in as a generic list, and reading uses readArrayList, so the rebuilt object
    // holds an ArrayList.
    dest.writeList(options());
    dest.writeParcelable(color1(), flags);
    dest.writeParcelable(color2(), flags);
    if (duration() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(duration());
    }
    if (radius() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(radius());
    }
    dest.writeParcelable(element(), flags);
  }

  @Override
  public int describeContents() {
    // 0 declares no special contents such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<ParcelableColorTransition> CREATOR =
      new Parcelable.Creator<ParcelableColorTransition>() {

        @Override
        public ParcelableColorTransition createFromParcel(Parcel in) {
          // Java evaluates constructor arguments left to right, which keeps each read aligned with
          // the write order. Each marker readInt decides whether the value after it is read at
          // all. All nested parcelables load with ColorTransition's class loader.
          return new ParcelableColorTransition(
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readInt() == 0 ? in.readString() : null,
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readArrayList(ColorTransition.class.getClassLoader()),
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readParcelable(ColorTransition.class.getClassLoader()),
              in.readInt() == 0 ? in.readInt() : null,
              in.readInt() == 0 ? in.readFloat() : null,
              in.readParcelable(ColorTransition.class.getClassLoader())
          );
        }

        @Override
        public ParcelableColorTransition[] newArray(int size) {
          return new ParcelableColorTransition[size];
        }
      };
}
