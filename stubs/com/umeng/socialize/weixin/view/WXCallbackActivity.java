// Stand-in for WXCallbackActivity of Umeng share (com.umeng.socialize.weixin.view), not served by Maven
// Central: the WeChat client's way back into the app; with no client it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
