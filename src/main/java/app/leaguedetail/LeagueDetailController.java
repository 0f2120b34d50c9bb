package app.leaguedetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;
import app.geo.ChannelItem;
import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;
import app.league.LeagueEventHandler;
import app.league2.AboutLeague;
import app.league2.LeagueSettings;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import okhttp3.Request;

public final class LeagueDetailController extends TabContentFragment<AboutLeague> implements LeagueDetailCallback {

    private RecyclerView recycler;
    private LeagueDetailAdapter adapter;
    private LeagueDetail leagueDetail;

    public LeagueDetailController(TabContent<AboutLeague> tabContent, int position) {
        super(tabContent, position);
    }

    public LeagueDetailController(Bundle bundle) {
        super(bundle);
    }

    /**
     * The request is typed through LeagueDetailTypeToken so it yields AboutLeague content.
     */
    @Override
    public Sword<AboutLeague> getSwordObject(Request request) {
        Sword sword = Sword.builder(request, new LeagueDetailTypeToken().getType(), this).build();
        return sword;
    }


    /**
     * Only acts while the view exists; the empty screen goes on a child router hosted in the root
     * view.
     */
    @Override
    public void showEmptyView() {
        ViewGroup root = (ViewGroup) getView();
        if (root != null) {
            Router router = getChildRouter(root);
            router.pushController(RouterTransaction.with(new EmptyController(EmptyType.LEAGUE_ABOUT)));
        }
    }

    /**
     * Must run before bind; otherwise the countdown and progress rows are left out and the
     * countdown falls back to a null date.
     */
    @Override
    public void applyLeagueDetail(LeagueDetail leagueDetail) {
        this.leagueDetail = leagueDetail;
    }

    /**
     * A null content keeps the current list. Each bind replaces the adapter with a freshly built
     * one.
     */
    @Override
    public void bind(AboutLeague content) {
        if (content == null) {
            return;
        }
        View root = getView();
        if (root != null) {
            recycler = root.findViewById(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(root.getContext()));
            adapter = new LeagueDetailAdapter(new LeagueDetailItemBuilder(root.getContext(), content, leagueDetail).adapt());
            recycler.setAdapter(adapter);
        }

    }

    /**
     * Raises the league event only when leagueDetail, its info and its league are all present.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (leagueDetail != null) {
            LeagueSettings leagueInfo = leagueDetail.leagueInfo();
            if (leagueInfo != null) {
                ChannelItem channelItem = leagueInfo.league();
                if (channelItem != null) {
                    LeagueEventHandler.Companion.raise(getParentController(), channelItem.id(), channelItem.title(), AboutLeague.class);
                }
            }
        }
    }

    /**
     * Drops the view reference, since the view is gone while the controller lives on.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        recycler = null;
    }

}
