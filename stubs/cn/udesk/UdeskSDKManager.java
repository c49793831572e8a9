// Stand-in for UdeskSDKManager of the Udesk customer-service SDK (cn.udesk), not served by Maven Central:
// the chat is not rebuilt; it keeps the account and the user it was given, and opening the chat does
// nothing.
package cn.udesk;

import android.content.Context;

import java.util.Map;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public String domain;
    public String customerId;
    public Map<String, String> userInfo;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String secretKey) {
        this.domain = domain;
    }

    public void setUserInfo(Context context, String customerId, Map<String, String> info) {
        this.customerId = customerId;
        this.userInfo = info;
    }

    public void showRobotOrConversation(Context context) {
    }

    public void toLanuchChatAcitvity(Context context) {
    }

    public void releaseDB() {
        customerId = null;
        userInfo = null;
    }
}
