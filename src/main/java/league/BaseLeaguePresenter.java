/*
 * Connects a LeagueView to a LeagueRepository. fetchLeagueList binds the repository's live data to
 * the view's lifecycle once per attach, and afterwards only asks the repository to load again.
 * LeagueResponseObserver passes results to handleLeagueResponse while a view is attached. That
 * method keeps a snapshot of the last response, so the first result reaches the view whole and
 * later ones are reduced to the items whose followed flag changed. viewAttach must come before
 * fetchLeagueList, since a fetch without a view is skipped.
 */
package league;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import app.geo.ChannelItem;
import app.geo.LeagueResponse;
import app.sports.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLeaguePresenter<T extends LeagueView> implements LeaguePresenter<T> {

    private final LeagueRepository repository;
    /**
     * True after each viewAttach; decides whether the next fetch still has to register an observer
     * for the current view.
     */
    private boolean firstFetch = true;

    private T view;

    /**
     * Snapshot of the last response that carried data, compared with the next one to find changed
     * items; null until the first data arrives.
     */
    private LeagueResponse response;

    public BaseLeaguePresenter(LeagueRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    protected final T getView() {
        return view;
    }

    protected final void setView(T view) {
        this.view = view;
    }

    protected final LeagueResponse getLeagueListResponse() {
        return this.response;
    }

    protected final void setLeagueListResponse(LeagueResponse response) {
        this.response = response;
    }

    @Override
    public void fetchLeagueList() {
        T view = this.view;
        // Without a view nothing happens and firstFetch keeps its value, so the observer is
        // registered on the first fetch after the next attach.
        if (view == null) {
            return;
        }

        if (firstFetch) {
            // Observe the repository's live data only once per attached view
            this.repository.fetchLeagueList()
                    .observe((LifecycleOwner) view,
                            (Observer) (new LeagueResponseObserver()));
            this.firstFetch = false;

        } else {
            // The returned live data is not observed again here; results reach the observer from
            // the first fetch as long as the repository returns the same instance.
            this.repository.fetchLeagueList();
        }

    }

    @Override
    public void leagueListClear() {
        this.repository.resetLeagueList();
    }

    @Override
    public void viewAttach(T view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // Reset so the next fetch registers an observer bound to this view's lifecycle.
        this.firstFetch = true;
    }

    @Override
    public void viewDetach() {
        this.view = null;
    }

    /**
     * A result with data leads to showData on the first response or to dataChange with the changed
     * items afterwards. A result holding an exception leads to error with it. A null result, or
     * one with neither data nor exception, gets a "Null response" exception.
     */
    private final void handleLeagueResponse(Result<LeagueResponse> result, LeagueView view) {
        if (result != null) {
            LeagueResponse data = result.getData();
            if (data != null) {
                List<ChannelItem> changedLeagues = new ArrayList<>();
                boolean firstResponse = true;
                LeagueResponse oldResponse = this.response;
                if (oldResponse != null) {
                    // A response was already shown, so only the changed items are passed on
                    changedLeagues.addAll(this.mergeLeagues(oldResponse, result));
                    firstResponse = false;
                }

                // The snapshot gets its own ArrayList, so items the repository later replaces in
                // its list do not change the copy that mergeLeagues compares against.
                List<ChannelItem> leagueList = new ArrayList<>();
                Collection<ChannelItem> leagueCollection = leagueList;
                List<ChannelItem> newLeagues = data.leagueList();
                Intrinsics.checkExpressionValueIsNotNull(newLeagues, "data.leagueList()");
                leagueCollection.addAll(newLeagues);
                LeagueResponse newResponse = LeagueResponse.builder().code(data.code())
                        .actionBaseUrl(data.actionBaseUrl()).leagueList(leagueList)
                        .trends(data.trends())
                        .actionBaseUrl(data.actionBaseUrl())
                        .build();
                this.response = newResponse;
                if (firstResponse) {
                    view.showData(data);
                } else {
                    view.dataChange(changedLeagues);
                }
                return;
            }
        }

        Exception exception;
        if (result != null) {
            exception = result.getException();
            if (exception != null) {
                view.error(exception);
                return;
            }
        }

        exception = new Exception("Null response");
        view.error(exception);
    }

    // Collects the new items whose followed state differs from the old item with the same id
    private final List<ChannelItem> mergeLeagues(LeagueResponse oldLeagueList, Result<LeagueResponse> newLeagueList) {
        // Example: old A (not followed) and B (followed) against new A (followed) and B (followed)
        // give a list with only the new A. Items found in just one list, or with an unchanged
        // flag, are left out.
        List<ChannelItem> leagues = new ArrayList<>();
        for (ChannelItem item : oldLeagueList.leagueList()) {
            ChannelItem changed = null;
            LeagueResponse newData = newLeagueList.getData();
            if (newData == null) continue;
            List<ChannelItem> newLeagues = newData.leagueList();
            if (newLeagues == null) continue;
            for (ChannelItem newLeague : newLeagues) {
                if (Intrinsics.areEqual(newLeague.id(), item.id()) && newLeague.followed() != item.followed()) {
                    changed = newLeague;
                    break;
                }
            }
            if (changed == null) continue;
            leagues.add(changed);
        }

        return leagues;
    }

    @Override
    public List<ChannelItem> leagues() {
        return this.response != null ? this.response.leagueList() : null;
    }

    @Override
    public LeagueResponse leagueListResponse() {

        return response;

    }

    public final class LeagueResponseObserver implements Observer<Result<LeagueResponse>> {

        @Override
        public void onChanged(Result<LeagueResponse> result) {
            // Results that arrive while no view is attached are dropped.
            T view = BaseLeaguePresenter.this.getView();
            if (view != null) {
                BaseLeaguePresenter.this.handleLeagueResponse(result, view);
            }
        }
    }
}
