/*
 * Shows the web page named by the path intent extra in a ProgressWebView, with the title from the
 * webtitle extra. Each load sends login tokens as headers, may first copy stored cookies into the
 * WebView, and registers three JavaScript bridges the page can call to share, open app screens or
 * return home. The activity also listens on the WEBACTIVITY RxBus channel, where a message can
 * close it or reload the page. Back walks the page history before finishing.
 */
package com.taldeza.manage.ui.findactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.accountbook.WdAccountHomeActivity;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.ui.manage.ManageListActivity;
import com.taldeza.manage.ui.myacount.MyInvitedActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;

import java.util.Date;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseSwipeActivity {

	@Bind(R.id.title_bar)
	TitleBar mTitle;
	ProgressWebView webView;
	/**
	 * Registered as soon as the activity object is created, and unregistered with this same
	 * instance in onDestroy.
	 */
	Observable<Message> messageObservable = RxBus.getInstance().register("WEBACTIVITY");
	String url;
	String webTitle;
	String cookie;

	HashMap<String, String> requestHeaders;

	@Override
	public int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	protected void initViews() {
		url = getIntent().getStringExtra("path");
		webTitle = getIntent().getStringExtra("webtitle");
		// Looked up by hand rather than bound, so it is null until this line runs; loadWebView and
		// initData both depend on it.
		webView = (ProgressWebView) findViewById(R.id.webView);

		// Clears WebView cookies left by earlier pages; syncCookies then adds the configured ones.
		CookieManager.getInstance().removeAllCookie();
		mTitle.setTitle(TextUtils.isEmpty(webTitle) ? "" : webTitle);

		loadWebView();

		messageObservable.subscribe(
				new Subscriber<Message>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Message message) {
						// What 1 closes the screen only when the message carries a non-null t.
						// What 2 is ignored. 3 falls through to 4, and both reload the page with
						// fresh headers and cookies.
						switch (message.what) {
							case 1:
								if (message.t != null) {
									WebActivity.this.finish();
								}
								break;
							case 2:
								break;
							case 3:
							case 4:
								loadWebView();
						}


					}
				}
		);
	}

	@SuppressLint("AddJavascriptInterface")
	public void loadWebView() {
		// Rebuilt on every load so the current AppConfig tokens are sent; the token and tokenlogin
		// headers both carry the login token.
		requestHeaders = new HashMap<>();
		requestHeaders.put("token", AppConfig.tokenLogin);
		requestHeaders.put("tokenlogin", AppConfig.tokenLogin);
		requestHeaders.put("tytoken", AppConfig.tyToken);

		if (!TextUtils.isEmpty(AppConfig.cookieArray)) {
			syncCookies(activity, url);
		}
		// The three bridges are added again on every load, under the same names the page script
		// calls.
		webView.addJavascriptInterface(new PayJsInterface(), "JSInterface");
		webView.addJavascriptInterface(new IntentJsInterface(), "OnIntent");
		webView.addJavascriptInterface(new ManageJsInterface(), "BillJSInterface");

		// url comes from the path extra and must be set. terminalType is joined with & when url
		// already has a query and with ? otherwise: page?a=1 becomes page?a=1&terminalType=T, and
		// page becomes page?terminalType=T.
		webView.loadUrl(url.contains("?") ? url + "&" + "terminalType=" + AppConfig.terminalType : url + "?" + "terminalType=" + AppConfig.terminalType, requestHeaders);
	}

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected void initData() {
		webView.setWebviewLoadCompleteListener(new WebPageReadyListener(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
		mTitle.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes a null event, which the back branch of onKeyDown never reads.
				onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves one step back in page history when it can and closes the screen only at the
		// first page; the key is consumed either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}


	/**
	 * Parses AppConfig.cookieArray as a JSON array of objects with cookieName and cookieValue and
	 * sets each one on url, then adds domain, expiry and path attributes. A parse or WebView error
	 * is caught and printed, and the page still loads, possibly with only some cookies set.
	 */
	void syncCookies(Context context, String url) {
		try {
			CookieSyncManager.createInstance(activity);

			if (!TextUtils.isEmpty(AppConfig.cookieArray)) {
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true);
				CookieSyncManager.getInstance().sync();
				JSONArray jsonArray = JSON.parseArray(AppConfig.cookieArray);

				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Percent-encodes the value but leaves the characters in the allow string as
					// they are.
					String cookieValue = Uri.encode(jsonObject.getString("cookieValue"), "._-$,;~()");
					cookieManager.setCookie(url, jsonObject.getString("cookieName") + "=" + cookieValue);
				}
				cookieManager.setCookie(url, "domain=.loanwatch.example");//指定域
				// The expiry is now plus 60*60*24*1000 = 86,400,000 ms, written as a GMT string.
				cookieManager.setCookie(url, "expires=" + new Date(System.currentTimeMillis() + (60 * 60 * 24 * 1000)).toGMTString());//24小时有效期
				cookieManager.setCookie(url, "path=/");//设置所有路径有效
				cookie = cookieManager.getCookie(url);//获取同步数据
				CookieSyncManager.getInstance().sync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class PayJsInterface {

		/**
		 * Runs only when AppUtils.checkAccountBound passes. It parses a JSON object with url,
		 * title, desc and imgUrl, and passes them to shareWithImageUrl when imgUrl is non-empty or
		 * to shareWithDefaultImage otherwise.
		 */
		@JavascriptInterface
		public void payResult(final String text) {
			if (AppUtils.checkAccountBound(WebActivity.this)) {
				JSONObject jsonObject = JSON.parseObject(text);

				final String shareUrl = jsonObject.getString("url");
				final String title = jsonObject.getString("title");
				final String desc = jsonObject.getString("desc");
				String imgUrl = jsonObject.getString("imgUrl");
				if (!TextUtils.isEmpty(imgUrl)) {
					shareWithImageUrl(title, shareUrl, desc, imgUrl);
				} else {
					shareWithDefaultImage(title, shareUrl, desc);
				}
			}

		}

		@JavascriptInterface
		public void privilege(final String t) {
			ActivityUtils.startActivityWithKey(WebActivity.this.activity, MainActivity.class, "privilege");
		}

		@JavascriptInterface
		public void getMyInvited() {
			if (AppUtils.checkLoggedIn(WebActivity.this)) {
				ActivityUtils.startActivity(WebActivity.this.activity, MyInvitedActivity.class);
			}
		}
	}


	@SuppressLint("JavascriptInterface")
	public class ManageJsInterface {
		final WebActivity webActivity = WebActivity.this;

		@JavascriptInterface
		public void jumpJibeiApp() {
			if (AppUtils.checkLoggedIn(WebActivity.this)) {
				ActivityUtils.startActivity(WebActivity.this.activity, WdAccountHomeActivity.class);
				WebActivity.this.finish();
			}


		}


		@JavascriptInterface
		public void jumpManageDetails(final String info) {
			if (AppUtils.checkLoggedIn(WebActivity.this)) {
				// Bridge methods run off the UI thread, so stopping the current load is posted to
				// the WebView before the details screen opens with loanId and loan_desc_url.
				webView.post(new Runnable() {
					@Override public void run() {
						if (webView.getVisibility() == View.VISIBLE) {
							webView.stopLoading();
						}
					}
				});
				JSONObject jsonObject = JSON.parseObject(info);
				String loanId = jsonObject.getString("loanId");
				String url = jsonObject.getString("loan_desc_url");
				ActivityUtils.startActivityWithLoanInfo(activity, ManageDetailsActivity.class, loanId,  url);
			}

		}

		@JavascriptInterface
		public void jumpManageList(final String info) {
			JSONObject jsonObject = JSON.parseObject(info);
			String background = jsonObject.getString("background");
			String period = jsonObject.getString("period");
			String pid = jsonObject.getString("pid");
			String pn = jsonObject.getString("pn");
			String profit = jsonObject.getString("profit");
			Bundle bundle = new Bundle();
			webView.post(new Runnable() {
				@Override public void run() {
					if (webView.getVisibility() == View.VISIBLE) {
						webView.stopLoading();
					}
				}
			});
			// Missing or empty values are stored as empty strings, so the bundle holds all five
			// keys with non-null values.
			bundle.putString("background", TextUtils.isEmpty(background) ? "" : background);
			bundle.putString("period", TextUtils.isEmpty(period) ? "" : period);
			bundle.putString("pid", TextUtils.isEmpty(pid) ? "" : pid);
			bundle.putString("pn", TextUtils.isEmpty(pn) ? "" : pn);
			bundle.putString("profit", TextUtils.isEmpty(profit) ? "" : profit);
			ActivityUtils.startActivityWithBundle(activity, ManageListActivity.class, bundle);
		}


		@JavascriptInterface
		public void resultWxShareInfo(final String text) {
			JSONObject shareInfo = JSON.parseObject(text);
			String title = shareInfo.getString("title");
			String content = shareInfo.getString("desc");
			String url = shareInfo.getString("url");
			String imgUrl = shareInfo.getString("imgUrl");
			// An empty or missing imgUrl is passed on as null.
			if (TextUtils.isEmpty(imgUrl)) {
				shareWebView(title, url, content, false, null, webView);
			} else {
				shareWebView(title, url, content, false, imgUrl, webView);
			}
		}
	}


	/**
	 * hybrid跳转
	 */
	@SuppressLint("JavascriptInterface")
	public class IntentJsInterface {

		/**
		 * Exposed to page script as OnIntent. When the user is logged in, the string is loaded as
		 * a class name with Class.forName and that class is started; a name that does not resolve
		 * throws, and the exception is caught and printed.
		 */
		@JavascriptInterface
		public void intentActivity(final String loanID) {
			try {
				if (AppUtils.checkLoggedIn(WebActivity.this)) {
					Class action = Class.forName(loanID);
					ActivityUtils.startActivity(WebActivity.this.activity, action);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Does the same as PayJsInterface.privilege: opens MainActivity with the privilege key.
		 */
		@JavascriptInterface
		public void payResult(final String t) {
			ActivityUtils.startActivityWithKey(WebActivity.this.activity, MainActivity.class, "privilege");

		}
	}


	@Override
	public void onDestroy() {
		if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
			//主页不在栈中时重新打开主页
			ActivityUtils.startActivity(activity, MainActivity.class);
		}

		// Unregisters the observable from the construction-time registration before the base class
		// runs its own teardown.
		RxBus.getInstance().unregister("WEBACTIVITY", messageObservable);
		super.onDestroy();
	}
}
