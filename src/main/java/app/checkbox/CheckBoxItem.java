/*
 * Describes a checkbox page element whose data properties (checking flag, value, title, check-all
 * flag) are abstract accessors that Gson maps by short names. Instances come from the builder
 * returned by builder(), and toBuilder() turns one back into a builder for edited copies.
 * Alongside those properties it keeps plain mutable fields for the checked state, an optional
 * default check and a change listener, none of which the builder sets.
 */
package app.checkbox;

import android.widget.CompoundButton;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

public abstract class CheckBoxItem extends PageElement {

    /**
     * Current checked state; it starts false and, being private, changes only through setChecked.
     */
    private boolean checked = false;

    /**
     * Boxed so that null can mean no default was chosen, as distinct from true or false.
     */
    private Boolean defaultCheck = null;

    public static CheckBoxItemBuilder builder() {
        return new AbstractCheckBox.Builder();
    }

    public static TypeAdapter<CheckBoxItem> adapter(Gson gson) {
        // Builds the Gson adapter with its check-all default switched off before handing it to the
        // single-argument adapter overload.
        return adapter(new GsonCheckBox.GsonTypeAdapter(gson).setDefaultCheckAll(false));
    }

    @Override
    public abstract CheckBoxItemBuilder toBuilder();

    /**
     * Gson writes "is" and also accepts "is_checking" when reading; the other property annotations
     * follow the same short-name/alternate pattern.
     */
    @SerializedName(alternate = "is_checking", value = "is")
    public abstract Boolean isChecking();

    @SerializedName(alternate = "value", value = "v")
    public abstract String value();

    @SerializedName(alternate = "title", value = "t")
    public abstract TextEntity title();

    public Boolean isDefultCheck() {
        return defaultCheck;
    }

    public void setDefultCheck(Boolean defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    /**
     * One listener slot shared by both accessor pairs below, so setting it through either pair
     * replaces what the other pair returns.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @SerializedName(alternate = "check_all", value = "ca")
    public abstract Boolean checkAll();

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void onCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public static abstract class CheckBoxItemBuilder extends ElementBuilder<CheckBoxItemBuilder, CheckBoxItem> {
        public abstract CheckBoxItemBuilder isChecking(Boolean aBoolean);

        public abstract CheckBoxItemBuilder value(String value);

        public abstract CheckBoxItemBuilder title(TextEntity title);

        public abstract CheckBoxItemBuilder checkAll(Boolean checkAll);

    }


}
