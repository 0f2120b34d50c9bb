/*
 * Holds an immutable RadioBinder built from a view, a text binder and a radio button. Equality and
 * hashing use all three parts. The nested builder rejects a null in each setter and, in
 * newInstance, reports every unset part at once.
 */
package radio;

import android.view.View;
import android.widget.RadioButton;

import com.lanravia.universe.text.TextBinder2;

final class RadioBinderValue extends RadioBinder {
    private final View view;
    private final TextBinder2 text;
    private final RadioButton rbState;

    private RadioBinderValue(View view, TextBinder2 text, RadioButton rbState) {
        this.view = view;
        this.text = text;
        this.rbState = rbState;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 text() {
        return text;
    }

    @Override
    public RadioButton rbState() {
        return rbState;
    }

    @Override
    public String toString() {
        return "RadioBinder{"
                + "view=" + view + ", "
                + "text=" + text + ", "
                + "rbState=" + rbState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RadioBinder counts as a match, and it is compared through its accessors, so another
        // implementation holding equal parts compares equal. The fields are never null because the
        // builder rejects nulls.
        if (o instanceof RadioBinder) {
            RadioBinder that = (RadioBinder) o;
            return this.view.equals(that.view())
                    && this.text.equals(that.text())
                    && this.rbState.equals(that.rbState());
        }
        return false;
    }

    /**
     * The hash starts at 1 and, for each field in a fixed order, multiplies by 1000003 and then
     * XORs in the field's hash. It uses the same three fields as equals, which keeps the two
     * consistent. Int overflow wraps around under Java rules and does not fail.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= text.hashCode();
        h$ *= 1000003;
        h$ ^= rbState.hashCode();
        return h$;
    }

    static final class RadioBinderValueBuilder
            extends RadioBinderBuilder {
        private View view;
        private TextBinder2 text;
        private RadioButton rbState;

        RadioBinderValueBuilder() {
        }

        @Override
        public RadioBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RadioBinderBuilder text(TextBinder2 text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public RadioBinderBuilder rbState(RadioButton rbState) {
            if (rbState == null) {
                throw new NullPointerException("Null rbState");
            }
            this.rbState = rbState;
            return this;
        }

        /**
         * The setters reject null, so a null field here means its setter was never called. Every
         * missing name is collected before throwing; for example, if only text was set, the
         * message is "Missing required properties: view rbState".
         */
        @Override
        protected RadioBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.text == null) {
                missing += " text";
            }
            if (this.rbState == null) {
                missing += " rbState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RadioBinderValue(
                    this.view,
                    this.text,
                    this.rbState);
        }
    }

}
