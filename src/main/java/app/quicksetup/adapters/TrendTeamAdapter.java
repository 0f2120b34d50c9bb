/*
 * Adapter that shows local teams, popular teams or players, one mode at a time. It gives each
 * holder a width of one third of the screen minus a margin. The show methods replace the whole
 * list, record the mode and redraw every row. updateData and updateDataWithRemove swap in one item
 * matched by id and report it through notifyChanges. When the attached RecyclerView has a holder
 * for that position, it is rebound directly. The RecyclerView reference is held only between
 * attach and detach.
 */
package app.quicksetup.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quicksetup2.ListItem;
import app.quicksetup2.TeamItem;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.factory2.DensityUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import favorable.holder.FavorableStarHolder;

public final class TrendTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode values. The show methods write the same numbers as literals: 1 for local teams, 2 for
     * popular teams, 3 for players.
     */
    public static final int MODE_LOCAL_TEAM = 1;
    public static final int MODE_POPULAR_TEAM = 2;
    public static final int MODE_PLAYER = 3;
    public static final Companion Companion = new Companion(null);
    /**
     * Called with the stored item each time replaceItemAt writes one into the list.
     */
    private final Function1<ListItem, Unit> notifyChanges;
    @NotNull
    private ArrayList<ListItem> data;
    private int width;
    private int mode;
    private RecyclerView recyclerView;

    public TrendTeamAdapter(@NotNull ArrayList<ListItem> data, @NotNull Function1<? super ListItem, Unit> notifyChanges) {
        this.data = data;
        this.notifyChanges = (Function1<ListItem, Unit>) notifyChanges;
        Resources resources = App.get().getResources();
        // Example: on a 1080 px wide display this is 360 minus DensityUtils.toPx(20.0f). The value
        // is computed once here and handed to each holder as it is created, so setWidth only
        // affects holders created afterwards.
        this.width = resources.getDisplayMetrics().widthPixels / 3 - DensityUtils.toPx(20.0f);


    }

    @NotNull
    public final ArrayList<ListItem> getData() {
        return this.data;
    }

    public final void setData(@NotNull ArrayList<ListItem> list) {
        this.data = list;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.m_quick_setup_trend_view_holder, parent, false);

        return new FavorableStarHolder(view, width);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so replaceItemAt can look up visible holders. Clearing it on detach also turns
        // updateDataWithRemove into a no-op.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = (RecyclerView) null;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast to FavorableStarHolder holds.
        FavorableStarHolder viewHolder = (FavorableStarHolder) holder;
        ListItem listItem = this.getData().get(position);
        viewHolder.bind(listItem);

    }

    @Nullable
    public final RecyclerView getRc() {
        return this.recyclerView;
    }

    public final void setRc(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void updateDataWithRemove(@NotNull ListItem newData) {
        // Does nothing while no RecyclerView is attached. Unlike updateData, it also does nothing
        // when no item shares the id.
        if (this.recyclerView == null) {
            return;
        }

        int position = 0;

        for (ListItem item : data) {

            if (Intrinsics.areEqual(item.id(), newData.id())) {
                this.replaceItemAt(position, newData);
                break;
            }

            ++position;
        }
    }

    public final void updateData(@NotNull ListItem newData) {

        // With no id match, the loop leaves position at the list size, so replaceItemAt stores
        // nothing and skips notifyChanges.
        int position = 0;

        for (ListItem item : data) {

            if (Intrinsics.areEqual(item.id(), newData.id())) {
                break;
            }

            ++position;
        }

        this.replaceItemAt(position, newData);
    }

    private void replaceItemAt(int position, ListItem item) {
        // Writes and reports the item only when position lies inside the list. Example: with 4
        // items and position 2, index 2 is replaced and notifyChanges receives it.
        if (data.size() > position) {
            data.set(position, item);
            notifyChanges.invoke(this.data.get(position));
        }
        RecyclerView rc = this.recyclerView;
        RecyclerView.ViewHolder viewHolder = rc != null ? rc.findViewHolderForLayoutPosition(position) : null;

        // A position with no laid-out holder gets notifyItemChanged so it rebinds when shown. A
        // visible holder is rebound at once with the new item.
        if (viewHolder == null) {
            this.notifyItemChanged(position);
        } else {
            FavorableStarHolder compactHolder = !(viewHolder instanceof FavorableStarHolder) ? null : (FavorableStarHolder) viewHolder;
            if (compactHolder != null) {
                compactHolder.bind(item);
            }
        }
    }

    /**
     * The header, when given, goes first. With an empty local list the data stays cleared and the
     * list is redrawn empty.
     */
    public final void showLocalTeams(@NotNull ArrayList<TeamItem> local, TeamItem header) {
        this.mode = 1;
        int previous = this.data.size();
        this.data.clear();
        if (local.size() > 0) {
            // The header goes in only together with teams, never on its own.
            if (header != null) {
                this.data.add(header);
            }
            this.data.addAll(local);
        }
        this.refreshAll(previous);
    }

    /**
     * With an empty popular list the data stays cleared and the list is redrawn empty.
     */
    public final void showPopularTeams(@NotNull ArrayList<TeamItem> popular) {

        this.mode = 2;
        int previous = this.data.size();
        this.data.clear();
        if (popular.size() > 0) {
            this.data.addAll(popular);
        }
        this.refreshAll(previous);

    }

    /**
     * Like the team methods, this always refreshes, even for an empty list.
     */
    public final void showPlayers(@NotNull ArrayList<ListItem> freshData) {

        this.mode = 3;
        int previous = this.data.size();
        this.data.clear();
        this.data.addAll(freshData);
        this.refreshAll(previous);
    }

    private final void refreshAll(int previous) {
        // Redraws every row; the previous size passed in is not used.
        this.notifyDataSetChanged();
    }

    /**
     * Empty holder; the constructor that takes a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
