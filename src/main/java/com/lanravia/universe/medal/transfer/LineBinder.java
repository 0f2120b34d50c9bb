/*
 * Immutable pair of a View and its LineView, built only through its Builder, which rejects nulls
 * in each setter and names every property still unset when building. Equality and hashing use both
 * values.
 */
package com.lanravia.universe.medal.transfer;

import android.view.View;

final class LineBinder extends TransferLineViewBinder {

    private final View boundView;

    private final LineView boundLine;

    /**
     * Private, so instances come only from Builder.newInstance, which has already ensured both
     * arguments are non-null.
     */
    private LineBinder(View boundView, LineView boundLine) {
        this.boundView = boundView;
        this.boundLine = boundLine;
    }

    @Override
    public View view() {
        return boundView;
    }

    @Override
    public LineView vLine() {
        return boundLine;
    }

    @Override
    public String toString() {
        return "LineBinder{"
                + "view=" + boundView
                + ", vLine=" + boundLine
                + "}";
    }


    /**
     * Compares through the accessors of any TransferLineViewBinder, so a binder of another
     * implementation holding equal values counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferLineViewBinder) {
            TransferLineViewBinder that = (TransferLineViewBinder) o;
            return (this.boundView.equals(that.view()))
                    && (this.boundLine.equals(that.vLine()));
        }
        return false;
    }

    /**
     * Computes ((1 * 1000003) ^ viewHash) * 1000003 ^ lineHash, with int overflow wrapping
     * silently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= boundView.hashCode();
        h$ *= 1000003;
        h$ ^= boundLine.hashCode();
        return h$;
    }


    static final class Builder extends TransferLineViewBinder.TransferLineViewBinderBuilder {
        private View view;
        private LineView vLine;

        Builder() {
        }

        @Override
        public TransferLineViewBinder.TransferLineViewBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public TransferLineViewBinder.TransferLineViewBinderBuilder vLine(LineView vLine) {
            if (vLine == null) {
                throw new NullPointerException("Null vLine");
            }
            this.vLine = vLine;
            return this;
        }

        /**
         * Gathers every unset property before failing; with neither set the message reads "Missing
         * required properties: view vLine".
         */
        @Override
        protected TransferLineViewBinder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (vLine == null) {
                missing += " vLine";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LineBinder(view, vLine);
        }
    }

}
