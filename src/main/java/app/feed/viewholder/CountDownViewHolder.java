/*
 * Renders a countdown row. bind reads the item's title and end date, and bindCountDown builds a
 * CountDownView model with styled number boxes and day, hour, minute and second labels. It then
 * clears the container and inflates the model into it through AtomViews. A missing end date leaves
 * the container empty instead. Text sizes come from integer resources read from the current
 * activity, and the countdown's current time comes from the server clock rather than the device.
 */
package app.feed.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.atom.Universe;
import app.feed.item.CountdownItem;
import app.feed.item.FeedItem;
import app.inflate.InflationParam;
import app.factory2.AtomViews;
import app.leaguedetail.LeagueDetailViewHolder;
import app.theme.AndroidUtils;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.misc.platform.AppServices;
import launch.LaunchManager;

public class CountDownViewHolder extends LeagueDetailViewHolder {
    /**
     * Host for the inflated countdown; it is emptied before each new countdown is inflated and
     * whenever the end date is missing.
     */
    private RelativeLayout countdownContainer;

    public CountDownViewHolder(View parent) {
        super(parent);
        countdownContainer = parent.findViewById(R.id.countdown_container);
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }
        // Any FeedItem that is not a CountdownItem throws ClassCastException here.
        final CountdownItem countdownItem = (CountdownItem) item;
        TextEntity title = TextEntity.builder()
                .text(countdownItem.getTitle())
                .atom(Universe.atom("TextTitle"))
                .build();
        Long endDate = countdownItem.getEndDate();
        // No end date means no countdown, so the container is cleared so that a countdown from an
        // earlier bind does not remain visible.
        if (endDate == null) {
            countdownContainer.removeAllViews();
            return;
        }
        bindCountDown(title, endDate);
    }


    /**
     * targetTimeSeconds is in seconds and is multiplied by 1000 before it becomes targetTime; for
     * example, 90 becomes 90000 ms.
     */
    private void bindCountDown(TextEntity title, long targetTimeSeconds) {
        // Both sizes are read through the current activity, so LaunchManager.getCurrent() must
        // return a ConductorActivity when this runs or the cast fails.
        int countDownBoxTextSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_text_size);
        int countDownTitleSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_title);


        Resources resources = itemView.getContext().getResources();
        // Style for the digit boxes: bold, centered, white text on a background of the theme's
        // secondary text color.
        TextEntity banner = TextEntity.builder()
                .fontStyle("BOLD_UI")
                .textSize(countDownBoxTextSize)
                .gravity("center")
                .text(title.text())
                .background(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),R.attr.textColorSecondary)))
                .color(ColorValue.create(resources.getColor(R.color.mdl_nc_generic_white)))
                .atom(Universe.atom("TextTitle"))
                .build();
        // Base style for the unit labels. The later textSize(10) replaces countDownBoxTextSize,
        // and the title text set here is replaced by each unit's string below.
        TextEntity countUnitTitle = TextEntity.builder()
                .fontStyle("BOLD_UI")
                .textSize(countDownBoxTextSize)
                .gravity("center")
                .text(title.text())
                .textSize(10)
                .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary)))
                .atom(Universe.atom("TextTitle"))
                .build();
        // The title reuses the caller's entity but takes the resource title size and centered
        // gravity.
        CountDownView countDownView = CountDownView.builder()
                .atom(Universe.atom("LeaderboardCountDown"))
                .title(title.toBuilder()
                        .textSize(countDownTitleSize)
                        .gravity("center")
                        .build())
                .targetTime(targetTimeSeconds * 1000L)
                .currentTime(AppServices.ServerClock.getCurrentTime())
                .countTimeStyle(banner)
                .dayTitle(countUnitTitle.toBuilder()
                        .text(resources.getString(R.string.mdl_st_common_day))
                        .build())
                .hourTitle(countUnitTitle.toBuilder()
                        .text(resources.getString(R.string.mdl_st_common_hour))
                        .build())
                .minuteTitle(countUnitTitle.toBuilder()
                        .text(resources.getString(R.string.mdl_st_common_minute))
                        .build())
                .secondTitle(countUnitTitle.toBuilder()
                        .text(resources.getString(R.string.mdl_st_common_second))
                        .build())
                .hasDayCounter(true)
                .build();

        // Cleared first so views from an earlier bind are not kept next to the new countdown.
        countdownContainer.removeAllViews();

        // The binder is chosen by the model's atom, and the result is inflated into
        // countdownContainer.
        InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(countdownContainer.getContext()), countdownContainer);
        AtomViews.binder(countDownView.atom(), inflationParam).bind(countDownView);
    }
}
