/*
 * Holds the four views of one text-input row as an immutable value, built through a nested
 * builder. The builder rejects a null view or etInput as soon as it is set, and newInstance
 * refuses to construct while either is unset; icon and vTextInput may stay null. equals and
 * hashCode handle those two optional parts null-aware, so equal binders also hash alike.
 */
package input;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlEditText;
import com.lanravia.universe.image.basic.ImageViewBinder;

/**
 * Instances come only from the private constructor, which is called only by
 * InputTextBinderBuilder.newInstance, so view and etInput are non-null in every instance.
 */
final class InputTextBinder extends InputTextBinder2 {
    private final View view;
    private final ImageViewBinder icon;
    private final RtlEditText etInput;
    private final TextInputLayout vTextInput;

    private InputTextBinder(View view, ImageViewBinder icon, RtlEditText etInput, TextInputLayout vTextInput) {
        this.view = view;
        this.icon = icon;
        this.etInput = etInput;
        this.vTextInput = vTextInput;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public RtlEditText etInput() {
        return etInput;
    }

    @Override
    public TextInputLayout vTextInput() {
        return vTextInput;
    }

    @Override
    public String toString() {
        return "InputTextBinder{"
                + "view=" + view + ", "
                + "icon=" + icon + ", "
                + "etInput=" + etInput + ", "
                + "vTextInput=" + vTextInput
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on InputTextBinder2 through its accessors lets this equal any InputTextBinder2
        // with the same four parts, not only this class.
        if (o instanceof InputTextBinder2) {
            InputTextBinder2 that = (InputTextBinder2) o;
            // view and etInput are dereferenced without a null check because the builder
            // guarantees them; icon and vTextInput need the null-aware form.
            return (this.view.equals(that.view()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && (this.etInput.equals(that.etInput()))
                    && ((this.vTextInput == null) ? (that.vTextInput() == null) : this.vTextInput.equals(that.vTextInput()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one part, so the order of parts matters
        // and a null optional part adds 0; with every part hashing to 0 the result is 1000003 to
        // the fourth power, wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= this.etInput.hashCode();
        h *= 1000003;
        h ^= (vTextInput == null) ? 0 : this.vTextInput.hashCode();
        return h;
    }

    static final class InputTextBinderBuilder extends Builder {
        private View view;
        private ImageViewBinder icon;
        private RtlEditText etInput;
        private TextInputLayout vTextInput;

        @Override
        public Builder view(View view) {
            // Required parts fail fast here with NullPointerException, while the icon and
            // vTextInput setters accept null.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Builder etInput(RtlEditText etInput) {
            if (etInput == null) {
                throw new NullPointerException("Null etInput");
            }
            this.etInput = etInput;
            return this;
        }

        @Override
        public Builder vTextInput(TextInputLayout vTextInput) {
            this.vTextInput = vTextInput;
            return this;
        }

        @Override
        protected InputTextBinder2 newInstance() {
            // Names of unset required parts are appended in turn, so with neither set the message
            // reads "Missing required properties: view etInput".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.etInput == null) {
                missing += " etInput";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new InputTextBinder(
                    this.view,
                    this.icon,
                    this.etInput,
                    this.vTextInput);
        }
    }

}
