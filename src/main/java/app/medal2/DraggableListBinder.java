/*
 * Binds a ContentList to a RecyclerView and keeps each Tile's deletable flag in step with
 * delete-mode events on the default EventBus. construct registers the binder, and an
 * UnregisterEvent removes it. A DeletableChangedEvent rebuilds every adapter item with the new
 * flag and records the mode, and bind applies that recorded mode to later data. A LogoCheckEvent
 * whose logo id equals the bound list's name either opens the event's dialog or posts a scroll
 * request.
 */
package app.medal2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.atom.Universe;
import events.DeletableChangedEvent;
import events.LogoCheckEvent;
import events.ScrollRequestEvent;
import events.UnregisterEvent;
import app.target.PageElement;
import com.lanravia.universe.list.ListBinder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DraggableListBinder extends ListBinder<ContentList> {
    private boolean inDeleteMode = false;
    private ContentList list;

    /**
     * Passes a new builder and the view to the two-argument builder helper, then sets a new
     * TShirtItemAdapter before building.
     */
    public static DraggableListBinder create(View view) {
        return builder(builder(), view)
                    .adapter(new TShirtItemAdapter()).build();
    }
    public static DraggableListBinderBuilder builder() {
        return new DraggableListBinderValue.DraggableListBinderValueBuilder();
    }

    @Override
    public void construct() {
        super.construct();
        // The check stops a repeated construct call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditEvent(DeletableChangedEvent event) {
        if (!event.isDeletable()) {
            inDeleteMode = false;
        }
        List<PageElement> pageElements = adapter().getData();
        // Each item is replaced and notified by its own index, so every row is redrawn with the
        // new flag.
        for (int i = 0; i < pageElements.size(); i++) {
            Tile shirtTile = (Tile) pageElements.get(i);
            shirtTile = shirtTile.toBuilder().deletable(event.isDeletable())
                    .build();
            adapter().setData(i, shirtTile);
            adapter().notifyItemChanged(i);
        }
        inDeleteMode = event.isDeletable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisterEvent(UnregisterEvent event) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bind(ContentList data) {
        list = data;
        if (inDeleteMode) {
            // Newly bound items take over the current delete mode
            List elem = data.elements();
            List tiles = new ArrayList<>();
            for (int i = 0; i < elem.size(); i++) {
                tiles.add(((Tile) elem.get(i)).toBuilder().deletable(inDeleteMode).build());
            }
            list = data.toBuilder()
                    .elements(tiles)
                    .build();
        }
        super.bind(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTeamNameEvent(LogoCheckEvent event) {
        if (list.listName() == null) return;
        if (!list.listName().equals(event.getLogoId())) return;
        // A single non-draggable tile opens the event's dialog. Otherwise the list scrolls to its
        // top and posts its window y minus the status height, e.g. 400 - 60 = 340.
        if (list.elements().size() == 1 &&
                !((Tile) list.elements().get(0)).draggable()) {
            Universe.navigator(event.getDialog())
                    .navigate();
        } else {
            recyclerView().scrollToPosition(0);
            final int[] loc = new int[2];
            recyclerView().getLocationInWindow(loc);
            int y = loc[1] - event.getStatusHeight();
            EventBus.getDefault().post(new ScrollRequestEvent(y, event.getLogoId()));
        }
    }

    public static abstract class DraggableListBinderBuilder extends ListViewBuilder<DraggableListBinderBuilder, DraggableListBinder> {

    }
}
