/*
 * Immutable implementation of Text2PercentRemainderBinder holding the root view and its two child
 * binders. BuilderImpl collects the three parts, rejecting null in each setter, and newInstance
 * refuses to build until all are set, so an instance never holds a null field. equals and hashCode
 * use all three fields.
 */
package percenttext;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

import app.text.remainder.RemainderTimeTextBinder;

final class Text2PercentRemainderBinderImpl extends Text2PercentRemainderBinder {

    private final View view;
    private final TextBinder2 text1;
    private final RemainderTimeTextBinder text2;

    private Text2PercentRemainderBinderImpl(
            View view,
            TextBinder2 text1,
            RemainderTimeTextBinder text2) {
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
    public RemainderTimeTextBinder text2() {
        return text2;
    }

    @Override
    public String toString() {
        return "Text2PercentRemainderBinder{"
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
        // Matching on the abstract type and reading the other side through accessors lets any
        // Text2PercentRemainderBinder with an equal view and equal child binders compare equal.
        if (o instanceof Text2PercentRemainderBinder) {
            Text2PercentRemainderBinder that = (Text2PercentRemainderBinder) o;
            return (this.view.equals(that.view()))
                    && (this.text1.equals(that.text1()))
                    && (this.text2.equals(that.text2()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // hash, with int overflow wrapping; a view hash of 5 gives 1000003 ^ 5 = 1000006 after the
        // first step. The fields match those in equals, so equal binders hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= text1.hashCode();
        h$ *= 1000003;
        h$ ^= text2.hashCode();
        return h$;
    }

    static final class BuilderImpl extends Builder {
        private View view;
        private TextBinder2 text1;
        private RemainderTimeTextBinder text2;

        /**
         * A null argument is refused here, where it was passed, rather than later in newInstance.
         */
        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder text1(TextBinder2 text1) {
            if (text1 == null) {
                throw new NullPointerException("Null text1");
            }
            this.text1 = text1;
            return this;
        }

        @Override
        public Builder text2(RemainderTimeTextBinder text2) {
            if (text2 == null) {
                throw new NullPointerException("Null text2");
            }
            this.text2 = text2;
            return this;
        }

        /**
         * Every unset property is collected before failing, each name with a leading space: with
         * only view set the message is "Missing required properties: text1 text2".
         */
        @Override
        protected Text2PercentRemainderBinder newInstance() {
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
            return new Text2PercentRemainderBinderImpl(
                    this.view,
                    this.text1,
                    this.text2);
        }
    }
}
