/*
 * Immutable holder for the pieces of a loading dialog's view: the root view, the loading
 * indicator, the message area, the card, and four text binders that may be null. Instances are
 * built only by the nested Builder. Its setters reject null for the four required views, and its
 * newInstance reports every unset required view in one exception. equals and hashCode cover all
 * eight values, treating the text binders as nullable.
 */
package app.loading2;

import android.support.v7.widget.CardView;
import android.view.View;

import com.lanravia.universe.text.TextBinder2;

/**
 * The constructor is private, so Builder.newInstance is the only way to create an instance here.
 */
final class LoadingDialogBinder extends LoadingDialogView {
    private final View view;
    private final View loading;
    private final View messageContent;
    private final TextBinder2 title;
    private final TextBinder2 message;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final CardView cvCard;

    /**
     * Performs no null checks; it relies on Builder having ensured that view, loading,
     * messageContent and cvCard are non-null.
     */
    private LoadingDialogBinder(View view, View loading, View messageContent, TextBinder2 title, TextBinder2 message,
            TextBinder2 positiveText, TextBinder2 negativeText, CardView cvCard) {
        this.view = view;
        this.loading = loading;
        this.messageContent = messageContent;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cvCard = cvCard;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public View loading() {
        return loading;
    }

    @Override
    public View messageContent() {
        return messageContent;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 message() {
        return message;
    }

    @Override
    public TextBinder2 positiveText() {
        return positiveText;
    }

    @Override
    public TextBinder2 negativeText() {
        return negativeText;
    }

    @Override
    public CardView cvCard() {
        return cvCard;
    }

    @Override
    public String toString() {
        return "LoadingDialogBinder{view=" + view + ", loading=" + loading + ", messageContent=" + messageContent
                + ", title=" + title + ", message=" + message + ", positiveText=" + positiveText
                + ", negativeText=" + negativeText + ", cvCard=" + cvCard + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoadingDialogView) {
            LoadingDialogView that = (LoadingDialogView) o;
            return view.equals(that.view())
                    && loading.equals(that.loading())
                    && messageContent.equals(that.messageContent())
                    && (title == null ? that.title() == null : title.equals(that.title()))
                    && (message == null ? that.message() == null : message.equals(that.message()))
                    && (positiveText == null ? that.positiveText() == null : positiveText.equals(that.positiveText()))
                    && (negativeText == null ? that.negativeText() == null : negativeText.equals(that.negativeText()))
                    && cvCard.equals(that.cvCard());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each value in by XOR and then multiplies by 1000003, letting int overflow wrap.
        // Null text binders contribute 0, which keeps the hash consistent with equals.
        int h = (((view.hashCode() ^ 0xf4243) * 1000003 ^ loading.hashCode()) * 1000003
                ^ messageContent.hashCode()) * 1000003;
        h = (h ^ (title == null ? 0 : title.hashCode())) * 1000003;
        h = (h ^ (message == null ? 0 : message.hashCode())) * 1000003;
        h = (h ^ (positiveText == null ? 0 : positiveText.hashCode())) * 1000003;
        return (h ^ (negativeText == null ? 0 : negativeText.hashCode())) * 1000003 ^ cvCard.hashCode();
    }

    /**
     * Every field starts as null. Required views are checked both on set and in newInstance, and
     * the optional text binders may stay null.
     */
    static final class Builder extends LoadingDialogView.LoadingDialogViewBuilder {
        private CardView cvCard;
        private TextBinder2 title;
        private View loading;
        private View view;
        private View messageContent;
        private TextBinder2 negativeText;
        private TextBinder2 positiveText;
        private TextBinder2 message;

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder view(View view) {
            // Rejects null at once, so the exception names the argument that was passed instead of
            // surfacing later as a missing property.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder loading(View loading) {
            if (loading == null) {
                throw new NullPointerException("Null loading");
            }
            this.loading = loading;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder messageContent(View messageContent) {
            if (messageContent == null) {
                throw new NullPointerException("Null messageContent");
            }
            this.messageContent = messageContent;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder title(TextBinder2 title) {
            // Optional: null is stored as given and the built binder returns null from title().
            this.title = title;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder message(TextBinder2 message) {
            this.message = message;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder positiveText(TextBinder2 positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder negativeText(TextBinder2 negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public LoadingDialogView.LoadingDialogViewBuilder cvCard(CardView cvCard) {
            // cvCard is required like the three views, so null is rejected here too.
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        protected LoadingDialogView newInstance() {
            // Collects the names of all unset required views before failing: with view and cvCard
            // unset, the message is "Missing required properties: view cvCard".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (loading == null) {
                missing += " loading";
            }
            if (messageContent == null) {
                missing += " messageContent";
            }
            if (cvCard == null) {
                missing += " cvCard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LoadingDialogBinder(view, loading, messageContent, title, message, positiveText, negativeText,
                    cvCard);
        }
    }
}
