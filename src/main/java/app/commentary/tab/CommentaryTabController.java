/*
 * Hosts the commentary tab as a Conductor lifecycle controller that acts as the view for a
 * CommentaryPresenter. The tab content travels in the controller's args bundle so it survives
 * recreation. The presenter is built from that content and the controller's instance id the first
 * time a view is created, then kept for the controller's life. The presenter drives the screen
 * through showLoading, hideLoading, showData and error, and showData feeds a CommentaryAdapter
 * that outlives individual views. Attach, detach and destroy callbacks go to the presenter, and
 * retries and refreshes go back as fetchData or refresh.
 */
package app.commentary.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryPresenter;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryPresenterImpl;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryRepository;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryRepositoryImpl;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryView;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;

import app.commentary.adapter.CommentaryAdapter;
import app.commentary.Commentary;
import app.commentary.CommentaryEvent;
import app.commentary.CommentaryTabContent;
import app.basic.ContentController;
import app.conductor.tabs.TabContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryTabController extends com.bluelinelabs.conductor.archlifecycle.LifecycleController implements CommentaryView {

    /**
     * Set by either constructor; it stays null when the bundle lacks it, and onCreateView then
     * throws when it needs to build a presenter.
     */
    private CommentaryTabContent tabContent;

    private RecyclerView recyclerView;
    /**
     * Created by the first showData and kept after onDestroyView, so later data is diffed into the
     * same adapter rather than replacing it.
     */
    private CommentaryAdapter adapter;
    private DefaultLoadingView loadingView;

    private CommentaryPresenter presenter;

    public final CommentaryPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(CommentaryPresenter presenter) {
        this.presenter = presenter;
    }

    public CommentaryTabController(CommentaryTabContent tabContent) {
        super();
        Intrinsics.checkParameterIsNotNull(tabContent, "tabContent");
        this.tabContent = tabContent;
        // Stored under the same key the bundle constructor reads, which lets Conductor restore the
        // controller from its args alone.
        this.getArgs().putParcelable("tab_content", (Parcelable) this.tabContent);
    }

    public CommentaryTabController(Bundle bundle) {
        super(bundle);
        // A bundle without the key leaves tabContent unset instead of failing here.
        if (bundle != null && bundle.getParcelable("tab_content") != null) {
            Parcelable parcelable = bundle.getParcelable("tab_content");
            if (parcelable == null) {
                Intrinsics.throwNpe();
            }

            this.tabContent = (CommentaryTabContent) parcelable;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");

        // Built once per controller: after a view is destroyed and recreated, the existing
        // presenter and its repository are reused.
        if (this.presenter == null) {
            String instanceId = this.getInstanceId();
            Intrinsics.checkExpressionValueIsNotNull(instanceId, "instanceId");
            String livetrackerInstanceId = instanceId;
            CommentaryTabContent currentTabContent = this.tabContent;
            if (currentTabContent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabContent");
            }

            TabContent content = currentTabContent;
            CommentaryRepository repository = new CommentaryRepositoryImpl(livetrackerInstanceId, content);
            this.presenter = (CommentaryPresenter) (new CommentaryPresenterImpl(repository));
        }
        View v = inflater.inflate(R.layout.m_match_detail_livetracker_commentary_controller, container, false);
        // Views are bound before the presenter is attached and asked to fetch, since its callbacks
        // read recyclerView and loadingView and would throw if those were still null.
        if (v != null) {
            this.bindViews(v);
            if (this.presenter != null) {
                CommentaryPresenter attachingPresenter = this.presenter;
                if (attachingPresenter == null) {
                    Intrinsics.throwNpe();
                }
                // onAttach calls attachView again once the view is attached, so the presenter
                // receives it twice for each new view.
                attachingPresenter.attachView((CommentaryView) this);
            }

            if (this.presenter != null) {
                CommentaryPresenter fetchingPresenter = this.presenter;
                if (fetchingPresenter == null) {
                    Intrinsics.throwNpe();
                }

                fetchingPresenter.fetchData();
            }
        }

        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return v;
    }

    private void bindViews(View v) {
        View recyclerItem = v.findViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerItem, "v.findViewById(R.id.recycler)");
        this.recyclerView = (RecyclerView) recyclerItem;
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recycler.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this.getActivity())));
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recycler.setNestedScrollingEnabled(false);
        this.loadingView = new DefaultLoadingView(v.findViewById(R.id.loading));
        DefaultLoadingView loading = this.loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
        }

        // The loading view starts stopped; showLoading or error starts it.
        loading.stop();
    }

    @Override
    public void showLoading() {
        // Like the other presenter callbacks, this requires a live view: after onDestroyView the
        // field is null and the Kotlin check throws.
        DefaultLoadingView loading = this.loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
        }

        loading.start();
    }

    @Override
    public void hideLoading() {
        DefaultLoadingView loading = this.loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
        }

        loading.stop();
    }

    @Override
    public void showData(Commentary data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // Reattaches the retained adapter after a view recreation, when the new recycler starts
        // with none; on the very first call both are null and nothing happens.
        if (recycler.getAdapter() != this.adapter) {
            RecyclerView adapterRecycler = this.recyclerView;
            if (adapterRecycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            adapterRecycler.setAdapter((RecyclerView.Adapter) this.adapter);
        }

        CommentaryAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            List<CommentaryEvent> events = data.eventList();
            Intrinsics.checkExpressionValueIsNotNull(events, "data.eventList()");
            // Later data sets are diffed into the existing list by updateList.
            currentAdapter.updateList(events);
        } else {
            // The events are copied into a fresh ArrayList because the adapter keeps and mutates
            // the list it is given.
            this.adapter = new CommentaryAdapter((List) (new ArrayList((Collection) data.eventList())));
            RecyclerView newAdapterRecycler = this.recyclerView;
            if (newAdapterRecycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            newAdapterRecycler.setAdapter((RecyclerView.Adapter) this.adapter);
        }

        Controller parentController = this.getParentController();
        // The enclosing live tracker is told the list is loaded; under any other parent, or none,
        // the call is skipped.
        if (parentController != null && parentController instanceof LiveTrackerController) {
            ((LiveTrackerController) parentController).commentaryListLoaded();
        }

    }

    @Override
    public void error(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Activity activity = this.getActivity();
        // Without an activity there is no context for strings or images, so the error is dropped.
        if (activity != null) {
            DefaultLoadingView loading = this.loadingView;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loading");
            }

            // The error is shown through the loading view: it is started first, then given the
            // built message.
            loading.start();
            LoadingMessage.LoadingMessageBuilder message = ContentController.getMessage(e);
            if (message == null) {
                // When no preset message exists for the exception, a fresh builder is used with an
                // image chosen for it.
                message = LoadingMessage.builder().image(ContentController.getImage((Context) activity, e));
            }

            if (message != null) {
                message.button(activity.getString(R.string.mdl_st_common_phrase_try_again));
            }

            if (message != null) {
                message.message(AppServices.ErrorMessages.getMessageString(e));
            }

            if (message != null) {
                // The retry button asks the current presenter to fetch again. The presenter is
                // read at click time, so a null presenter makes the tap do nothing.
                message.buttonClick((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CommentaryPresenter currentPresenter = CommentaryTabController.this.getPresenter();
                        if (currentPresenter != null) {
                            currentPresenter.fetchData();
                        }

                    }
                }));
            }

            loading = this.loadingView;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loading");
            }

            loading.message(message != null ? message.build() : null);
        }

    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The adapter is detached from the recycler before the reference is dropped, while the
        // adapter itself stays in its field for the next view.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter((RecyclerView.Adapter) null);
        }
        this.recyclerView = null;
        this.loadingView = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            CommentaryPresenter currentPresenter = this.presenter;
            if (currentPresenter == null) {
                Intrinsics.throwNpe();
            }

            // Signals the presenter once the controller is gone for good; the presenter object is
            // not cleared here.
            currentPresenter.viewDestroyed();
        }

    }

    @Override
    protected void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onAttach(view);
        if (this.presenter != null) {
            CommentaryPresenter currentPresenter = this.presenter;
            if (currentPresenter == null) {
                Intrinsics.throwNpe();
            }

            currentPresenter.attachView((CommentaryView) this);
        }

    }

    @Override
    protected void onDetach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onDetach(view);
        if (this.presenter != null) {
            CommentaryPresenter currentPresenter = this.presenter;
            if (currentPresenter == null) {
                Intrinsics.throwNpe();
            }

            // Pairs with onAttach; Conductor calls it before onDestroyView clears the view fields.
            currentPresenter.detachView();
        }

    }

    /**
     * Asks the presenter to refresh; before the first onCreateView there is no presenter and the
     * call does nothing.
     */
    public final void refreshList() {
        if (this.presenter != null) {
            CommentaryPresenter currentPresenter = this.presenter;
            if (currentPresenter == null) {
                Intrinsics.throwNpe();
            }

            currentPresenter.refresh();
        }

    }

}
