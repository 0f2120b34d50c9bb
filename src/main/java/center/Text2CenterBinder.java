/*
 * Immutable CenterBinder whose view, text1 and text2 are all required and non-null. This is
 * enforced by every builder setter and again at creation, which lets equals and hashCode skip null
 * checks.
 */
package center;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class Text2CenterBinder extends CenterBinder {
    private final View view;
    private final TextBinder2 text1;
    private final TextBinder2 text2;

    /**
     * Private; Builder.newInstance is the only caller and passes three non-null values.
     */
    private Text2CenterBinder(View view, TextBinder2 text1, TextBinder2 text2) {
        this.view = view;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 text1() {
        return text1;
    }

    @Override
    public TextBinder2 text2() {
        return text2;
    }

    @Override
    public String toString() {
        return "Text2CenterBinder{"
                + "view=" + view
                + ", text1=" + text1
                + ", text2=" + text2
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CenterBinder holding equal view, text1 and text2 is equal; the builder rules out
        // nulls, so the fields are called directly.
        if (o instanceof CenterBinder) {
            CenterBinder that = (CenterBinder) o;
            return (this.view.equals(that.view()))
                    && (this.text1.equals(that.text1()))
                    && (this.text2.equals(that.text2()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h = (h * 1000003) ^ fieldHash for view, text1 and text2 in that order, so swapping text1
        // and text2 normally changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= text1.hashCode();
        h$ *= 1000003;
        h$ ^= text2.hashCode();
        return h$;
    }

    static final class Builder extends CenterBinder.Builder {
        private View view;
        private TextBinder2 text1;
        private TextBinder2 text2;

        @Override
        public CenterBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * Passing null throws at once, so text1 is never stored as null.
         */
        @Override
        public CenterBinder.Builder text1(TextBinder2 text1) {
            if (text1 == null) {
                throw new NullPointerException("Null text1");
            }
            this.text1 = text1;
            return this;
        }

        @Override
        public CenterBinder.Builder text2(TextBinder2 text2) {
            if (text2 == null) {
                throw new NullPointerException("Null text2");
            }
            this.text2 = text2;
            return this;
        }

        @Override
        protected CenterBinder newInstance() {
            // Each unset field adds its name to the message; a builder given only a view fails
            // with "Missing required properties: text1 text2".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.text1 == null) {
                missing += " text1";
            }
            if (this.text2 == null) {
                missing += " text2";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2CenterBinder(
                    this.view,
                    this.text1,
                    this.text2);
        }
    }

}
