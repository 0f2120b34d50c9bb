/*
 * Module singleton that plugs the search feature into the app: build registers the search adapter
 * factory on a GsonBuilder, and atoms supplies one parsable atom with id Search. That atom pairs a
 * view factory that inflates the uv_serach layout with a binder creator for the same layout, which
 * wraps the view in a SearchViewBinder. Its data is parsed as SearchModel.
 */
package app.search2;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.selectablelist.ResourceIds;
import com.lanravia.universe.search_search.search.SearchModel;
import com.lanravia.universe.search_search.search.SearchViewBinder;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import atoms2.AtomWithCreators;
import module.Module;
import parsable.ParsableAtom;

public class SearchModule extends Module {
    /**
     * Created eagerly when the class loads, and the private constructor keeps get() returning this
     * single instance.
     */
    private static SearchModule instance = new SearchModule();
    private SearchModule() {

    }
    public static SearchModule get() {
        return instance;
    }
    public static final String SEARCH = "Search";

    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(SearchAdapterFactories.create());
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{
                createSearchAtom()
        };
    }

    private Atom createSearchAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SEARCH)
                        .creator(new LayoutViewFactory(ResourceIds.Layouts.uv_serach))
                        .creator(new AbstractLayoutBinderCreator(ResourceIds.Layouts.uv_serach) {
                            @Override
                            public Binder2 create(View itemView) {
                                return SearchViewBinder.create(itemView);
                            }
                        }).build(), SearchModel.class);
    }
}
