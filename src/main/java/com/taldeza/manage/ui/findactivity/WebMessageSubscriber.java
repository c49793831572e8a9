/*
 * Receives bus messages for the web screen and acts only on message code 9. It clears all WebView
 * cookies, syncs them again for the current URL when stored cookie data exists, and reloads the
 * page.
 */
package com.taldeza.manage.ui.findactivity;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.taldeza.manage.bean.Message;
import com.taldeza.manage.config.AppConfig;

import rx.functions.Action1;

class WebMessageSubscriber implements Action1<Message> {
    final WebActivity activity;

    WebMessageSubscriber(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Message message) {
        // Only forwards to handleMessage, which can also be called directly.
        handleMessage(message);
    }

    public void handleMessage(Message message) {
        int what = message.getWhat();
        //消息 9：清除并重新同步 cookie，然后刷新页面
        if (what == 9) {
            CookieManager.getInstance().removeAllCookie();
            // The sync is skipped when AppConfig.cookieArray is empty, so the reload then runs
            // with no cookies at all.
            if (!TextUtils.isEmpty(AppConfig.cookieArray)) {
                activity.syncCookies(activity.activity, activity.url);
            }
            activity.webView.reload();
        }
    }
}
