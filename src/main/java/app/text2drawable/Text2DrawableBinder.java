/*
 * Immutable holder for a root view, an optional text binder and an optional drawable-text view
 * holder, created only through the nested Builder. A null view is rejected both by the builder's
 * setter and at creation. Equality and hashing are value-based over the three fields.
 */
package app.text2drawable;

import android.view.View;

import app.text.element.DrawableTextViewHolder;

import com.lanravia.universe.text.TextBinder2;

final class Text2DrawableBinder extends Text2DrawableBinder2 {
    private final View view;
    private final TextBinder2 text;
    private final DrawableTextViewHolder drawableText;

    /**
     * Private, so the only path in is Builder.newInstance, which guarantees a non-null view.
     */
    private Text2DrawableBinder(
            View view,
            TextBinder2 text,
            DrawableTextViewHolder drawableText) {
        this.view = view;
        this.text = text;
        this.drawableText = drawableText;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 text() {
        return text;
    }

    @Override
    public DrawableTextViewHolder drawableText() {
        return drawableText;
    }

    @Override
    public String toString() {
        return "Text2DrawableBinder{"
                + "view=" + view
                + ", text=" + text
                + ", drawableText=" + drawableText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Text2DrawableBinder2 through its accessors, so another implementation
        // holding equal values is equal; text and drawableText compare as equal when both are
        // null.
        if (o instanceof Text2DrawableBinder2) {
            Text2DrawableBinder2 that = (Text2DrawableBinder2) o;
            return this.view.equals(that.view())
                    && (this.text == null ? that.text() == null : this.text.equals(that.text()))
                    && (this.drawableText == null ? that.drawableText() == null : this.drawableText.equals(that.drawableText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as equals' fields, with 0 standing in
        // for a null text or drawableText. With only view set the result is ((1000003 ^
        // view.hashCode()) * 1000003) * 1000003, wrapping on overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        h$ *= 1000003;
        h$ ^= (drawableText == null) ? 0 : drawableText.hashCode();
        return h$;
    }

    static final class Builder extends Text2DrawableBinder2.Text2DrawableBinderBuilder {
        private View view;
        private TextBinder2 text;
        private DrawableTextViewHolder drawableText;

        @Override
        public Text2DrawableBinder2.Text2DrawableBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * text and drawableText are optional and may be set to null or left unset.
         */
        @Override
        public Text2DrawableBinder2.Text2DrawableBinderBuilder text(TextBinder2 text) {
            this.text = text;
            return this;
        }

        @Override
        public Text2DrawableBinder2.Text2DrawableBinderBuilder drawableText(DrawableTextViewHolder drawableText) {
            this.drawableText = drawableText;
            return this;
        }

        @Override
        protected Text2DrawableBinder2 newInstance() {
            // Missing names are collected into one message. Only view is required, and its setter
            // throws on null, so this fires only when view(...) was never called: "Missing
            // required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2DrawableBinder(
                    this.view,
                    this.text,
                    this.drawableText);
        }
    }

}
