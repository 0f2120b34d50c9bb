/*
 * Concrete immutable EmptyContentHolder for an empty or error state: a required root view plus an
 * optional logo binder, message binder and submit button. The nested Builder enforces only the
 * view, and its other setters store null as given. equals and hashCode therefore treat each
 * optional field null-safely. Two holders match when all four parts are equal or both null.
 */
package app.emptystate;

import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class EmptyContentBinder extends EmptyContentHolder {
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 tvErrorMessage;
    private final RtlTextView btnSubmit;

    /**
     * Private; EmptyContentHolder.builder() is the way in, returning this class's Builder.
     */
    private EmptyContentBinder(View view, ImageViewBinder logo, TextBinder2 tvErrorMessage, RtlTextView btnSubmit) {
        this.view = view;
        this.logo = logo;
        this.tvErrorMessage = tvErrorMessage;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder logo() {
        return logo;
    }

    @Override
    public TextBinder2 tvErrorMessage() {
        return tvErrorMessage;
    }

    @Override
    public RtlTextView btnSubmit() {
        return btnSubmit;
    }

    @Override
    public String toString() {
        return "EmptyContentBinder{"
                + "view=" + view
                + ", logo=" + logo
                + ", tvErrorMessage=" + tvErrorMessage
                + ", btnSubmit=" + btnSubmit
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EmptyContentHolder qualifies. view is compared directly because it can never be
        // null; the other three parts go through null-safe checks.
        if (o instanceof EmptyContentHolder) {
            EmptyContentHolder that = (EmptyContentHolder) o;
            return (this.view.equals(that.view()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.tvErrorMessage == null ? that.tvErrorMessage() == null : this.tvErrorMessage.equals(that.tvErrorMessage()))
                    && (this.btnSubmit == null ? that.btnSubmit() == null : this.btnSubmit.equals(that.btnSubmit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null optional field contributes 0 in its slot, so two holders with the same view and
        // no optional parts hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= (tvErrorMessage == null) ? 0 : this.tvErrorMessage.hashCode();
        h *= 1000003;
        h ^= (btnSubmit == null) ? 0 : this.btnSubmit.hashCode();
        return h;
    }

    /**
     * Holds values until newInstance copies them into a new binder; each setter returns this for
     * chaining.
     */
    static final class Builder extends EmptyContentHolder.Builder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 tvErrorMessage;
        private RtlTextView btnSubmit;

        Builder() {
        }

        @Override
        public EmptyContentHolder.Builder view(View view) {
            // Null is refused at once with NullPointerException, matching the missing-view check
            // in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * No null check: the logo, message and button may stay unset.
         */
        @Override
        public EmptyContentHolder.Builder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public EmptyContentHolder.Builder tvErrorMessage(TextBinder2 tvErrorMessage) {
            this.tvErrorMessage = tvErrorMessage;
            return this;
        }

        @Override
        public EmptyContentHolder.Builder btnSubmit(RtlTextView btnSubmit) {
            this.btnSubmit = btnSubmit;
            return this;
        }

        @Override
        protected EmptyContentHolder newInstance() {
            // Only view is required; a builder given everything but the view fails with "Missing
            // required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            EmptyContentHolder emptyContent = new EmptyContentBinder(
                    this.view,
                    this.logo,
                    this.tvErrorMessage,
                    this.btnSubmit);
            return emptyContent;
        }
    }
}
