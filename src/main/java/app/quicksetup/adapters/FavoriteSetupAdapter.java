/*
 * RecyclerView adapter for a list of favorite items that keeps ids unique and lets each row remove
 * itself. Each row is bound with a function reference back to removeData. A remove action in a
 * holder therefore deletes the item with the same id and notifies the list. It then calls the
 * delegate given at construction with that item. addData puts new items at the top and ignores an
 * id already present.
 */
package app.quicksetup.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quicksetup2.ListItem;
import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;

import org.jetbrains.annotations.NotNull;

import favorable.holder.FavorableCompactHolder;

public final class FavoriteSetupAdapter extends RecyclerView.Adapter<FavorableCompactHolder> {

    /**
     * The adapter's own list. The constructor copies the caller's items into it, while setData
     * swaps in the caller's list itself and sends no change notification.
     */
    @NotNull
    private ArrayList<ListItem> data = new ArrayList<>();
    /**
     * Invoked with the removed item only after removeData has taken it out of the list. It is cast
     * to Function1 there, so it must accept exactly one argument.
     */
    private final KFunction<Unit> removedDelagate;

    public FavoriteSetupAdapter(@NotNull ArrayList<ListItem> data, @NotNull KFunction<Unit> removedDelagate) {
        this.removedDelagate = removedDelagate;
        getData().clear();
        getData().addAll(data);
    }

    @NotNull
    public final ArrayList<ListItem> getData() {
        return this.data;
    }

    public final void setData(@NotNull ArrayList<ListItem> list) {
        this.data = list;
    }

    public final KFunction<Unit> getRemovedDelagate() {
        return removedDelagate;
    }

    @NotNull
    @Override
    public FavorableCompactHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.m_quick_setup_favorite_view_holder, parent, false);

        return new FavorableCompactHolder(view);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public void onBindViewHolder(FavorableCompactHolder holder, int position) {
        ListItem listItem = this.getData().get(position);
        // Each bind creates a new reference object that routes the holder's remove action to
        // removeData on this adapter.
        holder.bind(listItem, new RemoveDataReference(this));

    }


    /**
     * First element on top of list
     */
    public final void addData(@NotNull ListItem newData) {
        // Items whose id is already in the list are dropped silently, so nothing is inserted or
        // notified.
        if (!this.isNewItem(newData)) {
            return;
        }
        // Inserting at index 0 and notifying only that slot moves every existing row down by one
        // without a full redraw.
        this.getData().add(0, newData);
        this.notifyItemInserted(0);
    }

    private boolean isNewItem(ListItem newData) {
        // Linear scan by id using null-safe equality. It returns false at the first match and true
        // once the end is reached, so an empty list always counts as new.
        Iterator<ListItem> iterator = this.getData().iterator();

        ListItem current;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            current = iterator.next();
        } while (!Intrinsics.areEqual(current.id(), newData.id()));

        return false;
    }

    public final void removeData(@NotNull ListItem newData) {
        Iterator<ListItem> iterator = this.getData().iterator();
        int position = 0;


        // next() consumes an item before the comparison, so on a match position still holds that
        // item's index. Example: with ids a, b, c, removing b stops with position 1. With no
        // match, position ends at the size, the guard below fails, and neither removal nor the
        // delegate runs.
        while (iterator.hasNext() && !Intrinsics.areEqual(iterator.next().id(), newData.id())) {
            ++position;
        }

        if (this.getData().size() > position) {
            this.getData().remove(position);
            this.notifyItemRemoved(position);
            ((Function1) this.removedDelagate).invoke(newData);
        }
    }


    /**
     * Function object that stands for removeData on one adapter. The name, owner and signature
     * methods describe it for Kotlin reflection. The untyped invoke casts its argument, delegates,
     * and returns Unit.
     */
    static final class RemoveDataReference extends FunctionReference implements Function1 {
        public Object invoke(Object item) {
            this.invoke((ListItem) item);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull ListItem p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((FavoriteSetupAdapter) this.receiver).removeData(p1);
        }

        RemoveDataReference(FavoriteSetupAdapter receiver) {
            super(1, receiver);
        }

        public final String getName() {
            return "removeData";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(FavoriteSetupAdapter.class);
        }

        public final String getSignature() {
            return "removeData(Lapp/quicksetup2/ListItem;)V";
        }
    }
}
