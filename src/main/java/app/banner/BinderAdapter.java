/*
 * Adapts a list of page elements to a RecyclerView where each element's atom decides its row
 * layout. getItemViewType maps the atom to an index in Universe. onCreateViewHolder maps that
 * index back to the atom and asks AtomViews for a binder inflated without attaching to the parent.
 * onBindViewHolder passes the element to that binder, first handing the controller to binders that
 * accept one.
 */
package app.banner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.core.atom.Atom;

import app.atom.Universe;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;

import java.util.List;

public class BinderAdapter extends RecyclerView.Adapter<BinderAdapter.ViewHolder> {
	private List<PageElement> items;
	private Controller controller;

	public BinderAdapter(List<PageElement> items) {
		this.items = items;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
										 int viewType) {
		// viewType is the index from getItemViewType, so Universe.atom must resolve the same atom
		// that Universe.atomIndex produced.
		final Atom atom = Universe.atom(viewType);
		return new ViewHolder(onCreateBinder(atom, parent), atom);
	}

	public Binder2 onCreateBinder(Atom atom,
								  ViewGroup parent) {
		return AtomViews.binder(atom, InflationParam.noAttach(LayoutInflater.from(parent.getContext()), parent));
	}

	public void setController(Controller controller) {
		this.controller = controller;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder,
								 int position) {
		bindBinder(holder.binder, holder.atom, items.get(position));
	}

	@SuppressWarnings("unchecked")
	public void bindBinder(Binder2 binder, Atom atom, Object data) {
		if (binder instanceof ControllerAware) {
			// The controller is read at bind time; if setController has not been called yet,
			// ControllerAware binders are bound without one.
			final Controller controller = this.controller;
			if (controller != null) ((ControllerAware) binder).applyController(controller);
		}
		binder.bind(data);
	}


	@Override
	public int getItemViewType(int position) {
		return Universe.atomIndex(items.get(position).atom());
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public final Binder2 binder;
		public final Atom atom;

		public ViewHolder(Binder2 binder, Atom atom) {
			// The holder's item view is the binder's own view, so each holder keeps the binder
			// that fills it together with the atom it was made for.
			super(binder.view());
			this.binder = binder;
			this.atom = atom;
		}

	}

}
