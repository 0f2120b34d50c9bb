/*
 * An immutable holder for the text strings, typeface name and layout names of a CoffinStyle. Each
 * value is stored once in a final field and returned by an accessor that overrides the CoffinStyle
 * method of the same name. Most accessors carry a Gson @SerializedName that pairs a short primary
 * key with a longer alternate key; three accessors declare a single key. Instances are built only
 * through the one positional constructor. equals and hashCode then walk every value in that same
 * order and handle nulls, so this object equals any CoffinStyle whose accessors return matching
 * strings.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private and abstract, so it can only be extended inside this package. It declares no
 * abstract methods of its own.
 */
abstract class AbstractCoffinStyle extends CoffinStyle
{
    /**
     * Every field is final and set only in the constructor. None is checked there, so any of them
     * may hold null, and toString, equals and hashCode all tolerate that.
     */
    private final String typeface;
    private final String sendButtonText;
    /**
     * The three hint fields are independent values with separate keys and separate equality terms.
     * Nothing here derives one from another.
     */
    private final String hintUserId;
    private final String hintUserIdMsisdn;
    private final String hintUserIdEmail;
    private final String retryButtonText;
    private final String goBack;
    private final String pleaseWait;
    private final String hintVerificationCode;
    private final String sending;
    private final String verify;
    private final String resendVerificationCode;
    private final String unknownErrorRetry;
    private final String errorCoolOff;
    private final String invalidPhoneNumber;
    private final String invalidVerificationCode;
    private final String termsAndConditions;
    private final String accept;
    private final String pressBackAgainToExit;
    private final String selectCountry;
    private final String selectOperator;
    private final String search;
    /**
     * The iab strings are stored like the rest, but their accessors use single JSON keys without a
     * short form.
     */
    private final String iabServiceProviderFailure;
    private final String iabActionNotSupported;
    private final String iabOperationCanceled;
    /**
     * The three layout fields hold names as plain strings. This class only stores, prints,
     * compares and hashes them and never resolves them to anything.
     */
    private final String userIdLayout;
    private final String checkLayout;
    private final String otpLayout;
    private final String styleName;

    /**
     * Every value is a String in one long positional list, so two arguments swapped at a call site
     * still compile and quietly land in the wrong fields. The order here matches the field order
     * and the order used by toString, equals and hashCode.
     */
    AbstractCoffinStyle(String typeface, String sendButtonText, String hintUserId, String hintUserIdMsisdn, String hintUserIdEmail, String retryButtonText, String goBack, String pleaseWait, String hintVerificationCode, String sending, String verify, String resendVerificationCode, String unknownErrorRetry, String errorCoolOff, String invalidPhoneNumber, String invalidVerificationCode, String termsAndConditions, String accept, String pressBackAgainToExit, String selectCountry, String selectOperator, String search, String iabServiceProviderFailure, String iabActionNotSupported, String iabOperationCanceled, String userIdLayout, String checkLayout, String otpLayout, String styleName) {
        // Each assignment copies its parameter into the same-named field as given, with no null
        // checks or defaults. A new value needs a field, a parameter, an assignment, an accessor
        // and a term in toString, equals and hashCode; otherwise equality and hashing will ignore
        // it.
        this.typeface = typeface;
        this.sendButtonText = sendButtonText;
        this.hintUserId = hintUserId;
        this.hintUserIdMsisdn = hintUserIdMsisdn;
        this.hintUserIdEmail = hintUserIdEmail;
        this.retryButtonText = retryButtonText;
        this.goBack = goBack;
        this.pleaseWait = pleaseWait;
        this.hintVerificationCode = hintVerificationCode;
        this.sending = sending;
        this.verify = verify;
        this.resendVerificationCode = resendVerificationCode;
        this.unknownErrorRetry = unknownErrorRetry;
        this.errorCoolOff = errorCoolOff;
        this.invalidPhoneNumber = invalidPhoneNumber;
        this.invalidVerificationCode = invalidVerificationCode;
        this.termsAndConditions = termsAndConditions;
        this.accept = accept;
        this.pressBackAgainToExit = pressBackAgainToExit;
        this.selectCountry = selectCountry;
        this.selectOperator = selectOperator;
        this.search = search;
        this.iabServiceProviderFailure = iabServiceProviderFailure;
        this.iabActionNotSupported = iabActionNotSupported;
        this.iabOperationCanceled = iabOperationCanceled;
        this.userIdLayout = userIdLayout;
        this.checkLayout = checkLayout;
        this.otpLayout = otpLayout;
        this.styleName = styleName;
    }

    /**
     * The annotation names "tf" as the primary JSON key and "typeface" as an alternate accepted
     * when reading. Most accessors below follow the same short-key and long-alternate pattern.
     */
    @Override
    @SerializedName(alternate = "typeface", value = "tf")
    public String typeface()
    {
        // Returns the stored reference unchanged, so a null passed to the constructor comes back
        // as null with no fallback.
        return typeface;
    }
    @Override
    @SerializedName(alternate = "send_button_text", value = "sbt")
    public String sendButtonText()
    {
        return sendButtonText;
    }
    @Override
    @SerializedName(alternate = "hint_user_id", value = "hui")
    public String hintUserId()
    {
        return hintUserId;
    }
    @Override
    @SerializedName(alternate = "hint_user_id_msisdn", value = "huim")
    public String hintUserIdMsisdn()
    {
        return hintUserIdMsisdn;
    }
    @Override
    @SerializedName(alternate = "hint_user_id_email", value = "huie")
    public String hintUserIdEmail()
    {
        return hintUserIdEmail;
    }
    @Override
    @SerializedName(alternate = "retry_button_text", value = "rbt")
    public String retryButtonText()
    {
        return retryButtonText;
    }
    /**
     * The primary key for goBack is the single letter "b". unknownErrorRetry and errorCoolOff
     * below use "er" and "er_c". Primary and alternate keys must stay distinct across all
     * accessors so no two values share a JSON name.
     */
    @Override
    @SerializedName(alternate = "go_back", value = "b")
    public String goBack()
    {
        return goBack;
    }
    @Override
    @SerializedName(alternate = "please_wait", value = "pw")
    public String pleaseWait()
    {
        return pleaseWait;
    }
    @Override
    @SerializedName(alternate = "hint_verification_code", value = "hvc")
    public String hintVerificationCode()
    {
        return hintVerificationCode;
    }
    @Override
    @SerializedName(alternate = "sending", value = "s")
    public String sending()
    {
        // sending uses "s" and verify uses "v" as primary keys, which search's "ss" and
        // selectOperator's "so" must not collide with.
        return sending;
    }
    @Override
    @SerializedName(alternate = "verify", value = "v")
    public String verify()
    {
        return verify;
    }
    /**
     * The alternate "resend_verification_code" is the snake-case form of the accessor name. Its
     * primary key "rvc" takes the initials.
     */
    @Override
    @SerializedName(alternate = "resend_verification_code", value = "rvc")
    public String resendVerificationCode() {
        return resendVerificationCode;
    }
    @Override
    @SerializedName(alternate = "unknown_error_retry", value = "er")
    public String unknownErrorRetry()
    {
        return unknownErrorRetry;
    }
    @Override
    @SerializedName(alternate = "error_cool_off", value = "er_c")
    public String errorCoolOff()
    {
        return errorCoolOff;
    }
    @Override
    @SerializedName(alternate = "invalid_phone_number", value = "iphn")
    public String invalidPhoneNumber()
    {
        return invalidPhoneNumber;
    }
    @Override
    @SerializedName(alternate = "invalid_verification_code", value = "ivc")
    public String invalidVerificationCode()
    {
        return invalidVerificationCode;
    }
    @Override
    @SerializedName(alternate = "terms_and_conditions", value = "tac")
    public String termsAndConditions()
    {
        return termsAndConditions;
    }
    @Override
    @SerializedName(alternate = "accept", value = "acc")
    public String accept()
    {
        return accept;
    }
    /**
     * The alternate key here is "press_back_again_confirm", which does not follow the accessor's
     * name. Input written as "press_back_again_to_exit" would match neither this key nor the
     * primary "pbac".
     */
    @Override
    @SerializedName(alternate = "press_back_again_confirm", value = "pbac")
    public String pressBackAgainToExit()
    {
        return pressBackAgainToExit;
    }
    @Override
    @SerializedName(alternate = "select_country", value = "sc")
    public String selectCountry()
    {
        return selectCountry;
    }
    @Override
    @SerializedName(alternate = "select_operator", value = "so")
    public String selectOperator()
    {
        return selectOperator;
    }
    /**
     * The primary key "ss" differs from sending's "s", so the two values stay apart when read or
     * written.
     */
    @Override
    @SerializedName(alternate = "search", value = "ss")
    public String search()
    {
        return search;
    }
    /**
     * Unlike the other accessors, the three iab values declare exactly one key each, with no
     * alternate. Their JSON name must be exactly "iab_sp_fail", "iab_action_not_supported" or
     * "iab_op_canceled".
     */
    @Override
    @SerializedName("iab_sp_fail")
    public String iabServiceProviderFailure()
    {
        return iabServiceProviderFailure;
    }
    @Override
    @SerializedName("iab_action_not_supported")
    public String iabActionNotSupported()
    {
        return iabActionNotSupported;
    }
    @Override
    @SerializedName("iab_op_canceled")
    public String iabOperationCanceled()
    {
        return iabOperationCanceled;
    }
    /**
     * The layout accessors use "ul", "cl" and "ol" as primary keys, with snake-case alternates,
     * like the text values.
     */
    @Override
    @SerializedName(alternate = "user_id_layout", value = "ul")
    public String userIdLayout() {
        return userIdLayout;
    }
    @Override
    @SerializedName(alternate = "check_layout", value = "cl")
    public String checkLayout() {
        return checkLayout;
    }
    @Override
    @SerializedName(alternate = "otp_layout", value = "ol")
    public String otpLayout() {
        return otpLayout;
    }
    /**
     * styleName is the last value in every ordered list in this class. Its key is "sn", with
     * "style_name" as alternate.
     */
    @Override
    @SerializedName(alternate = "style_name", value = "sn")
    public String styleName() {
        return styleName;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null field prints as the text "null". The label
        // reads "CoffinStyle" whatever the concrete subclass, and fields appear in constructor
        // order.
        return "CoffinStyle{" +
                "typeface=" + typeface +
                ", sendButtonText=" + sendButtonText +
                ", hintUserId=" + hintUserId +
                ", hintUserIdMsisdn=" + hintUserIdMsisdn +
                ", hintUserIdEmail=" + hintUserIdEmail +
                ", retryButtonText=" + retryButtonText +
                ", goBack=" + goBack +
                ", pleaseWait=" + pleaseWait +
                ", hintVerificationCode=" + hintVerificationCode +
                ", sending=" + sending +
                ", verify=" + verify +
                ", resendVerificationCode=" + resendVerificationCode +
                ", unknownErrorRetry=" + unknownErrorRetry +
                ", errorCoolOff=" + errorCoolOff +
                ", invalidPhoneNumber=" + invalidPhoneNumber +
                ", invalidVerificationCode=" + invalidVerificationCode +
                ", termsAndConditions=" + termsAndConditions +
                ", accept=" + accept +
                ", pressBackAgainToExit=" + pressBackAgainToExit +
                ", selectCountry=" + selectCountry +
                ", selectOperator=" + selectOperator +
                ", search=" + search +
                ", iabServiceProviderFailure=" + iabServiceProviderFailure +
                ", iabActionNotSupported=" + iabActionNotSupported +
                ", iabOperationCanceled=" + iabOperationCanceled +
                ", userIdLayout=" + userIdLayout +
                ", checkLayout=" + checkLayout +
                ", otpLayout=" + otpLayout +
                ", styleName=" + styleName +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early and skips the field-by-field comparison when an object
        // is compared with itself.
        if (o == this) {
            return true;
        }
        // Any CoffinStyle is accepted, not just this class. The other object is read only through
        // its accessors, so a different CoffinStyle implementation compares equal when every
        // accessor returns an equal string.
        if (o instanceof CoffinStyle) {
            CoffinStyle that = (CoffinStyle) o;
            // Each term compares this field with the other object's accessor result. Two nulls
            // count as equal; null against non-null counts as unequal. The && chain stops at the
            // first mismatch: if the typeface values differ, false is returned without calling any
            // further accessor on that.
            return (this.typeface == null ? that.typeface() == null : this.typeface.equals(that.typeface()))
                    && (this.sendButtonText == null ? that.sendButtonText() == null : this.sendButtonText.equals(that.sendButtonText()))
                    && (this.hintUserId == null ? that.hintUserId() == null : this.hintUserId.equals(that.hintUserId()))
                    && (this.hintUserIdMsisdn == null ? that.hintUserIdMsisdn() == null : this.hintUserIdMsisdn.equals(that.hintUserIdMsisdn()))
                    && (this.hintUserIdEmail == null ? that.hintUserIdEmail() == null : this.hintUserIdEmail.equals(that.hintUserIdEmail()))
                    && (this.retryButtonText == null ? that.retryButtonText() == null : this.retryButtonText.equals(that.retryButtonText()))
                    && (this.goBack == null ? that.goBack() == null : this.goBack.equals(that.goBack()))
                    && (this.pleaseWait == null ? that.pleaseWait() == null : this.pleaseWait.equals(that.pleaseWait()))
                    && (this.hintVerificationCode == null ? that.hintVerificationCode() == null : this.hintVerificationCode.equals(that.hintVerificationCode()))
                    && (this.sending == null ? that.sending() == null : this.sending.equals(that.sending()))
                    && (this.verify == null ? that.verify() == null : this.verify.equals(that.verify()))
                    && (this.resendVerificationCode == null ? that.resendVerificationCode() == null : this.resendVerificationCode.equals(that.resendVerificationCode()))
                    && (this.unknownErrorRetry == null ? that.unknownErrorRetry() == null : this.unknownErrorRetry.equals(that.unknownErrorRetry()))
                    && (this.errorCoolOff == null ? that.errorCoolOff() == null : this.errorCoolOff.equals(that.errorCoolOff()))
                    && (this.invalidPhoneNumber == null ? that.invalidPhoneNumber() == null : this.invalidPhoneNumber.equals(that.invalidPhoneNumber()))
                    && (this.invalidVerificationCode == null ? that.invalidVerificationCode() == null : this.invalidVerificationCode.equals(that.invalidVerificationCode()))
                    && (this.termsAndConditions == null ? that.termsAndConditions() == null : this.termsAndConditions.equals(that.termsAndConditions()))
                    && (this.accept == null ? that.accept() == null : this.accept.equals(that.accept()))
                    && (this.pressBackAgainToExit == null ? that.pressBackAgainToExit() == null : this.pressBackAgainToExit.equals(that.pressBackAgainToExit()))
                    && (this.selectCountry == null ? that.selectCountry() == null : this.selectCountry.equals(that.selectCountry()))
                    && (this.selectOperator == null ? that.selectOperator() == null : this.selectOperator.equals(that.selectOperator()))
                    && (this.search == null ? that.search() == null : this.search.equals(that.search()))
                    && (this.iabServiceProviderFailure == null ? that.iabServiceProviderFailure() == null : this.iabServiceProviderFailure.equals(that.iabServiceProviderFailure()))
                    && (this.iabActionNotSupported == null ? that.iabActionNotSupported() == null : this.iabActionNotSupported.equals(that.iabActionNotSupported()))
                    && (this.iabOperationCanceled == null ? that.iabOperationCanceled() == null : this.iabOperationCanceled.equals(that.iabOperationCanceled()))
                    && (this.userIdLayout == null ? that.userIdLayout() == null : this.userIdLayout.equals(that.userIdLayout()))
                    && (this.checkLayout == null ? that.checkLayout() == null : this.checkLayout.equals(that.checkLayout()))
                    && (this.otpLayout == null ? that.otpLayout() == null : this.otpLayout.equals(that.otpLayout()))
                    && (this.styleName == null ? that.styleName() == null : this.styleName.equals(that.styleName()));
        }
        // Reached for null and for any object that is not a CoffinStyle, since instanceof is false
        // for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes every field in the same order as equals, so two objects that are equal here also
        // get equal hashes. Each step multiplies the running value by 1000003 and then XORs in the
        // field's String hash, using 0 for null.
        int h = 1;
        h *= 1000003;
        h ^= (this.typeface == null) ? 0 : this.typeface.hashCode();
        // The int multiply overflows and wraps. With typeface null, h is still 1000003 here.
        // 1000003 × 1000003 = 1000006000009, which wraps to -721379959 before sendButtonText is
        // mixed in.
        h *= 1000003;
        h ^= (this.sendButtonText == null) ? 0 : this.sendButtonText.hashCode();
        h *= 1000003;
        h ^= (this.hintUserId == null) ? 0 : this.hintUserId.hashCode();
        h *= 1000003;
        h ^= (this.hintUserIdMsisdn == null) ? 0 : this.hintUserIdMsisdn.hashCode();
        h *= 1000003;
        h ^= (this.hintUserIdEmail == null) ? 0 : this.hintUserIdEmail.hashCode();
        h *= 1000003;
        h ^= (this.retryButtonText == null) ? 0 : this.retryButtonText.hashCode();
        h *= 1000003;
        h ^= (this.goBack == null) ? 0 : this.goBack.hashCode();
        h *= 1000003;
        h ^= (this.pleaseWait == null) ? 0 : this.pleaseWait.hashCode();
        h *= 1000003;
        h ^= (this.hintVerificationCode == null) ? 0 : this.hintVerificationCode.hashCode();
        h *= 1000003;
        h ^= (this.sending == null) ? 0 : this.sending.hashCode();
        h *= 1000003;
        h ^= (this.verify == null) ? 0 : this.verify.hashCode();
        h *= 1000003;
        h ^= (this.resendVerificationCode == null) ? 0 : this.resendVerificationCode.hashCode();
        h *= 1000003;
        // The same multiply-then-XOR step repeats per field, so changing the order of these lines
        // changes every hash value even though equality is unaffected.
        h ^= (this.unknownErrorRetry == null) ? 0 : this.unknownErrorRetry.hashCode();
        h *= 1000003;
        h ^= (this.errorCoolOff == null) ? 0 : this.errorCoolOff.hashCode();
        h *= 1000003;
        h ^= (this.invalidPhoneNumber == null) ? 0 : this.invalidPhoneNumber.hashCode();
        h *= 1000003;
        h ^= (this.invalidVerificationCode == null) ? 0 : this.invalidVerificationCode.hashCode();
        h *= 1000003;
        h ^= (this.termsAndConditions == null) ? 0 : this.termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (this.accept == null) ? 0 : this.accept.hashCode();
        h *= 1000003;
        h ^= (this.pressBackAgainToExit == null) ? 0 : this.pressBackAgainToExit.hashCode();
        h *= 1000003;
        h ^= (this.selectCountry == null) ? 0 : this.selectCountry.hashCode();
        h *= 1000003;
        h ^= (this.selectOperator == null) ? 0 : this.selectOperator.hashCode();
        h *= 1000003;
        h ^= (this.search == null) ? 0 : this.search.hashCode();
        h *= 1000003;
        h ^= (this.iabServiceProviderFailure == null) ? 0 : this.iabServiceProviderFailure.hashCode();
        h *= 1000003;
        h ^= (this.iabActionNotSupported == null) ? 0 : this.iabActionNotSupported.hashCode();
        h *= 1000003;
        h ^= (this.iabOperationCanceled == null) ? 0 : this.iabOperationCanceled.hashCode();
        h *= 1000003;
        h ^= (this.userIdLayout == null) ? 0 : this.userIdLayout.hashCode();
        h *= 1000003;
        h ^= (this.checkLayout == null) ? 0 : this.checkLayout.hashCode();
        h *= 1000003;
        h ^= (this.otpLayout == null) ? 0 : this.otpLayout.hashCode();
        h *= 1000003;
        // The final field is XORed in without a trailing multiply, and the result is returned as
        // is.
        h ^= (this.styleName == null) ? 0 : this.styleName.hashCode();
        return h;
    }
}
