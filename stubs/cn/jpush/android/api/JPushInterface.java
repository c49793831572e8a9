// Stand-in for JPushInterface of JPush (cn.jpush.android.api), not served by Maven Central: push is not
// rebuilt, so it delivers nothing by itself; it keeps the alias and tags set for this device, and a
// callback, if given, is told they were set (response code 0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static String alias;
    public static Set<String> tags;

    public static void init(Context context) {
    }

    /**
     * This stub answers at once on the caller's thread; JPush reports the result later, after the
     * server replies.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void onKillProcess(Context context) {
    }
}
