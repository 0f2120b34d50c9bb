/*
 * Attaches drag and click behaviour to list rows bound to Tile data, leaving other rows as the
 * base ListAdapter set them up. A long press drags a serialized t-shirt; a click navigates to a
 * logo target.
 */
package app.medal2;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;

import app.binder.Binder2;
import app.navigation.ControllerNavigator;
import app.atom.Universe;
import app.network.SwordSystem;
import com.google.gson.Gson;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;

public class TShirtItemAdapter extends ListAdapter {
    @Override
    public void bindBinder(Binder2 binder, Atom atom, Object data) {
        super.bindBinder(binder, atom, data);
        // The base binding runs first; listeners are added only for Tile data, so non-tile rows
        // keep whatever listeners their view already had.
        if (!(data instanceof Tile))
            return;
        Tile tile = (Tile) data;
        binder.view().setOnLongClickListener(new DragStartListener(tile));
        binder.view().setOnClickListener(new ClickNavigationListener(tile));
    }


    private final class DragStartListener implements View.OnLongClickListener {

        Tile item;

        public DragStartListener(Tile item) {
            this.item = item;
        }

        @Override
        public boolean onLongClick(View v) {
            // Only tiles that are draggable and not deletable start a drag; returning false
            // otherwise leaves the long press unconsumed.
            if (item != null && item.draggable() && !item.deletable()) {
                Gson gson = SwordSystem.get().gson();
                Intent intent = new Intent();
                intent.putExtra("id", item.tShirt().logoId());
                intent.putExtra("tShirt", gson.toJson(item.tShirt()));
                // The drop side receives the logo id and the full t-shirt as JSON from the shared
                // Gson, with the dragged view passed as local state.
                ClipData data = ClipData.newIntent("tShirtData", intent);
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                v.startDrag(data, myShadow, v, 0);
                return true;
            }
            return false;
        }
    }

    private class ClickNavigationListener implements View.OnClickListener {
        Tile item;

        public ClickNavigationListener(Tile item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // A clickable tile closes the last controller before it navigates. The logo check
            // below only runs for tiles that are not clickable, so one click navigates once.
            if (item.clickable()) {
                ControllerNavigator.closeLast();
                Universe.navigator(item.tShirt().logo().target()).navigate();

            } else if (item.logo() != null && item.logo().target() != null) {
                Universe.navigator(item.logo().target()).navigate();
            }
        }
    }
}
