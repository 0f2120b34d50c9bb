/*
 * Holds the title, description and icon views shared by every side-menu row and fills them from an
 * item before handing off to the row kind's own binding hook. Subclasses supply only bindModel.
 * Because bind is final, the common fields are always set before the hook runs.
 */
package app.sidemenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public abstract class MenuItemViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private RtlTextView title;
    private RtlTextView description;
    private ImageView icon;

    public MenuItemViewHolder(View view) {
        super(view);

        this.rootView = view;
        // Every row layout must contain these three ids. A missing id leaves its field null, and
        // bind then fails with a NullPointerException.
        View child = this.rootView.findViewById(R.id.txt_title);

        this.title = (RtlTextView) child;
        child = this.rootView.findViewById(R.id.txt_description);

        this.description = (RtlTextView) child;
        child = this.rootView.findViewById(R.id.iv_icon);

        this.icon = (ImageView) child;
    }

    public final View getView() {
        return this.rootView;
    }

    public final RtlTextView getTitle() {
        return this.title;
    }

    public final void setTitle(RtlTextView title) {

        this.title = title;
    }

    public final RtlTextView getDescription() {
        return this.description;
    }

    public final void setDescription(RtlTextView description) {

        this.description = description;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final void setIcon(ImageView icon) {

        this.icon = icon;
    }

    public final void bind(SideMenuItem sideMenuItem) {
        // The title, description and icon are resource ids, so setText and setImageResource look
        // them up in the app's resources.
        this.title.setText(sideMenuItem.getTitle());
        // -1 means the item has no description
        if (sideMenuItem.getDescription() != -1) {
            this.description.setVisibility(View.VISIBLE);
            this.description.setText(sideMenuItem.getDescription());
        } else {
            this.description.setVisibility(View.GONE);
        }

        this.icon.setImageResource(sideMenuItem.getIcon());
        this.bindModel(sideMenuItem);
    }

    public abstract void bindModel(SideMenuItem sideMenuItem);
}
