/*
 * Immutable value class behind SpinnerBinder that stores the root view and the two frames it binds
 * into. Its nested builder enforces the required parts: the view and the drop-down frame must be
 * non-null, while the related frame may be null. Because of that rule, equals and hashCode check
 * for null only on the related frame. The builder's newInstance is the only caller of the private
 * constructor.
 */
package com.lanravia.universe.inputtext.spinner;

import android.view.View;
import android.widget.FrameLayout;

final class SpinnerBinderImpl extends SpinnerBinder {

    private final View view;
    private final FrameLayout dropDownFrame;
    private final FrameLayout relatedFrame;

    private SpinnerBinderImpl(View view, FrameLayout dropDownFrame, FrameLayout relatedFrame) {
        this.view = view;
        this.dropDownFrame = dropDownFrame;
        this.relatedFrame = relatedFrame;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public FrameLayout frameDropDown() {
        return dropDownFrame;
    }

    @Override
    public FrameLayout frameRelated() {
        return relatedFrame;
    }

    @Override
    public String toString() {
        return "SpinnerBinder{" +
                "view=" + view +
                ", frameDropDown=" + dropDownFrame +
                ", frameRelated=" + relatedFrame +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SpinnerBinder) {
            SpinnerBinder that = (SpinnerBinder) o;
            // The builder guarantees view and dropDownFrame are non-null, so they are compared
            // without null checks.
            return (this.view.equals(that.view()))
                    && (this.dropDownFrame.equals(that.frameDropDown()))
                    && (this.relatedFrame == null ? that.frameRelated() == null : this.relatedFrame.equals(that.frameRelated()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed by multiplying by 1000003 and then XOR-ing its hash, with int
        // overflow wrapping silently. Example: the first step gives 1000003 XOR the view hash, so
        // a view hash of 5 yields 1000006 before the next multiply. A null related frame adds 0,
        // matching equals.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= dropDownFrame.hashCode();
        h *= 1000003;
        h ^= (relatedFrame == null) ? 0 : relatedFrame.hashCode();
        return h;
    }

    static final class SpinnerBinderBuilderImpl extends SpinnerBinderBuilder {
        private View view;
        private FrameLayout dropDownFrame;
        private FrameLayout relatedFrame;

        SpinnerBinderBuilderImpl() {
        }

        @Override
        public SpinnerBinderBuilder view(View view) {
            // Null is rejected as soon as it is passed in, so the error points at the caller
            // rather than appearing later in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public SpinnerBinderBuilder frameDropDown(FrameLayout dropDown) {
            if (dropDown == null) {
                throw new NullPointerException("Null frameDropDown");
            }
            this.dropDownFrame = dropDown;
            return this;
        }

        @Override
        public SpinnerBinderBuilder frameRelated(FrameLayout related) {
            // Unlike the other setters this one accepts null, because the related frame is
            // optional.
            this.relatedFrame = related;
            return this;
        }

        @Override
        protected SpinnerBinder newInstance() {
            // Collects every absent property before failing; with neither set, the message reads
            // "Missing required properties: view frameDropDown".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.dropDownFrame == null) {
                missing += " frameDropDown";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SpinnerBinderImpl(
                    this.view,
                    this.dropDownFrame,
                    this.relatedFrame);
        }
    }
}
