/*
 * Hosts a web page in a ProgressWebView, taking the address from the "path" extra and the header
 * title from the "webtitle" extra. initContent reads those extras and finds the views. bindEvents
 * depends on those fields: it passes the page to ActivityStack, builds token headers, exposes
 * JavaScript bridges and loads the page with the terminal type appended. The back key and the back
 * button both step back through web history and close the screen only when no history is left,
 * setting result 3 when the title extra is "2". finish clears and destroys the web view, and
 * onDestroy reopens MainActivity when it is no longer on the stack.
 */
package com.taldeza.manage.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情页
 * 
 * @ClassName: ActivityInfoWebActivity
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityInfoWebActivity extends BaseSwipeActivity implements
		View.OnClickListener {
	private String pageUrl;// 访问地址
	private String webTitle;// 标题
	ProgressWebView webView;// webview
	TextView titleView;// header title
	@Override
	protected void initContent(Bundle savedInstanceState) {
		// The "path" extra must be present, because bindEvents calls equals and contains on it.
		pageUrl = getIntent().getStringExtra("path");
		webTitle = getIntent().getStringExtra("webtitle");
		setContentView(R.layout.activity_web);
		webView = (ProgressWebView) findViewById(R.id.webview_joke);
		titleView = (TextView) findViewById(R.id.tv_web_title);
		titleView.setText(webTitle);
	}

	@Override
	protected void bindEvents() {
		findViewById(R.id.iv_web_back).setOnClickListener(ActivityInfoWebActivity.this);
		ActivityStack.getInstance().addActivity(context, pageUrl);
		// The same token is sent under two header names, and only with this initial load request.
		Map<String, String> header = new HashMap<String, String>();
		header.put("token", AppConfig.token);
		header.put("tokenlogin", AppConfig.token);
		webView.setBlockNetworkImage(false);
		// Only an exact match of the invite page gets the share bridge. Every other page gets
		// PayJsInterface under both names, so payResult called through either name opens
		// MainActivity.
		if (pageUrl.equals("https://www.invite-circle.example/member/invitationh5?native_app=1&terminalType=4")){
			webView.addJavascriptInterface(new ShareJsInterface(), "JSInviteInterface");
		}else {
			webView.addJavascriptInterface(new PayJsInterface(), "OnIntent");
			webView.addJavascriptInterface(new PayJsInterface(), "JSInviteInterface");
		}
		webView.setWebviewLoadCompleteListener(new WebLoadCompleteListener(this));
		String loadUrl;
		// "a.html" becomes "a.html?terminalType=" plus the value, and "a.html?x=1" becomes
		// "a.html?x=1&terminalType=" plus the value.
		if (pageUrl.contains("?")) {
			loadUrl = pageUrl + "&terminalType=" + AppConfig.terminalType;
		} else {
			loadUrl = pageUrl + "?terminalType=" + AppConfig.terminalType;
		}

		webView.loadUrl(loadUrl,header);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回webView的上一页面
			}else{
				// Comparing from the literal side avoids a NullPointerException when the webtitle
				// extra is absent.
				if("2".equals(webTitle)){
					setResult(3);
				}
				finish();
			}
			// The back key is consumed in both branches, so the base class never handles it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Mirrors onKeyDown, so the on-screen back button behaves exactly like the hardware back
		// key.
		switch (v.getId()) {
		case R.id.iv_web_back:
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回webView的上一页面
			}else{
				if("2".equals(webTitle)){
					setResult(3);
				}
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		try {
			// webView is still null if finish runs before initContent has assigned it.
			if(webView!=null){
				webView.clearCache(true);
				webView.clearHistory();
				webView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
	     //主页已不在栈中时重新打开主页
	     if(ActivityStack.getInstance().getActivity(MainActivity.class)==null){
	    	 // Runs before super.onDestroy, so the app returns to MainActivity instead of leaving
	    	 // no screen.
	    	 IntentUtils.startActivity(context, MainActivity.class);
	     }
	     super.onDestroy();
	}

	/**
	 * js注入
	 * 
	 * @ClassName: PayJsInterface
	 */
	@SuppressLint("JavascriptInterface")
	public class PayJsInterface {
		/**
		 * Only methods annotated this way can be called from page script. The value sent by the
		 * page is ignored; the call just opens MainActivity with "privilege".
		 */
		@JavascriptInterface
		public void payResult(String val) {
			try {
				IntentUtils.startActivity(
						ActivityInfoWebActivity.this.context,
						MainActivity.class,"privilege");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class ShareJsInterface {
		/**
		 * The page must send a JSON object. Missing url, title or desc keys arrive as null, and
		 * text that is not valid JSON makes parseObject throw back into the bridge call.
		 */
		@JavascriptInterface
		public void payResult(String val) {
			JSONObject parseObject = JSON.parseObject(val);
			String url = parseObject.getString("url");
			String title = parseObject.getString("title");
			String desc = parseObject.getString("desc");
			ActivityInfoWebActivity.this.showShare(title, url, desc);
		}
	}
}
