/*
 * Feeds the side-menu list into a RecyclerView and picks one of three row kinds from each item's
 * key: a language spinner row, a night-mode switch row, or a plain arrow row for every other key.
 * The type codes from getItemViewType choose the layout and holder in onCreateViewHolder. All
 * binding goes through the base holder's shared bind.
 */
package app.sidemenu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    private final List<SideMenuItem> items;
    public static final MenuAdapterCompanion Companion = new MenuAdapterCompanion();

    public MenuAdapter(List<SideMenuItem> items) {
        super();
        this.items = items;
    }

    public final List<SideMenuItem> getItems() {
        return this.items;
    }

    public static final class MenuAdapterCompanion {
        private MenuAdapterCompanion() {
        }
    }

    @Override
    public int getItemViewType(int position) {
        String key = items.get(position).getKey();
        // Codes 2 and 3 must match the cases in onCreateViewHolder. Any other key gets 1, which
        // falls to the default branch; for example, the "Profile" key yields 1 and so an arrow
        // row.
        byte viewType;
        if (MenuKey.LANGUAGE.getKey().equals(key)) {
            viewType = 2;
        } else if (MenuKey.NIGHT_MODE.getKey().equals(key)) {
            viewType = 3;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MenuItemViewHolder viewHolder;
        View view;
        switch(viewType) {
            case 2:
                view = inflater.inflate(R.layout.drawer_language_item, parent, false);

                viewHolder = (MenuItemViewHolder) (new LanguageSpinnerHolder(view));
                break;
            case 3:
                view = inflater.inflate(R.layout.drawer_theme_item, parent, false);

                viewHolder = (MenuItemViewHolder) (new ThemeSwitchViewHolder(view));
                break;
            default:
                view = inflater.inflate(R.layout.drawer_title_item, parent, false);

                viewHolder = (MenuItemViewHolder) (new ArrowViewHolder(view));
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        // Fills the title, description and icon, then runs the binding hook for this row kind.
        holder.bind(this.items.get(position));
    }


}
