/*
 * Shows the man of the match: player name, current team name, player photo and team logo. The two
 * images load through ImageViewBinder instances created once in the constructor and rebound on
 * each bind. A null item leaves the row unchanged.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import app.match.items.ManOfTheMatchItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class ManOfTheMatchViewHolder extends RecyclerView.ViewHolder implements Binder2<ManOfTheMatchItem> {
    private SMImageView playerImage;
    private ImageViewBinder playerImageLoader;
    private RtlTextView nameView;
    private RtlTextView teamNameView;
    private SMImageView teamLogo;
    private ImageViewBinder teamLogoLoader;

    public ManOfTheMatchViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.tv_name);
        teamNameView = view.findViewById(R.id.tv_team_name);
        playerImage = view.findViewById(R.id.imgPlayer);
        playerImageLoader = ImageViewBinder.builder().ivImage(playerImage).view(view).build();
        teamLogo = view.findViewById(R.id.iv_team_logo);
        teamLogoLoader = ImageViewBinder.builder().ivImage(teamLogo).view(view).build();
    }

    @Override
    public void bind(ManOfTheMatchItem value) {
        if (value == null)
            return;

        // The player and its currentTeam are used without checks, so both must be present whenever
        // the item is non-null.
        nameView.setText(value.getManOfTheMatch().name());
        teamNameView.setText(value.getManOfTheMatch().currentTeam().name());
        // The photo gets transform(1) and no placeholder, while the team logo below gets the team
        // placeholder and no transform.
        playerImageLoader.bind(AppUtils.getImageByUrl(value.getManOfTheMatch().imageUrl(), null).toBuilder()
                .transform(1)
                .build());
        teamLogoLoader.bind(AppUtils.getImageByUrl(value.getManOfTheMatch().currentTeam().logo(), null)
                .toBuilder().placeHolder(AppServices.Placeholders.getTeam()).build());
    }

    @Override
    public View view() {
        return null;
    }
}
