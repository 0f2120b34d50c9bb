/*
 * Immutable holder for the views of one check box row: the root view, which is required, plus an
 * optional CheckBox and a TextBinder2 for its title. Instances come only from the nested Builder,
 * because the constructor is private, and newInstance refuses to build when the root view is
 * missing. equals and hashCode cover all three references.
 */
package app.checkbox;

import android.view.View;
import android.widget.CheckBox;

import com.lanravia.universe.text.TextBinder2;

final class AutoValue_CheckBoxBinder extends CheckBoxBinder {
    private final View view;
    private final CheckBox vCheckBox;
    private final TextBinder2 checkBoxTitle;

    /**
     * Private so that every instance passes through Builder.newInstance and its view check.
     */
    private AutoValue_CheckBoxBinder(final View view, final CheckBox vCheckBox, final TextBinder2 checkBoxTitle) {
        this.view = view;
        this.vCheckBox = vCheckBox;
        this.checkBoxTitle = checkBoxTitle;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public CheckBox vCheckBox() {
        return this.vCheckBox;
    }

    @Override
    public TextBinder2 checkBoxTitle() {
        return this.checkBoxTitle;
    }

    @Override
    public String toString() {
        return "CheckBoxBinder{view=" + this.view + ", vCheckBox=" + this.vCheckBox + ", checkBoxTitle=" + this.checkBoxTitle + "}";
    }

    /**
     * Compares against any CheckBoxBinder through its accessors; view needs no null check because
     * newInstance never constructs with a null view.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CheckBoxBinder) {
            final CheckBoxBinder that = (CheckBoxBinder) o;
            return this.view.equals(that.view())
                    && (this.vCheckBox == null ? that.vCheckBox() == null : this.vCheckBox.equals(that.vCheckBox()))
                    && (this.checkBoxTitle == null ? that.checkBoxTitle() == null : this.checkBoxTitle.equals(that.checkBoxTitle()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold over the three fields that equals compares,
     * with a null optional field adding 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (this.vCheckBox == null) ? 0 : this.vCheckBox.hashCode();
        h *= 1000003;
        h ^= (this.checkBoxTitle == null) ? 0 : this.checkBoxTitle.hashCode();
        return h;
    }
    
    static final class Builder extends CheckBoxBinder.CheckBoxBuilder {
        private View view;
        private CheckBox vCheckBox;
        private TextBinder2 checkBoxTitle;
        
        /**
         * Fails fast on null, so only a Builder whose view was never set reaches the
         * missing-property error in newInstance.
         */
        @Override
        public CheckBoxBinder.CheckBoxBuilder view(final View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        
        @Override
        public CheckBoxBinder.CheckBoxBuilder vCheckBox(final CheckBox vCheckBox) {
            this.vCheckBox = vCheckBox;
            return this;
        }
        
        @Override
        public CheckBoxBinder.CheckBoxBuilder checkBoxTitle(final TextBinder2 checkBoxTitle) {
            this.checkBoxTitle = checkBoxTitle;
            return this;
        }
        
        /**
         * Example: calling newInstance on a fresh Builder with only vCheckBox set throws "Missing
         * required properties: view".
         */
        @Override
        protected CheckBoxBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (missing.isEmpty()) {
                return new AutoValue_CheckBoxBinder(this.view, this.vCheckBox, this.checkBoxTitle);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
