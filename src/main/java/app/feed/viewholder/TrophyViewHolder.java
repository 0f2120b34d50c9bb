/*
 * Binds a TrophyItem into a row with title, parenthesised subtitle, win and runner-up counts, team
 * name, team image and an optional divider. The item is kept in a field so TeamClickListener,
 * attached to the title in the constructor and to the image on each bind, can open team detail
 * with the current item's target, image URL and name.
 */
package app.feed.viewholder;

import android.util.Log;
import android.view.View;

import app.atom.Universe;
import app.feed.item.TrophyItem;
import app.leaguedetail.LeagueDetailViewHolder;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.feed.item.FeedItem;

public class TrophyViewHolder extends LeagueDetailViewHolder {

    private RtlTextView titleText;
    private RtlTextView subtitleText;
    private RtlTextView winCountText;
    private RtlTextView runnerUpText;
    private RtlTextView teamNameText;
    private SMImageView teamImage;
    private View divider;
    private TrophyItem trophy;

    public TrophyViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_title);
        subtitleText = itemView.findViewById(R.id.tv_subtitle);
        winCountText = itemView.findViewById(R.id.tv_winCount);
        runnerUpText = itemView.findViewById(R.id.tv_runnerUp);
        teamNameText = itemView.findViewById(R.id.tv_team_name);
        teamImage = itemView.findViewById(R.id.iv_image);
        divider = itemView.findViewById(R.id.divider);
        titleText.setOnClickListener(new TeamClickListener());
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }
        if (!(item instanceof TrophyItem)) {
            return;
        }

        trophy = (TrophyItem) item;
        titleText.setText(trophy.getTitle());
        // Parentheses are added here, so an empty subtitle still shows as ().
        subtitleText.setText("(" + trophy.getSubtitle() + ")");
        winCountText.setText(String.valueOf(trophy.getWinCount()));
        runnerUpText.setText(String.valueOf(trophy.getRunnerCount()));
        teamNameText.setText(trophy.getTeamName());

        ImageSpec imageSpec = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .placeHolder(AppServices.Placeholders.getTeam())
                .transform(0)
                .color(null)
                .url(trophy.getTeamImageUrl())
                .build();

        // Binding failures that throw IllegalArgumentException are logged and skipped, so the
        // divider below is still updated.
        try {
            // bind image
            ImageViewBinder binder = ImageViewBinder.builder().view(itemView).ivImage(teamImage).build();
            binder.bind(imageSpec);
            // A new listener instance goes on the image each bind; it reads the trophy field, so
            // it follows the latest item.
            binder.ivImage().setOnClickListener(new TeamClickListener());
        } catch (IllegalArgumentException e) {
            Log.e("Mdl", "exception happened binding image", e);
        }
        // Hidden with GONE when the item has no divider, so its space collapses.
        divider.setVisibility(trophy.hasDivider() ? View.VISIBLE : View.GONE);
    }

    class TeamClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps before any bind, or on an item with no target, are ignored.
            if (trophy == null || trophy.getTarget() == null)
                return;
            AppNavigation.TeamDetailNavigation.teamDetailNavigator(trophy.getTarget(), trophy.getTeamImageUrl(), trophy.getTeamName());
        }
    }
}
