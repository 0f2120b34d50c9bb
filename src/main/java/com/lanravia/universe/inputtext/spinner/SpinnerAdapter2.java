/*
 * Supplies the rows of a spinner's drop-down from a list of InputText2 items, styling each row's
 * text from its item and sending a row tap to an ItemClickListener. getView reuses a recycled row
 * or inflates the given layout, then applies only the style values the item actually sets. The
 * optional font name from setTypFace is loaded from assets as that name plus ".ttf" each time a
 * row is drawn.
 */
package com.lanravia.universe.inputtext.spinner;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.factory2.DensityUtils;

import com.lanravia.universe.inputtext.InputText2;

import java.util.ArrayList;

import ui.autocomplete.ItemClickListener;

public class SpinnerAdapter2 extends ArrayAdapter<InputText2> {

    private Context context;
    private ArrayList<InputText2> items;
    private int layoutResId;
    private String typeFace;
    private ItemClickListener clickListener;

    public SpinnerAdapter2(final Context context, final int layoutResId, final ArrayList<InputText2> items, final ItemClickListener clickListener) {
        super(context, layoutResId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
        this.clickListener = clickListener;
    }

    public void setTypFace(String typFace) {
        this.typeFace = typFace;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);
        } else {
            row = convertView;
        }
        final InputText2 item = items.get(position);
        // The row layout must contain a TextView with id android.R.id.text1, as simple_list_item_1
        // does when SpinnerBinder2 creates this adapter.
        TextView mTextView = row.findViewById(android.R.id.text1);
        if (typeFace != null)
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), typeFace + ".ttf"));
        if (item.color() != null)
            mTextView.setTextColor(item.color().color());
        if (item.textSize() != null)
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPx(item.textSize()));
        if (item.background() != null)
            mTextView.setBackgroundColor(item.background().color());
        if (item.gravity() != null)
            mTextView.setGravity(item.gravityInt());
        mTextView.setText(item.text());
        // A new listener is set on every call, so a recycled row reports the item now at its
        // position rather than the one it first showed.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(item);
            }
        });
        return row;
    }


}
