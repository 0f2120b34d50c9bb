/*
 * Holds a view together with three optional text binders for the start, center and end slots. The
 * accessors expose them as a TextDrawableViewHolder. Instances come only from the nested Builder,
 * because the constructor is private. The Builder requires the view and lets each text slot stay
 * null. equals and hashCode treat all four values as the identity. A missing text slot counts as
 * equal only to another missing slot.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class TextDrawableBinder extends TextDrawableViewHolder {
    private final View boundView;
    private final TextBinder2 startText;
    private final TextBinder2 centerText;
    private final TextBinder2 endText;

    private TextDrawableBinder(View boundView, TextBinder2 startText, TextBinder2 centerText, TextBinder2 endText) {
        this.boundView = boundView;
        this.startText = startText;
        this.centerText = centerText;
        this.endText = endText;
    }

    @Override
    public View view() {
        return this.boundView;
    }

    @Override
    public TextBinder2 start() {
        return this.startText;
    }

    @Override
    public TextBinder2 center() {
        return this.centerText;
    }

    @Override
    public TextBinder2 end() {
        return this.endText;
    }

    @Override
    public String toString() {
        return "Medal2TextDrawableBinder{view=" + this.boundView + ", start=" + this.startText + ", center=" + this.centerText + ", end=" + this.endText + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Accepts any TextDrawableViewHolder, not only this class, and compares through the other
        // side's accessors. Two different implementations with the same view and binders are
        // therefore equal.
        if (!(o instanceof TextDrawableViewHolder)) {
            return false;
        }
        TextDrawableViewHolder that = (TextDrawableViewHolder) o;
        // boundView is called directly without a null check, because the Builder refuses to build
        // without a view.
        if (!this.boundView.equals(that.view())) {
            return false;
        }
        if (this.startText == null) {
            if (that.start() != null) {
                return false;
            }
        } else if (!this.startText.equals(that.start())) {
            return false;
        }
        if (this.centerText == null) {
            if (that.center() != null) {
                return false;
            }
        } else if (!this.centerText.equals(that.center())) {
            return false;
        }
        // For the end slot, the result is recorded in z rather than returned early. z starts true
        // and becomes false only when this end is null but the other's is not.
        if (this.endText == null) {
            if (that.end() != null) {
                z = false;
            }
        } else if (!this.endText.equals(that.end())) {
            return false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        // Each step XORs in the next part and then multiplies by 1000003, with null parts
        // contributing 0. With a view hash of 1 and all three texts null, the result is
        // ((1^1000003)*1000003*1000003)*1000003, each product wrapping on int overflow, then XOR
        // 0.
        int hashCode2 = (this.boundView.hashCode() ^ 1000003) * 1000003;
        if (this.startText == null) {
            hashCode = 0;
        } else {
            hashCode = this.startText.hashCode();
        }
        int hashCode3 = (hashCode ^ hashCode2) * 1000003;
        if (this.centerText == null) {
            hashCode = 0;
        } else {
            hashCode = this.centerText.hashCode();
        }
        hashCode3 = (hashCode ^ hashCode3) * 1000003;
        if (this.endText != null) {
            i = this.endText.hashCode();
        }
        return hashCode3 ^ i;
    }

    static final class Builder extends TextDrawableViewHolder.TextDrawableViewHolderBuilder {
        private View builderView;
        private TextBinder2 builderStart;
        private TextBinder2 builderCenter;
        private TextBinder2 builderEnd;

        @Override
        public TextDrawableViewHolder.TextDrawableViewHolderBuilder view(View builderView) {
            // Rejects null immediately, so a null view fails here rather than at build time.
            if (builderView == null) {
                throw new NullPointerException("Null view");
            }
            this.builderView = builderView;
            return this;
        }

        @Override
        public TextDrawableViewHolder.TextDrawableViewHolderBuilder start(TextBinder2 builderStart) {
            this.builderStart = builderStart;
            return this;
        }

        @Override
        public TextDrawableViewHolder.TextDrawableViewHolderBuilder center(TextBinder2 builderCenter) {
            this.builderCenter = builderCenter;
            return this;
        }

        @Override
        public TextDrawableViewHolder.TextDrawableViewHolderBuilder end(TextBinder2 builderEnd) {
            this.builderEnd = builderEnd;
            return this;
        }

        @Override
        protected TextDrawableViewHolder newInstance() {
            // Collects the names of unset required properties into the exception message. Only
            // view is checked, so a builder that never received a view fails with "Missing
            // required properties: view", while unset text slots stay null.
            String missing = "";
            if (this.builderView == null) {
                missing = missing + " view";
            }
            if (missing.isEmpty()) {
                return new TextDrawableBinder(this.builderView, this.builderStart, this.builderCenter, this.builderEnd);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
