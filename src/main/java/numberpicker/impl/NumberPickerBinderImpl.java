/*
 * Holds a root View together with two NumberPickerBinder2 instances, one for a start picker and
 * one for an end picker, with value equality. The constructor is private, so instances come only
 * from BinderImplBuilder. Its setters reject null and its newInstance checks all three fields, so
 * every instance has non-null fields, which equals and hashCode rely on when they dereference
 * them.
 */
package numberpicker.impl;

import android.view.View;

import numberpicker.model.NumberPickerBinder2;

final class NumberPickerBinderImpl extends PickerPairBinder {
    private final View view;
    private final NumberPickerBinder2 startNumberPicker;
    private final NumberPickerBinder2 endNumberPicker;

    private NumberPickerBinderImpl(View view, NumberPickerBinder2 startNumberPicker, NumberPickerBinder2 endNumberPicker) {
        this.view = view;
        this.startNumberPicker = startNumberPicker;
        this.endNumberPicker = endNumberPicker;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public NumberPickerBinder2 startNumberPicker() {
        return startNumberPicker;
    }

    @Override
    public NumberPickerBinder2 endNumberPicker() {
        return endNumberPicker;
    }

    @Override
    public String toString() {
        return "NumberPicker2Binder{"
                + "view=" + view + ", "
                + "startNumberPicker=" + startNumberPicker + ", "
                + "endNumberPicker=" + endNumberPicker
                + "}";
    }

    /**
     * Equality accepts any PickerPairBinder and compares through its accessors, so a different
     * implementation with an equal view and equal binders counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PickerPairBinder) {
            PickerPairBinder that = (PickerPairBinder) o;
            return (this.view.equals(that.view()))
                    && (this.startNumberPicker.equals(that.startNumberPicker()))
                    && (this.endNumberPicker.equals(that.endNumberPicker()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR folding as the model, over view, start binder and
     * end binder in that order, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= this.startNumberPicker.hashCode();
        h$ *= 1000003;
        h$ ^= this.endNumberPicker.hashCode();
        return h$;
    }

    /**
     * Each setter throws NullPointerException immediately on null. A field that was never set is
     * detected only when newInstance runs.
     */
    static final class BinderImplBuilder extends PickerPairBinder.Builder {
        private NumberPickerBinder2 startNumberPicker;
        private View view;
        private NumberPickerBinder2 endNumberPicker;

        @Override
        public PickerPairBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public PickerPairBinder.Builder startNumberPicker(NumberPickerBinder2 startNumberPicker) {
            if (startNumberPicker == null) {
                throw new NullPointerException("Null startNumberPicker");
            }
            this.startNumberPicker = startNumberPicker;
            return this;
        }

        @Override
        public PickerPairBinder.Builder endNumberPicker(NumberPickerBinder2 endNumberPicker) {
            if (endNumberPicker == null) {
                throw new NullPointerException("Null endNumberPicker");
            }
            this.endNumberPicker = endNumberPicker;
            return this;
        }

        /**
         * All unset fields are reported together. For example, when only the start binder was
         * given, the message is "Missing required properties: view endNumberPicker".
         */
        @Override
        protected PickerPairBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.startNumberPicker == null) {
                missing += " startNumberPicker";
            }
            if (this.endNumberPicker == null) {
                missing += " endNumberPicker";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new NumberPickerBinderImpl(
                    this.view,
                    this.startNumberPicker,
                    this.endNumberPicker);
        }
    }
}
