/*
 * Concrete immutable EditElement holding the header view and its four child views, all required.
 * Construction goes only through the nested Builder: each setter rejects null at once, and
 * newInstance rejects any property never set. Every field is therefore non-null, and equals,
 * hashCode and toString use them without null checks. Equality covers only these five views; the
 * editMode flag and observers inherited from EditElement play no part.
 */
package app.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.nargeel.rtlizer.RtlTextView;

final class EditElementBinder extends EditElement {
    private final View view;
    private final ViewGroup vgEdit;
    private final ImageView editImage;
    private final RtlTextView title;
    private final RtlTextView addFavorite;

    /**
     * Private, so other classes reach it only through Builder and its null checks.
     */
    private EditElementBinder(View view, ViewGroup vgEdit, ImageView editImage, RtlTextView title, RtlTextView addFavorite) {
        this.view = view;
        this.vgEdit = vgEdit;
        this.editImage = editImage;
        this.title = title;
        this.addFavorite = addFavorite;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup vgEdit() {
        return vgEdit;
    }

    @Override
    public ImageView editImage() {
        return editImage;
    }

    @Override
    public RtlTextView title() {
        return title;
    }

    @Override
    public RtlTextView addFavorite() {
        return addFavorite;
    }

    @Override
    public String toString() {
        return "EditElementBinder{"
                + "view=" + view
                + ", vgEdit=" + vgEdit
                + ", editImage=" + editImage
                + ", title=" + title
                + ", addFavorite=" + addFavorite
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EditElement with equal views, so two binders over the same views are equal
        // even when only one of them is in edit mode.
        if (o instanceof EditElement) {
            EditElement that = (EditElement) o;
            return (this.view.equals(that.view()))
                    && (this.vgEdit.equals(that.vgEdit()))
                    && (this.editImage.equals(that.editImage()))
                    && (this.title.equals(that.title()))
                    && (this.addFavorite.equals(that.addFavorite()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and xoring its hash, so field order
        // changes the result; keep the fields in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= vgEdit.hashCode();
        h *= 1000003;
        h ^= editImage.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= addFavorite.hashCode();
        return h;
    }

    /**
     * Starts with every field null; each setter returns this for chaining, typed as
     * EditElement.Builder.
     */
    static final class Builder extends EditElement.Builder {
        private View view;
        private ViewGroup vgEdit;
        private ImageView editImage;
        private RtlTextView title;
        private RtlTextView addFavorite;

        Builder() {
        }

        @Override
        public EditElement.Builder view(View view) {
            // Null is refused here with NullPointerException, so a bad view fails at the call that
            // passes it rather than later at construction.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public EditElement.Builder vgEdit(ViewGroup vgEdit) {
            if (vgEdit == null) {
                throw new NullPointerException("Null vgEdit");
            }
            this.vgEdit = vgEdit;
            return this;
        }

        @Override
        public EditElement.Builder editImage(ImageView editImage) {
            if (editImage == null) {
                throw new NullPointerException("Null editImage");
            }
            this.editImage = editImage;
            return this;
        }

        @Override
        public EditElement.Builder title(RtlTextView title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public EditElement.Builder addFavorite(RtlTextView addFavorite) {
            if (addFavorite == null) {
                throw new NullPointerException("Null addFavorite");
            }
            this.addFavorite = addFavorite;
            return this;
        }

        @Override
        protected EditElement newInstance() {
            // Lists every unset property in one message. For a builder given only view and title,
            // missing becomes " vgEdit editImage addFavorite" and the exception reads "Missing
            // required properties: vgEdit editImage addFavorite".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.vgEdit == null) {
                missing += " vgEdit";
            }
            if (this.editImage == null) {
                missing += " editImage";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.addFavorite == null) {
                missing += " addFavorite";
            }
            // Only an empty string means every property was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            EditElement element = new EditElementBinder(
                    this.view,
                    this.vgEdit,
                    this.editImage,
                    this.title,
                    this.addFavorite);
            return element;
        }
    }

}
