/*
 * Immutable holder for the view, title binder and button binder of a TextButtonBinder. The
 * constructor is private, so instances come from its Builder. The Builder rejects null in each
 * setter and again at build time, so all three fields are never null afterwards.
 */
package app.button.text;

import android.view.View;

import app.logobutton.ButtonLogoTitleViewHolder;
import com.lanravia.universe.text.TextBinder2;

final class TextButtonBinderValue extends TextButtonBinder {

    private final View view;
    private final TextBinder2 title;
    private final ButtonLogoTitleViewHolder button;

    private TextButtonBinderValue(View view, TextBinder2 title, ButtonLogoTitleViewHolder button) {
        this.view = view;
        this.title = title;
        this.button = button;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public ButtonLogoTitleViewHolder button() {
        return button;
    }

    @Override
    public String toString() {
        return "TextButtonBinder{view=" + view + ", title=" + title + ", button=" + button + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextButtonBinder) {
            TextButtonBinder that = (TextButtonBinder) o;
            // No null checks are needed because the builder guarantees all three fields are set;
            // any TextButtonBinder, not only this class, can compare equal through its accessors.
            return view.equals(that.view())
                    && title.equals(that.title())
                    && button.equals(that.button());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 then XORs in one field's hash, with int overflow
        // wrapping; with a view hash of 5 the first two steps give 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= button.hashCode();
        return h;
    }

    /**
     * Setters return the parent Builder type so calls chain through the TextButtonBinder.Builder
     * methods.
     */
    static final class Builder extends TextButtonBinder.Builder {
        private View view;
        private TextBinder2 title;
        private ButtonLogoTitleViewHolder button;

        @Override
        public TextButtonBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public TextButtonBinder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public TextButtonBinder.Builder button(ButtonLogoTitleViewHolder button) {
            if (button == null) {
                throw new NullPointerException("Null button");
            }
            this.button = button;
            return this;
        }

        @Override
        protected TextButtonBinder newInstance() {
            // Collects every unset property before failing; with title and button unset the
            // message is "Missing required properties: title button".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (title == null) {
                missing += " title";
            }
            if (button == null) {
                missing += " button";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TextButtonBinderValue(view, title, button);
        }
    }
}
