/*
 * Drives the header row of a team list, which has two tappable sort controls, one for wins and one
 * for runner-ups. Both click listeners share winsSelected and sortAscending. Tapping the control
 * that is already active flips the direction. Tapping the other control switches to it and resets
 * the direction to ascending. Each listener reports the new direction to the FilterListener, then
 * calls updateHeaderState to repaint both containers, labels and icons. The constructor paints
 * wins as the active control, which matches the starting value of winsSelected.
 */
package app.league.teams;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts true, so the first tap on the already-active wins control sends false.
     */
    private boolean sortAscending = true;
    /**
     * True while the wins control is the active one; the constructor's green wins background
     * depends on this starting value.
     */
    private boolean winsSelected = true;
    class RunnerUpsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Coming from wins, the direction resets to ascending; a repeat tap on runner-ups
            // reverses it. From the initial state, three runner-up taps send true, false, true.
            if (winsSelected) {
                sortAscending = true;
            } else {
                sortAscending = !sortAscending;
            }
            // The listener gets only the direction; which metric was chosen is implied by the
            // callback that is invoked.
            filterListener.onRunnerUpsFilter(sortAscending);
            winsSelected = false;
            updateHeaderState();
        }
    }
    class WinsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A repeat tap on wins reverses the direction; coming from runner-ups, it resets to
            // ascending.
            if (winsSelected) {
                sortAscending = !sortAscending;
            } else {
                sortAscending = true;
            }
            filterListener.onWinFilter(sortAscending);
            winsSelected = true;
            updateHeaderState();
        }
    }
    private LinearLayout winsContainer;
    private LinearLayout runnerUpsContainer;

    private ImageView winsIcon;
    private ImageView runnerUpsIcon;

    private RtlTextView runnerUpsLabel;
    private RtlTextView winsLabel;
    private FilterListener filterListener;

     FilterHeaderViewHolder(View itemView, FilterListener filterListener) {
        super(itemView);
        this.filterListener = filterListener;

        winsContainer = (LinearLayout) itemView.findViewById(R.id.winsContainer);
        runnerUpsContainer = (LinearLayout) itemView.findViewById(R.id.runnerUpsContainer);

        winsIcon = (ImageView) itemView.findViewById(R.id.iv_win);
        runnerUpsIcon = (ImageView) itemView.findViewById(R.id.iv_runnerUp);

        runnerUpsLabel = (RtlTextView) itemView.findViewById(R.id.tv_teamRunnerUps);
        runnerUpsLabel.setSelected(true);

        winsLabel = (RtlTextView) itemView.findViewById(R.id.tv_teamWins);
        winsLabel.setSelected(true);

        // Builds the same drawables that highlightContainer and dimContainer produce, so the first
        // frame matches the later repaints.
        int greenColor = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_java_green);
          winsContainer.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, greenColor, greenColor));
          winsContainer.setOnClickListener(new WinsClickListener());

        int gray = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
         runnerUpsContainer.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, gray, gray));
          runnerUpsContainer.setOnClickListener(new RunnerUpsClickListener());
    }

    private void updateHeaderState() {

        if (winsSelected) {
            runnerUpsIcon.setImageResource(R.drawable.m_league_detail_team_header_rectangle);
            winsIcon.setImageResource(R.drawable.m_league_detail_team_header_triangle);
            highlightContainer(winsContainer);
            dimContainer(runnerUpsContainer);
            highlightLabel(winsLabel);
            dimLabel(runnerUpsLabel);

            // Only the active icon rotates: 0 degrees for ascending and 180 for descending,
            // animated over 200 ms. The inactive icon is swapped to the rectangle drawable.
            winsIcon.animate().rotation(sortAscending ? 0 : 180)
                    .setDuration(200).start();
        } else {
            runnerUpsIcon.setImageResource(R.drawable.m_league_detail_team_header_triangle);
            winsIcon.setImageResource(R.drawable.m_league_detail_team_header_rectangle);
            highlightContainer(runnerUpsContainer);
            dimContainer(winsContainer);
            highlightLabel(runnerUpsLabel);
            dimLabel(winsLabel);

             runnerUpsIcon.animate().rotation(sortAscending ? 0 : 180)
                     .setDuration(200).start();
        }
    }

    /**
     * The active label is drawn in fixed white on the green background.
     */
    private void highlightLabel(RtlTextView label) {
        label.setTextColor(itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_white));
    }

    /**
     * The inactive label uses the theme's secondary text color, so it follows the current theme.
     */
    private void dimLabel(RtlTextView label) {
        label.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
    }

    /**
     * Reads the green color again on every call, with the same builder arguments the constructor
     * uses.
     */
    private void highlightContainer(View container) {
        int greenColor = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_java_green);
        container.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, greenColor, greenColor));
    }

    /**
     * The inactive background is read from the theme's sectionBackground attribute.
     */
    private void dimContainer(View container) {
        int gray = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
         container.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, gray, gray));
    }
}
