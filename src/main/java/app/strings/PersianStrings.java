/*
 * Supplies fixed Persian text for each message in StringResources, with every method returning a
 * constant literal and isRtl reporting true, so callers can lay out this text right to left. It
 * has the same shape as the English set: no fields, Serializable, and usable as the source for a
 * ParcelableStrings snapshot. The literals are kept exactly as written and are not produced from
 * any other resource at runtime.
 */
package app.strings;

import java.io.Serializable;

/**
 * Contains Persian translated strings
 */
public class PersianStrings implements StringResources, Serializable {
	
	@Override
	public boolean isRtl() {
		// Persian is written right to left, and callers use this flag to mirror their layouts.
		return true;
	}
	
	@Override
	public String send() {
		return "ارسال";
	}
	
	@Override
	public String hintUserId() {
		return "شناسه کاربر";
	}
	
	@Override
	public String hintUserIdMsisdn() {
		return "شماره موبایل";
	}
	
	@Override
	public String hintUserIdEmail() {
		return "ایمیل";
	}
	
	@Override
	public String retry() {
		return "تلاش مجدد";
	}
	
	@Override
	public String goBack() {
		return "بازگشت";
	}
	
	@Override
	public String pleaseWait() {
		return "لطفا منتظر باشید";
	}
	
	@Override
	public String hintVerificationCode() {
		return "کد تایید";
	}
	
	@Override
	public String sending() {
		return "در حال ارسال";
	}
	
	@Override
	public String verify() {
		return "تایید";
	}
	
	@Override
	public String resendVerificationCode() {
		return "ارسال مجدد کد تایید";
	}
	
	@Override
	public String unknownErrorRetry() {
		// This is the generic fallback message, separate from the cool-off message that follows.
		return "خطایی رخ داده است. لطفا مجددا امتحان کنید";
	}
	
	@Override
	public String errorCoolOff() {
		// The wait appears as the ASCII digit 5 inside the Persian text. No timing logic is
		// attached to it here.
		return "لطفا بعد از 5 دقیقه مجددا امتحان کنید";
	}
	
	@Override
	public String invalidPhoneNumber() {
		return "شماره تلفن اشتباه است";
	}
	
	@Override
	public String invalidVerificationCode() {
		return "کد تایید اشتباه است";
	}
	
	@Override
	public String termsAndConditions() {
		return "شرایط استفاده";
	}
	
	@Override
	public String accept() {
		return "قبول";
	}
	
	@Override
	public String pressBackAgainToExit() {
		return "برای خروج دکمه بازگشت را مجددا فشار دهید";
	}
	
	@Override
	public String selectCountry() {
		return "کشور خود را انتخاب کنید";
	}
	
	@Override
	public String selectOperator() {
		return "لطفا اپراتور خود را انتخاب کنید";
	}
	
	@Override
	public String search() {
		return "جستجو";
	}
	
	@Override
	public String iabServiceProviderFailure() {
		return "خطای سرویس دهنده پرداخت";
	}
	
	@Override
	public String iabActionNotSupported() {
		return "عملیات پرداخت توسط سرویس دهنده پشتیبانی نمی شود";
	}
	
	@Override
	public String iabOperationCanceled() {
		// This is the last message in the interface order. ParcelableStrings stores it in
		// paymentCanceledLabel.
		return "عملیات پرداخت لغو شد یا با خطا مواجه شده است";
	}
}
