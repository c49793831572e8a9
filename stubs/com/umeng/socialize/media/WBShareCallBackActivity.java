// Stand-in for WBShareCallBackActivity of Umeng share (com.umeng.socialize.media), not served by Maven
// Central: the Weibo client's way back into the app; with no client it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
