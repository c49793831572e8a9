/*
 * Builds and posts the form that sets the market password. On state "200" the response data is
 * taken as the signature. The request parameters are joined as URL-encoded key=value pairs, SIGN
 * is appended, and the body is posted through the activity's WebView. Other states show the
 * server's msg; network errors are ignored.
 */
package com.taldeza.manage.ui.myacount;

import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

class MarketPwdSignCallback implements HttpCallback {
    final SetMarketPwdActivity activity;
    final Map params;

    MarketPwdSignCallback(SetMarketPwdActivity ctx, Map map) {
        activity = ctx;
        params = map;
    }
    @Override
    public void onSuccess(String responseString) {
        JSONObject jsonObject = JSON.parseObject(responseString);
        String s = null;
        String pairs;
        if("200".equals(jsonObject.getString("state"))) {
            s = jsonObject.getString("data");
            StringBuilder stringBuilder = new StringBuilder();
            // Pair order follows the key iteration order of the Map passed in, so the posted order
            // depends on that Map's type.
            Iterator iterator = params.keySet().iterator();
            while(iterator.hasNext()) {
                String k = (String)iterator.next();
                // Each pair ends with "&", so the trailing separator is already there when SIGN is
                // appended. Values are URL-encoded, as the signature is.
                stringBuilder.append(k).append("=").append(Uri.encode((String)params.get(k))).append("&");
            }
            pairs = stringBuilder.toString();
            String encodedSign = s;
            // If utf-8 encoding throws, the raw signature is sent as it is.
            try {
                encodedSign = URLEncoder.encode(s, "utf-8");
            } catch(UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
            // the signed form is posted as "key=value&...&SIGN=<encoded signature>"
            s = pairs + "SIGN=" + encodedSign;
            WebView webView = activity.webView;
            String url = "https://finance.credit2go.cn/fes/p2p/pinset";
            // postUrl sends the bytes as the POST body and shows the resulting page in the
            // WebView.
            webView.postUrl(url, s.getBytes());
        } else {
            activity.showToast(jsonObject.getString("msg"));
        }
    }

    @Override
    public void onError(IOException iOException) {

    }
}
