/*
 * A row of three toggle buttons (play times, favourites, live) that filters a match calendar. The
 * selection is held in selectedFilters as Filter2 tag strings. styleButton paints a button and
 * adds or removes its tag, and setFilterState wraps it and then hands that list to the listener. A
 * click flips one button, sends an analytics event describing the selection and disables that
 * button for 500 ms. currentDate governs the live button: when it is false, an unselected live
 * button is hidden and clicks on it are ignored.
 */
package com.lanravia.medal.misc.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.factory2.DensityUtils;
import app.match.MatchFilter;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.ArrayList;
import java.util.List;

public class FilterCalendarView extends FrameLayout implements View.OnClickListener {

    /**
     * Called after each setFilterState call with the view's own selectedFilters list, not a copy;
     * styleButton calls made directly from setIsCurrentDate do not notify.
     */
    public interface ButtonSelectionListener {
        void getSelectedButtons(List<String> buttons);
    }

    /**
     * Each value is stored as a button tag and as an entry in selectedFilters.
     */
    public enum Filter2 {
        PLAY_TIMES("play_times"), MY_FAVOURITE("my_favorite"), LIVE("live");

        Filter2(String playTimes) {
            this.value = playTimes;
        }

        String value;

        public String getValue() {
            return value;
        }
    }

    private ViewGroup playTimeGroup;
    private RtlTextView playTimeText;
    private ViewGroup favoriteGroup;
    private RtlTextView favoriteText;
    private ViewGroup liveGroup;
    private RtlTextView liveText;
    private SMImageView playTimeIcon;
    private SMImageView favoriteIcon;
    private SMImageView liveIcon;
    private ImageView filterIcon;
    private ButtonSelectionListener selectionListener;
    /**
     * Tag values of the selected buttons, in the order they were switched on; the contains guard
     * in styleButton keeps out duplicates.
     */
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Starts true, so the live button is usable until setIsCurrentDate says otherwise.
     */
    private boolean currentDate = true;


    public FilterCalendarView(Context context) {
        super(context);
        initViews();
    }

    public FilterCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FilterCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void setSelectedButtonListener(ButtonSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Tags are assigned before the initial states because styleButton reads each group's tag to
     * update selectedFilters.
     */
    private void initViews() {
        inflate(getContext(), R.layout.m_calendar_filter, this);
        playTimeGroup = findViewById(R.id.vg_playTime);
        playTimeText = findViewById(R.id.tv_playTime);
        favoriteGroup = findViewById(R.id.vg_my_favourite);
        favoriteText = findViewById(R.id.tv_my_favourite);
        liveGroup = findViewById(R.id.vg_live);
        liveText = findViewById(R.id.tv_live);
        playTimeIcon = findViewById(R.id.iv_playTime);
        favoriteIcon = findViewById(R.id.iv_my_favourite);
        liveIcon = findViewById(R.id.iv_live);
        filterIcon = findViewById(R.id.iv_ic_filter);
        // The filter icon is tinted once here from the theme and never restyled later.
        ImageViewCompat.setImageTintList(filterIcon, ColorStateList.valueOf(ThemeUtils.readColor(getContext(), R.attr.textColorPrimary)));

        playTimeGroup.setOnClickListener(this);
        favoriteGroup.setOnClickListener(this);
        liveGroup.setOnClickListener(this);
        assignTags();
        applyInitialStates();
    }

    /**
     * Runs inside the constructor, where selectionListener is still null, so no callback fires for
     * these three calls.
     */
    private void applyInitialStates() {
        setFilterState(false, playTimeGroup, playTimeText, playTimeIcon);
        setFilterState(false, favoriteGroup, favoriteText, favoriteIcon);
        setFilterState(false, liveGroup, liveText, liveIcon);
    }

    private void assignTags() {
        // The tag key is a view id reused as a key; styleButton and isFilterOff read the tags with
        // the same key.
        playTimeGroup.setTag(R.id.iv_ic_filter, Filter2.PLAY_TIMES.getValue());
        favoriteGroup.setTag(R.id.iv_ic_filter, Filter2.MY_FAVOURITE.getValue());
        liveGroup.setTag(R.id.iv_ic_filter, Filter2.LIVE.getValue());
    }

    /**
     * The listener is notified even when the state did not change, for example when a selected
     * button is set selected again.
     */
    private void setFilterState(boolean state, ViewGroup vg, RtlTextView tv, SMImageView iv) {
        styleButton(state, vg, tv, iv);
        if (selectionListener != null) {
            selectionListener.getSelectedButtons(selectedFilters);
        }
    }

    private void styleButton(boolean state, ViewGroup vg, RtlTextView tv, SMImageView icon) {

        // Sizes and colours are read from the theme on every call, so each restyle picks up the
        // current theme values.
        int strokeWidth = DensityUtils.toPx(1.0F);
        final int cornerRadius = DensityUtils.toPx(20.0F);
        int colorAccent = ThemeUtils.readColor(tv.getContext(), R.attr.colorAccent);
        int white = getContext().getResources().getColor(R.color.mdl_nc_generic_white);
        int secondaryText = ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);
        int calWidgetFilterUnselectedBg = ThemeUtils.readColor(tv.getContext(), R.attr.sectionBackground);
        int filterUnSelectColor = ThemeUtils.readColor(tv.getContext(), android.R.attr.divider);


        final Integer strock = 0;

        GradientDrawable getSelectedBg = AppUtils.DrawableBuilder.builder(strock, cornerRadius, colorAccent, colorAccent);
        GradientDrawable unSelectedBG = AppUtils.DrawableBuilder.builder(strock, cornerRadius, calWidgetFilterUnselectedBg, calWidgetFilterUnselectedBg);
        AppUtils.DrawableBuilder.builder(strokeWidth, cornerRadius, filterUnSelectColor, 0);


        // Selected: the parent is made visible with the accent background, text and icon turn
        // white, and the tag joins the selection once.
        if (state) {
            ((ViewGroup) tv.getParent()).setVisibility(VISIBLE);
            ((ViewGroup) tv.getParent()).setBackground(getSelectedBg);
            tv.setTextColor(white);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(white));

            // Because of this guard, a list size of 3 can only mean every filter is selected.
            if (!selectedFilters.contains(vg.getTag(R.id.iv_ic_filter)))
                selectedFilters.add((String) vg.getTag(R.id.iv_ic_filter));
        } else {
            // An unselected live button on a non-current date is hidden and the method returns
            // before removing the tag, which is why setupLive removes the live tag itself first.
            if (tv.getId() == liveText.getId()) {
                if (!currentDate) {
                    ((ViewGroup) tv.getParent()).setVisibility(GONE);
                    return;
                } else {
                    ((ViewGroup) tv.getParent()).setVisibility(VISIBLE);
                }
            }
            ((ViewGroup) tv.getParent()).setBackground(unSelectedBG);
            tv.setTextColor(secondaryText);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(secondaryText));
            // Removing a tag that is not selected leaves the list unchanged.
            selectedFilters.remove(vg.getTag(R.id.iv_ic_filter));
            ((ViewGroup) tv.getParent()).setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling first blocks rapid repeat taps; the scheduled task below turns the button back
        // on after 500 ms.
        v.setEnabled(false);
        // Live clicks do nothing while the shown date is not the current one.
        if (v.getId() == liveGroup.getId() && !currentDate) {
            return;
        }
        ViewGroup vg = (ViewGroup) v;
        // The layout must put the icon at child 0 and the text at child 1, or these casts fail.
        View imageView = vg.getChildAt(0);
        SMImageView iv = (SMImageView) imageView;
        RtlTextView tv = (RtlTextView) vg.getChildAt(1);
        // isFilterOff is true when the button is currently off, so passing it switches the button
        // on, and false switches it off.
        setFilterState(isFilterOff(vg), vg, tv, iv);
        trackSelection();
        AppServices.Schedulers.main(500L, () -> enableView(v));
    }

    private static void enableView(final View v) {
        v.setEnabled(true);
    }

    /**
     * Builds the analytics label: "none" for an empty selection and "all" for three. Otherwise the
     * parts are joined in the fixed order time, fav, live with hyphens, so favourite plus live
     * gives "fav-live".
     */
    private void trackSelection() {
        if (selectedFilters.isEmpty()) {
            App.environment().analytics().home().matchTab().calendarFilterSelection("none");
            return;
        }
        // Three is the full count because there are only three tags and no duplicates.
        if (selectedFilters.size() == 3) {
            App.environment().analytics().home().matchTab().calendarFilterSelection("all");
            return;
        }
        String filterText = "";
        if (selectedFilters.contains(Filter2.PLAY_TIMES.getValue())) {
            filterText += "time";
        }
        if (selectedFilters.contains(Filter2.MY_FAVOURITE.getValue())) {
            filterText += (filterText.length() == 0) ? "fav" : "-fav";
        }
        if (selectedFilters.contains(Filter2.LIVE.getValue())) {
            filterText += (filterText.length() == 0) ? "live" : "-live";
        }
        App.environment().analytics().home().matchTab().calendarFilterSelection(filterText);
    }

    private boolean isFilterOff(ViewGroup view) {
        return !selectedFilters.contains(view.getTag(R.id.iv_ic_filter));
    }

    public void setupPlayTime(boolean enable) {
        setFilterState(enable, playTimeGroup, playTimeText, playTimeIcon);
    }

    /**
     * On a non-current date the live filter is forced off whatever enable says.
     */
    public void setupLive(boolean enable) {
        if (!currentDate) {
            selectedFilters.remove(Filter2.LIVE.getValue());
            setFilterState(false, liveGroup, liveText, liveIcon);
        } else {
            setFilterState(enable, liveGroup, liveText, liveIcon);
        }
    }

    public void setupFavorite(boolean enable) {
        setFilterState(enable, favoriteGroup, favoriteText, favoriteIcon);
    }

    /**
     * The flag is stored first so that setupLive and styleButton see the new value. For a
     * non-current date, a selected live filter is dropped and the listener is notified; otherwise
     * the button is only restyled. For the current date, enable selects live; otherwise the
     * existing live selection is only restyled.
     */
    public void setIsCurrentDate(boolean currentDate, boolean enable) {
        this.currentDate = currentDate;
        if (!currentDate) {
            if (selectedFilters.contains(Filter2.LIVE.getValue())) {
                setupLive(false);
            } else {
                // In this branch contains is false, so this is styleButton(false, ...), which
                // hides the live group without notifying the listener.
                styleButton(selectedFilters.contains(Filter2.LIVE.getValue()), liveGroup, liveText, liveIcon);
            }
        } else {
            if (enable) {
                setupLive(true);
            } else {
                styleButton(selectedFilters.contains(Filter2.LIVE.getValue()), liveGroup, liveText, liveIcon);
            }
        }
    }

    /**
     * Applies favourite, play time and live in that order; each call notifies the listener, so one
     * filter gives three callbacks.
     */
    public void setUpView(MatchFilter filter) {
        setupFavorite(filter.isFavoriteFilterEnable());
        setupPlayTime(filter.isPlayTimeFilterEnable());
        setupLive(filter.isLiveMatchFilterEnable());
    }
}
