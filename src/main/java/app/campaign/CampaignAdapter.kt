/*
 * Shows a list of page elements in a RecyclerView, drawing each row with a Binder2 built for that
 * element's Atom. getItemViewType turns each element's atom into a Universe index, and
 * onCreateViewHolder turns that index back into an Atom to build the binder through AtomViews.
 * onBindViewHolder passes the controller to any binder that is ControllerAware and then binds the
 * element, so setController has to be called before rows are bound for them to receive it.
 */
package app.campaign

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.atom.Universe
import app.binder.Binder2
import app.controller.ControllerAware
import app.factory2.AtomViews
import app.inflate.InflationParam
import app.target.PageElement
import com.bluelinelabs.conductor.Controller
import com.lanravia.universe.core.atom.Atom

class CampaignAdapter(private val items: List<PageElement>) : RecyclerView.Adapter<CampaignAdapter.BinderViewHolder>() {

    /**
     * Stays null until setController is called, and binders bound while it is null get no
     * controller.
     */
    private var controller: Controller? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder {
        // viewType is the index produced by getItemViewType through Universe.atomIndex, so it is
        // resolved back to its Atom here.
        val atom: Atom = Universe.atom(viewType)
        return BinderViewHolder(createBinder(atom, parent), atom)
    }

    private fun createBinder(atom: Atom, group: ViewGroup): Binder2<PageElement> {
        val param = InflationParam.noAttach(LayoutInflater.from(group.context), group)
        return AtomViews.binder(atom, param)
    }

    fun setController(controller: Controller) {
        this.controller = controller
    }

    override fun onBindViewHolder(holder: BinderViewHolder, position: Int) {
        bindItem(holder.binder, items[position])
    }

    private fun bindItem(holder: Binder2<PageElement>, item: PageElement) {
        // Runs on every bind, so a recycled holder gets the controller again each time it is
        // rebound.
        if (controller != null && holder is ControllerAware) {
            (holder as ControllerAware).applyController(controller!!)
        }
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // Elements that share an atom share a view type, so their holders can be recycled for each
        // other.
        return Universe.atomIndex(items[position].atom())
    }

    override fun getItemCount(): Int = items.size

    class BinderViewHolder(val binder: Binder2<PageElement>, val atom: Atom) : RecyclerView.ViewHolder(binder.view())
}
