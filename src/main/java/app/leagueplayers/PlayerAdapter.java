/*
 * Adapter for the player list, built on a paging adapter: footer items get a progress row and all
 * other items a player row. Each page passed to addNewData is first re-marked against the current
 * player favorites, fetched on an io thread and merged on the main thread, and then given to the
 * base class. If the favorites request fails, the page goes to the base class unchanged.
 */
package app.leagueplayers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.group.FooterItem;
import app.group.PagingAdapter;
import app.push3.PushChannel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.sports.ChannelItem;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PlayerAdapter extends PagingAdapter {
    private CompositeDisposable disposables = new CompositeDisposable();
    protected com.bluelinelabs.conductor.archlifecycle.LifecycleController controller;

    public PlayerAdapter(com.bluelinelabs.conductor.archlifecycle.LifecycleController controller, List<ChannelItem> data) {
        super(data);
        this.controller = controller;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer progress row and type 0 a player row; onCreateViewHolder uses the
        // same two numbers.
        if (!(data.get(position) instanceof FooterItem))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ProgressViewHolder(parent);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_league_detail_player, parent, false);
            // The holder gets no refresh listener, so a favorite tap is not reported back to this
            // adapter.
            return new PlayerViewHolder(view, null);
        } else
            throw new RuntimeException("there is no match type");
    }

    // Refreshes the favorite state of the loaded items before passing them on
    @Override
    protected void addNewData(List newData) {
        disposables.add(App.environment()
                .favoriteService()
                .favoriteIO()
                .listBySubscribeType(PushChannel.PLAYER.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoriteItems -> reloadFavorites(favoriteItems, newData),
                        throwable -> appendData(newData)));
    }

    /**
     * Runs on the main thread; merges the favorite state into the newly loaded items
     * before handing them to the base class.
     */
    private void reloadFavorites(List favoriteItems, List newData) throws Exception {

        FavoriteStateMerger.mergeFavorites(favoriteItems, newData);
        appendData(newData);
        // Clearing after the append releases the finished request, but it also cancels any other
        // page still waiting for its favorites.
        disposables.clear();
    }

    private void appendData(List data) {
        super.addNewData(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows hold no channel item and stay as created.
        if (!(data.get(position) instanceof ChannelItem))
            return;

        ChannelItem player = (ChannelItem) data.get(position);
        ((PlayerViewHolder) holder).bind(player);
    }


}
