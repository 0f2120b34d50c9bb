/*
 * Immutable binder that holds the root view and the two optional TextBinders. Its nested Builder
 * collects them, and newInstance creates the instance but refuses a build without a view. equals
 * and hashCode cover all three values, and a null text binder is equal only to null.
 */
package text2percent;

import android.view.View;

import com.lanravia.universe.text.TextBinder;

final class Text2PercentBinderImpl extends Text2PercentBinder {

    /**
     * text1 and text2 may be null when the layout lacks the matching TextView; view never is,
     * since both the builder setter and newInstance reject a null view.
     */
    private final TextBinder text1;

    private final TextBinder text2;
    private final View view;

    private Text2PercentBinderImpl(View view, TextBinder text1, TextBinder text2) {
        this.view = view;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder text1() {
        return this.text1;
    }

    @Override
    public TextBinder text2() {
        return this.text2;
    }


    @Override
    public String toString() {
        return "Text2PercentBinder{" +
                "view=" + view +
                ", text1=" + text1 +
                ", text2=" + text2 +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Text2PercentBinder) {
            Text2PercentBinder that = (Text2PercentBinder) o;
            return (this.view.equals(that.view()))
                    && (this.text1 == null ? that.text1() == null : this.text1.equals(that.text1()))
                    && (this.text2 == null ? that.text2() == null : this.text2.equals(that.text2()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before xoring in each value, using 0 for a null binder, so equal
        // binders give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (this.text1 == null) ? 0 : this.text1.hashCode();
        h *= 1000003;
        h ^= (this.text2 == null) ? 0 : this.text2.hashCode();
        return h;
    }

    static final class Builder extends Text2PercentBinder.Builder {
        private TextBinder text1;
        private TextBinder text2;
        private View view;


        @Override
        public Text2PercentBinder.Builder view(View view) {
            // A null view is rejected here at once; never calling view at all is caught later in
            // newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Text2PercentBinder.Builder text1(TextBinder textView1) {
            this.text1 = textView1;
            return this;
        }

        @Override
        public Text2PercentBinder.Builder text2(TextBinder textView2) {
            this.text2 = textView2;
            return this;
        }


        @Override
        protected Text2PercentBinder newInstance() {
            String missing = "";
            // Only view is required; with it unset the message reads "Missing required properties:
            // view".
            if (view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2PercentBinderImpl(this.view, this.text1, this.text2);
        }
    }

}
