/*
 * Binds a KnockoutBracket to a RecyclerView found in the list layout. Factory passes the uv_list
 * layout id to LayoutBinderCreator and gives each holder it creates the same tag. bind turns the
 * bracket into rows through CupBracketBuilder, wraps them in ListData and hands that to a
 * ListViewModel on the recycler view. The toolbar and controller overrides only delegate to the
 * parent.
 */
package app.ads.slot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.misc.MiscResourceIds;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.list.ListViewModel;
import app.atom.Universe;
import app.binder.Binder2;
import app.binder.creator.LayoutBinderCreator;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

public class CupBracketViewHolder extends ListBinder<KnockoutBracket> {

    private View view;
    private RecyclerView recyclerView;
    private final String tag;

    /**
     * The recycler is looked up once by id. The cast throws ClassCastException if that view is not
     * a RecyclerView.
     */
    CupBracketViewHolder(View view, String tag) {
        this.view = view;
        this.recyclerView = (RecyclerView) view.findViewById(MiscResourceIds.ViewIds.recycler);
        this.tag = tag;
    }


    /**
     * Rows are rebuilt from the model on every bind. Pagination is created with two nulls, and
     * super.bind runs only after the view model has the data.
     */
    @Override
    public void bind(KnockoutBracket model) {
        ListViewModel vm = ListViewModel.create(recyclerView);
        ListData data = ListData.builder()
                .atom(Universe.atom("List"))
                .elements(new ArrayList<>())
                .pagination(ListSettings.Pagination.create(null, null))
                .build();
        List<PageElement> elements = new CupBracketBuilder().adapt(model, tag);
        data.elements().addAll(elements);
        vm.bind(data);
        super.bind(model);
    }

    @Override
    public void applyToolbarHeight(int height) {
        super.applyToolbarHeight(height);
    }

    @Override
    public void applyToolbar(ToolbarHost toolbarHost) {
        super.applyToolbar(toolbarHost);
    }

    @Override
    public void applyController(Controller controller) {
        super.applyController(controller);
    }

    @Override
    public RecyclerView recyclerView() {
        return recyclerView;
    }

    /**
     * Each call returns a new ListAdapter instance.
     */
    @Override
    public ListAdapter adapter() {
        return new ListAdapter();
    }

    @Override
    public View view() {
        return view;
    }


    /**
     * The tag is fixed per factory and shared by every holder it creates.
     */
    public static class Factory extends LayoutBinderCreator {

        private final String tag;

        public Factory(String tag) {
            super(MiscResourceIds.LayoutIds.uv_list);
            this.tag = tag;
        }

        @Override
        protected Binder2 create(View view) {
            return new CupBracketViewHolder(view, tag);
        }
    }
}
