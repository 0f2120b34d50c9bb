/*
 * Defines the Parcelable form of a login configuration whose fields are held by the base class.
 * writeToParcel and CREATOR must write and read the same fields in the same order, because a
 * Parcel is a plain sequence with no field names. Nullable strings, the refresh interval and the
 * login scene are each preceded by an int marker. Parcelable fields, the options list and url rely
 * on the Parcel methods themselves to carry null.
 */
package com.fenvidor.smx.content.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class LoginConfig extends LoginElementGsonBase {

    LoginConfig(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, app.login.source.LoginScene loginFrom) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, loginFrom);
    }

    public static final Parcelable.Creator<LoginConfig> CREATOR = new Creator<LoginConfig>() {
        @Override
        public LoginConfig createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so each read happens in the
            // constructor's parameter order, which matches the write order. For example, a title
            // "Hi" followed by a null color arrives as 0, "Hi", 1.
            return new LoginConfig(
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(LoginContent.class.getClassLoader()),
                    source.readParcelable(LoginContent.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(LoginContent.class.getClassLoader()),
                    source.readParcelable(LoginContent.class.getClassLoader()),
                    source.readArrayList(LoginContent.class.getClassLoader()),
                    source.readString(),
                    source.readParcelable(LoginContent.class.getClassLoader()),
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? app.login.source.LoginScene.valueOf(source.readString()) : null

            );
        }

        @Override
        public LoginConfig[] newArray(int size) {
            return new LoginConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Optional values are preceded by a marker: 0 when present, 1 when null
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }

        if (color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(color());
        }

        if (backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backColor());
        }

        // Nested parcelables are read back with LoginContent's class loader, so their classes must
        // be reachable from that loader.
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
        // There is no marker here because writeString itself can write a null string, which
        // readString then returns as null.
        dest.writeString(url());
        dest.writeParcelable(networkAtom(),flags);
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxes the Integer; the null case is already handled by the marker above.
            dest.writeInt(refreshInterval());
        }
        if (loginFrom() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The scene is stored by constant name and restored with valueOf, which throws if the
            // name no longer matches a constant of LoginScene.
            dest.writeString(loginFrom().name());
        }

    }
}
