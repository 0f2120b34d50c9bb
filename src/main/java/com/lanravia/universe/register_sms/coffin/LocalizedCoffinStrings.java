/*
 * Supplies the text for the coffin screens by resolving each string in three steps: a value set on
 * the CoffinStyle, then an app string resource found by name through the Universe context, then a
 * built-in Persian or English StringResources chosen once from the layout direction at
 * construction. Every getter repeats this pattern with its own resource name. The Universe context
 * must be set before any getter reaches the resource step.
 */
package com.lanravia.universe.register_sms.coffin;

import android.content.Context;
import app.atom.Universe;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import app.strings.EnglishStrings;
import app.strings.PersianStrings;
import app.strings.StringResources;

public class LocalizedCoffinStrings implements StringResources {

    /**
     * Caller-supplied overrides; a non-null value wins outright, even an empty string, and both
     * later steps are skipped.
     */
    private CoffinStyle config;

    /**
     * Last resort when both the override and the resource lookup give null; it is fixed for the
     * lifetime of this object.
     */
    private StringResources fallback;

    /**
     * config must be non-null, since every getter dereferences it before anything else.
     */
    LocalizedCoffinStrings(CoffinStyle config) {
        this.config = config;
        // Direction is sampled only here, so a later change in RtlUtils.isRtl() alters what
        // isRtl() reports but not which fallback answers.
        if (isRtl())
            fallback = new PersianStrings();
        else
            fallback = new EnglishStrings();
    }

    @Override
    public boolean isRtl() {
        return RtlUtils.isRtl();
    }

    @Override
    public String send() {
        String string;
        // Step one is the style override; the resource lookup runs only when it is null, so a
        // missing context goes unnoticed as long as overrides are set.
        if (config.sendButtonText() == null)
            string = lookupString("coffin_send");
        else
            string = config.sendButtonText();
        // Example: override null and no coffin_send resource, so lookupString returns null and the
        // English or Persian fallback text is returned; a resource that is found is returned
        // unchanged.
        return string == null ? fallback.send() : string;
    }

    @Override
    public String hintUserId() {
        String string;
        if (config.hintUserId() == null)
            string = lookupString("coffin_hint_user_id");
        else
            string = config.hintUserId();
        // hintUserId, hintUserIdMsisdn and hintUserIdEmail use three separate keys, and each falls
        // back on its own, so one can come from a resource while another uses the built-in text.
        return string == null ? fallback.hintUserId() : string;
    }

    @Override
    public String hintUserIdMsisdn() {
        String string;
        if (config.hintUserIdMsisdn() == null)
            string = lookupString("coffin_hint_user_id_msisdn");
        else
            string = config.hintUserIdMsisdn();
        return string == null ? fallback.hintUserIdMsisdn() : string;
    }

    @Override
    public String hintUserIdEmail() {
        String string;
        if (config.hintUserIdEmail() == null)
            string = lookupString("coffin_hint_user_id_email");
        else
            string = config.hintUserIdEmail();
        return string == null ? fallback.hintUserIdEmail() : string;
    }

    @Override
    public String retry() {
        String string;
        if (config.retryButtonText() == null)
            string = lookupString("coffin_retry");
        else
            string = config.retryButtonText();
        return string == null ? fallback.retry() : string;
    }

    @Override
    public String goBack() {
        String string;
        if (config.goBack() == null)
            string = lookupString("coffin_go_back");
        else
            string = config.goBack();
        return string == null ? fallback.goBack() : string;
    }

    @Override
    public String pleaseWait() {
        String string;
        if (config.pleaseWait() == null)
            string = lookupString("coffin_please_wait");
        else
            string = config.pleaseWait();
        return string == null ? fallback.pleaseWait() : string;
    }

    @Override
    public String hintVerificationCode() {
        String string;
        if (config.hintVerificationCode() == null)
            string = lookupString("coffin_hint_verification_code");
        else
            string = config.hintVerificationCode();
        return string == null ? fallback.hintVerificationCode() : string;
    }

    @Override
    public String sending() {
        String string;
        if (config.sending() == null)
            string = lookupString("coffin_sending");
        else
            string = config.sending();
        return string == null ? fallback.sending() : string;
    }

    @Override
    public String verify() {
        String string;
        if (config.verify() == null)
            string = lookupString("coffin_verify");
        else
            string = config.verify();
        return string == null ? fallback.verify() : string;
    }

    @Override
    public String resendVerificationCode() {
        String string;
        if (config.resendVerificationCode() == null)
            string = lookupString("coffin_resend_verification_code");
        else
            string = config.resendVerificationCode();
        return string == null ? fallback.resendVerificationCode() : string;
    }

    @Override
    public String unknownErrorRetry() {
        String string;
        if (config.unknownErrorRetry() == null)
            string = lookupString("coffin_unknown_error_retry");
        else
            string = config.unknownErrorRetry();
        return string == null ? fallback.unknownErrorRetry() : string;
    }

    @Override
    public String errorCoolOff() {
        String string;
        if (config.errorCoolOff() == null)
            string = lookupString("coffin_error_cool_off");
        else
            string = config.errorCoolOff();
        return string == null ? fallback.errorCoolOff() : string;
    }

    @Override
    public String invalidPhoneNumber() {
        String string;
        if (config.invalidPhoneNumber() == null)
            string = lookupString("coffin_invalid_phone_number");
        else
            string = config.invalidPhoneNumber();
        return string == null ? fallback.invalidPhoneNumber() : string;
    }

    @Override
    public String invalidVerificationCode() {
        String string;
        if (config.invalidVerificationCode() == null)
            string = lookupString("coffin_invalid_verification_code");
        else
            string = config.invalidVerificationCode();
        return string == null ? fallback.invalidVerificationCode() : string;
    }

    @Override
    public String termsAndConditions() {
        String string;
        if (config.termsAndConditions() == null)
            string = lookupString("coffin_terms_and_conditions");
        else
            string = config.termsAndConditions();
        return string == null ? fallback.termsAndConditions() : string;
    }

    @Override
    public String accept() {
        String string;
        if (config.accept() == null)
            string = lookupString("coffin_accept");
        else
            string = config.accept();
        return string == null ? fallback.accept() : string;
    }

    @Override
    public String pressBackAgainToExit() {
        String string;
        // The key is coffin_press_back_again_confirm; resource names are spelled out in each
        // getter rather than derived from the method name, so renaming one side alone breaks the
        // link.
        if (config.pressBackAgainToExit() == null)
            string = lookupString("coffin_press_back_again_confirm");
        else
            string = config.pressBackAgainToExit();
        return string == null ? fallback.pressBackAgainToExit() : string;
    }

    @Override
    public String selectCountry() {
        String string;
        if (config.selectCountry() == null)
            string = lookupString("coffin_select_country");
        else
            string = config.selectCountry();
        return string == null ? fallback.selectCountry() : string;
    }

    @Override
    public String selectOperator() {
        String string;
        if (config.selectOperator() == null)
            string = lookupString("coffin_select_operator");
        else
            string = config.selectOperator();
        return string == null ? fallback.selectOperator() : string;
    }

    @Override
    public String search() {
        String string;
        if (config.search() == null)
            string = lookupString("coffin_search");
        else
            string = config.search();
        return string == null ? fallback.search() : string;
    }

    @Override
    public String iabServiceProviderFailure() {
        String string;
        // The key is the shortened coffin_iab_sp_fail; an app resource under any other name is
        // never found, and the fallback text is used instead.
        if (config.iabServiceProviderFailure() == null)
            string = lookupString("coffin_iab_sp_fail");
        else
            string = config.iabServiceProviderFailure();
        return string == null ? fallback.iabServiceProviderFailure() : string;
    }

    @Override
    public String iabActionNotSupported() {
        String string;
        if (config.iabActionNotSupported() == null)
            string = lookupString("coffin_iab_action_not_supported");
        else
            string = config.iabActionNotSupported();
        return string == null ? fallback.iabActionNotSupported() : string;
    }

    @Override
    public String iabOperationCanceled() {
        String string;
        // Like every getter, this one can throw NullPointerException from lookupString when its
        // override is null and the Universe context is unset.
        if (config.iabOperationCanceled() == null)
            string = lookupString("coffin_iab_op_canceled");
        else
            string = config.iabOperationCanceled();
        return string == null ? fallback.iabOperationCanceled() : string;
    }

    // Resolves a string resource by name; returns null when it cannot be found.
    private String lookupString(String resourceName) {
        // Universe.get() must already hold a context; otherwise this throws instead of returning
        // null, so a missing context is not hidden behind the fallback.
        final Context context = Universe.get().context();
        if (context == null) {
            throw new NullPointerException("Universe context is not set");
        }
        try {
            // getIdentifier yields 0 when no string of that name exists in the app package;
            // getString(0) then throws Resources.NotFoundException, which the catch below turns
            // into null.
            final int id = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
            return context.getResources().getString(id);
        } catch (Exception e) {
            return null;
        }
    }
}
