/*
 * RecyclerView adapter for match rows with a paging footer. Each page added through addNewData
 * first has the match-channel favorites applied before it is appended. Rows render through
 * MatchRowViewHolder, and footer items render as progress rows. Callers can replace one row by id
 * or the whole list.
 */
package app.matchlist;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.FooterItem;
import app.group.LifecycleAwarePagingAdapter;
import app.group.PagingAdapter;
import app.league.favorites.MatchRowUpdater;
import app.match.MatchRow;
import app.push3.PushChannel;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatchRowAdapter extends LifecycleAwarePagingAdapter<MatchRow> {

    /**
     * Holds the favorites lookups for pages still being added; each lookup is removed once its
     * page has been appended.
     */
    private CompositeDisposable disposables;

    MatchRowAdapter(LifecycleOwner owner, List<MatchRow> rows) {
        super(owner, rows);
        disposables = new CompositeDisposable();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer items get view type 1, a progress spinner, and every other item gets view type 0,
        // a match row.
        return data.get(position) instanceof FooterItem ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PagingAdapter.ProgressViewHolder(parent);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_team_detail_match_row, parent, false);
            return new MatchRowViewHolder(view);
        }

        return null;
    }

    @Override
    protected void addNewData(final List newData) {
        // A one-slot array lets the success lambda refer to its own Disposable, which exists only
        // after subscribe returns.
        final io.reactivex.disposables.Disposable[] own = new io.reactivex.disposables.Disposable[1];
        own[0] = App.environment().favoriteService().favoriteIO().listBySubscribeType(PushChannel.MATCH.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favories -> onFavoritesLoaded(newData, favories, own[0]), error -> addLoadedData(newData));
        disposables.add(own[0]);
    }

    private void onFavoritesLoaded(List newData, List favoriteData, io.reactivex.disposables.Disposable own) throws Exception {
        // Favorites are applied to the rows of this page only, before the superclass appends them.
        MatchRowUpdater.updateMatchRowList(favoriteData, newData);
        addLoadedData(newData);
        // Only the lookup that just finished is disposed; another page's pending lookup stays.
        if (own != null)
            disposables.remove(own);
    }

    private void addLoadedData(List<MatchRow> matchRows) {
        super.addNewData(matchRows);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.get(position) instanceof MatchRow) {
            MatchRowViewHolder viewHolder = (MatchRowViewHolder) holder;
            viewHolder.bindData((MatchRow) data.get(position));
        }
    }

    /**
     * Replaces the first row whose id equals item's id and redraws the whole list. It returns that
     * row's index, or -1 when no row matches.
     */
    public int updateItem(MatchRow item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof MatchRow && ((MatchRow) data.get(i)).id.equals(item.id)) {
                data.set(i, item);
                notifyDataSetChanged();
                return i;
            }
        }
        return -1;
    }

    public void updateItems(List<MatchRow> items) {
        // The whole backing list, footer item included, is replaced by items.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }
}
