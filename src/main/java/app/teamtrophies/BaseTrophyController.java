/*
 * Base Conductor tab controller that loads a team's trophy list over HTTP and shows it in a
 * RecyclerView. getSwordObject starts the loading indicator and builds a Sword request typed by
 * TrophyListTypeToken, with this controller as the callback. onResponse stops the loading
 * indicator and routes the result. A non-empty list goes through bind, which prepares the recycler
 * and loading view and then hands the data to the subclass's initList. An empty list pushes an
 * EmptyController. Null data is reported through onFailure.
 */
package app.teamtrophies;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.sword.listener.Callback;
import app.factory2.DensityUtils;
import okhttp3.Request;
import app.conductor.tabs.TabContentFragment;

import com.bluelinelabs.conductor.Controller.RetainViewMode;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.AppServices.ResourceUtils;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.sword.Sword;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseTrophyController extends TabContentFragment<List<SmTeamTrophy>> {

    /**
     * Set by the subclass inside initList and read back through getSmTeamTrophies.
     */
    private List<SmTeamTrophy> smTeamTrophies;
    @Nullable
    private DefaultLoadingView loading;
    @Nullable
    private RecyclerView recyclerView;

    protected final List<SmTeamTrophy> getSmTeamTrophies() {
        return this.smTeamTrophies;
    }

    protected final void setSmTeamTrophies(List<SmTeamTrophy> smTeamTrophies) {
        this.smTeamTrophies = smTeamTrophies;
    }

    protected final DefaultLoadingView getLoading() {
        return this.loading;
    }

    protected final void setLoading(DefaultLoadingView loading) {
        this.loading = loading;
    }

    @Nullable
    protected final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    protected final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseTrophyController(@Nullable Bundle bundle) {
        super(bundle);
    }

    public BaseTrophyController(ContentItem<List<SmTeamTrophy>> tabContent, int pos) {
        super(tabContent, pos);
        // With RETAIN_DETACH, Conductor keeps this controller's view when it is detached, so the
        // recycler and the loading wrapper survive tab switches.
        this.setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @NotNull
    @Override
    public Sword<List<SmTeamTrophy>> getSwordObject(@NotNull Request request) {

        // The indicator starts here, before the request is built, so it is visible for the whole
        // time the request is pending.
        this.startLoading();
        // The token's type tells Sword to parse the body as a list of SmTeamTrophy, and passing
        // this controller as the Callback ties the response back to it.
        Sword sword = Sword.builder(request, (new TrophyListTypeToken()).getType(), (Callback)this).build();
        return sword;
    }

    @Override
    public void showEmptyView() {
        ViewGroup container = (ViewGroup) this.getView();
        if (container != null) {
            Router router = this.getChildRouter(container);
            // Hosts the empty state in a child router on the root view, and each call pushes
            // another EmptyController.
            router.pushController(RouterTransaction.with(new EmptyController(EmptyType.DEFAULT)));
        }

    }

    @Override
    public void bind(@NotNull List<SmTeamTrophy> smTeamTrophiesData) {

        // With no view attached the data is dropped and nothing is bound.
        if (this.getView() == null) {

        } else {

            this.hideRefreshing();
            this.initList(smTeamTrophiesData);
        }

    }

    // Sets up the recycler and the loading view, pushing the loading view 60dp down
    private final void hideRefreshing() {

        View view = this.getView();
        // The recycler is looked up afresh on each bind and stays null if the layout lacks
        // R.id.recycler.
        this.recyclerView = view != null ? (RecyclerView)view.findViewById(R.id.recycler) : null;
        RecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        View rootView = this.getView();

        // rootView is not null-checked because bind calls this only after confirming that getView
        // is non-null.
        View loadingView = rootView.findViewById(R.id.loading );

        // The loading wrapper is created once and reused on later binds.
        if (this.loading == null) {
            this.loading = new DefaultLoadingView(loadingView);
        }

        ViewGroup.LayoutParams _layoutParams = loadingView.getLayoutParams();
        // The margin is applied only when the parent's layout params support margins; otherwise
        // the view is left as it is.
        ViewGroup.MarginLayoutParams layoutParams = _layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)_layoutParams : null;
        if (layoutParams != null) {
            layoutParams.topMargin = DensityUtils.toPx(60.0F);
            loadingView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResponse(@Nullable List<SmTeamTrophy> data) {

        View view = this.getView();
        if (view != null) {
            // Loading stops before any branch runs, so the indicator clears on success, empty data
            // and null data alike.
            this.stopLoading(view);
            if (data != null) {
                if (!data.isEmpty()) {
                    this.bind(data);
                } else {
                    this.showEmptyView();
                }
            } else {
                this.onFailure(new Exception(ResourceUtils.getString(R.string.mdl_st_common_sentence_no_trophies_data)));
            }

        }

    }

    /**
     * Called from bind after the recycler lookup, and the recycler may still be null here.
     */
    public abstract void initList(List<SmTeamTrophy> smTeamTrophiesList);
}
