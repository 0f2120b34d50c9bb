/*
 * Screen that lists referral codes grouped by user. On attach it fetches the UserChildrenViewModel
 * scoped to the activity and registers itself with that model's presenter. It then asks the
 * presenter to load the element's URL. The presenter calls back into showLoading, then
 * notifyTargetController, and then showCodes, showEmptyView or error. The empty state lives in a
 * child router on the content frame, while the codes go into the RecyclerView.
 */
package com.lanravia.medal.universe.referralchilderen;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.basic.ContentElement;
import app.controller.ToolbarController;
import app.referral.children.ReferralChildrenAdapter;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import java.util.ArrayList;
import java.util.List;

public class ReferralChildrenController extends ToolbarController<ContentElement> {

    private RecyclerView recyclerView;
    private FrameLayout contentFrame;
    private UserChildrenViewModel viewModel;
    private DefaultLoadingView loadingView;

    public ReferralChildrenController(ContentElement element) {
        super(element);
    }

    public ReferralChildrenController(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_referral_children_controller, container, false);
        recyclerView = view.findViewById(R.id.rcl_list);
        contentFrame = view.findViewById(R.id.frm_content);
        // Cleared on every new view, so ensureLoadingView wraps the loading view of this layout
        // and not one from a previous view.
        loadingView = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 1-pixel-weight divider in the theme's divider color goes between rows.
        recyclerView.addItemDecoration(new LineItemDecoration(recyclerView.getContext(), getDividerColor(), 1f));
        return view;
    }

    private int getDividerColor() {
        return AndroidUtils.SystemUtils.ThemeUtils.readColor(recyclerView.getContext(), android.R.attr.divider);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Must run before loadCodes, because binding sets viewModel and points the presenter's
        // callbacks at this controller.
        bindViewModel();
        viewModel.codesPresenter.loadCodes(element().url());
    }

    public void showLoading() {
        ensureLoadingView();
        loadingView.start();
    }

    /**
     * Creates the loading wrapper lazily around R.id.loading. Without a view it leaves the field
     * unchanged.
     */
    private void ensureLoadingView() {
        if (getView() == null) {
            return;
        }
        if (loadingView == null) {
            loadingView = new DefaultLoadingView(getView().findViewById(R.id.loading));
        }
    }

    /**
     * Called by the presenter before any result, so the spinner stops before data, an empty view
     * or an error is shown.
     */
    void notifyTargetController() {
        ensureLoadingView();
        loadingView.stop();
    }

    public void error(Exception ex) {
        // Uses the prepared message for this exception when there is one. Otherwise it builds one
        // with an image chosen from the exception. Either way it adds a try-again button that
        // calls retry, plus the exception's text.
        LoadingMessage.LoadingMessageBuilder errorMessage = ErrorMessages.getMessage(ex);
        if (errorMessage == null)
            errorMessage =
                    LoadingMessage.builder()
                            .image(ErrorMessages.getImage(view().getContext(), ex));
        errorMessage.button(App.get().getString(R.string.mdl_st_common_phrase_try_again));
        errorMessage.message(ErrorMessages.getMessageString(ex));
        errorMessage.buttonClick(this::retry);
        loadingView.message(errorMessage.build());
    }

    /**
     * Reloads the same URL. The presenter shows the loading indicator again.
     */
    private void retry(View view) {
        viewModel.codesPresenter.loadCodes(element().url());
    }

    @Override
    protected void bindToolbarProvider(ToolbarHost toolbarHost) {
        super.bindToolbarProvider(toolbarHost);
        // The toolbar height is only known once it has been laid out.
        toolbarHost
                .getToolbar()
                .getView()
                .post(() -> applyToolbarMargin(toolbarHost));
    }

    /**
     * Pushes the content frame down by the toolbar's full height, so the list starts below the
     * toolbar.
     */
    private void applyToolbarMargin(ToolbarHost toolbarHost) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentFrame.getLayoutParams();
        layoutParams.setMargins(0, toolbarHost.getTotalHeight(), 0, 0);
    }

    private void bindViewModel() {
        if (getActivity() == null) {
            return;
        }
        // Scoped to the activity, so every controller in that activity shares one presenter.
        // setController replaces whichever controller registered last.
        viewModel = ViewModelProviders.of(((AppCompatActivity) getActivity())).get(UserChildrenViewModel.class);
        viewModel.codesPresenter.setController(this);
    }

    void showCodes(List<ChildrenCodes> codesList) {
        // A new adapter per result replaces any list shown before, and any empty state is removed.
        getChildRouter(contentFrame).setBackstack(new ArrayList<RouterTransaction>(), null);
        // Each call builds a new adapter over the given list instead of updating an existing one.
        final ReferralChildrenAdapter adapter = new ReferralChildrenAdapter(codesList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets EmptyChildrenController, with its default message, as the only child in the content
     * frame. It stays there until showCodes clears the child backstack.
     */
    public void showEmptyView() {
        getChildRouter(contentFrame).setRoot(RouterTransaction.with(new EmptyChildrenController()));
    }
}
