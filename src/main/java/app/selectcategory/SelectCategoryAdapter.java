/*
 * Supplies a list of categories to a spinner-style AdapterView and draws each row as a title plus
 * an icon loaded from the category's iconUrl. getView inflates a row once and caches a view holder
 * in the row's tag. getDropDownView reuses that same row and only sets a layout direction chosen
 * by RtlUtils.
 */
package app.selectcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import java.util.List;

public class SelectCategoryAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, so getCount and getItem read it live.
     */
    private List<SelectCategory> categories;

    SelectCategoryAdapter(List<SelectCategory> list) {
        this.categories = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectCategoryViewHolder viewHolder;
        // A recycled view without a tag carries no holder, so it is treated like no view and a
        // fresh row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_team_detail_spinner_item_holder, parent, false);
            viewHolder = new SelectCategoryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectCategoryViewHolder) convertView.getTag();
        }
        viewHolder.bind(categories.get(position));
        return convertView;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's default drop-down view comes from getView, so the open list's rows match
        // the closed spinner row.
        View view = super.getDropDownView(position, convertView, parent);
        if (RtlUtils.isRtl()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    /**
     * Holds the row's title and icon views, so bind can refresh a reused row without looking them
     * up again.
     */
    public class SelectCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        SelectCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            iconView = itemView.findViewById(R.id.icon);
        }

        public void bind(SelectCategory selectCategory) {
            titleView.setText(selectCategory.title());
            ImageViewBinder.builder().ivImage(iconView).view(iconView).build().bind(ImageSpec.builder().url(selectCategory.iconUrl()).build());
        }
    }

}
