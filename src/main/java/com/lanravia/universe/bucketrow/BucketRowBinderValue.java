/*
 * Holds an immutable pair of a row's root View and its LinearLayout, with equality and hashing
 * based on those two values, and a builder that checks both are set before creating an instance.
 * The constructor is private, so the builder is the only way to create one, and neither field is
 * ever null.
 */
package com.lanravia.universe.bucketrow;

import android.view.View;
import android.widget.LinearLayout;

final class BucketRowBinderValue extends BucketRowView {
    private final View view;
    private final LinearLayout llBucket;

    /**
     * Called only from the builder's newInstance, after both values have been checked as non-null.
     */
    private BucketRowBinderValue(
            View view,
            LinearLayout llBucket) {
        this.view = view;
        this.llBucket = llBucket;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public LinearLayout llBucket() {
        return llBucket;
    }

    @Override
    public String toString() {
        return "BucketRowBinder{"
                + "view=" + view
                + ", "
                + "llBucket=" + llBucket
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BucketRowView is compared through its accessors, so equality holds across
        // implementations that hold equal views and layouts.
        if (obj instanceof BucketRowView) {
            BucketRowView that = (BucketRowView) obj;
            return this.view.equals(that.view())
                    &&
                    this.llBucket.equals(that.llBucket());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in each field in turn: start at 1, multiply by 1000003, then XOR with the field's
        // hash. Both fields are known to be non-null, so there is no null guard.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= llBucket.hashCode();
        return h$;
    }

    static final class BucketRowBinderValueBuilder extends BucketRowView.BucketRowViewBuilder {
        private View view;
        private LinearLayout llBucket;

        @Override
        public BucketRowView.BucketRowViewBuilder view(View value) {
            if (value == null) {
                throw new NullPointerException("Null view");
            }
            this.view = value;
            return this;
        }

        @Override
        public BucketRowView.BucketRowViewBuilder llBucket(LinearLayout value) {
            if (value == null) {
                throw new NullPointerException("Null llBucket");
            }
            this.llBucket = value;
            return this;
        }

        @Override
        protected BucketRowView newInstance() {
            // Collects the name of each unset property so that one exception lists them all; with
            // neither set, the message reads "Missing required properties: view llBucket".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.llBucket == null) {
                missing += " llBucket";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BucketRowBinderValue(
                    this.view,
                    this.llBucket);
        }
    }
}
