// Stand-in for TagAliasCallback of JPush (cn.jpush.android.api), not served by Maven Central.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
