/*
 * Adapts a list of page elements for a RecyclerView that draws sticky section headers and
 * expandable rows. Rows are grouped by the text of their "stickyList:header_id" attribute. A
 * header view is filled from the "stickyList:sticky_header" attribute of the row itself or,
 * failing that, of the nearest row above it. Rows whose atom is ExpandCenterArrow are bound
 * through ExpandableViewHolder, which receives the expand listener, the last bound position and
 * the expanded position set by the owning list binder. All other rows fall through to the
 * superclass.
 */
package app.stickyexpand;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.adapter.BinderAdapter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.atom.Universe;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.expand.ExpandableElement;
import app.expand.ExpandableViewHolder;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;
import expandable.ExpandListener;

public class ExpandableAdapter
        extends ListAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, ControllerAware {

    private ExpandListener expandListener;
    private Controller controller2;
    /**
     * Position from the most recent onBindViewHolder call; bindBinder reads it to tell
     * ExpandableViewHolder which row it is binding.
     */
    private int position;
    /**
     * Row currently expanded, or null when none is.
     */
    private Integer expandedPosition = null;

    ExpandableAdapter() {
    }

    void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    void setExpandedPosition(Integer expandedPosition) {
        this.expandedPosition = expandedPosition;

    }

    @Override
    public void onBindViewHolder(BinderAdapter.BinderViewHolder holder, int position) {
        // Stored before delegating so that any bindBinder call made during this bind sees this
        // row's position.
        this.position = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    public long getHeaderId(int position) {
        final PageElement target = this.getData().get(position);
        final PageElement id = target.attributes().get("stickyList:header_id");
        if (id != null) {
            // Equal header texts give equal ids, so neighbouring rows that share a text share one
            // sticky header. The attribute must be a TextEntity or the cast throws. A hash of -42
            // gives id 42, so texts whose hashes differ only in sign get the same id.
            int hashCode = ((TextEntity) id).text().hashCode();
            return Math.abs(hashCode);
        } else {
            // -1 is the id returned for every row that has no header id attribute.
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uv_sticky_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header layout.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void bindBinder(Binder2 binder, Atom atom, Object element) {
        // The controller is passed on before binding, and only once one has been applied to this
        // adapter.
        if (binder instanceof ControllerAware && controller2 != null) {
            ((ControllerAware) binder).applyController(controller2);
        }
        if (atom.equals(Universe.atom("ExpandCenterArrow"))) {
            // The element must be an ExpandableElement here, otherwise the cast throws.
            ExpandableViewHolder.create(binder.view(), expandListener, position, expandedPosition).bind((ExpandableElement) element);
        } else {
            super.bindBinder(binder, atom, element);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PageElement target = this.getData().get(position);
        PageElement sticky = target.attributes().get("stickyList:sticky_header");
        if (sticky == null) {
            // A row without its own sticky header inherits the closest one above it.
            sticky = findStickyHeader(position);
        }
        if (sticky == null) {
            // Leaves the header view as it was when no row at or before this position has a sticky
            // header.
            return;
        }
        AtomViews.binder(
                sticky.atom(),
                InflationParam.attached(LayoutInflater.from(holder.itemView.getContext()),
                        (ViewGroup) holder.itemView)
        ).bind(sticky);
    }

    private PageElement findStickyHeader(int position) {
        // Scans backward from the row just above; at position 0 the loop does not run and null is
        // returned.
        for (int i = position - 1; i >= 0; i--) {
            final PageElement sticky = this.getData().get(i).attributes().get("stickyList:sticky_header");
            if (sticky != null) {
                return sticky;
            }
        }
        return null;
    }

    @Override
    public void applyController(Controller controller2) {
        this.controller2 = controller2;
    }
}
