/*
 * Row of three toggleable filter chips that turns a base URL into a filtered query. bind stores
 * the base URL, the filter items and the listener, then copies up to three titles onto the chips.
 * Clicking a chip selects it, or clears the selection if that chip is already selected. The
 * listener receives the URL for the new state before the chips are restyled and selectedPosition
 * is updated. selectedPosition is -1 when nothing is selected and 0 to 2 otherwise.
 */
package com.lanravia.medal.universe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.net.ApiClient;
import app.theme.AndroidUtils;

import java.util.List;

public class FilterView extends RelativeLayout {
    /**
     * Set only when the selection is cleared through setUpButtons(-1), which makes it baseUrl;
     * selecting a chip leaves it unchanged.
     */
    String currentQuery = "";
    private OnFilterClickListener listener;
    private String baseUrl;
    private List<RewardPackagePage.FilterItem> items;
    private RtlTextView firstFilterView;
    private RtlTextView secondFilterView;
    private RtlTextView thirdFilterView;

    private int selectedPosition = -1;

    public FilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FilterView(Context context) {
        super(context);
        initViews();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes only the stored index and does not restyle the chips; selectItem keeps both in step.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Every constructor calls this. Each chip's listener holds its fixed index 0, 1 or 2, and all
     * three chips start in the unselected style.
     */
    private void initViews() {
        inflate(getContext(), R.layout.filter_view, this);
        firstFilterView = (RtlTextView) findViewById(R.id.firstFilter);
        secondFilterView = (RtlTextView) findViewById(R.id.secondFilter);
        thirdFilterView = (RtlTextView) findViewById(R.id.thirdFilter);
        firstFilterView.setOnClickListener(new FilterClickListener(0));
        secondFilterView.setOnClickListener(new FilterClickListener(1));
        thirdFilterView.setOnClickListener(new FilterClickListener(2));
        unSelectText(firstFilterView);
        unSelectText(secondFilterView);
        unSelectText(thirdFilterView);
    }

    public void bind(String baseUrl, List<RewardPackagePage.FilterItem> items, OnFilterClickListener onClick) {
        this.baseUrl = baseUrl;
        listener = onClick;
        this.items = items;
        updateTitles();
    }

    /**
     * Items past the third are ignored, and a null title shows as empty text. Chips without a
     * matching item keep their current text, and a null or empty list changes nothing.
     */
    private void updateTitles() {
        if (items == null || items.size() < 1) {
            return;
        }

        if (items.size() > 0) {
            firstFilterView.setText(items.get(0).title() != null ? items.get(0).title() : "");
        }
        if (items.size() > 1)
            secondFilterView.setText(items.get(1).title() != null ? items.get(1).title() : "");
        if (items.size() > 2)
            thirdFilterView.setText(items.get(2).title() != null ? items.get(2).title() : "");
    }

    /**
     * Unselected style: secondary text colour and a thin secondary-coloured border around the
     * background colour. The view is returned so calls can be chained.
     */
    public RtlTextView unSelectText(RtlTextView rtlTextView) {
        rtlTextView.setPadding(DensityUtils.DP8, DensityUtils.DP4, DensityUtils.DP8, DensityUtils.DP4);
        rtlTextView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorSecondary));
        rtlTextView.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1,
                DensityUtils.toPx(3f),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorSecondary),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorBackground)));
        return rtlTextView;
    }

    /**
     * Selected style: white text on an accent fill with an accent border, using the same padding
     * as the unselected style.
     */
    public RtlTextView selectText(RtlTextView rtlTextView) {
        rtlTextView.setPadding(DensityUtils.DP8, DensityUtils.DP4, DensityUtils.DP8, DensityUtils.DP4);
        rtlTextView.setTextColor(getContext().getResources().getColor(R.color.mdl_nc_generic_white));
        rtlTextView.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.toPx(DensityUtils.DP1),
                DensityUtils.toPx(3f),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent)));
        return rtlTextView;
    }

    /**
     * Applies a selection from code, restyling the chips and storing the index without notifying
     * the listener.
     */
    public void selectItem(int adapterPosition) {
        setUpButtons(adapterPosition);
        selectedPosition = adapterPosition;
    }

    /**
     * Indices outside -1 to 2 match no branch and leave the chips as they were.
     */
    private void setUpButtons(int adapterPosition) {

        if (adapterPosition == -1) {
            unSelectText(firstFilterView);
            unSelectText(secondFilterView);
            unSelectText(thirdFilterView);
            currentQuery = baseUrl;
        } else if (adapterPosition == 0) {
            selectText(firstFilterView);
            unSelectText(secondFilterView);
            unSelectText(thirdFilterView);
        } else if (adapterPosition == 1) {
            unSelectText(firstFilterView);
            selectText(secondFilterView);
            unSelectText(thirdFilterView);
        } else if (adapterPosition == 2) {
            unSelectText(firstFilterView);
            unSelectText(secondFilterView);
            selectText(thirdFilterView);
        }
    }

    /**
     * Example with two items: index 1 gives baseUrl with the second item's key set to 1. Index 2
     * is not below the size, so it gives an empty string. -1 always passes the size check and
     * gives baseUrl, even when items is null.
     */
    private String buildQuery(int filterSelected) {
        if (filterSelected >= (items == null ? 0 : items.size())) return "";

        if (filterSelected == -1)
            return baseUrl;

        return ApiClient.setQueryParameter(baseUrl, items.get(filterSelected).key(), "1");
    }

    public interface OnFilterClickListener {
        void onItemClick(String url);
    }

    class FilterClickListener implements OnClickListener {
        private int index;

        public FilterClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // Computed from the previous selection, so a second click on the same chip turns it
            // off. With chip 1 selected, clicking chip 1 gives -1 and clicking chip 2 gives 2.
            int filterSelected = selectedPosition == index ? -1 : index;
            if (listener != null)
                listener.onItemClick(buildQuery(filterSelected));
            setUpButtons(filterSelected);
            selectedPosition = filterSelected;
        }
    }
}
