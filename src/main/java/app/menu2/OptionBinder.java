/*
 * Holds the views for one option row: the root view, an image binder for the icon and a text
 * binder for the label. Instances are created only through the nested builder, because the
 * constructor is private. The builder requires the root view, while icon and text may be null.
 * Equality and hashing cover all three fields and accept any OptionViewHolder with equal values.
 */
package app.menu2;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class OptionBinder extends OptionViewHolder {

    private final View view;
    private final ImageViewBinder icon;
    private final TextBinder2 text;

    /**
     * Performs no null checks; the builder's newInstance ensures view is set before calling it.
     */
    private OptionBinder(
            View view,
            ImageViewBinder icon,
            TextBinder2 text) {
        this.view = view;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public TextBinder2 text() {
        return text;
    }

    @Override
    public String toString() {
        return "OptionBinder{"
                + "view=" + view + ", "
                + "icon=" + icon + ", "
                + "text=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // view is compared directly because the builder never leaves it null, while icon and text
        // use null-safe comparisons.
        if (o instanceof OptionViewHolder) {
            OptionViewHolder that = (OptionViewHolder) o;
            return this.view.equals(that.view())
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.text == null ? that.text() == null : this.text.equals(that.text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same mixing as the menu item: multiply by 1000003, then XOR each field hash,
        // with null giving 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        return h$;
    }

    static final class OptionBinderBuilder extends OptionViewHolderBuilder {
        private View view;
        private ImageViewBinder icon;
        private TextBinder2 text;

        @Override
        public OptionViewHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public OptionViewHolderBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public OptionViewHolderBuilder text(TextBinder2 text) {
            this.text = text;
            return this;
        }

        /**
         * Only view is required; with it unset, this throws IllegalStateException with "Missing
         * required properties: view".
         */
        @Override
        protected OptionViewHolder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OptionBinder(
                    view,
                    icon,
                    text);
        }

    }

}
