/*
 * Converts a CoffinStyle's 29 string settings to and from one JSON object through a Gson
 * TypeAdapter. The settings are a typeface, button, hint and error texts, layout names and a style
 * name. Writing calls each CoffinStyle accessor in a fixed order and emits the value under a short
 * key. Reading starts 29 locals at per-adapter defaults, overwrites them from whichever long or
 * short keys are present, and builds a ConcreteRegisterSmsTexts from them. Both directions share
 * one String adapter, fetched lazily from Gson on first use. A read uses the defaults set before
 * it starts.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract and package-private, so it is never instantiated directly and can only be extended from
 * this package. It adds no fields or methods beyond the pass-through constructor and the nested
 * JSON adapter.
 */
abstract class AbstractRegisterSmsTexts extends AbstractCoffinStyle {
    /**
     * Hands all 29 strings to the AbstractCoffinStyle constructor unchanged and in the same order,
     * with no null checks. Every parameter is a String, so reordering parameters here or at the
     * super call still compiles but moves texts into the wrong settings.
     */
    AbstractRegisterSmsTexts(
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
            String styleName
    ) {
        super(typeface, sendButtonText, hintUserId, hintUserIdMsisdn, hintUserIdEmail, retryButtonText, goBack, pleaseWait, hintVerificationCode, sending, verify, resendVerificationCode, unknownErrorRetry, errorCoolOff, invalidPhoneNumber, invalidVerificationCode, termsAndConditions, accept, pressBackAgainToExit, selectCountry, selectOperator, search, iabServiceProviderFailure, iabActionNotSupported, iabOperationCanceled, userIdLayout, checkLayout, otpLayout, styleName);
    }

    /**
     * Static nested, so it holds no link to an enclosing instance and needs only a Gson to
     * construct. write accepts any CoffinStyle, while read returns either null or a new
     * ConcreteRegisterSmsTexts. Each instance carries its own defaults, so two adapters on the
     * same Gson can decode the same JSON differently.
     */
    public static final class RegisterSmsTextsTypeAdapter extends TypeAdapter<CoffinStyle> {
        /**
         * Consulted only lazily, the first time a non-null value is written or a non-null value is
         * read, never in the constructor.
         */
        private final Gson gson;
        /**
         * Cached String adapter, null until first needed. Each use copies the field into a local,
         * fetches from gson if it is still null, then uses only the local. volatile makes one
         * thread's fetch visible to other threads. Two threads arriving together may each fetch,
         * and the later assignment replaces the earlier one.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Fallbacks for read, one per setting, used when a key is missing or its value is JSON
         * null. All start as null, only the matching setter changes one, and write never reads any
         * of them.
         */
        private String defaultTypeface = null;
        private String defaultSendButtonText = null;
        private String defaultHintUserId = null;
        private String defaultHintUserIdMsisdn = null;
        private String defaultHintUserIdEmail = null;
        private String defaultRetryButtonText = null;
        private String defaultGoBack = null;
        private String defaultPleaseWait = null;
        private String defaultHintVerificationCode = null;
        private String defaultSending = null;
        private String defaultVerify = null;
        private String defaultResendVerificationCode = null;
        private String defaultUnknownErrorRetry = null;
        private String defaultErrorCoolOff = null;
        private String defaultInvalidPhoneNumber = null;
        private String defaultInvalidVerificationCode = null;
        private String defaultTermsAndConditions = null;
        private String defaultAccept = null;
        private String defaultPressBackAgainToExit = null;
        private String defaultSelectCountry = null;
        private String defaultSelectOperator = null;
        private String defaultSearch = null;
        private String defaultIabServiceProviderFailure = null;
        private String defaultIabActionNotSupported = null;
        private String defaultIabOperationCanceled = null;
        private String defaultUserIdLayout = null;
        private String defaultCheckLayout = null;
        private String defaultOtpLayout = null;
        private String defaultStyleName = null;

        /**
         * Stores gson only. stringAdapter and every default start out null.
         */
        public RegisterSmsTextsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one object containing all 29 keys on every call, in accessor order. Each setting
         * uses its short key, except the three iab settings, which have only their longer key. A
         * non-null accessor is called twice, once for the null test and once for the value.
         * Example: a style with typeface() "A" and every other accessor null gives
         * {"tf":"A","sbt":null,...,"sn":null} when the writer serializes nulls. With null
         * serialization off, Gson's JsonWriter drops each name written before nullValue, giving
         * {"tf":"A"}.
         */
        @Override
        public void write(JsonWriter jsonWriter, CoffinStyle object) throws IOException {
            // A null style becomes a bare JSON null rather than an empty object. read turns that
            // null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // From here on every setting is written even when null, so the shape of the output
            // does not depend on which texts are set.
            jsonWriter.beginObject();
            // read accepts "tf" as well as "typeface", so write's output decodes back into the
            // same setting.
            jsonWriter.name("tf");
            // A null value bypasses the String adapter and is written as JSON null directly, so
            // the lazy fetch below runs only for a non-null value.
            if (object.typeface() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null test and the write below
                // use the same reference even if another thread sets the field in between.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    // The first non-null string handled by this instance pays for the lookup.
                    // Every later block, in write and in read, reuses the stored adapter.
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.typeface());
            }
            // read maps both "sbt" and "send_button_text" to sendButtonText.
            jsonWriter.name("sbt");
            if (object.sendButtonText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.sendButtonText());
            }
            // read maps both "hui" and "hint_user_id" to hintUserId.
            jsonWriter.name("hui");
            if (object.hintUserId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.hintUserId());
            }
            // read maps both "huim" and "hint_user_id_msisdn" to hintUserIdMsisdn.
            jsonWriter.name("huim");
            if (object.hintUserIdMsisdn() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.hintUserIdMsisdn());
            }
            // read maps both "huie" and "hint_user_id_email" to hintUserIdEmail.
            jsonWriter.name("huie");
            if (object.hintUserIdEmail() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.hintUserIdEmail());
            }
            // read maps both "rbt" and "retry_button_text" to retryButtonText.
            jsonWriter.name("rbt");
            if (object.retryButtonText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.retryButtonText());
            }
            // read maps both "b" and "go_back" to goBack. The one-letter keys "b", "s" and "v" are
            // separate case labels in read, so a renamed key must not collide with any of them.
            jsonWriter.name("b");
            if (object.goBack() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.goBack());
            }
            // read maps both "pw" and "please_wait" to pleaseWait.
            jsonWriter.name("pw");
            if (object.pleaseWait() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.pleaseWait());
            }
            // read maps both "hvc" and "hint_verification_code" to hintVerificationCode.
            jsonWriter.name("hvc");
            if (object.hintVerificationCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.hintVerificationCode());
            }
            // "s" means sending. The search text uses "ss", and read's exact string matching keeps
            // the two apart.
            jsonWriter.name("s");
            if (object.sending() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.sending());
            }
            // read maps both "v" and "verify" to verify.
            jsonWriter.name("v");
            if (object.verify() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.verify());
            }
            // read maps both "rvc" and "resend_verification_code" to resendVerificationCode.
            jsonWriter.name("rvc");
            if (object.resendVerificationCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.resendVerificationCode());
            }
            // "er" is unknownErrorRetry and "er_c" is errorCoolOff. The keys are matched as whole
            // strings, so one is never taken for the other.
            jsonWriter.name("er");
            if (object.unknownErrorRetry() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.unknownErrorRetry());
            }
            // read maps both "er_c" and "error_cool_off" to errorCoolOff.
            jsonWriter.name("er_c");
            if (object.errorCoolOff() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.errorCoolOff());
            }
            // read maps both "iphn" and "invalid_phone_number" to invalidPhoneNumber.
            jsonWriter.name("iphn");
            if (object.invalidPhoneNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.invalidPhoneNumber());
            }
            // read maps both "ivc" and "invalid_verification_code" to invalidVerificationCode.
            jsonWriter.name("ivc");
            if (object.invalidVerificationCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.invalidVerificationCode());
            }
            // read maps both "tac" and "terms_and_conditions" to termsAndConditions.
            jsonWriter.name("tac");
            if (object.termsAndConditions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.termsAndConditions());
            }
            // read maps both "acc" and "accept" to accept.
            jsonWriter.name("acc");
            if (object.accept() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.accept());
            }
            // read accepts "pbac" or "press_back_again_confirm" for pressBackAgainToExit. The long
            // key does not follow the accessor name, so find it by key, not by accessor.
            jsonWriter.name("pbac");
            if (object.pressBackAgainToExit() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.pressBackAgainToExit());
            }
            // read maps both "sc" and "select_country" to selectCountry.
            jsonWriter.name("sc");
            if (object.selectCountry() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.selectCountry());
            }
            // read maps both "so" and "select_operator" to selectOperator.
            jsonWriter.name("so");
            if (object.selectOperator() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.selectOperator());
            }
            // read maps both "ss" and "search" to search.
            jsonWriter.name("ss");
            if (object.search() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.search());
            }
            // This is the only key read accepts for iabServiceProviderFailure. The setting has no
            // second spelling.
            jsonWriter.name("iab_sp_fail");
            if (object.iabServiceProviderFailure() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.iabServiceProviderFailure());
            }
            // Written and read under this one key only. No short form exists.
            jsonWriter.name("iab_action_not_supported");
            if (object.iabActionNotSupported() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.iabActionNotSupported());
            }
            // Written and read under this one key only. No short form exists.
            jsonWriter.name("iab_op_canceled");
            if (object.iabOperationCanceled() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.iabOperationCanceled());
            }
            // read maps both "ul" and "user_id_layout" to userIdLayout.
            jsonWriter.name("ul");
            if (object.userIdLayout() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.userIdLayout());
            }
            // read maps both "cl" and "check_layout" to checkLayout.
            jsonWriter.name("cl");
            if (object.checkLayout() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.checkLayout());
            }
            // read maps both "ol" and "otp_layout" to otpLayout.
            jsonWriter.name("ol");
            if (object.otpLayout() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.otpLayout());
            }
            // read maps both "sn" and "style_name" to styleName.
            jsonWriter.name("sn");
            if (object.styleName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringTypeAdapter = this.stringAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.styleName());
            }
            // Closes the object. If a name were written without a value before this call,
            // JsonWriter would throw here.
            jsonWriter.endObject();
        }

        /**
         * Builds a ConcreteRegisterSmsTexts from an object whose keys may come in any order, in
         * either spelling, or not at all. Each setting starts at its default and changes only when
         * a non-null value arrives. Unknown keys are skipped, and if a key is repeated the last
         * non-null value wins. Example: with setDefaultHintUserId("h") applied,
         * {"tf":"A","send_button_text":"B","hui":null,"zz":[1]} yields typeface "A",
         * sendButtonText "B", hintUserId "h", and null for the other 26 settings.
         */
        @Override
        public CoffinStyle read(JsonReader jsonReader) throws IOException {
            // A top-level null is consumed, not just peeked, so the reader moves past it. The
            // method then returns null instead of an all-defaults object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any value other than null or an object, such as a string, number or array, makes
            // beginObject throw. There is no fallback for other shapes.
            jsonReader.beginObject();
            // Defaults are copied once at the start of each call. A setter called later affects
            // only later reads, and any setting the JSON leaves out keeps the value copied here.
            String tmpTypeface = defaultTypeface;
            String tmpSendButtonText = defaultSendButtonText;
            String tmpHintUserId = defaultHintUserId;
            String tmpHintUserIdMsisdn = defaultHintUserIdMsisdn;
            String tmpHintUserIdEmail = defaultHintUserIdEmail;
            String tmpRetryButtonText = defaultRetryButtonText;
            String tmpGoBack = defaultGoBack;
            String tmpPleaseWait = defaultPleaseWait;
            String tmpHintVerificationCode = defaultHintVerificationCode;
            String tmpSending = defaultSending;
            String tmpVerify = defaultVerify;
            String tmpResendVerificationCode = defaultResendVerificationCode;
            String tmpUnknownErrorRetry = defaultUnknownErrorRetry;
            String tmpErrorCoolOff = defaultErrorCoolOff;
            String tmpInvalidPhoneNumber = defaultInvalidPhoneNumber;
            String tmpInvalidVerificationCode = defaultInvalidVerificationCode;
            String tmpTermsAndConditions = defaultTermsAndConditions;
            String tmpAccept = defaultAccept;
            String tmpPressBackAgainToExit = defaultPressBackAgainToExit;
            String tmpSelectCountry = defaultSelectCountry;
            String tmpSelectOperator = defaultSelectOperator;
            String tmpSearch = defaultSearch;
            String tmpIabServiceProviderFailure = defaultIabServiceProviderFailure;
            String tmpIabActionNotSupported = defaultIabActionNotSupported;
            String tmpIabOperationCanceled = defaultIabOperationCanceled;
            String tmpUserIdLayout = defaultUserIdLayout;
            String tmpCheckLayout = defaultCheckLayout;
            String tmpOtpLayout = defaultOtpLayout;
            String tmpStyleName = defaultStyleName;
            // Runs until the closing brace. Each pass must consume exactly one name and one value,
            // or the next nextName or endObject throws.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and ignored rather than stored. So {"tf":null}
                // keeps the typeface default instead of clearing it, and JSON cannot force a
                // setting back to null once its default is set.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Most fields accept both a long and a short key
                switch (name) {
                    // Paired labels fall through into one block. When both spellings appear,
                    // whichever comes later in the object decides the value.
                    case "typeface":
                    case "tf": {
                        // Same lazy fetch as in write. Both directions share one cached adapter,
                        // so whichever runs first does the lookup.
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        // With Gson's built-in String adapter, a JSON number or boolean is also
                        // accepted and returned as text, so {"tf":12} gives typeface "12". A
                        // nested object or array makes it throw.
                        tmpTypeface = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "send_button_text":
                    case "sbt": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpSendButtonText = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "hint_user_id":
                    case "hui": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpHintUserId = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "hint_user_id_msisdn":
                    case "huim": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpHintUserIdMsisdn = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "hint_user_id_email":
                    case "huie": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpHintUserIdEmail = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "retry_button_text":
                    case "rbt": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpRetryButtonText = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // The one-letter key "b" is matched exactly, so a key such as "bb" falls to
                    // the default branch and is skipped.
                    case "go_back":
                    case "b": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpGoBack = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "please_wait":
                    case "pw": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpPleaseWait = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "hint_verification_code":
                    case "hvc": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpHintVerificationCode = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // "s" (sending) and "ss" (search) are different labels, so one never
                    // overwrites the other.
                    case "sending":
                    case "s": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpSending = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "verify":
                    case "v": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpVerify = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "resend_verification_code":
                    case "rvc": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpResendVerificationCode = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "unknown_error_retry":
                    case "er": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpUnknownErrorRetry = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // "er_c" has its own label apart from "er", so error_cool_off and
                    // unknown_error_retry never share a value.
                    case "error_cool_off":
                    case "er_c": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpErrorCoolOff = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "invalid_phone_number":
                    case "iphn": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpInvalidPhoneNumber = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "invalid_verification_code":
                    case "ivc": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpInvalidVerificationCode = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "terms_and_conditions":
                    case "tac": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpTermsAndConditions = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "accept":
                    case "acc": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpAccept = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // The long key here is "press_back_again_confirm", while the value goes to
                    // pressBackAgainToExit.
                    case "press_back_again_confirm":
                    case "pbac": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpPressBackAgainToExit = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "select_country":
                    case "sc": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpSelectCountry = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "select_operator":
                    case "so": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpSelectOperator = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "search":
                    case "ss": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpSearch = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // The three iab settings each have a single label. A shortened spelling would
                    // be treated as unknown and skipped.
                    case "iab_sp_fail": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpIabServiceProviderFailure = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "iab_action_not_supported": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpIabActionNotSupported = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "iab_op_canceled": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpIabOperationCanceled = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "user_id_layout":
                    case "ul": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpUserIdLayout = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "check_layout":
                    case "cl": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpCheckLayout = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "otp_layout":
                    case "ol": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpOtpLayout = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "style_name":
                    case "sn": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringTypeAdapter = this.stringAdapter;
                        }
                        tmpStyleName = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key has its whole value skipped, nested objects and arrays
                    // included, so unexpected keys never fail the read or change a setting.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace. Without it the reader would stay inside the object, and
            // the caller's next read would fail.
            jsonReader.endObject();
            // The arguments are positional and all Strings, so their order must match the
            // constructor's parameter order. A swap still compiles but puts a text into the wrong
            // setting. Each call returns a new instance.
            return new ConcreteRegisterSmsTexts(
                    tmpTypeface,
                    tmpSendButtonText,
                    tmpHintUserId,
                    tmpHintUserIdMsisdn,
                    tmpHintUserIdEmail,
                    tmpRetryButtonText,
                    tmpGoBack,
                    tmpPleaseWait,
                    tmpHintVerificationCode,
                    tmpSending,
                    tmpVerify,
                    tmpResendVerificationCode,
                    tmpUnknownErrorRetry,
                    tmpErrorCoolOff,
                    tmpInvalidPhoneNumber,
                    tmpInvalidVerificationCode,
                    tmpTermsAndConditions,
                    tmpAccept,
                    tmpPressBackAgainToExit,
                    tmpSelectCountry,
                    tmpSelectOperator,
                    tmpSearch,
                    tmpIabServiceProviderFailure,
                    tmpIabActionNotSupported,
                    tmpIabOperationCanceled,
                    tmpUserIdLayout,
                    tmpCheckLayout,
                    tmpOtpLayout,
                    tmpStyleName
            );
        }

        /**
         * Returns this so defaults can be chained, e.g. new
         * RegisterSmsTextsTypeAdapter(gson).setDefaultTypeface("A").setDefaultStyleName("x"). read
         * uses the value when neither "typeface" nor "tf" carries a non-null value. Passing null
         * brings back a null typeface for that case. write is unaffected.
         */
        public RegisterSmsTextsTypeAdapter setDefaultTypeface(String defaultTypeface) {
            this.defaultTypeface = defaultTypeface;
            return this;
        }

        /**
         * read uses this when neither "send_button_text" nor "sbt" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultSendButtonText(String defaultSendButtonText) {
            this.defaultSendButtonText = defaultSendButtonText;
            return this;
        }

        /**
         * read uses this when neither "hint_user_id" nor "hui" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultHintUserId(String defaultHintUserId) {
            this.defaultHintUserId = defaultHintUserId;
            return this;
        }

        /**
         * read uses this when neither "hint_user_id_msisdn" nor "huim" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultHintUserIdMsisdn(String defaultHintUserIdMsisdn) {
            this.defaultHintUserIdMsisdn = defaultHintUserIdMsisdn;
            return this;
        }

        /**
         * read uses this when neither "hint_user_id_email" nor "huie" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultHintUserIdEmail(String defaultHintUserIdEmail) {
            this.defaultHintUserIdEmail = defaultHintUserIdEmail;
            return this;
        }

        /**
         * read uses this when neither "retry_button_text" nor "rbt" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultRetryButtonText(String defaultRetryButtonText) {
            this.defaultRetryButtonText = defaultRetryButtonText;
            return this;
        }

        /**
         * read uses this when neither "go_back" nor "b" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultGoBack(String defaultGoBack) {
            this.defaultGoBack = defaultGoBack;
            return this;
        }

        /**
         * read uses this when neither "please_wait" nor "pw" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultPleaseWait(String defaultPleaseWait) {
            this.defaultPleaseWait = defaultPleaseWait;
            return this;
        }

        /**
         * read uses this when neither "hint_verification_code" nor "hvc" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultHintVerificationCode(String defaultHintVerificationCode) {
            this.defaultHintVerificationCode = defaultHintVerificationCode;
            return this;
        }

        /**
         * read uses this when neither "sending" nor "s" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultSending(String defaultSending) {
            this.defaultSending = defaultSending;
            return this;
        }

        /**
         * read uses this when neither "verify" nor "v" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultVerify(String defaultVerify) {
            this.defaultVerify = defaultVerify;
            return this;
        }

        /**
         * read uses this when neither "resend_verification_code" nor "rvc" carries a non-null
         * value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultResendVerificationCode(String defaultResendVerificationCode) {
            this.defaultResendVerificationCode = defaultResendVerificationCode;
            return this;
        }

        /**
         * read uses this when neither "unknown_error_retry" nor "er" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultUnknownErrorRetry(String defaultUnknownErrorRetry) {
            this.defaultUnknownErrorRetry = defaultUnknownErrorRetry;
            return this;
        }

        /**
         * read uses this when neither "error_cool_off" nor "er_c" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultErrorCoolOff(String defaultErrorCoolOff) {
            this.defaultErrorCoolOff = defaultErrorCoolOff;
            return this;
        }

        /**
         * read uses this when neither "invalid_phone_number" nor "iphn" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultInvalidPhoneNumber(String defaultInvalidPhoneNumber) {
            this.defaultInvalidPhoneNumber = defaultInvalidPhoneNumber;
            return this;
        }

        /**
         * read uses this when neither "invalid_verification_code" nor "ivc" carries a non-null
         * value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultInvalidVerificationCode(String defaultInvalidVerificationCode) {
            this.defaultInvalidVerificationCode = defaultInvalidVerificationCode;
            return this;
        }

        /**
         * read uses this when neither "terms_and_conditions" nor "tac" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultTermsAndConditions(String defaultTermsAndConditions) {
            this.defaultTermsAndConditions = defaultTermsAndConditions;
            return this;
        }

        /**
         * read uses this when neither "accept" nor "acc" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultAccept(String defaultAccept) {
            this.defaultAccept = defaultAccept;
            return this;
        }

        /**
         * read uses this when neither "press_back_again_confirm" nor "pbac" carries a non-null
         * value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultPressBackAgainToExit(String defaultPressBackAgainToExit) {
            this.defaultPressBackAgainToExit = defaultPressBackAgainToExit;
            return this;
        }

        /**
         * read uses this when neither "select_country" nor "sc" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultSelectCountry(String defaultSelectCountry) {
            this.defaultSelectCountry = defaultSelectCountry;
            return this;
        }

        /**
         * read uses this when neither "select_operator" nor "so" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultSelectOperator(String defaultSelectOperator) {
            this.defaultSelectOperator = defaultSelectOperator;
            return this;
        }

        /**
         * read uses this when neither "search" nor "ss" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultSearch(String defaultSearch) {
            this.defaultSearch = defaultSearch;
            return this;
        }

        /**
         * read uses this when "iab_sp_fail" is missing or null, since that key is the only
         * spelling read accepts.
         */
        public RegisterSmsTextsTypeAdapter setDefaultIabServiceProviderFailure(String defaultIabServiceProviderFailure) {
            this.defaultIabServiceProviderFailure = defaultIabServiceProviderFailure;
            return this;
        }

        /**
         * read uses this when "iab_action_not_supported" is missing or null.
         */
        public RegisterSmsTextsTypeAdapter setDefaultIabActionNotSupported(String defaultIabActionNotSupported) {
            this.defaultIabActionNotSupported = defaultIabActionNotSupported;
            return this;
        }

        /**
         * read uses this when "iab_op_canceled" is missing or null.
         */
        public RegisterSmsTextsTypeAdapter setDefaultIabOperationCanceled(String defaultIabOperationCanceled) {
            this.defaultIabOperationCanceled = defaultIabOperationCanceled;
            return this;
        }

        /**
         * read uses this when neither "user_id_layout" nor "ul" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultUserIdLayout(String defaultUserIdLayout) {
            this.defaultUserIdLayout = defaultUserIdLayout;
            return this;
        }

        /**
         * read uses this when neither "check_layout" nor "cl" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultCheckLayout(String defaultCheckLayout) {
            this.defaultCheckLayout = defaultCheckLayout;
            return this;
        }

        /**
         * read uses this when neither "otp_layout" nor "ol" carries a non-null value.
         */
        public RegisterSmsTextsTypeAdapter setDefaultOtpLayout(String defaultOtpLayout) {
            this.defaultOtpLayout = defaultOtpLayout;
            return this;
        }

        /**
         * read uses this when neither "style_name" nor "sn" carries a non-null value. Like every
         * setter here, it affects only reads that start after the call.
         */
        public RegisterSmsTextsTypeAdapter setDefaultStyleName(String defaultStyleName) {
            this.defaultStyleName = defaultStyleName;
            return this;
        }
    }
}
