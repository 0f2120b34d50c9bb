/*
 * Holds the three views and helpers that make up an ExpandTextBinder: the root View, the
 * ExpandableTextView and a TextBinder2. Instances come only from the nested Builder, because the
 * constructor is private. Each setter rejects null, and newInstance rejects any value that was
 * never set, so all three fields are non-null in every instance.
 */
package com.lanravia.universe.expandableelement.expandtext;

import at.blogc.android.views.ExpandableTextView;
import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class ExpandTextBinderImpl extends ExpandTextBinder {

    private final View view;
    private final ExpandableTextView textView;
    private final TextBinder2 textBinder;

    private ExpandTextBinderImpl(View view, ExpandableTextView textView, TextBinder2 textBinder) {
        this.view = view;
        this.textView = textView;
        this.textBinder = textBinder;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ExpandableTextView textView() {
        return textView;
    }

    @Override
    public TextBinder2 textBinder() {
        return textBinder;
    }

    @Override
    public String toString() {
        return "ExpandTextBinder{" +
                "view=" + view +
                ", textView=" + textView +
                ", textBinder=" + textBinder +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ExpandTextBinder through its accessors, so a different implementation
        // holding equal parts is equal to this one.
        if (o instanceof ExpandTextBinder) {
            ExpandTextBinder that = (ExpandTextBinder) o;
            return (this.view.equals(that.view()))
                    && (this.textView.equals(that.textView()))
                    && (this.textBinder.equals(that.textBinder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor hashing over all three fields, the same fields equals compares. After
        // the first multiply h$ is 1000003, and each field's hash is xored in before the next
        // multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= textView.hashCode();
        h$ *= 1000003;
        h$ ^= textBinder.hashCode();
        return h$;
    }

    /**
     * Collects the three parts one by one; a setter given null throws at once rather than waiting
     * for newInstance.
     */
    static final class Builder extends ExpandTextBinder.Builder {
        private View view;
        private ExpandableTextView textView;
        private TextBinder2 textBinder;
        Builder() {
        }
        @Override
        public ExpandTextBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public ExpandTextBinder.Builder textView(ExpandableTextView textView) {
            if (textView == null) {
                throw new NullPointerException("Null textView");
            }
            this.textView = textView;
            return this;
        }
        @Override
        public ExpandTextBinder.Builder textBinder(TextBinder2 textBinder) {
            if (textBinder == null) {
                throw new NullPointerException("Null textBinder");
            }
            this.textBinder = textBinder;
            return this;
        }
        @Override
        protected ExpandTextBinder newInstance() {
            // Names every unset property, not just the first. With only textView set, the message
            // is "Missing required properties: view textBinder".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.textView == null) {
                missing += " textView";
            }
            if (this.textBinder == null) {
                missing += " textBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ExpandTextBinderImpl(
                    this.view,
                    this.textView,
                    this.textBinder);
        }
    }

}
