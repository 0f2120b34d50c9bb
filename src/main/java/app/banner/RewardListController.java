/*
 * Controller screen that loads a list over the network and shows it with a ListBinder.
 * onViewCreated builds the binder and a stopped loading indicator. provideOperation builds the
 * request for the element's URL, pads the indicator below the toolbar, starts it and returns the
 * task. onResponse stops loading, then binds and caches the result, while onFailure shows an error
 * message with a retry button that calls reset. The list's scroll position is saved and restored
 * through the layout manager under one fixed bundle key.
 */
package app.banner;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.list.ListSettings;

import app.basic.ContentController;
import app.basic.ContentElement;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import app.operation.OperationTask;
import app.sword.listener.Callback;
import app.target.PageElement;

public class RewardListController extends ContentController<ListSettings> {

	private ListBinder binder;
	private DefaultLoadingView loadingIndicator;

	public RewardListController(int bound, ContentElement bundle) {
		super(bound, bundle);
	}

	public RewardListController(Bundle bundle) {
		super(bundle);
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		this.binder = ListBinder.create(view);
		applyBinder(binder);
		loadingIndicator = new DefaultLoadingView(ViewUtils.findRequired(view, R.id.loading));
		loadingIndicator.stop();
	}

	@Override
	protected OperationTask<ListSettings> provideOperation(ContentElement args, Callback<ListSettings> callback) {
		// The request is built from the content element's URL and delivers its result to the given
		// callback.
		final Sword sword = Sword.builder(ApiClient.getRequest(args.url()), PageElement.class, callback).build();
		// Padding runs before ensureLoadingView, so when no indicator exists yet it is skipped for
		// this load.
		notifyTargetController();
		ensureLoadingView();
		loadingIndicator.start();
		return new OperationTask<>(getInstanceId(), sword);
	}

	private void notifyTargetController() {
		if (loadingIndicator == null) {
			return;
		}
		ToolbarHost toolbarHost = getToolbarProvider();
		if (toolbarHost != null) {
			// Top padding equal to the toolbar's total height keeps the indicator below the
			// toolbar.
			loadingIndicator.view().setPadding(0, toolbarHost.getTotalHeight(), 0, 0);
		}
	}

	private void ensureLoadingView() {
		if (loadingIndicator == null) {
			loadingIndicator = new DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading));
		}
	}

	@Override
	protected void onResponse(ListSettings data) {
		// Responses arriving after the controller is destroyed or detached from its activity are
		// dropped.
		if (isDestroyed()) {
			return;
		}
		if (getActivity() == null) {
			return;
		}
		hideLoading();
		if (data == null) {
			// A null result is reported as a failure, so the user sees the retry message instead
			// of an empty list.
			postFailure(new Exception("null response"));
		} else {
			binder.bind(data);
			setCache(data);
		}
	}

	@Override
	protected void onFailure(Exception e) {
		if (isDestroyed() || getActivity() == null || getView() == null) {
			return;
		}
		// getMessage may supply a prepared builder; otherwise one is made with an image chosen for
		// the exception, and both get the same button and text.
		LoadingMessage.LoadingMessageBuilder messageBuilder = getMessage(e);
		if (messageBuilder == null) {
			messageBuilder = LoadingMessage.builder()
					.image(getImage(view().getContext(), e));
		}
		messageBuilder.button(getActivity().getString(R.string.mdl_st_common_phrase_try_again));
		messageBuilder.message(AppServices.ErrorMessages.getMessageString(e));
		messageBuilder.buttonClick(view -> retry(view));
		loadingIndicator.message(messageBuilder.build());
	}


	private void retry(View view) {
		// The clicked view is not used; retrying relies on reset.
		reset();
	}


	@Override
	protected void onSaveViewState(View view, Bundle outState) {
		super.onSaveViewState(view, outState);

		// Saving is skipped when no layout manager is attached; the key must match the one read in
		// onRestoreViewState.
		final RecyclerView.LayoutManager lm = binder.recyclerView().getLayoutManager();
		if (lm == null) return;
		outState.putParcelable("universe_networklistcontroller_list_state", lm.onSaveInstanceState());
	}

	@Override
	protected void onRestoreViewState(View view, Bundle savedViewState) {
		super.onRestoreViewState(view, savedViewState);

		final Parcelable state = savedViewState.getParcelable("universe_networklistcontroller_list_state");

		// Nothing is restored when no state was saved under the key or no layout manager is
		// attached.
		if (state == null) return;

		final RecyclerView.LayoutManager lm = binder.recyclerView().getLayoutManager();
		if (lm == null) return;

		lm.onRestoreInstanceState(state);
	}

	private void hideLoading() {
		if (isDestroyed()) {
			return;
		}
		// Creates the indicator if it was never made, so stop always has one to act on.
		ensureLoadingView();
		loadingIndicator.stop();
	}

}
