/*
 * Binds a substitution row showing the player coming on and the one going off, the minute, a
 * theme-dependent swap icon and up to three incident badges. A tap opens the match player stats
 * screen when the item carries a stat target; otherwise it opens the incoming player's page if
 * that player has a target. The stats path copies the stat target, sets a selected player built
 * from the incoming participant, and pushes a new controller onto the current controller's router.
 */
package app.lineup.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.atom.Universe;
import app.binder.Binder2;
import app.cards.MatchLineup;
import app.lineup.item.PlayerSubItem;
import app.model3.PlayerItem;
import app.model3.NamedItem;
import app.model3.PlayerBasic;
import com.annimon.stream.Stream;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.BadgeImageView;
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.MatchPlayerStatController;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;

import incident.IncidentType;

import sports.model.ChannelItem;
import sports.model.Incident2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Binder2<PlayerSubItem> {


    private ViewGroup root;
    private RtlTextView inPlayerName;
    private RtlTextView inPlayerNumber;
    private RtlTextView outPlayerName;
    private RtlTextView outPlayerNumber;
    private RtlTextView minuteText;

    private SMImageView subsIcon;
    private SMImageView inImage;
    private SMImageView outImage;
    private SMImageView playerImage;
    private PlayerSubItem item;
    private ImageViewBinder imageLoader;
    private List<Incident2> incidents;
    /**
     * Three badge slots keyed 0 to 2; each key is the index of the folded incident entry that slot
     * shows.
     */
    private HashMap<Integer, BadgeImageView> badgeViews = new HashMap<>();

    public SubItemViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        inPlayerName = itemView.findViewById(R.id.tv_in_player_name);
        outPlayerName = itemView.findViewById(R.id.tv_out_player_name);
        inPlayerNumber = itemView.findViewById(R.id.tv_in_player_number);
        outPlayerNumber = itemView.findViewById(R.id.tv_out_player_number);
        minuteText = itemView.findViewById(R.id.tvTime);
        subsIcon = itemView.findViewById(R.id.imgSubs);
        inImage = itemView.findViewById(R.id.img_in);
        outImage = itemView.findViewById(R.id.img_out);
        playerImage = itemView.findViewById(R.id.imgPlayer);
        imageLoader = ImageViewBinder.builder()
                .ivImage(playerImage)
                .view(itemView)
                .build();
        badgeViews.put(0, itemView.findViewById(R.id.badgeImageView1));
        badgeViews.put(1, itemView.findViewById(R.id.badgeImageView2));
        badgeViews.put(2, itemView.findViewById(R.id.badgeImageView3));

    }

    @Override
    public void bind(PlayerSubItem item) {
        // A null item leaves the holder with its previous content.
        if (item == null) return;
        this.item = item;
        this.incidents = item.getIncidentList();
        inPlayerName.setText(item.getInPlayerName());
        outPlayerName.setText(item.getOutPlayerName());
        inPlayerNumber.setText(item.getInPlayerNumber());
        outPlayerNumber.setText(item.getOutPlayerNumber());
        // The minute gets a trailing apostrophe, e.g. 67 becomes 67'.
        minuteText.setText(item.getMinute() + "'");
        // Unlike the player row, no target is passed to the image binder here.
        AppUtils.setImageBinder(item.getImage(), itemView, imageLoader.ivImage(), AppServices.Placeholders.getPlayer(), 1);
        // The icon is picked again on every bind: the dark drawable when the dark theme is on, the
        // light one otherwise.
        subsIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(AppServices.ThemeManager.isDark() ? R.drawable.medal_line_up_sub_dark : R.drawable.medal_line_up_sub_light));
        itemView.setOnClickListener(this);
        rotateImages();
        bindBadges();
        itemView.setOnClickListener(this::onClick);
    }

    private void rotateImages() {
        // In RTL both arrow images are turned 180 degrees; the 0 case resets a reused row.
        inImage.setRotation(RtlUtils.isRtl() ? 180f : 0f);
        outImage.setRotation(RtlUtils.isRtl() ? 180f : 0f);
    }


    private void hideBadges() {
        for (Integer key : badgeViews.keySet()) {
            BadgeImageView view = badgeViews.get(key);
            view.setVisibility(View.GONE);
        }
    }

    private static boolean isGoal(Incident2 i) {
        return i.type().equals(IncidentType.GOAL.getValue());
    }

    private void bindBadges() {
        // Same folding as the player row: goals merge into one entry at the first goal's place
        // carrying the goal count, and every other incident counts 1. Example: card, goal, goal
        // gives [card 1, goal 2].
        if (hasIncidents()) {
            List<Incident2> originalGoals = new ArrayList<>();
            boolean goalSaved = false;
            for (Incident2 incident2 : incidents) {
                // all goals share a single badge carrying the goal count
                if (incident2.type().equals(IncidentType.GOAL.getValue())) {
                    // Counting happens once, on the first goal; the remaining goals are skipped.
                    if (!goalSaved) {
                        Integer goalSize = Stream.of(incidents).filter(incident -> isGoal(incident)).toList().size();
                        originalGoals.add(incident2.toBuilder().number(goalSize).build());
                        goalSaved = true;
                    }
                } else
                    originalGoals.add(incident2.toBuilder().number(1).build());
            }
            for (Integer key : badgeViews.keySet()) {
                BadgeImageView view = badgeViews.get(key);
                // Slot key k shows entry k; with fewer entries the remaining slots are hidden, and
                // entries past the third are left out.
                if (originalGoals.size() > key) {
                    view.setVisibility(View.VISIBLE);
                    view.setImage(IncidentType.getImage(originalGoals.get(key).type()));
                    view.setBadgeNumber(originalGoals.get(key).number());
                } else
                    view.setVisibility(View.GONE);
            }
        } else {
            // Hides badges left from a previous bind when this item has no incidents.
            hideBadges();
        }
    }

    private boolean hasIncidents() {
        return incidents != null && incidents.size() > 0;
    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The stat target takes priority and the player page is the fallback; with neither, a tap
        // does nothing.
        if (item.getMatchPlayerStatTarget() != null) openPlayerStats();
        else {
            if (item.getInPlayerTarget() == null) return;
            else {
                Universe.get()
                        .navigatorProvider()
                        .navigator(item.getInPlayerTarget())
                        .navigate();
            }
        }
    }

    private void openPlayerStats() {
        // Copies the stat target with the substitute as the selected player and url set to
        // "empty"; the selected player is null when the item has no participant.
        MatchLineup matchLineup = item.getMatchPlayerStatTarget().toBuilder().selectedPlayer(buildSelectedPlayer()).url("empty").build();
        MatchPlayerStatController statController = new MatchPlayerStatController(matchLineup);
        // Pushes onto the router of whichever controller is current when the tap happens, not one
        // held by this row.
        Controller currentController = com.fenvidor.smx.misc.platform.AppServices.ControllerHolder.getCurrentController();
        RouterTransaction transaction = RouterTransaction.with(statController);
        // Both push and pop use a fade transition.
        transaction.pushChangeHandler(new FadeChangeHandler(false));
        transaction.popChangeHandler(new FadeChangeHandler(false));
        currentController.getRouter().pushController(transaction);
    }

    /**
     * Builds the app.model3 PlayerItem, not the lineup row item of the same simple name, from the
     * incoming participant; returns null when there is no participant.
     */
    private PlayerItem buildSelectedPlayer() {
        ChannelItem participant = item.getInPlayerParticipant();
        if (participant == null)
            return null;
        // Order 0.0 and isUserCountry false are fixed values, not taken from the participant.
        PlayerItem playerItem = PlayerItem.builder()
                .playerBasic(PlayerBasic.builder()
                        .id(participant.id())
                        .name(NamedItem.builder()
                                .fullName(participant.name())
                                .shortName(participant.shortName())
                                .build())
                        .imageUrl(participant.imageUrl())
                        .target(item.getInPlayerTarget())
                        .isUserCountry(false)
                        .build())
                .order(0.0)
                .position(participant.position())
                .build();
        // The shirt number is set only for a non-empty in-player number, which must then be a
        // decimal integer, e.g. "10" gives 10; any other text makes parseInt throw.
        if (item.getInPlayerNumber() == null || "".equals(item.getInPlayerNumber()))
            return playerItem;
        else
            return playerItem.toBuilder().shirtNumber(Integer.parseInt(item.getInPlayerNumber())).build();
    }

}
