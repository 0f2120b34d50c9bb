/*
 * Gives the coffin configuration a Parcel form by writing each property in a fixed order and
 * reading it back in that same order through CREATOR. writeToParcel and createFromParcel must stay
 * in step: adding, removing or reordering a property on one side shifts every later read. Nullable
 * strings, integers and booleans use an int marker ahead of the value, while parcelables, the
 * list, the maps and url rely on Parcel's own null handling.
 */
package com.lanravia.universe.register_sms.coffin;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;
import java.util.Map;

final class ParcelableCoffinConfig extends RegisterSmsCoffin {

    /**
     * Passes all eighteen values to RegisterSmsCoffin unchanged; this class only adds the Parcel
     * form.
     */
    ParcelableCoffinConfig(Atom atom,
                           String id,
                           PageElement target,
                           Flags flags,
                           List<PageElement> options,
                           String url,
                           Integer userType,
                           String userId,
                           String country,
                           String defaultCountry,
                           Boolean autoNext,
                           Boolean editable,
                           Map<String, String> extraParams,
                           Map<String, String> extraHeaders,
                           Map<String, OperatorGroup> operatorGroups,
                           Integer imageLoader,
                           CoffinStyle coffinStyle,
                           String introMessage) {
        super(atom,
                id,
                target,
                flags,
                options,
                url,
                userType,
                userId,
                country,
                defaultCountry,
                autoNext,
                editable,
                extraParams,
                extraHeaders,
                operatorGroups,
                imageLoader,
                coffinStyle,
                introMessage);
    }

    /**
     * Reads every property in the order writeToParcel writes it, loading nested parcelables, list
     * elements and map values with the class loader of CoffinConfiguration.
     */
    public static final Parcelable.Creator<ParcelableCoffinConfig> CREATOR = new Parcelable.Creator<ParcelableCoffinConfig>() {
        @Override
        public ParcelableCoffinConfig createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so each marker readInt runs
            // before the value it guards and the reads follow the written order exactly. A boolean
            // comes back true only when its stored int is 1.
            return new ParcelableCoffinConfig(
                    (Atom) parcel.readParcelable(CoffinConfiguration.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(CoffinConfiguration.class.getClassLoader()),
                    (Flags) parcel.readParcelable(CoffinConfiguration.class.getClassLoader()),
                    parcel.readArrayList(CoffinConfiguration.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? Boolean.valueOf(parcel.readInt() == 1) : null,
                    parcel.readInt() == 0 ? Boolean.valueOf(parcel.readInt() == 1) : null,
                    parcel.readHashMap(CoffinConfiguration.class.getClassLoader()),
                    parcel.readHashMap(CoffinConfiguration.class.getClassLoader()),
                    parcel.readHashMap(CoffinConfiguration.class.getClassLoader()),
                    parcel.readInt(),
                    (CoffinStyle) parcel.readParcelable(CoffinConfiguration.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        // Required by Parcelable.Creator for building typed arrays of this class.
        @Override
        public ParcelableCoffinConfig[] newArray(int size) {
            return new ParcelableCoffinConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order from here on is the contract that CREATOR reads back; each nullable scalar
        // writes 0 and then its value, or 1 alone.
        parcel.writeParcelable(atom(), flags);
        // Nullable values are preceded by a marker: 1 for null, 0 for present
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        parcel.writeList(options());
        // No marker: Parcel's writeString and readString carry a null string themselves.
        parcel.writeString(url());
        if (userType() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(userType());
        }
        if (userId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(userId());
        }
        if (country() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(country());
        }
        if (defaultCountry() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(defaultCountry());
        }
        if (autoNext() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(autoNext() ? 1 : 0);
        }
        if (editable() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(editable() ? 1 : 0);
        }
        // The three maps are read back with readHashMap, so they return as HashMap whatever Map
        // type was written.
        parcel.writeMap(extraParams());
        parcel.writeMap(extraHeaders());
        parcel.writeMap(operatorGroups());
        // Written as a bare int with no marker, which CREATOR matches by boxing the int it reads.
        parcel.writeInt(imageLoader());
        parcel.writeParcelable(coffinStyle(), flags);
        if (introMessage() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(introMessage());
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
