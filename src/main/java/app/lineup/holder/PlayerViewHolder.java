/*
 * Binds one player row and opens the player's page on tap. bind stores the item, then fills the
 * name, subtitle, number, photo and up to three incident badges. layoutSubtitle, setNumber and
 * bindBadges each set both the shown and the hidden state, because holders are reused for other
 * players. A tap logs an analytics event and navigates only when the item has a target.
 */
package app.lineup.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import app.binder.Binder2;
import app.lineup.item.PlayerItem;
import com.annimon.stream.Stream;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.BadgeImageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import incident.IncidentType;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Binder2<PlayerItem> {

    private RtlTextView nameText;
    private RtlTextView postText;
    private RtlTextView numberText;
    private RelativeLayout numberContainer;
    private SMImageView playerImage;
    private ImageViewBinder imageLoader;
    private PlayerItem item;
    private List<Incident2> incidents;
    /**
     * Badge slots keyed 0 to 2; each key is also the index of the folded incident entry that slot
     * shows.
     */
    private HashMap<Integer, BadgeImageView> badgeViews = new HashMap<>();
    private View dividerLine;

    public PlayerViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.tv_name);
        this.postText = itemView.findViewById(R.id.tv_post);
        this.numberText = itemView.findViewById(R.id.tv_number);
        this.dividerLine = itemView.findViewById(R.id.dividerLine);
        this.playerImage = itemView.findViewById(R.id.imgPlayer);
        this.imageLoader = ImageViewBinder.builder()
                .ivImage(playerImage)
                .view(itemView)
                .build();
        badgeViews.put(0, itemView.findViewById(R.id.badgeImageView1));
        badgeViews.put(1, itemView.findViewById(R.id.badgeImageView2));
        badgeViews.put(2, itemView.findViewById(R.id.badgeImageView3));
        numberContainer = itemView.findViewById(R.id.numberContainer);

    }

    @Override
    public void bind(PlayerItem item) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) return;
        this.item = item;
        this.incidents = item.getIncidentList();
        nameText.setText(item.getTitle());
        postText.setText(item.getSubtitle());
        layoutSubtitle();
        AppUtils.setImageBinder(item.getImage(), itemView, imageLoader.ivImage(), AppServices.Placeholders.getPlayer(), 1, item.getTarget());
        setNumber(item.getNumber());
        bindBadges();
        itemView.setOnClickListener(this::onClick);
    }

    private void layoutSubtitle() {
        // The subtitle must be non-null. Passing 0 to addRule clears that rule, so each branch
        // removes the other branch's rule before adding its own; otherwise a reused row could end
        // up with both rules.
        if (item.getSubtitle().equals("")) {
            postText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            param.addRule(RelativeLayout.ABOVE, 0);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            nameText.setLayoutParams(param);
        } else {
            postText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            param.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            param.addRule(RelativeLayout.ABOVE, R.id.dividerLine);
            nameText.setLayoutParams(param);
        }
    }

    private void setNumber(String number) {
        // An empty number hides the whole container, not just the text; the number must be
        // non-null.
        if (!number.equals("")) {
            numberText.setText(number);
            numberContainer.setVisibility(View.VISIBLE);
        } else {
            numberContainer.setVisibility(View.GONE);
        }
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
        // Goals are folded into one entry placed where the first goal appears, carrying the goal
        // count; every other incident is its own entry with number 1. Example: goal, yellow card,
        // goal, goal gives [goal 3, card 1], so badges 0 and 1 show and badge 2 is hidden.
        if (hasIncidents()) {
            List<Incident2> originalGoals = new ArrayList<>();
            boolean goalSaved = false;
            for (Incident2 incident2 : incidents) {
                // all goals share a single badge carrying the goal count
                if (incident2.type().equals(IncidentType.GOAL.getValue())) {
                    // goalSaved makes the count run only once, on the first goal; later goals add
                    // no entry.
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
                // Entries past the third have no slot and are not shown.
                if (originalGoals.size() > key) {
                    view.setVisibility(View.VISIBLE);
                    view.setImage(IncidentType.getImage(originalGoals.get(key).type()));
                    view.setBadgeNumber(originalGoals.get(key).number());
                } else
                    view.setVisibility(View.GONE);
            }
        } else {
            // With no incidents, all three slots are hidden, which clears badges left over from an
            // earlier bind.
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
        // The selection is logged even when there is nowhere to navigate.
        App.environment().analytics().matchDetail().matchLineUpPlayerSelectionList(item.getId());
        if (item.getTarget() == null)
            return;
        else
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator(item.getTarget(), item.getImage(), item.getTitle());
    }
}
