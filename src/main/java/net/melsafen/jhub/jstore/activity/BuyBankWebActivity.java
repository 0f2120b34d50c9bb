package net.melsafen.jhub.jstore.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import net.melsafen.amaroidsdk.TrackName;
import net.melsafen.jhub.json.SonIPG;
import net.melsafen.jhub.json.SonSuccess;
import net.melsafen.jhub.util.AccountUtil;
import net.melsafen.jhub.util.ApiTask;
import net.melsafen.jhub.util.DialogUtil;

import app.service3.AmaroidTracker;
import app.service3.ServiceClient;
import com.lanravia.medal.R;

@TrackName("CharkhonehIPG")
public class BuyBankWebActivity extends Activity implements RetryListener {

	/**
	 * Fetches gateway parameters off the main thread. Its callbacks show the spinner before the
	 * call and hide it after, and they return early while the activity is finishing so that no
	 * dialog or view of a closing screen is touched.
	 */
	private class IpgLoadTask extends ApiTask<Void, Void, SonIPG> {

		@Override
		protected SonIPG doInBackground(Void... params) {
			// Reads factorId when the task runs, so -1 is sent when the intent carried no
			// PARAM_FACTOR_ID extra.
			return ServiceClient.getInstance().getIpgParams(factorId, AccountUtil.getAccount());
		}

		@Override
		protected void onWarnings(List<String> result) {
			// ignore warnings
		}

		@Override
		protected void onIpgLoaded(SonIPG ipgData) {
			if (isFinishing())
				return;
			setProgressVisible(false);
			postToGateway(ipgData);
		}

		@Override
		protected void onIpgFailed(SonIPG sonIPG) {
			if (isFinishing())
				return;

			// A dialog appears only for a non-empty detail, and dismissing it closes the activity.
			// With no detail, the spinner is hidden and the screen stays open with nothing loaded.
			if (sonIPG.getErrorDetail() != null && !sonIPG.getErrorDetail().isEmpty()) {
				DialogUtil.showMessage(BuyBankWebActivity.this, sonIPG.getErrorDetail(), new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						BuyBankWebActivity.this.finish();
					}
				});
			}
			setProgressVisible(false);
		}

		@Override
		protected void onPreExecute() {
			setProgressVisible(true);
		}
	}

	private class PaymentWebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			setProgressVisible(false);
			pageFinished = true;
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Checked first, so a finishing activity never shows the address bar or the spinner;
			// super is skipped on this path.
			if (url.contains("/empty.html")) {
				setResult(RESULT_OK);
				finish();
				return;
			} else {
				try {
					URI uri = new URI(url);
					StringBuilder fancyUrl = new StringBuilder();
					String scheme = uri.getScheme();
					if (scheme.equals("https")) {
						fancyUrl.append("<font color=\"#0b8043\">" + scheme + "://</font>")
								.append("<font color=\"#000000\">" + uri.getHost() + "</font>")
								.append("<font color=\"#9f9f9f\">" + uri.getPath() + "</font>");
						((TextView) findViewById(R.id.textUrl)).setText(Html.fromHtml(fancyUrl.toString()));
						findViewById(R.id.linUrl).setVisibility(View.VISIBLE);
						findViewById(R.id.linUrl).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// When the WebView holds no certificate the click does nothing;
								// otherwise the certificate's toString text is shown as a message.
								if (webView.getCertificate() != null) {
									DialogUtil.showMessage(BuyBankWebActivity.this, webView.getCertificate().toString(),
											null);
								}
							}
						});
					} else {
						findViewById(R.id.linUrl).setVisibility(View.INVISIBLE);
						findViewById(R.id.linUrl).setOnClickListener(null);
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
			setProgressVisible(true);

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			if (request.getUrl().toString().contains("parshub://return")) {
				BuyBankWebActivity.this.finish();
				return true;
			}
			return false;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("parshub://return")) {
				BuyBankWebActivity.this.finish();
				return true;
			}
			return false;
		}
	}

	private String cellNumber;
	private Long factorId;
	private ApiTask<Void, Void, ? extends SonSuccess> loadTask;

	private boolean pageFinished = false;

	private ConnectivityReceiver receiver;

	private WebView webView;

	private void reloadIfNotFinished() {
		if (!pageFinished)
			startLoad();
	}

	private void setupWebView() {
		findViewById(R.id.linUrl).setVisibility(View.INVISIBLE);
		webView = (WebView) findViewById(R.id.web);

		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);

		webView.clearCache(true);

		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);

		webView.setWebViewClient(new PaymentWebClient());

		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// The suffix is appended with no separator: for package a.b at versionCode 7 the agent
			// ends in ...JHub/a.b/7. If the package info is missing, the default agent is kept and
			// only an error is logged.
			String userAgent = webView.getSettings().getUserAgentString() + "JHub/" + info.packageName + "/"
					+ info.versionCode;
			webView.getSettings().setUserAgentString(userAgent);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("BuyBankWebActivity", "failed to get package info!!");
		}
	}

	private void postToGateway(SonIPG ipgData) {
		// Locale.US keeps the %d digits ASCII. With factorId 42 the form carries ResNum=42, and
		// only RedirectURL goes through URLEncoder.
		final String post = String.format(Locale.US, "language=fa&TerminalId=%s&Amount=%d&ResNum=%s&RedirectURL=%s&CellNumber=%s",
				ipgData.getMerchantId(), ipgData.getAmount(), factorId, URLEncoder.encode(ipgData.getReturnUrl()),
				cellNumber);

		webView.postUrl(ipgData.getGatewayUrl(), post.getBytes());
	}

	private void setProgressVisible(boolean visible) {
		findViewById(R.id.progressOnscreen).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void startLoad() {
		// Cancels any earlier task before starting a new one, so loadTask only ever refers to the
		// newest fetch.
		if (loadTask != null)
			loadTask.cancel(true);

		loadTask = new IpgLoadTask();
		loadTask.execute();
	}

	@Override
	public void retry() {
		reloadIfNotFinished();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme must be applied before super.onCreate and setContentView so that the inflated
		// views use it.
		setTheme(R.style.CH_SDK_common);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		receiver = new ConnectivityReceiver(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ch_sdk_buy_credit_web);

		factorId = getIntent().getLongExtra("PARAM_FACTOR_ID", -1);
		cellNumber = getIntent().getStringExtra("PARAM_CELL_NUMBER");

		setupWebView();

		if (AmaroidTracker.isAvailable() && !AmaroidTracker.isAutoTrackViewActivityEnabled(this))
			AmaroidTracker.trackViewSubject(this, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		receiver.unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		receiver.register(this);
		// On the first resume pageFinished is false, so this starts the initial parameter fetch.
		reloadIfNotFinished();
	}
}
