/*
 * List adapter for an autocomplete dropdown that shows each option's text in one row and reports
 * taps through ItemClickListener. It keeps two lists: items, which also backs the ArrayAdapter,
 * and allItems, a snapshot taken at construction. Its filter matches option text by
 * case-insensitive prefix against allItems and then replaces the contents of items with the
 * matches.
 */
package ui.autocomplete;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lanravia.universe.inputtext.InputText2;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<InputText2> {
    private ArrayList<InputText2> items;
    /**
     * The clone is shallow: it shares the option objects, and later changes to the caller's list
     * are not seen by filtering.
     */
    private ArrayList<InputText2> allItems;
    private int layoutResId;
    private Context context;
    private ItemClickListener itemClickListener;

    public AutoCompleteAdapter(Context context, int layoutResId, ArrayList<InputText2> items, ItemClickListener itemClickListener) {
        super(context, layoutResId, items);
        this.context = context;
        this.items = items;
        // The filter clears and refills the shared list, so keep an untouched copy of all options
        this.allItems = (ArrayList<InputText2>) this.items.clone();
        this.layoutResId = layoutResId;
        // items and the ArrayAdapter's own storage are the same list object. Filtering therefore
        // changes what getView reads.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; only a null one is inflated.
        View v = convertView;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(layoutResId, null);
        }
        // position indexes the current filtered list, not allItems.
        final InputText2 item = items.get(position);

        // The row layout must contain a TextView with id android.R.id.text1, or the calls below
        // fail on null.
        TextView tvTitle = (TextView) v.findViewById(android.R.id.text1);
        tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf"));
        tvTitle.setText(item.text());

        // The click handler is replaced on every call, so a recycled row reports the item it now
        // shows.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(item);
            }
        });
        return v;
    }

    Filter filter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            return ((InputText2) (resultValue)).text();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // This builds a new list from the untouched allItems; the adapter's list is only
            // changed on the UI thread in publishResults.
            ArrayList<InputText2> filteredItems = new ArrayList<InputText2>();
            for (InputText2 country : allItems) {
                // For example, "Ab" matches "abc" and "ABD" but not "cab", and an empty constraint
                // matches every option.
                if (country.text().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    filteredItems.add(country);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            ArrayList<InputText2> newArrayList = (ArrayList<InputText2>) filterResults.values;
            // Every result, empty or not, rebuilds the list and calls notifyDataSetChanged.
            if (filterResults != null && newArrayList != null) {
                AutoCompleteAdapter.this.clear();
                for (InputText2 country : newArrayList) {
                    AutoCompleteAdapter.this.add(country);
                }
                AutoCompleteAdapter.this.notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
