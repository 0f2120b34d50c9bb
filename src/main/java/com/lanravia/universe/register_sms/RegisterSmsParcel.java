/*
 * Makes the register-SMS element Parcelable: writeToParcel writes its fifteen properties in a
 * fixed sequence, and CREATOR reads them back in that same sequence to rebuild an instance through
 * the constructor, which passes everything unchanged to the superclass. The id is preceded by an
 * int marker because the string is written only when present. Lists go through writeList and
 * readArrayList, and every read uses the RegisterSms class loader.
 */
package com.lanravia.universe.register_sms;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import app.timer.TimerState;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import input.InputText;

import java.util.List;

final class RegisterSmsParcel extends AbstractRegisterSmsElement {

    /**
     * The read order must mirror writeToParcel exactly; adding or moving a property on one side
     * only shifts every later value into the wrong constructor argument.
     */
    public static final Parcelable.Creator<RegisterSmsParcel> CREATOR = new Parcelable.Creator<RegisterSmsParcel>() {
        @Override
        public RegisterSmsParcel createFromParcel(Parcel source) {
            return new RegisterSmsParcel(
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readArrayList(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader()),
                    source.readArrayList(RegisterSms.class.getClassLoader()),
                    source.readParcelable(RegisterSms.class.getClassLoader())
            );
        }

        @Override
        public RegisterSmsParcel[] newArray(int size) {
            return new RegisterSmsParcel[size];
        }
    };

    /**
     * Package-private; instances come from CREATOR or from the builder's newInstance in
     * RegisterSmsValue.
     */
    RegisterSmsParcel(Atom atom,
		      String id,
		      PageElement target,
		      Flags flags,
		      List<PageElement> options,
		      ImageSpec background,
		      ImageSpec logo,
		      TextEntity title,
		      TextEntity description,
		      ButtonLogoTitle registerButton,
		      ButtonLogoTitle guestButton,
		      ButtonLogoTitle changeNumberButton,
		      TimerState timerElement,
		      List<String> shortCodes,
		      InputText input) {
	super(atom,
		id,
		target,
		flags,
		options,
		background,
		logo,
		title,
		description,
		registerButton,
		guestButton,
		changeNumberButton,
		timerElement,
		shortCodes,
		input);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	dest.writeParcelable(atom(), flags);
	// Marker 1 means null and no string follows; 0 means the string follows, which matches the
	// readInt() == 0 test in CREATOR.
	if (id() == null) {
	    dest.writeInt(1);
	} else {
	    dest.writeInt(0);
	    dest.writeString(id());
	}
	dest.writeParcelable(target(), flags);
	dest.writeParcelable(flags(), flags);
	// Paired with readArrayList in CREATOR, so a list read back from a parcel is an ArrayList.
	dest.writeList(options());
	dest.writeParcelable(background(), flags);
	dest.writeParcelable(logo(), flags);
	dest.writeParcelable(title(), flags);
	dest.writeParcelable(description(), flags);
	dest.writeParcelable(registerButton(), flags);
	dest.writeParcelable(guestButton(), flags);
	dest.writeParcelable(changeNumberButton(), flags);
	dest.writeParcelable(timerElement(), flags);
	dest.writeList(shortCodes());
	dest.writeParcelable(input(), flags);
    }

    @Override
    public int describeContents() {
	// Returns 0, so the contents are reported as holding no file descriptors.
	return 0;
    }

}
