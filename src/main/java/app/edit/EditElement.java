/*
 * Binds the favorites header, with its edit/done toggle and add-favorite button, and talks to the
 * rest of the screen through shared FavoriteEvents values. Clicks publish this binder to those
 * events, and a shared edit-button visibility value is observed while the header is attached. Each
 * visibility change, like each call to setEditMode, ends in refreshEditState, which decides what
 * the title and edit image show. Instances come from create or from the builder, which yields an
 * EditElementBinder.
 */
package app.edit;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binder.Binder2;
import app.element4.BasicElement;
import app.factory2.ViewUtils;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

abstract public class EditElement implements Binder2<BasicElement> {
    public abstract ViewGroup vgEdit();
    public abstract ImageView editImage();
    public abstract RtlTextView title();
    public abstract RtlTextView addFavorite();

    /**
     * Changed only through setEditMode. While it is true, refreshEditState keeps the title visible
     * as Done whatever the shared visibility value says.
     */
    private boolean editMode = false;
    private Observer<Boolean> editButtonObserver = this::onEditButtonVisibilityChanged;
    /**
     * Keeps the observer registered only while the header is attached to a window.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            FavoriteEvents.editButtonVisibility.observeForever(editButtonObserver);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            FavoriteEvents.editButtonVisibility.removeObserver(editButtonObserver);
        }
    };
    /**
     * Order matters: in edit mode, the refresh that runs after hiding both views brings the title
     * back. So a false value while editing still leaves Done visible and the image gone.
     */
    private void onEditButtonVisibilityChanged(Boolean visible) {
        setEditVisibility(visible ? View.VISIBLE : View.GONE);
        refreshEditState();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, EditElement> {
        public abstract Builder vgEdit(ViewGroup vgEdit);
        public abstract Builder editImage(ImageView editImage);
        public abstract Builder title(RtlTextView title);
        public abstract Builder addFavorite(RtlTextView addFavorite);
    }

    public static Builder builder() {
        return new EditElementBinder.Builder();
    }

    public static EditElement create(View view) {
        // The layout direction is fixed from the RTL setting before the child views are looked up.
        view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        ImageView imgEdit = (ImageView) ViewUtils.findRequired(view, R.id.img_edit);
        ViewGroup vgEdit = (ViewGroup) ViewUtils.findRequired(view, R.id.vg_edit);
        RtlTextView tvAddFavorite = (RtlTextView) ViewUtils.findRequired(view, R.id.tv_add_favorite);
        RtlTextView txtTitle = (RtlTextView) ViewUtils.findRequired(view, R.id.txt_edit);
        return EditElement.builder()
                .view(view)
                .editImage(imgEdit)
                .vgEdit(vgEdit)
                .addFavorite(tvAddFavorite)
                .title(txtTitle)
                .build();
    }

    private void onEditClicked(View view) {
        FavoriteEvents.editElementBinder.setValue(this);
    }

    private void onAddFavoriteClicked(View view) {
        FavoriteEvents.plusClicked.setValue(this);
    }

    @Override
    public void bind(BasicElement data) {
        vgEdit().setOnClickListener(this::onEditClicked);
        addFavorite().setOnClickListener(this::onAddFavoriteClicked);
        // Removing before adding keeps a single copy of the attach listener when the same header
        // is bound again.
        vgEdit().removeOnAttachStateChangeListener(attachListener);
        vgEdit().addOnAttachStateChangeListener(attachListener);
        // Registers immediately as well, because a view that is already attached gets no attach
        // callback for a newly added listener.
        FavoriteEvents.editButtonVisibility.observeForever(editButtonObserver);
    }

    public boolean isInEditMode() {
        return editMode;
    }

    private void refreshEditState() {
        if (editMode) {
            title().setVisibility(View.VISIBLE);
            editImage().setVisibility(View.GONE);
            title().setText(R.string.mdl_st_common_done);
        } else {
            title().setText(R.string.mdl_st_common_edit);
            // Without a value yet, the edit button is shown
            boolean show = FavoriteEvents.editButtonVisibility.getValue() == null || FavoriteEvents.editButtonVisibility.getValue();
            setEditVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Package-private entry point for switching modes; the title text and visibilities are
     * recomputed at once.
     */
    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refreshEditState();
    }

    private void setEditVisibility(int visibility) {
        editImage().setVisibility(visibility);
        title().setVisibility(visibility);
    }
}
