/*
 * Completes a signed form post for AutoBidSignActivity. On a "200" state the response's data
 * string is used as the sign. It is appended after the URL-encoded params given at construction,
 * and the whole body is posted into the activity's WebView. Any other state shows the response's
 * msg as a toast.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

class SignRequestCallback implements HttpCallback {

    final AutoBidSignActivity activity;

    final Map params;

    SignRequestCallback(AutoBidSignActivity activity, final Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject object = JSON.parseObject(result);
        // The raw response is read directly through its state, data and msg keys rather than
        // through JsonResultUtils.
        if ("200".equals(object.getString("state"))) {
            String sign = object.getString("data");
            StringBuffer buffer = new StringBuffer();
            // Builds "k1=v1&k2=v2&" with URL-encoded values in map iteration order; every value must be a
            // String or the cast fails. The trailing "&" is what joins the sign appended below.
            for (String key : (Set<String>) params.keySet()) {
                buffer.append(key).append("=").append(encodeValue((String) params.get(key))).append("&");
            }
            String postParam = buffer.toString();
            try {
                // The sign is URL-encoded like the param values.
                sign = URLEncoder.encode(sign, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // For example, params {a=1} and sign "x y" give "a=1&sign=x+y", because URLEncoder
            // encodes a space as +.
            postParam += "sign=" + sign;

            // After encoding the body is all ASCII, so the default charset used by getBytes leaves
            // it unchanged.
            activity.webView.postUrl("https://finance.credit2go.cn/fes/p2p/page/mobile", postParam.getBytes());
        } else {
            activity.showToast(object.getString("msg"));
        }
    }

    /**
     * String.valueOf turns a null value into the text "null". UTF-8 is a standard Java charset, so
     * the checked exception is rethrown unchecked.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
