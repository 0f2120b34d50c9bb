/*
 * An immutable value holding the views and binders of one dialog layout. It is made through a
 * nested builder that rejects null for the required views and reports any still unset when the
 * instance is created. The builder gathers each part through chained setters. newInstance then
 * checks the five required ones and passes all nine values to the private constructor. The
 * accessors only return the stored references, and equals, hashCode and toString are derived from
 * all nine fields, treating positiveText, negativeText, background and cover as optional.
 */
package app.dialog2;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Instances come only from Builder, because the constructor is private. Once built, view, cvCard,
 * container, vgLoadingDialog and vgDialog are never null, while the four binder fields may be.
 */
final class BasicDialogBinder extends ViewDialog {

    private final View view;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final ImageViewBinder background;
    private final ImageViewBinder cover;
    private final CardView cvCard;
    private final ViewGroup container;
    private final ViewGroup vgLoadingDialog;
    private final ViewGroup vgDialog;

    /**
     * Stores the references as given, without checks; the null rules are enforced by Builder
     * before this constructor is reached.
     */
    private BasicDialogBinder(View view, TextBinder2 positiveText, TextBinder2 negativeText, ImageViewBinder background, ImageViewBinder cover, CardView cvCard, ViewGroup container, ViewGroup vgLoadingDialog, ViewGroup vgDialog) {
        this.view = view;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.background = background;
        this.cover = cover;
        this.cvCard = cvCard;
        this.container = container;
        this.vgLoadingDialog = vgLoadingDialog;
        this.vgDialog = vgDialog;
    }

    @Override
    public View view() {
        return view;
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
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public ImageViewBinder cover() {
        return cover;
    }

    @Override
    public CardView cvCard() {
        return cvCard;
    }

    @Override
    public ViewGroup container() {
        return container;
    }

    @Override
    public ViewGroup vgLoadingDialog() {
        return vgLoadingDialog;
    }

    @Override
    public ViewGroup vgDialog() {
        return vgDialog;
    }

    @Override
    public String toString() {
        return "BasicDialogBinder{" +
                "view=" + view +
                ", positiveText=" + positiveText +
                ", negativeText=" + negativeText +
                ", background=" + background +
                ", cover=" + cover +
                ", cvCard=" + cvCard +
                ", container=" + container +
                ", vgLoadingDialog=" + vgLoadingDialog +
                ", vgDialog=" + vgDialog +
                "}";
    }

    /**
     * Equality is by field value against any ViewDialog, not only this class, reading the other
     * object through its accessors. Required fields are compared with equals directly since they
     * cannot be null here, and the four optional ones count two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ViewDialog) {
            ViewDialog that = (ViewDialog) o;
            return (this.view.equals(that.view()))
                    && (this.positiveText == null ? that.positiveText() == null : this.positiveText.equals(that.positiveText()))
                    && (this.negativeText == null ? that.negativeText() == null : this.negativeText.equals(that.negativeText()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.cover == null ? that.cover() == null : this.cover.equals(that.cover()))
                    && (this.cvCard.equals(that.cvCard()))
                    && (this.container.equals(that.container()))
                    && (this.vgLoadingDialog.equals(that.vgLoadingDialog()))
                    && (this.vgDialog.equals(that.vgDialog()));
        }
        return false;
    }

    /**
     * Folds each field in a fixed order: multiply by 1000003, then XOR in the field's hash, with a
     * null optional field adding 0. Int overflow simply wraps. For example, the first step turns h
     * from 1 into 1000003 before the view's hash is mixed in. The fields and null handling match
     * equals, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (positiveText == null) ? 0 : positiveText.hashCode();
        h *= 1000003;
        h ^= (negativeText == null) ? 0 : negativeText.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= cvCard.hashCode();
        h *= 1000003;
        h ^= container.hashCode();
        h *= 1000003;
        h ^= vgLoadingDialog.hashCode();
        h *= 1000003;
        h ^= vgDialog.hashCode();
        return h;
    }

    /**
     * Mutable and reusable: each setter overwrites the earlier value and returns the same builder
     * for chaining. Nothing is cleared after newInstance, so a second build repeats the same
     * values unless they are changed.
     */
    static final class Builder extends ViewDialog.ViewDialogBuilder {
        private View view;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private ImageViewBinder background;
        private ImageViewBinder cover;
        private CardView cvCard;
        private ViewGroup container;
        private ViewGroup vgLoadingDialog;
        private ViewGroup vgDialog;



        @Override
        public ViewDialog.ViewDialogBuilder view(View view) {
            // Required setters throw NullPointerException at once on null, so a required field can
            // be null at newInstance only if its setter was never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * The optional setters accept null, which leaves or resets that part to absent.
         */
        @Override
        public ViewDialog.ViewDialogBuilder positiveText(TextBinder2 positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder negativeText(TextBinder2 negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder background(ImageViewBinder background) {
            this.background = background;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder cover(ImageViewBinder cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder cvCard(CardView cvCard) {
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder container(ViewGroup container) {
            if (container == null) {
                throw new NullPointerException("Null container");
            }
            this.container = container;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder vgLoadingDialog(ViewGroup vgLoadingDialog) {
            if (vgLoadingDialog == null) {
                throw new NullPointerException("Null vgLoadingDialog");
            }
            this.vgLoadingDialog = vgLoadingDialog;
            return this;
        }

        @Override
        public ViewDialog.ViewDialogBuilder vgDialog(ViewGroup vgDialog) {
            if (vgDialog == null) {
                throw new NullPointerException("Null vgDialog");
            }
            this.vgDialog = vgDialog;
            return this;
        }

        /**
         * Collects the name of every unset required property, each with a leading space, so one
         * error lists them all. For example, with view and vgDialog unset the message reads
         * "Missing required properties: view vgDialog". The dialog is constructed only when the
         * list stays empty.
         */
        @Override
        protected ViewDialog newInstance()  {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.cvCard == null) {
                missing += " cvCard";
            }
            if (this.container == null) {
                missing += " container";
            }
            if (this.vgLoadingDialog == null) {
                missing += " vgLoadingDialog";
            }
            if (this.vgDialog == null) {
                missing += " vgDialog";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BasicDialogBinder(
                    this.view,
                    this.positiveText,
                    this.negativeText,
                    this.background,
                    this.cover,
                    this.cvCard,
                    this.container,
                    this.vgLoadingDialog,
                    this.vgDialog);
        }
    }

}
