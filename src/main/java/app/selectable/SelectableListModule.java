/*
 * Module that registers the selectable-list models with Gson and supplies three parsable atoms:
 * Radioo for Radio, SelectableList for ListData and SelectableListDialog for ChoiceModel. Each
 * atom pairs a view factory with a binder creator built on the same layout id, so the inflated
 * view and its binder refer to one layout. The SelectableList binder gets a listener that, on a
 * click, takes the clicked element's target, rewrites its url through ApiClient and navigates to
 * the rebuilt element through the Universe navigator. The module is a lazily created singleton
 * reached through get().
 */
package app.selectable;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.selectablelist.ResourceIds;
import com.lanravia.universe.selectablelist.SelectableBinder;
import com.lanravia.universe.selectablelist.SelectionListener;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import app.net.ApiClient;
import app.listdialog.ChoiceBinder;
import app.listdialog.ChoiceModel;
import app.target.PageElement;
import atoms2.AtomWithCreators;
import module.Module;
import parsable.ParsableAtom;
import radio.Radio;
import radio.RadioBinder;

public class SelectableListModule extends Module {
    private static SelectableListModule instance;

    private SelectableListModule() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SelectableListModule get() {
        if (instance == null) {
            instance = new SelectableListModule();
        }
        return instance;
    }

    public static final String SELECTABLE_LIST = "SelectableList";
    public static final String RADIO = "Radioo";
    public static final String SELECTABLE_LIST_DIALOG = "SelectableListDialog";

    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(SelectableAdapterFactories.create());
    }

    @Override
    public Atom[] atoms() {
        // Each call builds fresh Atom objects, in the order radio, selectable list, then dialog.
        return new Atom[]{
                createRadioAtom(),
                createSelectableListAtom(),
                createSelectableListDialogAtom()
        };
    }

    private Atom createRadioAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(RADIO)
                        .creator(new LayoutViewFactory(ResourceIds.Layouts.uv_radio))
                        .creator(new AbstractLayoutBinderCreator(ResourceIds.Layouts.uv_radio) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RadioBinder.create(itemView);
                            }
                        }).build(), Radio.class);
    }

    private Atom createSelectableListAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SELECTABLE_LIST)
                        .creator(new LayoutViewFactory(ResourceIds.Layouts.uv_selectable_list))
                        .creator(new AbstractLayoutBinderCreator(ResourceIds.Layouts.uv_selectable_list) {
                            @Override
                            public Binder2 create(View itemView) {
                                // Each bound view gets its own listener, which acts only when the
                                // clicked element's target is a ContentElement.
                                return SelectableBinder.create(itemView, new SelectionListener() {
                                    @Override
                                    public void onListItemClicked(PageElement clicked) {
                                        PageElement target = clicked.target();
                                        // Targets of any other type, and a null target, end the
                                        // click with no navigation.
                                        if (!(target instanceof ContentElement)) return;
                                        ContentElement contentElement = (ContentElement) target;
                                        String url = contentElement.url();
                                        url = ApiClient.setQueryParameter(url, "", "");

                                        // The element is rebuilt through its builder rather than
                                        // changed in place, and the cast expects
                                        // toBuilder().build() to yield a ContentElement again.
                                        contentElement = (ContentElement) contentElement.toBuilder()
                                                .url(url)
                                                .build();
                                        // Navigation uses the rebuilt element, so the navigator
                                        // sees the adjusted url, not the original one.
                                        Universe.get().navigatorProvider().navigator(contentElement).navigate();
                                    }
                                });
                            }
                        }).build(), ListData.class);
    }

    private Atom createSelectableListDialogAtom() {
        // Gson can read ChoiceModel data for this atom through the adapter factory that build
        // registers.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SELECTABLE_LIST_DIALOG)
                        .creator(new LayoutViewFactory(ResourceIds.Layouts.uv_selectable_list_dialog))
                        .creator(new AbstractLayoutBinderCreator(ResourceIds.Layouts.uv_selectable_list_dialog) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ChoiceBinder.create(itemView);
                            }
                        }).build(), ChoiceModel.class);
    }
}
