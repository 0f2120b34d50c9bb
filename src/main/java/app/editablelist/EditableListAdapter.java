/*
 * Adds a submit action to list buttons: when a ButtonStyle row is bound, its click listener checks
 * every row, collects id and value pairs from rows that can report a value, and then either
 * rebinds the list if any row failed verification or opens the button's target content with those
 * pairs added to its URL as query parameters. The listener reads the adapter's current items when
 * the click happens, not when the row is bound.
 */
package app.editablelist;

import android.view.View;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.color2.Reportable;
import app.net.ApiClient;
import app.target.PageElement;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.button.ButtonStyle;
import com.lanravia.universe.core.atom.Atom;
import input.Verifiable;

import java.util.ArrayList;
import java.util.List;

public class EditableListAdapter extends ListAdapter {

    @Override
    public void bindBinder(final Binder2 binder, final Atom atom, final Object object) {
        // Only ButtonStyle rows get the listener; every other row is bound by the parent class
        // unchanged.
        if (object != null && object instanceof ButtonStyle) {
            ((ButtonStyle) object).clickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loop does not stop at the first failure, so verify() runs on every
                    // Verifiable row.
                    boolean isInputValid = true;
                    List<String> inputs = new ArrayList<>();
                    for (int i = 0; i < getItemCount(); i++) {
                        PageElement element = getItem(i);
                        // A row that fails verification adds nothing, and because of the else-if a
                        // row that passes is reported only if it is also Reportable.
                        if (element instanceof Verifiable && !((Verifiable) element).verify()) {
                            isInputValid = false;
                        } else if (element instanceof Reportable) {
                            // Ids and values go into one flat list, for example two rows give
                            // [id1, v1, id2, v2].
                            inputs.add(element.id());
                            inputs.add(((Reportable) element).reportValue());
                        }
                    }
                    if (!isInputValid) {
                        // Rebinds all rows and returns without navigating.
                        notifyDataSetChanged();
                        return;
                    }
                    // The cast assumes the ButtonStyle is also a PageElement; if it is not, it
                    // throws ClassCastException.
                    PageElement target = ((PageElement) object).target();
                    // Navigation happens only for a ContentElement target with at least one
                    // reported value, so an empty form does nothing.
                    if (target instanceof ContentElement && !inputs.isEmpty()) {
                        ContentElement element = (ContentElement) target;
                        Universe.navigator((ContentElement)
                                element.toBuilder().url(ApiClient.setQueryParameter(element.url(), inputs.toArray(new String[inputs.size()]))).build()).navigate();
                    }
                }
            });
        }
        // The listener is set before the parent binds, so the style already carries it when it is
        // applied.
        super.bindBinder(binder, atom, object);
    }
}
