/*
 * Shows the recent form of both teams side by side: each team's logo above a
 * LatestResultHistoryView bound to that team's latest matches. The two histories run in opposite
 * directions and are mirrored for right-to-left layouts. The constructor rotates the two arrow
 * views to match, once per holder.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.match.items.LatestMatchItem;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.event.LatestResultHistoryView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;

public class LatestResultsViewHolder extends RecyclerView.ViewHolder implements Binder2<LatestMatchItem> {

    private SMImageView homeTeamLogo;
    private SMImageView awayTeamLogo;
    private LatestResultHistoryView homeLatestResult;
    private LatestResultHistoryView awayLatestResult;
    private ImageViewBinder homeLogoLoader;
    private ImageViewBinder awayLogoLoader;

    public LatestResultsViewHolder(View view) {
        super(view);
        homeTeamLogo = view.findViewById(R.id.homeTeam);
        awayTeamLogo = view.findViewById(R.id.awayTeam);
        homeLogoLoader = ImageViewBinder.builder().ivImage(homeTeamLogo).view(view).build();
        awayLogoLoader = ImageViewBinder.builder().ivImage(awayTeamLogo).view(view).build();
        homeLatestResult = view.findViewById(R.id.homeLatestResult);
        awayLatestResult = view.findViewById(R.id.awayLatestResult);
        // In left-to-right layouts the left arrow stays unrotated and the right one is turned 180
        // degrees; RTL swaps the two.
        view.findViewById(R.id.leftArrow).setRotation(RtlUtils.isRtl() ? 180 : 0f);
        view.findViewById(R.id.rightArrow).setRotation(RtlUtils.isRtl() ? 0f : 180);
    }


    @Override
    public void bind(LatestMatchItem matchItem) {
        // A null or empty logo url skips the bind, so that logo view is left as it was.
        if (matchItem.getHomeLogo() != null && !matchItem.getHomeLogo().equals(""))
            homeLogoLoader.bind(AppUtils.getImageByUrl(matchItem.getHomeLogo(), null));
        if (matchItem.getAwayLogo() != null && !matchItem.getAwayLogo().equals(""))
            awayLogoLoader.bind(AppUtils.getImageByUrl(matchItem.getAwayLogo(), null));

        // The home history runs TO_RIGHT and the away history TO_LEFT in left-to-right layouts;
        // RTL reverses both.
        homeLatestResult.bind(matchItem.getLatestMatches().homeLatestMatch(),
                RtlUtils.isRtl() ? LatestResultHistoryView.Direction.TO_LEFT : LatestResultHistoryView.Direction.TO_RIGHT);

        awayLatestResult.bind(matchItem.getLatestMatches().awayLatestMatch(),
                RtlUtils.isRtl() ? LatestResultHistoryView.Direction.TO_RIGHT : LatestResultHistoryView.Direction.TO_LEFT);
    }

    @Override
    public View view() {
        return null;
    }
}
