/*
 * Holds the views and binders of a dialog layout as a fixed value, created only through its nested
 * Builder because the constructor is private. The Builder rejects null for the required parts
 * (view, cvCard, container, vgLoadingDialog, vgDialog, icon) as each is set. newInstance then
 * checks that none of them was left unset. positiveText, negativeText, background and cover may
 * stay null. equals and hashCode cover all ten parts and tolerate null only in the optional ones.
 */
package app.dialog3;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class DialogLogoBinder extends DialogLogoHolder {

    private final View view;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final ImageViewBinder background;
    private final ImageViewBinder cover;
    private final CardView cvCard;
    private final ViewGroup container;
    private final ViewGroup vgLoadingDialog;
    private final ViewGroup vgDialog;
    private final ImageViewBinder icon;

    /**
     * Private, so instances come only from Builder.newInstance, which ensures the six required
     * references are non-null.
     */
    private DialogLogoBinder(View view, TextBinder2 positiveText, TextBinder2 negativeText, ImageViewBinder background, ImageViewBinder cover, CardView cvCard, ViewGroup container, ViewGroup vgLoadingDialog, ViewGroup vgDialog, ImageViewBinder icon) {
        this.view = view;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.background = background;
        this.cover = cover;
        this.cvCard = cvCard;
        this.container = container;
        this.vgLoadingDialog = vgLoadingDialog;
        this.vgDialog = vgDialog;
        this.icon = icon;
    }

    /**
     * Each accessor returns the stored reference exactly as it was passed to the builder.
     */
    @Override
    public View view() {
        return this.view;
    }

    @Override
    public TextBinder2 positiveText() {
        return this.positiveText;
    }

    @Override
    public TextBinder2 negativeText() {
        return this.negativeText;
    }

    @Override
    public ImageViewBinder background() {
        return this.background;
    }

    @Override
    public ImageViewBinder cover() {
        return this.cover;
    }

    @Override
    public CardView cvCard() {
        return this.cvCard;
    }

    @Override
    public ViewGroup container() {
        return this.container;
    }

    @Override
    public ViewGroup vgLoadingDialog() {
        return this.vgLoadingDialog;
    }

    @Override
    public ViewGroup vgDialog() {
        return this.vgDialog;
    }

    @Override
    public ImageViewBinder icon() {
        return this.icon;
    }

    @Override
    public String toString() {
        // Lists all ten parts by name; an unset optional part prints as null through string
        // concatenation.
        return "DialogLogoBinder{view=" + this.view + ", positiveText=" + this.positiveText + ", negativeText=" + this.negativeText + ", background=" + this.background + ", cover=" + this.cover + ", cvCard=" + this.cvCard + ", container=" + this.container + ", vgLoadingDialog=" + this.vgLoadingDialog + ", vgDialog=" + this.vgDialog + ", icon=" + this.icon + "}";
    }

    /**
     * Compares against any DialogLogoHolder, not only this class, through its accessors. The
     * optional binders are null-checked on both sides. The required ones are dereferenced directly
     * on this side, which relies on the builder having rejected nulls.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DialogLogoHolder)) {
            return false;
        }
        DialogLogoHolder dialogLogoHolder = (DialogLogoHolder) obj;
        if (!(this.view.equals(dialogLogoHolder.view()) && (this.positiveText == null ? dialogLogoHolder.positiveText() == null : this.positiveText.equals(dialogLogoHolder.positiveText())) && (this.negativeText == null ? dialogLogoHolder.negativeText() == null : this.negativeText.equals(dialogLogoHolder.negativeText())) && (this.background == null ? dialogLogoHolder.background() == null : this.background.equals(dialogLogoHolder.background())) && (this.cover == null ? dialogLogoHolder.cover() == null : this.cover.equals(dialogLogoHolder.cover())) && this.cvCard.equals(dialogLogoHolder.cvCard()) && this.container.equals(dialogLogoHolder.container()) && this.vgLoadingDialog.equals(dialogLogoHolder.vgLoadingDialog()) && this.vgDialog.equals(dialogLogoHolder.vgDialog()) && this.icon.equals(dialogLogoHolder.icon()))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        // Combines the fields in the same order as equals, XOR-ing each field's hash into the
        // total and multiplying by 1000003; a null optional field contributes 0. The local i first
        // holds the negativeText hash, then the background hash.
        int hashCode = (((this.view.hashCode() ^ 1000003) * 1000003) ^ (this.positiveText == null ? 0 : this.positiveText.hashCode())) * 1000003;
        if (this.negativeText == null) {
            i = 0;
        } else {
            i = this.negativeText.hashCode();
        }
        int hashCode2 = (hashCode ^ i) * 1000003;
        if (this.background == null) {
            i = 0;
        } else {
            i = this.background.hashCode();
        }
        // From here i holds the running hash, and i2 holds the cover hash, left at 0 when cover is
        // null.
        i = (hashCode2 ^ i) * 1000003;
        if (this.cover != null) {
            i2 = this.cover.hashCode();
        }
        // Folds in the five remaining required fields, which need no null check.
        return ((((((((((i ^ i2) * 1000003) ^ this.cvCard.hashCode()) * 1000003) ^ this.container.hashCode()) * 1000003) ^ this.vgLoadingDialog.hashCode()) * 1000003) ^ this.vgDialog.hashCode()) * 1000003) ^ this.icon.hashCode();
    }

    /**
     * Mutable collector: its fields stay null until set, and newInstance turns them into a
     * DialogLogoBinder.
     */
    static final class Builder extends DialogLogoHolder.DialogLogoHolderBuilder {
        private View view;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private ImageViewBinder background;
        private ImageViewBinder cover;
        private CardView cvCard;
        private ViewGroup container;
        private ViewGroup vgLoadingDialog;
        private ViewGroup vgDialog;
        private ImageViewBinder icon;

        @Override
        public DialogLogoHolderBuilder view(View view) {
            // Required setters fail fast with a NullPointerException naming the property, so a
            // null is reported at the call that passed it rather than when the value is built.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder positiveText(TextBinder2 binder) {
            // Optional binders accept null, which leaves the part unset and stores it as null in
            // the built value.
            this.positiveText = binder;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder negativeText(TextBinder2 binder) {
            this.negativeText = binder;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder background(ImageViewBinder binder) {
            this.background = binder;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder cover(ImageViewBinder binder) {
            this.cover = binder;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder cvCard(CardView cardView) {
            if (cardView == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cardView;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder container(ViewGroup viewGroup) {
            if (viewGroup == null) {
                throw new NullPointerException("Null container");
            }
            this.container = viewGroup;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder vgLoadingDialog(ViewGroup viewGroup) {
            if (viewGroup == null) {
                throw new NullPointerException("Null vgLoadingDialog");
            }
            this.vgLoadingDialog = viewGroup;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder vgDialog(ViewGroup viewGroup) {
            if (viewGroup == null) {
                throw new NullPointerException("Null vgDialog");
            }
            this.vgDialog = viewGroup;
            return this;
        }

        @Override
        public DialogLogoHolderBuilder icon(ImageViewBinder binder) {
            if (binder == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = binder;
            return this;
        }

        @Override
        protected DialogLogoHolder newInstance() {
            // Collects the name of every required part still unset, so one exception lists them
            // all. With view and icon unset, the message is "Missing required properties: view
            // icon".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.cvCard == null) {
                missing = missing + " cvCard";
            }
            if (this.container == null) {
                missing = missing + " container";
            }
            if (this.vgLoadingDialog == null) {
                missing = missing + " vgLoadingDialog";
            }
            if (this.vgDialog == null) {
                missing = missing + " vgDialog";
            }
            if (this.icon == null) {
                missing = missing + " icon";
            }
            // The value is built only when no name was appended; the optional binders are passed
            // through as they are, possibly null.
            if (missing.isEmpty()) {
                return new DialogLogoBinder(this.view, this.positiveText, this.negativeText, this.background, this.cover, this.cvCard, this.container, this.vgLoadingDialog, this.vgDialog, this.icon);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

}
