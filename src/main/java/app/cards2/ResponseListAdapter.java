/*
 * Shows key and value pairs from a list of ResponseItem, one row per item, with the key and the
 * value in two text views. getView inflates a row only when no recycled one is given, and every
 * row reports id 0.
 */
package app.cards2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model2.ResponseItem;
import app.res.AppResources;

import java.util.ArrayList;

public final class ResponseListAdapter extends BaseAdapter {
    /**
     * Held by reference; elements must be ResponseItem, or getView and getItem throw
     * ClassCastException.
     */
    private ArrayList items;
    private Activity activity;
    /**
     * Used only as the context for the layout inflater.
     */
    private Activity layoutActivity;
    private View convertView;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        this.convertView = convertView;
        if (convertView == null)
            convertView = LayoutInflater.from(this.layoutActivity).inflate(AppResources.Layouts.item_list_final_response, (ViewGroup) null);
        TextView keyView = (TextView) convertView.findViewById(AppResources.ViewIds.ResponseKey);
        TextView valueView = (TextView) convertView.findViewById(AppResources.ViewIds.ResponseValue);
        // Key and value are read from the item on every bind, so a recycled row never keeps text
        // from its earlier item.
        keyView.setText(((ResponseItem) this.items.get(position)).getKey());
        valueView.setText(((ResponseItem) this.items.get(position)).getValue());
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        return (ResponseItem) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    public ResponseListAdapter(Activity activity, Activity context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.layoutActivity = context;
    }
}
