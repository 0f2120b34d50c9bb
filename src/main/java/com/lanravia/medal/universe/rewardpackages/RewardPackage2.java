/*
 * Makes a reward package Parcelable so it can be passed between Android components. writeToParcel
 * writes the fifteen fields in constructor order, and CREATOR reads them back in that same order,
 * so the two must always change together. Nullable boxed numbers use a leading present/absent int,
 * lists go through writeList/readArrayList, and nested objects go through writeParcelable with the
 * RewardPackage class loader.
 */
package com.lanravia.medal.universe.rewardpackages;

import android.os.Parcel;
import android.os.Parcelable;

import app.card.Reward;

import app.match.MatchRow;

import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;

import java.util.List;

final class RewardPackage2 extends RewardPackageAutoValue {

    public static final Parcelable.Creator<RewardPackage2> CREATOR = new Parcelable.Creator<RewardPackage2>() {
        @Override
        public RewardPackage2 createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read lines up with the matching
            // write; e.g. a null participantsCount was written as the single int 1, 1 is not 0, so
            // null is passed and no value int is read.
            return new RewardPackage2(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 0 ? in.readInt() : null, in.readParcelable(RewardPackage.class.getClassLoader()), in.readArrayList(RewardPackage.class.getClassLoader()), in.readArrayList(RewardPackage.class.getClassLoader()), in.readArrayList(RewardPackage.class.getClassLoader()), in.readArrayList(RewardPackage.class.getClassLoader()), in.readParcelable(RewardPackage.class.getClassLoader()), in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readLong() : null, in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public RewardPackage2[] newArray(int size) {
            return new RewardPackage2[size];
        }
    };

    RewardPackage2(String id, String title, String subTitle, boolean isNew, Integer participantsCount, RewardPackage.Sponsor sponsor, List<Reward> rewards, List<RewardPackage.PartialMatch> partialMatches, List<MatchRow> matchRows, List<Lock> locks, PageElement target, Integer maxPrice, Integer minPrice, Long dateStart, Integer durationDays) {
        super(id, title, subTitle, isNew, participantsCount, sponsor, rewards, partialMatches, matchRows, locks, target, maxPrice, minPrice, dateStart, durationDays);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nullable values are preceded by a marker: 0 = present, 1 = null
        dest.writeString(this.id());
        dest.writeString(this.title());
        dest.writeString(this.subTitle());
        // The flag goes out as 1 or 0 and comes back as true only for 1.
        dest.writeInt(this.isNew() ? 1 : 0);
        if (this.participantsCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.participantsCount());
        }

        // The sponsor and target must themselves be Parcelable; each list's elements must be types
        // that writeList can handle.
        dest.writeParcelable(this.sponsor(), flags);
        dest.writeList(this.rewards());
        dest.writeList(this.partialMatches());
        dest.writeList(this.matchRows());
        dest.writeList(this.locks());
        dest.writeParcelable(this.target(), flags);
        if (this.maxPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.maxPrice());
        }

        if (this.minPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.minPrice());
        }

        if (this.dateStart() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // dateStart is the only long, so it is written and read with the long methods after
            // its marker; using an int here would shift every later read.
            dest.writeLong(this.dateStart());
        }

        if (this.durationDays() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.durationDays());
        }

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
