/*
 * Base tab screen whose content switches with the category picked in a spinner. bind fills the
 * spinner from the container's categories, reapplies the remembered position and loads content for
 * it. The listener loads content for later picks and reports them to analytics. Subclasses decide
 * how a category's contentUrl becomes content of type T and how that content is shown.
 * selectedPosition ties these steps together and survives a view-state save and restore.
 */
package app.selectcategory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;
import app.factory2.DensityUtils;
import app.playerdetail.PlayerDetailController;
import app.team2.TeamDetailController;
import app.teamdetail.TeamDetailContainer;
import app.theme.AndroidUtils;

public abstract class SelectCategorySpinnerController<T extends TabContent> extends TabContentFragment<TeamDetailContainer<T>> {

    /**
     * Index into selectCategories of the category whose content is shown. It is 0, the first
     * category, until a pick or a restore changes it.
     */
    private int selectedPosition = 0;

    public SelectCategorySpinnerController(Bundle bundle) {
        super(bundle);
    }

    public SelectCategorySpinnerController(TabContent<TeamDetailContainer<T>> tabContent, int i) {
        super(tabContent, i);
    }

    @Override
    public void bind(TeamDetailContainer<T> data) {
        // Without a view there is no spinner to fill, so binding is skipped.
        if (getView() == null)
            return;
        Spinner spinner = (Spinner) getView().findViewById(R.id.spinner);
        if (data.selectCategories() != null) {
            spinner.setAdapter(new SelectCategoryAdapter(data.selectCategories()));
            ((View) spinner.getParent()).setBackground(createBackground(spinner.getContext()));
            spinner.setOnItemSelectedListener(new CategorySelectionListener(data));
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }
        // The selection is reapplied even when the spinner is hidden. Content loads only if the
        // index is inside the list; e.g. a restored position 3 against a list of 2 loads nothing.
        spinner.setSelection(selectedPosition);
        if (data.selectCategories() != null && data.selectCategories().size() > selectedPosition)
            updateContent(getSelectedContentUrl(data.selectCategories().get(selectedPosition).contentUrl()));
    }

    /**
     * Uses the theme's divider colour, so the container outline follows the current theme.
     */
    private Drawable createBackground(Context context) {
        int sw = DensityUtils.toPx(1f);
        int radius = DensityUtils.toPx(3f);
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, android.R.attr.divider);
        return AppUtils.DrawableBuilder.builder(Integer.valueOf(sw), radius, color, Color.TRANSPARENT);
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        outState.putInt("selected_item_position", selectedPosition);
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // A missing key yields 0, the first category.
        selectedPosition = savedViewState.getInt("selected_item_position");
    }

    protected abstract T getSelectedContentUrl(String contentUrl);

    protected abstract void updateContent(T content);

    private class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * Raw type, so each item needs a cast. It keeps the container from the bind that created
         * it; a later bind installs a new listener.
         */
        TeamDetailContainer data;

        CategorySelectionListener(TeamDetailContainer data) {
            this.data = data;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Re-picking the position already shown, including a callback for the position bind
            // just set, does nothing, so content is not loaded twice and no analytics event is
            // sent.
            if (position == selectedPosition) return;
            SelectCategory selectCategory = (SelectCategory) data.selectCategories().get(position);
            updateContent(getSelectedContentUrl(selectCategory.contentUrl()));
            trackSelection(selectCategory);
            selectedPosition = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    // Reports the chosen category to analytics for the screen currently shown.
    private void trackSelection(SelectCategory category) {
        Controller controller = AppServices.ControllerHolder.getCurrentController();
        // Screens other than these two controllers record nothing.
        if (controller instanceof TeamDetailController) {
            App.environment().analytics().team().teamStandingTab().teamStandingLeagueSelection(category.id());
        } else if (controller instanceof PlayerDetailController) {
            App.environment().analytics().player().playerStatLeagueSelect(category.id());
        }
    }

}
