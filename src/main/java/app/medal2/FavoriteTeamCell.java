/*
 * Shows a favorite-team cell whose toolbar option toggles between two texts and which opens help
 * lists or dialogs in response to EventBus events. provideBinder registers the cell with the
 * default EventBus, and onDestroyView unregisters it. bind stores the latest FavoriteTeamBase in
 * cellData, and both event handlers search its child ContentLists by name. The toggle state lives
 * in the outer textToggled field, so every TeamTextToggleListener instance reads and writes the
 * same flag. Each toggle is announced with a DeletableChangedEvent.
 */
package app.medal2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.DeletableChangedEvent;
import events.ShowDialogEvent;
import events.LogoCheckEvent;
import events.ScrollRequestEvent;
import events.UnregisterEvent;
import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.color2.Rect2;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.flag.Flags;
import app.inflate.InflationParam;
import app.menu2.Option;
import app.menu2.OptionViewHolder;
import app.target.PageElement;
import app.target.PageFlag;
import app.toolbar.AppToolbar;

public class FavoriteTeamCell extends LoadingContentController<FavoriteTeamBase> {

    /**
     * Assigned in bind and read by both event handlers, so those handlers depend on bind having
     * run first.
     */
    private FavoriteTeamBase cellData;
    /**
     * Shared by every TeamTextToggleListener instance because they are inner classes of this cell;
     * true while the option shows its target text.
     */
    private boolean textToggled;


    public FavoriteTeamCell(ContentElement element) {
        super(element);
    }

    public FavoriteTeamCell(Bundle savedInstance) {
        super(savedInstance);
    }


    @Override
    protected Binder2<FavoriteTeamBase> provideBinder(ViewGroup parent, Atom contentAtom) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_favorite_team, parent, false);
        parent.addView(view);
        // EventBus throws if the same subscriber registers twice, so this check lets provideBinder
        // run again for a new view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return CoverListViewHolder.create(view);

    }


    @Override
    protected void bindOptions(AppToolbar toolbar, PageElement contentPage) {
        // Clearing first keeps repeated binds from stacking menu items.
        toolbar.clearMenu();
        InflationParam menuParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()),
                toolbar.getMenuGroup());

        // Only the page's first option is shown; it is read once as an atom to build the holder
        // and once cast to Option to bind it.
        OptionViewHolder o = (OptionViewHolder) AtomViews.binder(contentPage.options().get(0).atom(), menuParam);
        Option m = (Option) contentPage.options().get(0);
        toolbar.addMenuItem(o.view());
        o.bind(m);
        o.text().view().setOnClickListener(new TeamTextToggleListener(o, m));


    }

    @Override
    protected void bind(Binder2<FavoriteTeamBase> binder, FavoriteTeamBase viewData) {
        super.bind(binder, viewData);
        cellData = viewData;

    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The UnregisterEvent goes out while this cell is still registered, just before it stops
        // receiving events.
        EventBus.getDefault().post(new UnregisterEvent());
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHelpEvent(ScrollRequestEvent event) {
        List flags = new ArrayList<>();
        flags.add(PageFlag.OVERLAY);
        flags.add(PageFlag.NO_TOOLBAR);
        List<PageElement> elements = new ArrayList<>();
        int key;
        // "nationalLogoId" gives 0, "teamLogoId" gives 1, and any other id gives -1.
        switch (event.getLogoId()) {
            case "nationalLogoId":
                key = 0;
                break;
            case "teamLogoId":
                key = 1;
                break;
            default:
                key = -1;
                break;
        }
        // For -1 neither case runs, so elements stays the empty list made above rather than null.
        switch (key) {
            case 0:
                elements = getListElements("nationalLogoId");
                break;
            case 1:
                elements = getListElements("teamLogoId");
                break;
        }
        // A null list comes only from getListElements, when no child list has the requested name.
        if (elements == null)
            return;
        // The help list is a horizontal overlay without a toolbar, with top padding taken from the
        // event's top offset through DensityUtils.toDp.
        Universe.navigator(ContentList.builder()
                .atom(Universe.atom("MedalFavoriteTeamHelp"))
                .flags(Flags.create(flags))
                .elements(elements)
                .layoutManager("horizontal")
                .padding(Rect2.create(0, DensityUtils.toDp(event.getTop()), 0, 0))
                .build())
                .navigate();
    }

    /**
     * Returns converted tiles from the first ContentList in cellData whose listName equals
     * listName, or null if none matches, and casts each of its elements to Tile. Draggable tiles
     * become non-draggable and clickable, and other tiles lose their logo and title. For example,
     * one draggable tile and one fixed tile yield a clickable copy and a blank copy.
     */
    private List<PageElement> getListElements(String listName) {
        for (int j = 0; j < cellData.list().elements().size(); j++) {
            if (cellData.list().elements().get(j) instanceof ContentList) {
                ContentList contentList = (ContentList) cellData.list().elements().get(j);
                if (contentList.listName() != null && contentList.listName().equals(listName)) {
                    List<PageElement> elements = new ArrayList<>();
                    for (PageElement pageElement : contentList.elements()) {
                        Tile tile = (Tile) pageElement;
                        if (tile.draggable()) {
                            elements.add(tile.toBuilder().draggable(false).clickable(true).build());
                        } else if (!tile.draggable()) {
                            elements.add(tile.toBuilder().logo(null).title(null).build());
                        }
                    }
                    return elements;
                }
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTeamDialogEvent(ShowDialogEvent event) {
        // Set true when any child ContentList is named after the event's logo id; the loop keeps
        // scanning after a match.
        Boolean dialog = false;
        for (int j = 0; j < cellData.list().elements().size(); j++) {
            if (cellData.list().elements().get(j) instanceof ContentList) {
                ContentList contentList = (ContentList) cellData.list().elements().get(j);
                if (contentList.listName() != null && contentList.listName().equals(event.getLogoId()))
                    dialog = true;
            }
        }
        // With no matching list the dialog opens directly; otherwise the dialog, the status bar
        // height and the activity are posted in a LogoCheckEvent for another subscriber.
        if (!dialog)
            Universe.navigator(event.getDialog()).navigate();
        else {
            int statusBar = getToolbarProvider().getStatusBar().getHeight();
            EventBus.getDefault().post(new LogoCheckEvent(event.getLogoId(), event.getDialog(), statusBar,getActivity()));

        }
    }



    /**
     * Each instance holds the option state for its next click; a click installs a fresh instance
     * instead of changing this one.
     */
    public class TeamTextToggleListener implements View.OnClickListener {

        OptionViewHolder binder;
        Option option;

        public TeamTextToggleListener(OptionViewHolder o, Option m) {
            option = m;
            binder = o;
        }

        // Swaps the option's text with its target text on each click
        @Override
        public void onClick(View view) {
            TextEntity shortText;
            Option deleteOption = option;
            if (textToggled) {
                shortText = option.text();
                textToggled = false;

                binder.text().view().setOnClickListener(new TeamTextToggleListener(binder, option));
            } else {
                shortText = (TextEntity) option.text().target();
                textToggled = true;
                // This copy keeps the original text, so the listener set below can restore it on
                // the next click.
                deleteOption = option.toBuilder().text(option.text()).build();
            }
            binder.bind(option.toBuilder().text(shortText).build());
            binder.text().view().setOnClickListener(new TeamTextToggleListener(binder, deleteOption));
            // Subscribers receive the new state, which is true while the target text is shown.
            EventBus.getDefault().post(new DeletableChangedEvent(textToggled));

        }
    }
}
