/*
 * Holds a root view and the LinearLayout that receives transfer lines, and exposes them through
 * the TransferLinesHolder accessors. It has value-style toString, equals and hashCode. Instances
 * come from the nested builder, whose setters reject null and whose newInstance lists every unset
 * view before constructing.
 */
package com.lanravia.universe.medal.transfer;

import android.view.View;
import android.widget.LinearLayout;

final class TransferLineBinder extends TransferLinesHolder {
    private final View rootView;
    private final LinearLayout transferLineView;

    /**
     * Private, so the nested builder is the only way to create one, and by then both fields are
     * known to be non-null.
     */
    private TransferLineBinder(View rootView, LinearLayout transferLineView) {
        this.rootView = rootView;
        this.transferLineView = transferLineView;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public LinearLayout vTransferLineView() {
        return transferLineView;
    }

    @Override
    public String toString() {
        return "TransferLineBinder{"
                + "view=" + rootView + ", "
                + "vTransferLineView=" + transferLineView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any TransferLinesHolder through its accessors, so another
        // implementation holding equal views is equal. The views are compared with their own
        // equals.
        if (o instanceof TransferLinesHolder) {
            TransferLinesHolder that = (TransferLinesHolder) o;
            return (this.rootView.equals(that.view()))
                 && (this.transferLineView.equals(that.vTransferLineView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ h(root)) * 1000003 ^ h(layout), with int overflow wrapping, so
        // swapping the two views changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rootView.hashCode();
        h$ *= 1000003;
        h$ ^= transferLineView.hashCode();
        return h$;
    }

    static final class TransferLineBinderBuilder extends TransferLinesHolder.Builder {
        private View rootView;
        private LinearLayout transferLineView;
        @Override
        public TransferLinesHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }
        @Override
        public TransferLinesHolder.Builder vTransferLineView(LinearLayout linearLayout) {
            if (linearLayout == null) {
                throw new NullPointerException("Null vTransferLineView");
            }
            this.transferLineView = linearLayout;
            return this;
        }
        @Override
        protected TransferLinesHolder newInstance() {
            // With neither view set, the exception reads Missing required properties: view
            // vTransferLineView.
            String missing = "";
            if (rootView == null) {
                missing += " view";
            }
            if (transferLineView == null) {
                missing += " vTransferLineView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TransferLineBinder(
                rootView,
                transferLineView);
        }
    }

}
