/*
 * Makes a reward package page Parcelable, with thirteen fields covering ads, content, target,
 * filters, history, leagues, one page of reward packages, a winners-list target and the next page
 * URL. writeToParcel writes the fields in constructor order, and CREATOR reads them in the same
 * order using the RewardPackagePage class loader. Nested objects use writeParcelable, lists use
 * writeList, and the three strings are preceded by a marker int, 0 for present and 1 for null.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.basic.ContentElement;
import app.flag.Flags;
import app.group.PageResponse;
import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class RewardPackageDetails extends RewardPackageValue {

    public static final Parcelable.Creator<RewardPackageDetails> CREATOR = new Parcelable.Creator<RewardPackageDetails>() {
        @Override
        public RewardPackageDetails createFromParcel(Parcel in) {
            // Arguments are read left to right, so this order must match writeToParcel exactly;
            // e.g. a null id was written as the int 1 alone, so the third argument becomes null
            // and the next read starts at target.
            return new RewardPackageDetails(
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readArrayList(RewardPackagePage.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(RewardPackagePage.class.getClassLoader()),
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readArrayList(RewardPackagePage.class.getClassLoader()),
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readParcelable(RewardPackagePage.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public RewardPackageDetails[] newArray(int size) {
            return new RewardPackageDetails[size];
        }
    };

    RewardPackageDetails(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String baseUrl, List<RewardPackagePage.FilterItem> filterItems, TextEntity history, List<TextEntity> leagues, PageResponse<RewardPackage> rewardPackages, ContentElement.ContentElementValue winnersListTarget, String nextPageUrl) {
        super(ads, atom, id, target, flags, options, baseUrl, filterItems, history, leagues, rewardPackages, winnersListTarget, nextPageUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // The marker lets a null string take a single int; the reader reads a string only after a
        // 0.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Options, filter items and leagues are written as lists, so their elements must be types
        // Parcel can write; they come back as ArrayLists.
        dest.writeList(this.options());
        if (this.baseUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.baseUrl());
        }

        dest.writeList(this.filterItems());
        dest.writeParcelable(this.history(), flags);
        dest.writeList(this.leagues());
        // The reward packages page and the winners-list target are written as Parcelables, so both
        // must be Parcelable.
        dest.writeParcelable(this.rewardPackages(), flags);
        dest.writeParcelable(this.winnersListTarget(), flags);
        // nextPageUrl is the last field in the parcel, so nothing is read after it.
        if (this.nextPageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.nextPageUrl());
        }

    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }


}
