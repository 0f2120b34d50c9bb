package app.articlebinder;

import android.view.View;
import android.widget.TextView;

/**
 * Immutable RichNewsTextPairBinder. It is built only through Text2RichNewsBinderBuilder, so view,
 * startText and endText are never null.
 */
final class Text2RichNewsBinder extends RichNewsTextPairBinder {
    private final View view;
    private final TextView startText;
    private final TextView endText;

    private Text2RichNewsBinder(View view, TextView startText, TextView endText) {
        this.view = view;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextView startText() {
        return startText;
    }

    @Override
    public TextView endText() {
        return endText;
    }

    @Override
    public String toString() {
        return "Text2RichNewsBinder{view=" + view + ", startText=" + startText + ", endText=" + endText + "}";
    }

    /**
     * Accepts any RichNewsTextPairBinder and compares through its accessors, so equality does not
     * depend on the concrete class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RichNewsTextPairBinder) {
            RichNewsTextPairBinder that = (RichNewsTextPairBinder) o;
            return view.equals(that.view())
                    && startText.equals(that.startText())
                    && endText.equals(that.endText());
        }
        return false;
    }

    /**
     * Mixes the three field hashes in order with the multiplier 1000003. It must change together
     * with equals.
     */
    @Override
    public int hashCode() {
        return ((view.hashCode() ^ 0xf4243) * 1000003 ^ startText.hashCode()) * 1000003 ^ endText.hashCode();
    }

    static final class Text2RichNewsBinderBuilder extends RichNewsTextPairBinder.TextPairBinderBuilder {
        private View view;
        private TextView startText;
        private TextView endText;

        /**
         * Setters throw NullPointerException on null immediately, and the message names the
         * property.
         */
        @Override
        public RichNewsTextPairBinder.TextPairBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RichNewsTextPairBinder.TextPairBinderBuilder startText(TextView startTextView) {
            if (startTextView == null) {
                throw new NullPointerException("Null startText");
            }
            this.startText = startTextView;
            return this;
        }

        @Override
        public RichNewsTextPairBinder.TextPairBinderBuilder endText(TextView endTextView) {
            if (endTextView == null) {
                throw new NullPointerException("Null endText");
            }
            this.endText = endTextView;
            return this;
        }

        /**
         * Reports all unset properties at once, for example "Missing required properties:
         * startText endText".
         */
        @Override
        protected RichNewsTextPairBinder newInstance() {
            // Collects the names of all properties that were never set
            String missing = "";
            if (view == null) {
                missing = missing + " view";
            }
            if (startText == null) {
                missing = missing + " startText";
            }
            if (endText == null) {
                missing = missing + " endText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2RichNewsBinder(view, startText, endText);
        }
    }
}
