/*
 * Holds an input field's typed text and a resolved value id, and checks both against a list of
 * allowed values. input records text and marks it user-changed. verify then resolves the id by
 * matching the text against values(), and on failure sets the error flag and an error code.
 * reportValue gives the resolved id for reporting unless setHasRelated(true) was called. Gson
 * reads the declared properties by short or long keys through the returned adapter, and builder()
 * hands out a DropDownText builder. gravityInt maps the gravity string to Android Gravity
 * constants, swapping start and end in right-to-left layouts.
 */
package com.lanravia.universe.inputtext;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.color2.Reportable;
import app.target.PageElement;
import input.Verifiable;

import java.util.ArrayList;

public abstract class InputText extends PageElement implements Reportable, Verifiable {

    private String inputValue;
    private String inputIdValue;
    /**
     * Set only by input(String) and never reset in this class, so once true, verify re-resolves
     * the id on every call.
     */
    private boolean userInputChanged;
    private boolean showErrorFlag;
    private boolean hasRelated;
    /**
     * Holds the last failure code: 1 for required with no matching id, 2 for non-empty text
     * matching no value when values are limited; a passing verify does not clear it.
     */
    private int errorType;

    public static InputTextBuilder builder() {
        // The builder handed out is always a DropDownText.Builder, so built instances are of that
        // type.
        return new DropDownText.Builder();
    }

    public static TypeAdapter<InputText> adapter(Gson gson) {
        return PageElement.adapter(new InputTextBase.InputTextTypeAdapter(gson));
    }

    public void input(String input) {
        this.inputValue = input;
        this.userInputChanged = true;
    }

    /**
     * Setting the id does not mark user input, so verify keeps this id as long as input(String)
     * has never been called.
     */
    public void inputId(String input) {
        this.inputIdValue = input;
    }

    public boolean isUserInputChanged() {
        return userInputChanged;
    }

    public String input() {
        return inputValue;
    }

    public String inputId() {
        return inputIdValue;
    }

    public boolean showError() {
        return showErrorFlag;
    }

    public void showError(boolean show) {
        this.showErrorFlag = show;
    }

    public void setHasRelated(boolean hasRelated) {
        this.hasRelated = hasRelated;
    }

    @Override
    public boolean verify() {
        // A related field skips every check and always passes.
        if (hasRelated) {
            return true;
        }
        // Required but empty fails here without touching errorType, so getErrorType still returns
        // any earlier code.
        if (isRequired() != null && isRequired() && TextUtils.isEmpty(input())) {
            showErrorFlag = true;
            return false;
        } else if (inputIdValue == null || userInputChanged) {
            // Resolve the id of the value whose text matches the typed input.
            boolean matched = false;
            // The id lookup runs only when no id is known yet or the user has typed since.
            if (values() != null) {
                for (InputText2 item : values()) {
                    // The first value whose text equals the input exactly (case-sensitive) wins.
                    // A null values() list is skipped.
                    if (input() != null && input().equals(item.text())) {
                        inputIdValue = item.id();
                        matched = true;
                        break;
                    }

                }
            }
            // A stale id is cleared only for user-typed text; an id "7" followed by typed text
            // "abc" that matches no value leaves the id null.
            if (!matched && userInputChanged) {
                inputIdValue = null;
            }

            // An id resolved earlier is dropped when changed input matches nothing, so this check
            // fails when no id matches the current text.
            if (inputId() == null) {
                if (isRequired() != null && isRequired()) {

                    showErrorFlag = true;
                    errorType = 1;
                    return false;
                } else {

                    // An optional field passes with empty text; non-empty text fails only when
                    // values are limited, e.g. input "xyz" against value texts "a" and "b" gives
                    // code 2.
                    if (inputValue != null && inputValue.length() > 0 && isValuesLimited() != null && isValuesLimited()) {
                        showErrorFlag = true;
                        errorType = 2;
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public String reportValue() {
        // A related field reports an empty string instead of its id.
        if (!hasRelated) {
            return inputId();
        }
        return "";
    }

    @Override
    public String reportId() {
        return id();
    }

    public int gravityInt() {
        String gravity = gravity();
        // A missing gravity is treated as "start".
        if (gravity == null) {
            gravity = "start";
        }
        switch (gravity) {
            case "start":
                // "start" and "end" follow layout direction, so "start" maps to RIGHT under
                // right-to-left.
                return RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT;
            case "end":
                if (RtlUtils.isRtl()) {
                    return Gravity.LEFT;
                } else {
                    return Gravity.RIGHT;
                }
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "center":
                return Gravity.CENTER;
            case "center_v":
                return Gravity.CENTER_VERTICAL;
            case "center_h":
                return Gravity.CENTER_HORIZONTAL;
            // Unrecognized strings fall back to the same result as "start".
            default:
                return RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    /**
     * Gson writes the short name and also accepts the long alternate name when reading; the same
     * holds for the properties below.
     */
    @SerializedName(value = "h", alternate = "hint")
    public abstract TextEntity hint();

    @SerializedName(value = "p", alternate = "padding")
    public abstract Rect2 padding();

    @SerializedName(value = "b", alternate = "background")
    public abstract ColorValue background();

    @SerializedName(value = "tc", alternate = "text_color")
    public abstract ColorValue textColor();

    @SerializedName(value = "g", alternate = "gravity")
    public abstract String gravity();

    @SerializedName(value = "v", alternate = "value")
    public abstract InputText2 value();

    @SerializedName(value = "va", alternate = "values")
    public abstract ArrayList<InputText2> values();

    @SerializedName(value = "i_r", alternate = "is_required")
    public abstract Boolean isRequired();

    @SerializedName(value = "f", alternate = "font_name")
    public abstract String typeFace();

    @SerializedName(value = "i_vl", alternate = "is_values_limited")
    public abstract Boolean isValuesLimited();

    public int getErrorType() {
        return errorType;
    }

    /**
     * Each setter returns the builder for chaining, with one setter per serialized property above.
     */
    public abstract static class InputTextBuilder extends PageElement.ElementBuilder<InputTextBuilder, InputText> {
        public abstract InputTextBuilder hint(TextEntity hint);
        public abstract InputTextBuilder padding(Rect2 padding);
        public abstract InputTextBuilder value(InputText2 value);
        public abstract InputTextBuilder background(ColorValue background);
        public abstract InputTextBuilder textColor(ColorValue textColor);
        public abstract InputTextBuilder gravity(String gravity);
        public abstract InputTextBuilder values(ArrayList<InputText2> values);
        public abstract InputTextBuilder isRequired(Boolean isRequired);
        public abstract InputTextBuilder typeFace(String typeFace);
        public abstract InputTextBuilder isValuesLimited(Boolean isValuesLimited);
    }
}
