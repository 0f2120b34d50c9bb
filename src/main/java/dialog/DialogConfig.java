/*
 * Describes a local prompt dialog as a page element: its title, message, optional header element,
 * layout, request code, background, cancel behavior and two buttons. `builder()` and the `Builder`
 * constructor preset the same defaults. These are cancelable, cancel on outside touch, the local
 * prompt layout, request code 1000, and the overlay and no-toolbar flags. The Gson adapters wrap
 * `DialogElementImpl`'s adapter in `PageElement.adapter`, and buttons get their own adapter with
 * defaults. `DialogHelper` reads a built config to fill the dialog.
 */
package dialog;

import android.os.Parcelable;
import android.support.annotation.LayoutRes;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.dialog.R;

import app.atom.Universe;
import app.color2.ColorValue;
import app.flag.Flag;
import app.flag.Flags;
import app.target.PageElement;
import app.target.PageFlag;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class DialogConfig extends PageElement {

    /**
     * This atom name is resolved through `Universe.atom` by `builder()`.
     */
    public static final String ATOM = "LocalDialog";
    /**
     * Request codes are handed back to callbacks and click listeners so a target can tell its
     * dialogs apart.
     */
    public static final int DEFAULT_REQUEST_CODE = 1000;
    public static final int LOGIN_CODE = 1001;
    public static final int SUBSCRIB_CODE = 10002;

    /**
     * The returned builder is already filled with the defaults, so callers only override what they
     * need.
     */
    public static Builder builder() {
        List<Flag> flags = new ArrayList<>();
        flags.add(PageFlag.OVERLAY);
        flags.add(PageFlag.NO_TOOLBAR);
        return new AbstractDialogElement.AbstractDialogElementBuilder()
                .atom(Universe.atom(ATOM))
                .cancelable(true)
                .cancelOnTouchOutSide(true)
                .layoutResourceId(R.layout.uv_dialog_local_prompt_dialog)
                .requestCode(DEFAULT_REQUEST_CODE)
                .flags(Flags.create(flags));
    }

    public static TypeAdapter<DialogConfig> adapter(Gson gson) {
        return PageElement.adapter(new DialogElementImpl.DialogElementTypeAdapter(gson));
    }


    /**
     * `DialogHelper` hides the title view when this is the empty string; any other value, null
     * included, is passed to `setText`.
     */
    public abstract String title();

    public abstract String message();

    /**
     * A null header means no header is inflated. A non-null header needs a container with id
     * header in the layout.
     */
    public abstract PageElement header();

    public abstract

    @LayoutRes
    int layoutResourceId();

    public abstract int requestCode();

    /**
     * A null color leaves the layout's own root background unchanged.
     */
    public abstract ColorValue backgroundColor();

    public abstract boolean cancelable();

    public abstract boolean cancelOnTouchOutSide();

    /**
     * A null start button hides the start view. The end button is bound unconditionally by
     * `DialogHelper`, so it must be set.
     */
    public abstract Button startButton();

    public abstract Button endButton();


    @AutoValue
    public static abstract class Button implements Parcelable {

        /**
         * Here type picks the view the button binds to, not its slot in the config: 1 binds the
         * start view, 2 the end view, and any other value makes `DialogHelper` throw.
         */
        public static Button create(String title, ColorValue textColor, ColorValue background, boolean dismiss, int type) {
            return new DialogButton(title, textColor, background, dismiss, type);
        }

        public static TypeAdapter<Button> adapter(Gson gson) {
            // Keys that are missing or null default to dismiss true and type 2, which is the end
            // button.
            return new ButtonValueBase.ButtonAdapter(gson).setDefaultDismiss(true)
                    .setDefaultType(2);
        }

        public abstract String title();

        public abstract ColorValue textColor();

        public abstract ColorValue background();

        /**
         * This value is boxed, but `DialogHelper` unboxes it on click, and it unboxes type when
         * binding.
         */
        public abstract Boolean dismiss();

        public abstract Integer type();

    }


    @AutoValue.Builder
    public static abstract class Builder extends PageElement.ElementBuilder<Builder, DialogConfig> {
        /**
         * These are the same defaults `builder()` applies, so a builder made either way starts out
         * equal.
         */
        public Builder() {
            layoutResourceId(R.layout.uv_dialog_local_prompt_dialog);
            cancelable(true);
            cancelOnTouchOutSide(true);
            List<Flag> flags = new ArrayList<>();
            flags.add(PageFlag.OVERLAY);
            flags.add(PageFlag.NO_TOOLBAR);
            flags(Flags.create(flags));
            requestCode(DEFAULT_REQUEST_CODE);
        }

        public abstract Builder title(String title);

        public abstract Builder message(String message);

        public abstract Builder header(PageElement header);

        public abstract Builder layoutResourceId(@LayoutRes int id);

        public abstract Builder requestCode(int requestCode);

        public abstract Builder backgroundColor(ColorValue color);

        public abstract Builder cancelable(boolean cancelable);

        public abstract Builder cancelOnTouchOutSide(boolean cancelOnTouchOutSide);

        public abstract Builder endButton(Button endButton);

        public abstract Builder startButton(Button startButton);
    }
}
