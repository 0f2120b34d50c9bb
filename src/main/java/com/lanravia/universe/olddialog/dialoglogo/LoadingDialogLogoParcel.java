/*
 * Concrete DialogLogo that can be written to and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR must handle the properties in the same order: atom, id, target, flags, options, icon,
 * background, defaultLoadingDialog. The id is preceded by an int marker that tells the reader
 * whether a string follows.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.loading2.LoadingDialog;
import app.target.PageElement;

import java.util.List;

final class LoadingDialogLogoParcel extends AbstractLoadingDialogLogo {

    LoadingDialogLogoParcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, ImageSpec background, LoadingDialog defaultLoadingDialog) {
        super(atom, id, target, flags, options, icon, background, defaultLoadingDialog);
    }

    public static final Parcelable.Creator<LoadingDialogLogoParcel> CREATOR = new Parcelable.Creator<LoadingDialogLogoParcel>() {
        @Override
        @SuppressWarnings("unchecked")
        public LoadingDialogLogoParcel createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow the write order; the
            // id reads its marker first and reads a string only for 0. A parcel carrying a null
            // atom, flags or icon fails in the constructor with NullPointerException.
            return new LoadingDialogLogoParcel(
                    (Atom) in.readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Flags) in.readParcelable(Flags.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(PageElement.class.getClassLoader()),
                    (ImageSpec) in.readParcelable(ImageSpec.class.getClassLoader()),
                    (ImageSpec) in.readParcelable(ImageSpec.class.getClassLoader()),
                    (LoadingDialog) in.readParcelable(LoadingDialog.class.getClassLoader())
            );
        }

        @Override
        public LoadingDialogLogoParcel[] newArray(int size) {
            return new LoadingDialogLogoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags parameter is the Parcelable write-flags value passed on to each nested
        // parcelable, not the flags() property.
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
        // Written with writeList and read back with readArrayList, so the rebuilt options list is
        // an ArrayList whatever list type was written.
        dest.writeList(options());
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(background(), flags);
        dest.writeParcelable(defaultLoadingDialog(), flags);
    }
}
