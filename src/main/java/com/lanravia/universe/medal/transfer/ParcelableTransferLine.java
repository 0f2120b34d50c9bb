/*
 * Parcelable form of a medal transfer that carries the base element fields plus player, team,
 * title, line, background, reaction images and counts. writeToParcel writes nineteen values in a
 * fixed order, and CREATOR reads them back in exactly that order into the constructor. The
 * constructor hands them unchanged to AbstractMedalTransfer. Any change to the order on one side
 * must be made on the other as well, or values land in the wrong parameters.
 */
package com.lanravia.universe.medal.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.binder2.LogoTextModel;
import app.color2.ColorValue;
import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableTransferLine extends AbstractMedalTransfer {

    public static final Parcelable.Creator<ParcelableTransferLine> CREATOR = new Parcelable.Creator<ParcelableTransferLine>() {
        @Override
        public ParcelableTransferLine createFromParcel(Parcel in) {
            // Every read passes the MedalTransfer class loader so the app's Parcelable types can
            // be located when unparceling. The third argument reads a string only after a 0
            // marker.
            return new ParcelableTransferLine(
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readArrayList(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader()),
                    in.readParcelable(MedalTransfer.class.getClassLoader())
                    );
        }

        @Override
        public ParcelableTransferLine[] newArray(int size) {
            return new ParcelableTransferLine[size];
        }
    };

    ParcelableTransferLine(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel player, TextEntity playerName, LogoTextModel team, TextEntity title, ImageSpec titleImage, TransferLines line, ColorValue backgroundColor, ImageSpec like, ImageSpec neutral, ImageSpec dislike, TextEntity likeCount, TextEntity dislikeCount, TextEntity neutralCount) {
        super(ads, atom, id, target, flags, options, player, playerName, team, title, titleImage, line, backgroundColor, like, neutral, dislike, likeCount, dislikeCount, neutralCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed to every nested writeParcelable so they reach each child.
        // writeList for options takes no flags.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a null id, 0 is followed by the id itself
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(player(), flags);
        dest.writeParcelable(playerName(), flags);
        dest.writeParcelable(team(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(titleImage(), flags);
        dest.writeParcelable(line(), flags);
        dest.writeParcelable(backgroundColor(), flags);
        dest.writeParcelable(like(), flags);
        dest.writeParcelable(neutral(), flags);
        dest.writeParcelable(dislike(), flags);
        dest.writeParcelable(likeCount(), flags);
        dest.writeParcelable(dislikeCount(), flags);
        dest.writeParcelable(neutralCount(), flags);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

}
