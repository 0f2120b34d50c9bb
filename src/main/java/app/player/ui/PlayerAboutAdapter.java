/*
 * Feeds the player about list, where every entry in the items list is the same profile and each
 * row reads only the first one. The view type of a position decides which holder and layout
 * onCreateViewHolder builds, and onBindViewHolder then picks the binding by the holder's class.
 * The personal info block at position 2 takes its layout from how many profile entries there are.
 * Any position beyond 2 gets type 0 and renders as another header.
 */
package app.player.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import app.player.SmPlayerProfile;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;

public final class PlayerAboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list reference is stored as given. setItems swaps it without calling any notify method,
     * so a caller must signal the change itself.
     */
    public PlayerAboutAdapter(List<? extends SmPlayerProfile> list) {
        super();
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.items = list;
    }

    public final List<SmPlayerProfile> getItems() {
        return (List) this.items;
    }

    public final void setItems(List<? extends SmPlayerProfile> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }

    // Position 0 is the nationality row, 1 the header, 2 the personal info row.
    @Override
    public int getItemViewType(int i) {
        if (i == 0) {
            return 8;
        }
        // Type 8 for position 0 keeps the nationality row apart from the header's 0 and the
        // personal info types 1 to 7.
        return i != 1 ? i != 2 ? 0 : personalInfoViewType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Types 1 to 7 each inflate a different personal info layout for a
        // PersonalProfileViewHolder. Any unknown type falls back to the seventh layout.
        switch (i) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_about_header, viewGroup, false));
            case 1:
                Object object = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_first, viewGroup, false));
            case 2:
                Object object2 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_second, viewGroup, false));
            case 3:
                Object object3 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_third, viewGroup, false));
            case 4:
                Object object4 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_fourth, viewGroup, false));
            case 5:
                Object object5 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_fifth, viewGroup, false));
            case 6:
                Object object6 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_sixth, viewGroup, false));
            case 7:
                Object object7 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_seventh, viewGroup, false));
            case 8:
                return new NationalityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_about_nationality, viewGroup, false));
            default:
                Object object8 = PersonalProfileViewHolder.Companion;
                return new PersonalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_player_detail_personal_info_seventh, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // All branches read the first item whatever the position, so the rows differ only in which
        // part of one profile they show. The nationality row also needs smPlayer to be non-null,
        // or throwNpe throws a NullPointerException.
        if (holder instanceof NationalityViewHolder) {
            PlayerItem smPlayer = ((SmPlayerProfile) this.items.get(0)).smPlayer();
            if (smPlayer == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(smPlayer, "items[0].smPlayer()!!");
            ((NationalityViewHolder) holder).bind(smPlayer);
        } else if (holder instanceof HeaderViewHolder) {
            View view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "holder.itemView.context");
            String string = context.getResources().getString(R.string.mdl_st_common_phrase_personal_info);
            Intrinsics.checkExpressionValueIsNotNull(string, "holder.itemView.context.\u2026mon_phrase_personal_info)");
            ((HeaderViewHolder) holder).bind(string);
        } else if (holder instanceof PersonalProfileViewHolder) {
            // The personal info row is bound with the view type recomputed for its position, so
            // the binding sees the same layout choice that created the view.
            Object object = PersonalProfileViewHolder.Companion;
            View view2 = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            new PersonalProfileViewHolder(view2).bind(this.items.get(0), getItemViewType(i));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Picks the personal info layout by the number of profile entries.
    private final int personalInfoViewType() {
        // Worked example: a profile of 5 entries returns 3, so onCreateViewHolder inflates the
        // third layout. Sizes of 7, 1, 0 or above 8 all fall through to 7. A null profile throws a
        // NullPointerException, which buildItems in the controller avoids by adding position 2
        // only when the profile is non-null.
        List<KeyValueInfo> arrayList = ((SmPlayerProfile) this.items.get(0)).personalProfile();
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        if (arrayList.size() == 8) {
            return 1;
        }
        if (arrayList.size() == 6) {
            return 2;
        }
        if (arrayList.size() == 5) {
            return 3;
        }
        if (arrayList.size() == 4) {
            return 4;
        }
        if (arrayList.size() == 3) {
            return 5;
        }
        if (arrayList.size() == 2) {
            return 6;
        }
        return arrayList.size() == 1 ? 7 : 7;
    }

    public static final class AdapterCompanion {
        private AdapterCompanion() {
        }

        public AdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final AdapterCompanion Companion = new AdapterCompanion(null);

    /**
     * Holds the rows. All entries are expected to be the same profile, because this adapter only
     * ever reads index 0.
     */
    private List<? extends SmPlayerProfile> items;
}
