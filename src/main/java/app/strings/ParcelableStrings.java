/*
 * Takes a snapshot of any StringResources by calling each of its methods once in the public
 * constructor and keeping the results in private fields, so the text can travel inside an Android
 * Parcel. writeToParcel writes one byte for the direction flag and then 24 strings in a fixed
 * sequence. The private Parcel constructor, reached through CREATOR, reads them back in exactly
 * that sequence, and the getters then return the stored values. Because both sides depend on
 * position, the write order and the read order must stay identical.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple wrapper class to create a Parcelable object from StringResources
 */
public class ParcelableStrings implements StringResources, Parcelable {
	
	/**
	 * The Android Parcelable contract needs this static factory to rebuild instances.
	 * createFromParcel delegates to the private constructor, and newArray returns an array of the
	 * requested size whose slots are all null.
	 */
	public static final Creator<ParcelableStrings> CREATOR = new Creator<ParcelableStrings>() {
		@Override
		public ParcelableStrings createFromParcel(Parcel inSource) {
			return new ParcelableStrings(inSource);
		}

		@Override
		public ParcelableStrings[] newArray(int inSize) {
			return new ParcelableStrings[inSize];
		}
	};

	//region Fields
	private boolean rtl;
	private String sendLabel;
	private String userIdHint;
	private String phoneHint;
	private String emailHint;
	private String retryLabel;
	private String goBackLabel;
	private String pleaseWaitLabel;
	private String verificationCodeHint;
	private String sendingLabel;
	private String verifyLabel;
	private String resendCodeLabel;
	private String unknownErrorLabel;
	/**
	 * Despite its name, this field holds the errorCoolOff text, not the unknownErrorRetry text;
	 * see the constructors and errorCoolOff below.
	 */
	private String unknownErrorCopy;
	private String invalidPhoneLabel;
	private String invalidCodeLabel;
	private String termsLabel;
	private String acceptLabel;
	private String pressBackLabel;
	private String selectCountryLabel;
	private String selectOperatorLabel;
	private String searchLabel;
	private String paymentFailureLabel;
	private String paymentNotSupportedLabel;
	private String paymentCanceledLabel;
	//endregion

	public ParcelableStrings(StringResources inStrings) {
		// Each source method is called exactly once here, so the result is a fixed copy and later
		// changes in the source are not seen. A null argument fails with a NullPointerException on
		// the first call, isRtl. Null strings from the source are stored as null, and Parcel
		// writeString and readString carry null through unchanged.
		super();
		this.rtl = inStrings.isRtl();
		this.sendLabel = inStrings.send();
		this.userIdHint = inStrings.hintUserId();
		this.phoneHint = inStrings.hintUserIdMsisdn();
		this.emailHint = inStrings.hintUserIdEmail();
		this.retryLabel = inStrings.retry();
		this.goBackLabel = inStrings.goBack();
		this.pleaseWaitLabel = inStrings.pleaseWait();
		this.verificationCodeHint = inStrings.hintVerificationCode();
		this.sendingLabel = inStrings.sending();
		this.verifyLabel = inStrings.verify();
		this.resendCodeLabel = inStrings.resendVerificationCode();
		this.unknownErrorLabel = inStrings.unknownErrorRetry();
		// The cool-off text goes into unknownErrorCopy, which is the thirteenth string in the
		// Parcel order.
		this.unknownErrorCopy = inStrings.errorCoolOff();
		this.invalidPhoneLabel = inStrings.invalidPhoneNumber();
		this.invalidCodeLabel = inStrings.invalidVerificationCode();
		this.termsLabel = inStrings.termsAndConditions();
		this.acceptLabel = inStrings.accept();
		this.pressBackLabel = inStrings.pressBackAgainToExit();
		this.selectCountryLabel = inStrings.selectCountry();
		this.selectOperatorLabel = inStrings.selectOperator();
		this.searchLabel = inStrings.search();
		this.paymentFailureLabel = inStrings.iabServiceProviderFailure();
		this.paymentNotSupportedLabel = inStrings.iabActionNotSupported();
		this.paymentCanceledLabel = inStrings.iabOperationCanceled();
	}

	/**
	 * Reads the values in the same order that writeToParcel writes them: first the direction byte,
	 * then sendLabel through paymentCanceledLabel. If one read is dropped or moved, every later
	 * field receives its neighbour's text.
	 */
	private ParcelableStrings(Parcel inSource) {
		super();
		// Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0, so the value
		// round-trips exactly.
		this.rtl = inSource.readByte() != 0;
		this.sendLabel = inSource.readString();
		this.userIdHint = inSource.readString();
		this.phoneHint = inSource.readString();
		this.emailHint = inSource.readString();
		this.retryLabel = inSource.readString();
		this.goBackLabel = inSource.readString();
		this.pleaseWaitLabel = inSource.readString();
		this.verificationCodeHint = inSource.readString();
		this.sendingLabel = inSource.readString();
		this.verifyLabel = inSource.readString();
		this.resendCodeLabel = inSource.readString();
		this.unknownErrorLabel = inSource.readString();
		// This matches the thirteenth writeString call, so the cool-off text lands back in the
		// same field.
		this.unknownErrorCopy = inSource.readString();
		this.invalidPhoneLabel = inSource.readString();
		this.invalidCodeLabel = inSource.readString();
		this.termsLabel = inSource.readString();
		this.acceptLabel = inSource.readString();
		this.pressBackLabel = inSource.readString();
		this.selectCountryLabel = inSource.readString();
		this.selectOperatorLabel = inSource.readString();
		this.searchLabel = inSource.readString();
		this.paymentFailureLabel = inSource.readString();
		this.paymentNotSupportedLabel = inSource.readString();
		this.paymentCanceledLabel = inSource.readString();
	}
	
	@Override
	public int describeContents() {
		// Returning 0 tells the Parcelable framework that the written contents include no file
		// descriptors. The fields hold only a boolean and strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel outParcel, int inFlags) {
		// The direction flag is stored as a single byte, 1 for true and 0 for false, and the
		// reading constructor turns it back with a nonzero test. The flags argument is not
		// consulted, so the output is the same for any flags value.
		outParcel.writeByte((byte) (this.rtl ? 1 : 0));
		// To add a new string, insert its writeString call here and the matching readString call
		// in the private constructor at the same position. Otherwise every later value shifts by
		// one when read.
		outParcel.writeString(this.sendLabel);
		outParcel.writeString(this.userIdHint);
		outParcel.writeString(this.phoneHint);
		outParcel.writeString(this.emailHint);
		outParcel.writeString(this.retryLabel);
		outParcel.writeString(this.goBackLabel);
		outParcel.writeString(this.pleaseWaitLabel);
		outParcel.writeString(this.verificationCodeHint);
		outParcel.writeString(this.sendingLabel);
		outParcel.writeString(this.verifyLabel);
		outParcel.writeString(this.resendCodeLabel);
		outParcel.writeString(this.unknownErrorLabel);
		outParcel.writeString(this.unknownErrorCopy);
		outParcel.writeString(this.invalidPhoneLabel);
		outParcel.writeString(this.invalidCodeLabel);
		outParcel.writeString(this.termsLabel);
		outParcel.writeString(this.acceptLabel);
		outParcel.writeString(this.pressBackLabel);
		outParcel.writeString(this.selectCountryLabel);
		outParcel.writeString(this.selectOperatorLabel);
		outParcel.writeString(this.searchLabel);
		outParcel.writeString(this.paymentFailureLabel);
		outParcel.writeString(this.paymentNotSupportedLabel);
		// This is the last value written. A Parcel from this class holds nothing after this point.
		outParcel.writeString(this.paymentCanceledLabel);
	}
	
	@Override
	public boolean isRtl() {
		// Like the getters below, this returns the snapshot value without calling the original
		// source again.
		return rtl;
	}

	@Override
	public String send() {
		return sendLabel;
	}

	@Override
	public String hintUserId() {
		return userIdHint;
	}

	@Override
	public String hintUserIdMsisdn() {
		return phoneHint;
	}

	@Override
	public String hintUserIdEmail() {
		return emailHint;
	}

	@Override
	public String retry() {
		return retryLabel;
	}

	@Override
	public String goBack() {
		return goBackLabel;
	}

	@Override
	public String pleaseWait() {
		return pleaseWaitLabel;
	}

	@Override
	public String hintVerificationCode() {
		return verificationCodeHint;
	}

	@Override
	public String sending() {
		return sendingLabel;
	}

	@Override
	public String verify() {
		return verifyLabel;
	}

	@Override
	public String resendVerificationCode() {
		return resendCodeLabel;
	}

	@Override
	public String unknownErrorRetry() {
		return unknownErrorLabel;
	}

	@Override
	public String errorCoolOff() {
		// Returns the cool-off text that was stored under the unknownErrorCopy field name.
		return unknownErrorCopy;
	}

	@Override
	public String invalidPhoneNumber() {
		return invalidPhoneLabel;
	}

	@Override
	public String invalidVerificationCode() {
		return invalidCodeLabel;
	}

	@Override
	public String termsAndConditions() {
		return termsLabel;
	}

	@Override
	public String accept() {
		return acceptLabel;
	}

	@Override
	public String pressBackAgainToExit() {
		return pressBackLabel;
	}

	@Override
	public String selectCountry() {
		return selectCountryLabel;
	}

	@Override
	public String selectOperator() {
		return selectOperatorLabel;
	}

	@Override
	public String search() {
		return searchLabel;
	}

	@Override
	public String iabServiceProviderFailure() {
		return paymentFailureLabel;
	}

	@Override
	public String iabActionNotSupported() {
		return paymentNotSupportedLabel;
	}

	@Override
	public String iabOperationCanceled() {
		return paymentCanceledLabel;
	}
}
