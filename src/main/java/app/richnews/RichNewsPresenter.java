package app.richnews;

import ads.entry.NewsArticle;

import android.support.annotation.NonNull;

import okhttp3.Request;
import app.net.ApiClient;
import app.sword.listener.Callback;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;

public final class RichNewsPresenter implements RichNewsLoader {
		private NewsDetailContract view;

		/**
		 * The url is passed through ApiClient.getUrl before the request is built, and the body is
		 * parsed as NewsArticle.
		 */
		@Override public void load(@NonNull String url) {
			Sword.builder(
					new Request.Builder().get().url(ApiClient.getUrl(url)).build(), (Type) NewsArticle.class,
					new LoadCallback()).build()
					.start();
		}

		public final NewsDetailContract getView() {
			return view;
		}

		public final void setView(NewsDetailContract newsDetailContract) {
			this.view = newsDetailContract;
		}

		public final void attach(NewsDetailContract view) {
			this.view = view;
		}

		public final void detach() {
			this.view = null;
		}

		public final class LoadCallback implements Callback<NewsArticle> {

			/**
			 * The view may already be null from detach() after onDestroyView, so late responses
			 * are dropped.
			 */
			@Override public void onResponse(NewsArticle article) {
				if (view == null) {
					return;
				}
				// A null body is reported as a failure with the generic "operation failed" string
				// instead of reaching show().
				if (article == null) {
					view.failedToLoad(new Exception(
							App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed)));
				} else {
					view.show(article);
				}
			}

			@Override public void onFailure(@NonNull Exception e) {
				if (view == null) {
					return;
				}
				view.failedToLoad(e);
			}
		}

	}
