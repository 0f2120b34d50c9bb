/*
 * Holds the parts of a selectable list dialog: a root view, a selectable binder, two optional text
 * binders and a card view. Instances are made only through the nested Builder. Its setters reject
 * null for the three required parts, and its newInstance checks that all three were set. That is
 * why the accessors, equals and hashCode can dereference those three parts without null checks.
 * Equality is by value against any ChoiceBinder, read through that object's accessors.
 */
package app.listdialog;

import android.support.v7.widget.CardView;
import android.view.View;

import com.lanravia.universe.selectablelist.SelectableBinder;
import com.lanravia.universe.text.TextBinder2;

final class AutoSelectableListDialogBinder extends ChoiceBinder {

    private final View view;
    private final SelectableBinder selectableBinder;
    /**
     * Optional and may be null; equals and hashCode handle null here and for negativeText.
     */
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final CardView cvCard;

    /**
     * Private so that Builder.newInstance, after its required-part check, is the only way to
     * create an instance.
     */
    private AutoSelectableListDialogBinder(View view, SelectableBinder selectableBinder, TextBinder2 positiveText, TextBinder2 negativeText, CardView cvCard) {
        this.view = view;
        this.selectableBinder = selectableBinder;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cvCard = cvCard;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public SelectableBinder selectableBinder() {
        return selectableBinder;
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
        return "SelectableListDialogBinder{" +
                "view=" + view +
                ", selectableBinder=" + selectableBinder +
                ", positiveText=" + positiveText +
                ", negativeText=" + negativeText +
                ", cvCard=" + cvCard +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ChoiceBinder through its accessors, not only this class, so another
        // implementation holding equal parts is equal. A null text binder matches only another
        // null.
        if (o instanceof ChoiceBinder) {
            ChoiceBinder that = (ChoiceBinder) o;
            return (this.view.equals(that.view()))
                    && (this.selectableBinder.equals(that.selectableBinder()))
                    && (this.positiveText == null ? that.positiveText() == null : this.positiveText.equals(that.positiveText()))
                    && (this.negativeText == null ? that.negativeText() == null : this.negativeText.equals(that.negativeText()))
                    && (this.cvCard.equals(that.cvCard()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each part in turn by multiplying by 1000003 and then XOR-ing the part's hash, so
        // field order matters. After the first step, h is 1000003 ^ view.hashCode(). A null text
        // binder adds 0, which matches equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.selectableBinder.hashCode();
        h *= 1000003;
        h ^= (positiveText == null) ? 0 : this.positiveText.hashCode();
        h *= 1000003;
        h ^= (negativeText == null) ? 0 : this.negativeText.hashCode();
        h *= 1000003;
        h ^= this.cvCard.hashCode();
        return h;
    }

    static final class Builder extends ChoiceBinder.ChoiceBinderBuilder {
        private View view;
        private SelectableBinder selectableBinder;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private CardView cvCard;

        /**
         * Required setters throw NullPointerException at once, so a null is caught where it is
         * passed rather than later in newInstance.
         */
        @Override
        public ChoiceBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ChoiceBinderBuilder selectableBinder(SelectableBinder selectableBinder) {
            if (selectableBinder == null) {
                throw new NullPointerException("Null selectableBinder");
            }
            this.selectableBinder = selectableBinder;
            return this;
        }

        /**
         * The text binders are optional, so null is stored as is and newInstance does not check
         * it.
         */
        @Override
        public ChoiceBinderBuilder positiveText(TextBinder2 positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public ChoiceBinderBuilder negativeText(TextBinder2 negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public ChoiceBinderBuilder cvCard(CardView cvCard) {
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        protected ChoiceBinder newInstance() {
            // Collects the names of unset required parts so that one exception lists them all.
            // With view and cvCard unset, the message reads "Missing required properties: view
            // cvCard".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (selectableBinder == null) {
                missing += " selectableBinder";
            }
            if (cvCard == null) {
                missing += " cvCard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoSelectableListDialogBinder(
                    this.view,
                    this.selectableBinder,
                    this.positiveText,
                    this.negativeText,
                    this.cvCard);
        }
    }
}
