/*
 * Shows one key player card: the name, a reason text with its value, the player's rank shown as a
 * rating, a star flag, the team logo and the player photo. The images go through two
 * ImageViewBinder instances, built once in the constructor against this row's view and rebound on
 * each bind. After the texts are set, applyRateColor turns the same rank string into a background
 * color for the rating container.
 */
package app.matchdetail.holders;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.match.items.KeyPlayerItem;

public class KeyPlayerViewHolder extends RecyclerView.ViewHolder implements Binder2<KeyPlayerItem> {

    private RtlTextView playerName;
    private RtlTextView reasonText;
    private RtlTextView reasonCountText;
    private ImageView star;
    private RtlTextView rateText;
    private SMImageView teamLogo;
    private LinearLayout rateContainer;
    private ImageViewBinder teamLogoLoader;
    private SMImageView playerImage;
    private ImageViewBinder playerImageLoader;

    public KeyPlayerViewHolder(View view) {
        super(view);
        playerName = view.findViewById(R.id.tv_name);
        reasonText = view.findViewById(R.id.tv_reason);
        reasonCountText = view.findViewById(R.id.tv_reason_count);
        rateText = view.findViewById(R.id.tvRate);
        star = view.findViewById(R.id.star);
        rateContainer = view.findViewById(R.id.rate_container);
        teamLogo = view.findViewById(R.id.iv_team_logo);
        teamLogoLoader = ImageViewBinder.builder().ivImage(teamLogo).view(view).build();
        playerImage = view.findViewById(R.id.imgPlayer);
        playerImageLoader = ImageViewBinder.builder().ivImage(playerImage).view(view).build();
    }

    @Override
    public void bind(KeyPlayerItem item) {
        if (item == null)
            return;
        // Everything from getKeyPlayer down to participantRank is dereferenced without checks, so
        // a key player must carry a player with properties and a participant rank.
        playerName.setText(item.getKeyPlayer().player().name());
        reasonText.setText(item.getKeyPlayer().reason());
        reasonCountText.setText(item.getKeyPlayer().value());
        rateText.setText(item.getKeyPlayer().player().properties().participantRank().rank());
        teamLogoLoader.bind(AppUtils.getImageByUrl(item.getTeamLogo(), null).toBuilder()
                .placeHolder(AppServices.Placeholders.getTeam())
                .build());
        // The player photo also uses the team placeholder, and adds transform(1) on top of it.
        playerImageLoader.bind(AppUtils.getImageByUrl(item.getKeyPlayer().player().imageUrl(), null).toBuilder()
                .placeHolder(AppServices.Placeholders.getTeam())
                .transform(1)
                .build());
        star.setVisibility(item.getKeyPlayer().player().properties().participantRank().hasStart() ? View.VISIBLE : View.GONE);
        applyRateColor(item.getKeyPlayer().player().properties().participantRank().rank());

    }

    /**
     * Picks a color band from the numeric rating and paints it as the container background. A null
     * or empty rate returns early and leaves the previous background in place. Bands are: 8 and up
     * blue, 7 up to 8 green, 6 up to 7 yellow, and lower red, so "7.5" gives green and "6.99"
     * gives yellow. Any other rate must parse as a float.
     */
    private void applyRateColor(String rate) {
        if (rate == null || rate.equals(""))
            return;
        Float fRate = Float.parseFloat(rate);
        int color;
        if (fRate >= 8)
            color = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_blue_light);
        else if (fRate >= 7 && fRate < 8)
            color = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_green);
        else if (fRate >= 6 && fRate < 7)
            color = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_yellow);
        else color = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_red);
        GradientDrawable drawable = AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, 30, color, color);
        rateContainer.setBackground(drawable);
    }

    @Override
    public View view() {
        return null;
    }

}
