/*
 * Holds the views and binders of one dialog as an immutable value, built through a nested builder.
 * The builder's setters store each part and reject null at once for the six required parts: view,
 * card, container, loading group, dialog group and image component. The four text and image
 * binders may stay null. newInstance then checks that every required part was set and calls the
 * private constructor. equals and hashCode treat the same four parts as nullable, so two holders
 * with equal parts compare and hash alike.
 */
package app.dialog4;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import app.image.ImageComponent;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Instances come only from Builder, since the constructor is private, and all fields are final, so
 * a built value never changes its references.
 */
final class DialogUserBinder extends DialogView {

    private final View view;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final ImageViewBinder background;
    private final ImageViewBinder cover;
    private final CardView cvCard;
    private final ViewGroup container;
    private final ViewGroup vgLoadingDialog;
    private final ViewGroup vgDialog;
    private final ImageComponent image2Binder;

    /**
     * Stores the arguments without checks. The null rules are enforced by Builder before this
     * runs, so only the four text and image binders can arrive null.
     */
    private DialogUserBinder(View view, TextBinder2 positiveText, TextBinder2 negativeText, ImageViewBinder background,
            ImageViewBinder cover, CardView cvCard, ViewGroup container, ViewGroup vgLoadingDialog,
            ViewGroup vgDialog, ImageComponent image2Binder) {
        this.view = view;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.background = background;
        this.cover = cover;
        this.cvCard = cvCard;
        this.container = container;
        this.vgLoadingDialog = vgLoadingDialog;
        this.vgDialog = vgDialog;
        this.image2Binder = image2Binder;
    }

    /**
     * The accessors return the stored references as they are, with no copying or null handling.
     */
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
    public ImageComponent image2Binder() {
        return image2Binder;
    }

    /**
     * Uses each part's own toString, and a null optional part prints as null.
     */
    @Override
    public String toString() {
        return "DialogUserBinder{view=" + view + ", positiveText=" + positiveText + ", negativeText=" + negativeText
                + ", background=" + background + ", cover=" + cover + ", cvCard=" + cvCard + ", container="
                + container + ", vgLoadingDialog=" + vgLoadingDialog + ", vgDialog=" + vgDialog + ", image2Binder="
                + image2Binder + "}";
    }

    /**
     * Accepts any DialogView, not only this class, and reads the other side through its accessors,
     * so another DialogView implementation with equal parts is equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DialogView) {
            DialogView that = (DialogView) o;
            // The six required fields are compared with equals directly because the builder never
            // lets them be null. The four optional ones use a null-aware check in which two nulls
            // count as equal.
            return view.equals(that.view())
                    && (positiveText == null ? that.positiveText() == null : positiveText.equals(that.positiveText()))
                    && (negativeText == null ? that.negativeText() == null : negativeText.equals(that.negativeText()))
                    && (background == null ? that.background() == null : background.equals(that.background()))
                    && (cover == null ? that.cover() == null : cover.equals(that.cover()))
                    && cvCard.equals(that.cvCard())
                    && container.equals(that.container())
                    && vgLoadingDialog.equals(that.vgLoadingDialog())
                    && vgDialog.equals(that.vgDialog())
                    && image2Binder.equals(that.image2Binder());
        }
        return false;
    }

    /**
     * Mixes the ten parts in field order, multiplying by 1000003 before XOR-ing each part's hash,
     * so the same value in a different slot gives a different result; int overflow simply wraps.
     * Starting from h = 1, the first step gives 1000003, which is then XOR-ed with view's hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        // A null optional part contributes 0, matching equals, which treats two nulls as equal.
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
        h *= 1000003;
        h ^= image2Binder.hashCode();
        return h;
    }

    /**
     * Collects the parts one setter at a time. Each setter returns the builder so calls can be
     * chained, and a later call to the same setter replaces the earlier value.
     */
    static final class Builder extends DialogView.Builder {
        private View view;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private ImageViewBinder background;
        private ImageViewBinder cover;
        private CardView cvCard;
        private ViewGroup container;
        private ViewGroup vgLoadingDialog;
        private ViewGroup vgDialog;
        private ImageComponent image2Binder;

        /**
         * Required setters throw NullPointerException immediately, naming the part, instead of
         * leaving the failure to newInstance.
         */
        @Override
        public DialogView.Builder view(View value) {
            if (value == null) {
                throw new NullPointerException("Null view");
            }
            this.view = value;
            return this;
        }

        /**
         * Optional setters accept null, and passing null clears a value that was set earlier.
         */
        @Override
        public DialogView.Builder positiveText(TextBinder2 value) {
            this.positiveText = value;
            return this;
        }

        @Override
        public DialogView.Builder negativeText(TextBinder2 value) {
            this.negativeText = value;
            return this;
        }

        @Override
        public DialogView.Builder background(ImageViewBinder value) {
            this.background = value;
            return this;
        }

        @Override
        public DialogView.Builder cover(ImageViewBinder value) {
            this.cover = value;
            return this;
        }

        @Override
        public DialogView.Builder cvCard(CardView value) {
            if (value == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = value;
            return this;
        }

        @Override
        public DialogView.Builder container(ViewGroup group) {
            if (group == null) {
                throw new NullPointerException("Null container");
            }
            this.container = group;
            return this;
        }

        @Override
        public DialogView.Builder vgLoadingDialog(ViewGroup value) {
            if (value == null) {
                throw new NullPointerException("Null vgLoadingDialog");
            }
            this.vgLoadingDialog = value;
            return this;
        }

        @Override
        public DialogView.Builder vgDialog(ViewGroup value) {
            if (value == null) {
                throw new NullPointerException("Null vgDialog");
            }
            this.vgDialog = value;
            return this;
        }

        @Override
        public DialogView.Builder image2Binder(ImageComponent value) {
            if (value == null) {
                throw new NullPointerException("Null image2Binder");
            }
            this.image2Binder = value;
            return this;
        }

        /**
         * Reports every missing required part in one exception instead of stopping at the first.
         * For example, if only view and vgDialog were never set, the message reads "Missing
         * required properties: view vgDialog". The four optional parts are not checked and pass
         * through as null.
         */
        @Override
        protected DialogView newInstance() {
            // Collects the names of required properties that were never set
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (cvCard == null) {
                missing += " cvCard";
            }
            if (container == null) {
                missing += " container";
            }
            if (vgLoadingDialog == null) {
                missing += " vgLoadingDialog";
            }
            if (vgDialog == null) {
                missing += " vgDialog";
            }
            if (image2Binder == null) {
                missing += " image2Binder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The argument order here must match the private constructor's parameter order.
            // Swapping two parts of the same type, such as two of the ViewGroups, would still
            // compile.
            return new DialogUserBinder(view, positiveText, negativeText, background, cover, cvCard, container,
                    vgLoadingDialog, vgDialog, image2Binder);
        }
    }
}
