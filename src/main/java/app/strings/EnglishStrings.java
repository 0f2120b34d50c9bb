/*
 * Supplies fixed English text for each message in StringResources, with every method returning a
 * constant literal and isRtl reporting false, so callers lay out this text left to right. The
 * class holds no fields, so any instance behaves the same, and a serialized copy carries only its
 * class. It can be handed to ParcelableStrings to get a snapshot that can be written to a Parcel.
 */
package app.strings;

import java.io.Serializable;

/**
 * Contains English translated strings
 */
public class EnglishStrings implements StringResources, Serializable {
	
	@Override
	public boolean isRtl() {
		// English reads left to right, so callers that check this flag keep the default layout
		// direction.
		return false;
	}
	
	@Override
	public String send() {
		return "Send";
	}
	
	@Override
	public String hintUserId() {
		return "User ID";
	}
	
	@Override
	public String hintUserIdMsisdn() {
		return "Phone Number";
	}
	
	@Override
	public String hintUserIdEmail() {
		return "E-Mail";
	}
	
	@Override
	public String retry() {
		return "Retry";
	}
	
	@Override
	public String goBack() {
		return "Go Back";
	}
	
	@Override
	public String pleaseWait() {
		return "Please Wait...";
	}
	
	@Override
	public String hintVerificationCode() {
		return "Verification Code";
	}
	
	@Override
	public String sending() {
		return "Sending";
	}
	
	@Override
	public String verify() {
		return "Verify";
	}
	
	@Override
	public String resendVerificationCode() {
		return "Resend Verification Code";
	}
	
	@Override
	public String unknownErrorRetry() {
		// This is the generic fallback text, separate from the cool-off message below.
		return "Unknown error happened. Please try again later";
	}
	
	@Override
	public String errorCoolOff() {
		// The five-minute wait exists only in the wording; nothing in this class measures or
		// enforces any delay.
		return "Please wait about 5 minutes then try again";
	}
	
	@Override
	public String invalidPhoneNumber() {
		return "Invalid Phone Number";
	}
	
	@Override
	public String invalidVerificationCode() {
		return "Invalid verification code";
	}
	
	@Override
	public String termsAndConditions() {
		return "Terms and conditions";
	}
	
	@Override
	public String accept() {
		return "Accept";
	}
	
	@Override
	public String pressBackAgainToExit() {
		return "Press back again to exit";
	}
	
	@Override
	public String selectCountry() {
		return "Select a country";
	}
	
	@Override
	public String selectOperator() {
		return "Please select your operator";
	}
	
	@Override
	public String search() {
		return "Search";
	}
	
	@Override
	public String iabServiceProviderFailure() {
		return "Service provider failure";
	}
	
	@Override
	public String iabActionNotSupported() {
		return "Service provider does not support the payment action";
	}
	
	@Override
	public String iabOperationCanceled() {
		return "Payment operation canceled or has failed";
	}
}
