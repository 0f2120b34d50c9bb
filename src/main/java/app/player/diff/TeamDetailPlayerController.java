/*
 * Conductor tab controller that loads a list of squad sections through Sword and shows them in a
 * RecyclerView of titles, players and one ad slot. bind checks for a view and data, restores saved
 * scroll state, then fetches the user's player favourites on an IO thread. When the favourites
 * arrive, the sections are flattened and each player is rebuilt with a flag saying whether its
 * participant id is a favourite; the adapter is then created or diffed. Scroll state is saved
 * under "linear_layout_state" and applied on the next bind. The favourites subscription is cleared
 * on each bind and on detach.
 */
package app.player.diff;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.reflect.TypeToken;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.sword.Sword;

import okhttp3.Request;
import app.channels2.SubscribableItem;
import app.conductor.tabs.TabContentFragment;
import app.push3.PushChannel;
import app.sports.ChannelItem;
import app.sports.ChannelSubscription;
import app.team.TeamInfoPage;
import app.team2.EmptyTabController;
import app.team2.TeamDetailAware;
import app.team2.TeamEventHandler;
import app.theme.AndroidUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailPlayerController extends TabContentFragment<List<TeamDetailPlayer>> implements TeamDetailAware {

    private TeamInfoPage teamDetail;
    private Parcelable layoutState;
    private TeamDetailAdapter adapter;
    private RecyclerView recyclerView;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public TeamDetailPlayerController(Bundle args) {
        super(args);
    }

    public TeamDetailPlayerController(ContentItem<List<TeamDetailPlayer>> request, int t) {
        super(request, t);
    }

    @Override
    public Sword<List<TeamDetailPlayer>> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic List<TeamDetailPlayer> type, so Sword
        // deserialises a list of sections.
        return Sword.<List<TeamDetailPlayer>>builder(request, new TypeToken<List<TeamDetailPlayer>>() {
        }.getType(), this)
                .build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        if (view == null) return;
        EmptyTabController emptyTabController = new EmptyTabController(null);
        // The empty tab is pushed onto a child router hosted in this controller's own view.
        Router router = getChildRouter(view);
        router.pushController(RouterTransaction.with(emptyTabController));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        bindRefreshLayout(view);
        return view;
    }

    private void bindRefreshLayout(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new LineItemDecoration(getActivity(), AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(), android.R.attr.divider), 1f));

        // This is reset on every view creation, so the first favourites result after a recreation
        // builds a fresh adapter for the new RecyclerView instead of diffing into the old one.
        adapter = null;
    }

    @Override
    public void bind(List<TeamDetailPlayer> data) {
        if (getView() == null) {
            return;
        }
        if (data == null || data.size() == 0) {
            showEmptyView();
            return;
        }

        // Saved scroll state is applied once, then dropped so later binds don't jump back to it.
        if (layoutState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
            layoutState = null;
        }
        subscribeFavorites(data);
    }

    private void subscribeFavorites(List<TeamDetailPlayer> data) {
        // Clearing drops any earlier favourites request, so a result for older data can't
        // overwrite newer data.
        subscriptions.clear();
        subscriptions.add(App.environment().favoriteService().favoriteIO()
                .listBySubscribeType(PushChannel.PLAYER.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    onFavoritesLoaded(data, s);
                }, throwable -> {
                })
        );

    }

    private void onFavoritesLoaded(List data, List favorites) throws Exception {
        applyFavorites(data, favorites);
    }

    private void applyFavorites(List<TeamDetailPlayer> data, List<SubscribableItem> favorites) {
        // The list is flattened to title, players and ad entries. Only the ChannelItem entries are
        // rewritten below.
        List list = flattenItems(data);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ChannelItem) {
                boolean alarm = false;
                if (favorites != null)
                    for (SubscribableItem item : favorites) {
                        // A player is flagged if any favourite shares its participant id. With
                        // null favourites every player gets false.
                        if (((ChannelItem) list.get(i)).participant().id().equals(item.id()))
                            alarm = true;
                    }
                // The entry is replaced with a rebuilt copy that carries
                // ChannelSubscription(alarm), rather than the original being changed.
                list.set(i, ((ChannelItem) list.get(i)).toBuilder().subscription(new ChannelSubscription(alarm)).build());
            }
        }
        // The first result after a view is created sets the adapter, and later results go through
        // the diff.
        if (adapter == null) {
            adapter = new TeamDetailAdapter(list);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(list);
        }
    }

    /**
     * Two sections, A with p1 and p2 and B with p3, give ["A", p1, p2, ad, "B", p3]. The ad object
     * is added only after the first section.
     */
    private List flattenItems(List<TeamDetailPlayer> data) {
        List list = new ArrayList();
        if (data == null)
            return list;
        boolean adsAdded = false;
        for (TeamDetailPlayer player : data) {
            list.add(player.title());
            for (ChannelItem channelItem : player.players()) {
                list.add(channelItem);
            }
            if (!adsAdded) {
                adsAdded = true;
                // plain object marks the slot the adapter fills with an ad
                list.add(new Object());
            }
        }
        return list;
    }

    @Override
    public void applyTeamDetail(TeamInfoPage page) {
        this.teamDetail = page;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The team event is raised only when the page has arrived and the team has a name.
        if (teamDetail != null && teamDetail.teamInfo().team().name() != null) {
            TeamEventHandler.Companion.raise(getParentController(), teamDetail.teamInfo().team().id(), teamDetail.teamInfo().team().name(), TeamDetailPlayer.class);
        }

    }


    @Override
    protected void onSaveViewState(View view, final Bundle outState) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // The layout manager's scroll state is stored so onRestoreViewState can hand it to the
            // next bind.
            outState.putParcelable("linear_layout_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
        super.onSaveViewState(view, outState);

    }

    @Override
    protected void onRestoreViewState(View view, final Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // If the key is absent this stays null, and bind skips the restore.
        layoutState = (Parcelable) savedViewState.get("linear_layout_state");
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Pending favourites work is cancelled so no result reaches a detached view.
        subscriptions.clear();
    }
}
