package app.richnews;

import ads.entry.NewsArticle;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.atom.Universe;
import app.basic.ContentElement;
import app.controller.ToolbarController;
import app.net.ApiClient;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;

public final class RichNewsController extends ToolbarController<ContentElement> {

	private String url;
	private NewsArticle preloaded;
	public ButtonViewHolder view;
	private String currentLanguage;

	private final RichNewsPresenter presenter = new RichNewsPresenter();
	/**
	 * Stays "" unless a constructor or the role observer sets it; null means no signed-in user.
	 */
	private String role = "";

	public RichNewsController(final NewsArticle newsArticle, @NonNull final String newsArticleUrl) {
		super(ContentElement.ContentElementValue.builder().atom(Universe.atom("SelriVelNetwork"))
				.networkAtom(Universe.atom("SelriVel")).url(ApiClient.getUrl(newsArticleUrl)).build());
		// The view is kept across detach, so postCreateView and its setup do not rerun on
		// reattach.
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
		addLifecycleListener(new AttachListener());
		preloaded = newsArticle;
		this.url = newsArticleUrl;
	}

	/**
	 * url and preloaded are filled in later by onRestoreInstanceState.
	 */
	public RichNewsController(Bundle args) {
		super(args);
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
		addLifecycleListener(new AttachListener());
		AppUser user = UserManager.get().getUser().getValue();
		this.role = user == null ? null : user.role();
	}

	public RichNewsController(ContentElement networkElement) {
		super(networkElement);
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
		addLifecycleListener(new AttachListener());
		url = ApiClient.getUrl(networkElement.url());
		AppUser user = UserManager.get().getUser().getValue();
		this.role = user == null ? null : user.role();
	}

	@Override protected android.view.View createView(@NonNull final LayoutInflater inflater,
			@NonNull final ViewGroup container) {
		throw null;
	}

	@NonNull public final ButtonViewHolder getNewsView() {
		return view;
	}

	public final void setView(ButtonViewHolder newsDetailView) {
		this.view = newsDetailView;
	}

	public final String getCurrentLanguage() {
		return currentLanguage;
	}

	public final void setCurrentLanguage(String currentLanguage) {
		this.currentLanguage = currentLanguage;
	}

	@Override protected void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", url);
		// The cast requires NewsArticle to be Parcelable, otherwise saving throws
		// ClassCastException.
		outState.putParcelable("preloaded", (Parcelable) preloaded);
	}

	@Override protected void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		url = savedInstanceState.getString("url");
		preloaded = (NewsArticle) savedInstanceState.getParcelable("preloaded");
	}

	// Restarts the news view whenever the user's role changes.
	private void notifyTargetController() {
		// Bound to this controller's lifecycle and registered again each time the view is created.
		UserManager.get().getUser().observe(this, new Observer<AppUser>() {
			@Override public void onChanged(@Nullable final AppUser appUser) {
				String role = appUser == null ? null : appUser.role();
				// TextUtils.equals treats two nulls as equal, so a repeated signed-out state does
				// not restart.
				if (!TextUtils.equals(role, RichNewsController.this.role)) {
					RichNewsController.this.role = role;
					RichNewsController.this.getNewsView().start();
				}
			}
		});
	}

	@Override protected void onSaveViewState(@NonNull final android.view.View view,
			@NonNull final Bundle outState) {
		this.view.saveViewState(outState);
	}

	@Override protected void onRestoreViewState(@NonNull final android.view.View view,
			@NonNull final Bundle savedViewState) {
		this.view.restoreViewState(savedViewState);
	}

	@NonNull @Override protected android.view.View onCreateView(@NonNull LayoutInflater inflater,
			ViewGroup container) {
		return inflater.inflate(R.layout.m_rich_news, container, false);
	}

	@Override protected void onAttach(@NonNull final android.view.View view) {
		super.onAttach(view);
		currentLanguage = App.environment().language().getSelectedLanguage().languageCode();
	}

	@Override protected void onDetach(@NonNull final android.view.View view) {
		super.onDetach(view);
	}

	@Override protected void onDestroyView(@NonNull final android.view.View view) {
		super.onDestroyView(view);
		// The presenter is detached before the view is destroyed so callbacks that arrive
		// afterwards are ignored.
		presenter.detach();
		this.view.destroy();
	}

	@Override public boolean handleBack() {
		// Back is consumed only when a child controller was present in router_frame and has been
		// removed.
		if (removeCommentController()) {
			return true;
		}
		return false;
	}

	public final boolean removeCommentController() {
		final android.view.View v = getView();
		// With no view there is no router_frame to check.
		if (v == null) {
			return false;
		}
		Router router =
				getChildRouter((ViewGroup) v.findViewById(R.id.router_frame));
		if (router.hasRootController()) {
			removeChildRouter(router);
			return true;
		}
		return false;
	}

	public final class AttachListener extends Controller.LifecycleListener {
		@Override public void postCreateView(@NonNull final Controller controller,
				@NonNull final android.view.View view) {
			// The news view must be set first, because the observer, attach and start all read it
			// through getNewsView().
			setView(new ButtonViewHolder(RichNewsController.this, view, presenter, url));
			notifyTargetController();
			presenter.attach(getNewsView());
			// A preloaded article is shown directly; otherwise start() loads it from url.
			if (preloaded != null) {
				getNewsView().start(preloaded);
			} else {
				getNewsView().start();
			}
		}
	}

}
