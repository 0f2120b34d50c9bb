/*
 * Holds one text-input field of a page: configuration read through Gson (hint, icon, input type,
 * required flag, length and line limits, colour, default value) plus mutable runtime state shared
 * by the binder and the validator. The binder writes typed text through input(String), and
 * verify() checks it and records an error code and a shown flag. The next bind reads those, shows
 * the message and clears them. Instances are built through builder() or read through
 * adapter(gson).
 */
package input;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Reportable;
import app.color2.ColorValue;
import app.target.PageElement;

public abstract class InputText extends PageElement implements Reportable, Verifiable {

    /**
     * Starts empty rather than null, so verify sees an empty field before anything is typed.
     */
    private String input = "";

    private boolean userInputChanged;

    /**
     * Error code set by verify: -1 none, 0 required field empty, 1 required email empty, 2 email
     * malformed. The binder maps 0 to 2 onto messages and resets the code to -1.
     */
    private int errorType = -1;

    private boolean errorShown;

    public static Builder builder() {
        return new InputTextValue.Builder();
    }

    public static TypeAdapter<InputText> adapter(Gson gson) {
        return PageElement.adapter(new InputTextModelBase.InputTextModelTypeAdapter(gson));
    }

    /**
     * False for null or empty text; otherwise the whole sequence must match the platform email
     * pattern, because matches() is anchored at both ends.
     */
    public static final boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @SerializedName(
            alternate = {"hint"},
            value = "h"
    )
    public abstract TextEntity hint();

    /**
     * Marks the input as user-changed, so a later bind restores this text instead of the default
     * value().
     */
    public void input(String input) {
        this.input = input;
        userInputChanged = true;
    }

    public boolean isUserInputChanged() {
        return userInputChanged;
    }

    public String input() {
        return input;
    }

    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public abstract ImageSpec icon();

    @SerializedName(
            alternate = {"input_type"},
            value = "i_t"
    )
    public abstract Integer inputType();

    @SerializedName(
            alternate = {"is_required"},
            value = "i_r"
    )
    public abstract Boolean isRequired();

    public boolean showError() {
        return errorShown;
    }

    public void showError(boolean show) {
        errorShown = show;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }


    @SerializedName(
            alternate = {"max_length"},
            value = "m_l"
    )
    public abstract Integer maxLength();

    @SerializedName(
            alternate = {"max_line"},
            value = "l"
    )
    public abstract Integer maxLine();

    @SerializedName(
            alternate = {"text_color"},
            value = "tc"
    )
    public abstract ColorValue textColor();

    /**
     * Returns false and sets errorShown when a required field is empty, or when an email-type
     * field (inputType 2) holds a malformed address. Example: required, type 2, empty input gives
     * errorType 1; not required, type 2, input abc gives errorType 2. Every other case returns
     * true without touching errorType.
     */
    public boolean verify() {
        if (isRequired() && TextUtils.isEmpty(input())) {
            if (inputType() != null && inputType() == 2) { //email
                errorType = 1;
            } else {
                errorType = 0;
            }
            errorShown = true;
            return false;
        } else {
            if (inputType() != null && inputType() == 2 && input != null && input.length() > 0) {
                if (!isValidEmail(input())) {
                    errorType = 2;
                    errorShown = true;
                    return false;
                }
            }
            return true;
        }
    }

    @SerializedName(
            alternate = {"value"},
            value = "v"
    )
    public abstract String value();

    @Override
    public String reportValue() {
        return input();
    }

    @Override
    public String reportId() {
        return id();
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, InputText> {

        public abstract Builder hint(TextEntity hint);

        public abstract Builder icon(ImageSpec icon);

        public abstract Builder isRequired(Boolean isRequired);

        public abstract Builder textColor(ColorValue textColor);

        public abstract Builder value(String defaultValue);

        public abstract Builder maxLine(Integer maxLine);

        public abstract Builder maxLength(Integer maxLength);

        public abstract Builder inputType(Integer inputType);

    }

}
