/*
 * Immutable AutoCompleteTextBinder that holds a root view and its AutoCompleteTextView, both
 * non-null, and is produced by AutoCompleteTextBinderImplBuilder. The builder checks each part
 * when it is set and again in newInstance before calling the private constructor.
 */
package ui.autocomplete;

import android.view.View;
import android.widget.AutoCompleteTextView;

final class AutoCompleteTextBinderImpl extends AutoCompleteTextBinder {
    private final View view;
    private final AutoCompleteTextView autoCompleteTextView;

    private AutoCompleteTextBinderImpl(View view, AutoCompleteTextView autoCompleteTextView) {
        this.view = view;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public AutoCompleteTextView autoCompleteTextView() {
        return autoCompleteTextView;
    }

    @Override
    public String toString() {
        return "AutoCompleteTextBinder{"
                + "view=" + view + ", "
                + "autoCompleteTextView=" + autoCompleteTextView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AutoCompleteTextBinder through its accessors; the base class's
        // private defaultTextColor and text watcher play no part in equality.
        if (o instanceof AutoCompleteTextBinder) {
            AutoCompleteTextBinder that = (AutoCompleteTextBinder) o;
            return (this.view.equals(that.view()))
                    && (this.autoCompleteTextView.equals(that.autoCompleteTextView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in the two parts in order, staying consistent with
        // equals, which compares the same two parts.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.autoCompleteTextView.hashCode();
        return h;
    }

    static final class AutoCompleteTextBinderImplBuilder extends AutoCompleteTextBinder.AutoCompleteTextBinderBuilder {
        private View view;
        private AutoCompleteTextView autoCompleteTextView;

        @Override
        public AutoCompleteTextBinderBuilder view(View view) {
            // Each setter rejects null at once, so a bad lookup in create fails on the view it
            // concerns.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public AutoCompleteTextBinderBuilder autoCompleteTextView(AutoCompleteTextView autoCompleteTextView) {
            if (autoCompleteTextView == null) {
                throw new NullPointerException("Null autoCompleteTextView");
            }
            this.autoCompleteTextView = autoCompleteTextView;
            return this;
        }

        @Override
        protected AutoCompleteTextBinder newInstance() {
            // Every unset part is listed: with neither set, the message reads "Missing required
            // properties: view autoCompleteTextView".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.autoCompleteTextView == null) {
                missing += " autoCompleteTextView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoCompleteTextBinderImpl(
                    this.view,
                    this.autoCompleteTextView);
        }
    }

}
