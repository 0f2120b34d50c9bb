/*
 * Binds a PlayerStatDetail to the RecyclerView found by R.id.recycler, filling it with the first
 * page of players and handing further paging to a Paginator.
 */
package app.player.statdetail;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import app.group.Paginator;
import app.league2.Player;
import app.group.PageResponse;
import com.google.gson.reflect.TypeToken;

import com.lanravia.medal.R;

import java.lang.reflect.Type;

public class PlayerStatDetailView implements Binder2<PlayerStatDetail> {

    private View _view;
    public RecyclerView rvPlayer;

    public PlayerStatDetailView(View view) {
        _view = view;
        rvPlayer = (RecyclerView) view.findViewById(R.id.recycler);
    }

    public static PlayerStatDetailView create(View view) {
        return new PlayerStatDetailView(view);
    }

    @Override
    public void bind(PlayerStatDetail data) {
        // Without a detail or its page there is nothing to show, so the list is left untouched.
        if (data == null) return;
        if (data.data() == null) return;
        rvPlayer.setLayoutManager(new LinearLayoutManager(view().getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view().getContext(), DividerItemDecoration.VERTICAL);
        rvPlayer.addItemDecoration(itemDecoration);
        // An anonymous TypeToken subclass keeps the generic PageResponse<Player> type at runtime
        // for the Paginator, which also gets the next page URL from data.data().nextPageUrl().
        Type type = new TypeToken<PageResponse<Player>>() {
        }.getType();
        final PlayerStatListAdapter adapter = new PlayerStatListAdapter(data.data().data());
        new Paginator<>(adapter, rvPlayer, data.data().nextPageUrl(), type, null).handle();
    }

    @Override
    public View view() {
        return _view;
    }
}
