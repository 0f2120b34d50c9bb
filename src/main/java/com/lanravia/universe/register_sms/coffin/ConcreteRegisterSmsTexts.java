package com.lanravia.universe.register_sms.coffin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CoffinStyle the JSON adapter builds: the 29 strings of AbstractRegisterSmsTexts, written to
 * and read from a Parcel one after the other in the constructor's order.
 */
final class ConcreteRegisterSmsTexts extends AbstractRegisterSmsTexts {

    public static final Parcelable.Creator<ConcreteRegisterSmsTexts> CREATOR = new Parcelable.Creator<ConcreteRegisterSmsTexts>() {
        @Override
        public ConcreteRegisterSmsTexts createFromParcel(Parcel parcel) {
            // The reads follow the write order in writeToParcel, which is the constructor's.
            return new ConcreteRegisterSmsTexts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public ConcreteRegisterSmsTexts[] newArray(int size) {
            return new ConcreteRegisterSmsTexts[size];
        }
    };

    ConcreteRegisterSmsTexts(
            String typeface,
            String sendButtonText,
            String hintUserId,
            String hintUserIdMsisdn,
            String hintUserIdEmail,
            String retryButtonText,
            String goBack,
            String pleaseWait,
            String hintVerificationCode,
            String sending,
            String verify,
            String resendVerificationCode,
            String unknownErrorRetry,
            String errorCoolOff,
            String invalidPhoneNumber,
            String invalidVerificationCode,
            String termsAndConditions,
            String accept,
            String pressBackAgainToExit,
            String selectCountry,
            String selectOperator,
            String search,
            String iabServiceProviderFailure,
            String iabActionNotSupported,
            String iabOperationCanceled,
            String userIdLayout,
            String checkLayout,
            String otpLayout,
            String styleName) {
        super(typeface, sendButtonText, hintUserId, hintUserIdMsisdn, hintUserIdEmail, retryButtonText, goBack, pleaseWait, hintVerificationCode, sending, verify, resendVerificationCode, unknownErrorRetry, errorCoolOff, invalidPhoneNumber, invalidVerificationCode, termsAndConditions, accept, pressBackAgainToExit, selectCountry, selectOperator, search, iabServiceProviderFailure, iabActionNotSupported, iabOperationCanceled, userIdLayout, checkLayout, otpLayout, styleName);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(typeface());
        parcel.writeString(sendButtonText());
        parcel.writeString(hintUserId());
        parcel.writeString(hintUserIdMsisdn());
        parcel.writeString(hintUserIdEmail());
        parcel.writeString(retryButtonText());
        parcel.writeString(goBack());
        parcel.writeString(pleaseWait());
        parcel.writeString(hintVerificationCode());
        parcel.writeString(sending());
        parcel.writeString(verify());
        parcel.writeString(resendVerificationCode());
        parcel.writeString(unknownErrorRetry());
        parcel.writeString(errorCoolOff());
        parcel.writeString(invalidPhoneNumber());
        parcel.writeString(invalidVerificationCode());
        parcel.writeString(termsAndConditions());
        parcel.writeString(accept());
        parcel.writeString(pressBackAgainToExit());
        parcel.writeString(selectCountry());
        parcel.writeString(selectOperator());
        parcel.writeString(search());
        parcel.writeString(iabServiceProviderFailure());
        parcel.writeString(iabActionNotSupported());
        parcel.writeString(iabOperationCanceled());
        parcel.writeString(userIdLayout());
        parcel.writeString(checkLayout());
        parcel.writeString(otpLayout());
        parcel.writeString(styleName());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
