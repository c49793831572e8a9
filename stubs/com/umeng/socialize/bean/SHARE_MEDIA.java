// Stand-in for SHARE_MEDIA of Umeng share (com.umeng.socialize), not served by Maven Central: the share
// platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, SMS
}
