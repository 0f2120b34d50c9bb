/*
 * Spinner adapter over SelectCategory items that shows each category's icon, title and subtitle.
 * The closed spinner is drawn by getView with one layout and each row of the open list by
 * getDropDownView with another; both bind the same three fields.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.List;

import app.selectcategory.SelectCategory;

public class PlayerSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Held by reference, so getCount and getItem reflect the list's contents at the time of each
     * call.
     */
    private List<SelectCategory> items;
    private Context context;

    public PlayerSpinnerAdapter(Context context, List<SelectCategory> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View view = View.inflate(context, R.layout.m_player_compare_spinner_title, null);
        ImageView logoImage = view.findViewById(R.id.iv_logo);
        RtlTextView titleText = view.findViewById(R.id.tv_title);
        RtlTextView subTitleText = view.findViewById(R.id.tv_sub_title);
        SelectCategory selectCategory = items.get(position);

        // Loads the category icon into the logo, passing the league placeholder from AppServices
        // along with the URL.
        AppUtils.setImageBinder(selectCategory.iconUrl(), view, logoImage, AppServices.Placeholders.getLeague());
        titleText.setText(selectCategory.title());
        subTitleText.setText(selectCategory.subTitle());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same binding as getView, but with the drop-down row layout.
        View view = View.inflate(context, R.layout.m_player_compare_spinner, null);
        ImageView logoImage = view.findViewById(R.id.iv_logo);
        RtlTextView titleText = view.findViewById(R.id.tv_title);
        RtlTextView subTitleText = view.findViewById(R.id.tv_sub_title);
        SelectCategory selectCategory = items.get(position);

        AppUtils.setImageBinder(selectCategory.iconUrl(), view, logoImage, AppServices.Placeholders.getLeague());
        titleText.setText(selectCategory.title());
        subTitleText.setText(selectCategory.subTitle());

        return view;
    }
}
