/*
 * A RecyclerView adapter that lays out the referral screen as a flat list of untyped items. The
 * list holds, in order: the MoreChance itself, a "my referrer" title, the parent user or a null
 * placeholder, a "referred by me" title, and then each child user or one null placeholder.
 * getItemViewType maps positions back to holder kinds from the same referral fields, and
 * ItemViewFactory creates the matching BaseReferralHolder. updateParent swaps the parent slot in
 * place.
 */
package referral;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.morechance.MoreChance;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.universe.moreChance.ItemViewFactory;
import com.lanravia.medal.universe.moreChance.ReferralActions;

import java.util.ArrayList;
import java.util.List;

public class ReferralListAdapter extends RecyclerView.Adapter<BaseReferralHolder> {

    /**
     * The values passed to ItemViewFactory.create to choose the holder class, so they must agree
     * with that factory.
     */
    public static final int VH_SLIDER_TYPE = 0;
    public static final int VH_SECTION_TYPE = 1;
    public static final int VH_USER_TYPE = 2;
    public static final int VH_EMPTY_FRIENDS_TYPE = 3;
    public static final int VH_BUTTON_TYPE = 4;


    /**
     * Read only when holders are created, so setListener must be called before the RecyclerView
     * creates its first holders.
     */
    private ReferralActions listener;
    private MoreChance referral;
    private List<Object> items;

    public void setListener(ReferralActions listener) {
        this.listener = listener;
    }

    public ReferralListAdapter(MoreChance referral) {
        this.referral = referral;
        items = new ArrayList<>();
        buildItems();
    }

    /**
     * The order of items must match getItemViewType position for position. For example, with a
     * parent and three children the list is [referral, title, parent, title, c1, c2, c3], which is
     * 7 items. With no parent and no children it is [referral, title, null, title, null], which is
     * 5 items.
     */
    private void buildItems() {
        items.add(referral);
        items.add(App.get().getString(R.string.mdl_st_common_phrase_my_referrer));
        if (referral.parentUser() == null) {
            items.add(null);
        } else {
            items.add(referral.parentUser());
        }
        items.add(App.get().getString(R.string.mdl_st_common_phrase_referred_by_me));
        if (referral.children() == null || referral.children().size() == 0) {
            items.add(null);
        } else {
            items.addAll(referral.children());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 are fixed. A null parent at position 2 shows the button row instead of
        // a user. Position 4 is the empty-friends row only when there are no children. Every later
        // position is a child user.
        if (position == 0) {
            return VH_SLIDER_TYPE;
        } else if (position == 1) {
            return VH_SECTION_TYPE;
        } else if (position == 2 && referral.parentUser() == null) {
            return VH_BUTTON_TYPE;
        } else if (position == 2 && referral.parentUser() != null) {
            return VH_USER_TYPE;
        } else if (position == 3) {
            return VH_SECTION_TYPE;
        } else if (position == 4 && (referral.children() == null || referral.children().size() == 0)) {
            return VH_EMPTY_FRIENDS_TYPE;
        }

        return VH_USER_TYPE;
    }

    @Override
    public BaseReferralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewFactory.create(viewType, listener, parent);
    }

    @Override
    public void onBindViewHolder(BaseReferralHolder holder, int position) {
        // Each holder casts its own item. Null placeholders reach holders that are typed as button
        // or empty-friends rows.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds the referral with the new parent so getItemViewType at position 2 agrees with
     * items. Passing null turns that row back into the button row after notifyItemChanged.
     */
    public void updateParent(AppUser user) {
        referral = referral.toBuilder().parentUser(user).build();
        items.set(2, referral.parentUser());
        notifyItemChanged(2);
    }

}
