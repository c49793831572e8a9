/*
 * An empty subclass whose behaviour comes from Umeng's WBShareCallBackActivity.
 */
package com.taldeza.manage.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
