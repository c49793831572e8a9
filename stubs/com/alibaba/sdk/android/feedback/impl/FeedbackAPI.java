// Stand-in for FeedbackAPI of the Alibaba feedback SDK (com.alibaba.sdk.android.feedback), not served by
// Maven Central: the feedback service is not rebuilt; it keeps the app key and opens nothing.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {
    public static String appKey;

    public static void init(Application application, String appKey) {
        FeedbackAPI.appKey = appKey;
    }

    public static void openFeedbackActivity() {
    }
}
