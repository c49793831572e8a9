/*
 * Handles the broadcast sent when the user taps a JPush notification and opens the screen the push
 * points to. onReceive parses the push's custom JSON, then routes one of two ways: when push_type
 * is present it requires a stored login token and picks a screen from push_type and further
 * fields; otherwise it routes on openurl to a native detail page, a web page, a MainActivity tab
 * or plain MainActivity. Launches go through the four helpers or inline Intents, all with
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity.
 */
package com.taldeza.manage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.ui.interflow.CommentDetailActivity;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.manage.CardVoucherDetailActivity;
import com.taldeza.manage.ui.myacount.CombinationInfoActivity;
import com.taldeza.manage.ui.myacount.DirectCardActivity;
import com.taldeza.manage.ui.myacount.PraiseActivity;
import com.taldeza.manage.ui.myacount.RedPacketActivity;
import com.taldeza.manage.ui.myacount.RewardActivity;
import com.taldeza.manage.ui.myacount.TradeActivity;
import com.taldeza.manage.ui.myacount.TradeInforActivity;
import com.taldeza.manage.ui.privilege.CashCoupenActivity;
import com.taldeza.manage.ui.privilege.SunkPlatformActivity;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 推送跳转
 */
public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Holds the push extras; on the openurl path it is also reused as the extras of the
        // detail-page intent.
        Bundle bundle = intent.getExtras();
        // Only the notification-opened action is handled; any other action reaching this receiver
        // does nothing.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Reloads the static token from preferences before routing, so the login check below
            // uses the stored value rather than whatever the field held before.
            AppConfig.tokenLogin = (String) PreferenceUtils.get(context, Md5Utils.getStringMd5("token"), "");
            // EXTRA_EXTRA carries the custom key/value JSON attached to the push; every routing
            // field below is read from it.
            JSONObject jsonObject = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            try {

                // All fields are read up front; fastjson's getString gives null for an absent key,
                // and a null or empty push_type later selects the openurl path.
                String openUrl = jsonObject.getString("openurl");
                String push_type = jsonObject.getString("push_type");
                String id = jsonObject.getString("id");
                String type = jsonObject.getString("type");
                String name = jsonObject.getString("name");
                String enter_index = jsonObject.getString("enter_index");

                // push_type takes priority: openurl is only consulted when push_type is empty.
                if (!StringUtils.isEmpty(push_type)) { //判断是否带推送类型
                    // An empty token counts as logged out; the user gets a toast and the login
                    // page, and the push target is not kept for after login.
                    if (AppConfig.tokenLogin.equals("")) {
                        //判断是否登录，未登录跳转登录页
                        ToastUtils.showToast("您还未登录，请先登录");
                        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        // Only push_type 1, 2, 103, 104 and 105 are routed; any other value with a
                        // valid login opens nothing.
                        if (push_type.equals("1")) { //推送投资信息判断
                            startActivityWithIdName(context, TradeInforActivity.class, id, type);
                        } else if (push_type.equals("2")) { //推送组合判断
                            // enter_index reaches the activity under the "index" extra.
                            startActivityWithIdNameIndex(context, CombinationInfoActivity.class, id, name, enter_index);
                        } else if ("103".equals(push_type)) { //推送回复评论判断

                            // from_id is forwarded as "tid" for post-like types and as "pid" for
                            // comment types.
                            String from_id = jsonObject.getString("from_id");
                            String from_idtype = jsonObject.getString("from_idtype");
                            // Five from_idtype values lead to a detail page; any other value, null
                            // included, falls back to PraiseActivity with an empty bundle.
                            if ("quote".equals(from_idtype) || "post".equals(from_idtype) || "lc_comment_main".equals(from_idtype) || "lc_comment_comment".equals(from_idtype) || "ty_reply_threadcomment".equals(from_idtype)) {
                                // 理财帖子
                                if ("post".equals(from_idtype) || "lc_comment_main".equals(from_idtype) || "quote".equals(from_idtype)) {

                                    Bundle mBundle = new Bundle();
                                    // post and quote open the detail page as type 5;
                                    // lc_comment_main opens it as type 4 with a module name.
                                    if ("post".equals(from_idtype) || "quote".equals(from_idtype)) {
                                        mBundle.putInt("type", 5);
                                        mBundle.putString("tid", from_id);

                                    } else {
                                        mBundle.putString("moduleName", "理财分享");
                                        mBundle.putString("tid", from_id);
                                        mBundle.putInt("type", 4);
                                    }
                                    startActivityWithBundle(context, DynamicDetailActivity.class, mBundle);
                                } else {
                                    // Only lc_comment_comment or ty_reply_threadcomment reach
                                    // here, so one of the two branches always fills type and pid.
                                    Bundle mBundle = new Bundle();
                                    if ("lc_comment_comment".equals(from_idtype)) {
                                        mBundle.putInt("type", 3);
                                        mBundle.putString("pid", from_id);
                                    } else if ("ty_reply_threadcomment".equals(from_idtype)) {
                                        mBundle.putInt("type", 8);
                                        mBundle.putString("pid", from_id);
                                    }
                                    startActivityWithBundle(context, CommentDetailActivity.class, mBundle);
                                }
                            } else {
                                startActivityWithBundle(context, PraiseActivity.class, new Bundle());
                            }
                        } else if ("104".equals(push_type)) {

                            Bundle mBundle = new Bundle();
                            // Reads the same "type" key as above, now as a coupon kind: "1" opens
                            // red packets, "2" cards, and anything else, null included, cash
                            // coupons.
                            String couponType = jsonObject.getString("type");
                            if ("1".equals(couponType)) {

                                startActivityWithBundle(context, RedPacketActivity.class, mBundle);
                            } else if ("2".equals(couponType)) {

                                String card_no = jsonObject.getString("card_no");
                                // A card_no of "0" or empty means no particular card, so the card
                                // list opens; any other value, such as "A12", opens that card's
                                // detail under "card_no".
                                if ("0".equals(card_no) || StringUtils.isEmpty(card_no)) {
                                    startActivityWithBundle(context, DirectCardActivity.class, mBundle);
                                } else {
                                    mBundle.putString("card_no", card_no);
                                    startActivityWithBundle(context, CardVoucherDetailActivity.class, mBundle);
                                }

                            } else {
                                startActivityWithBundle(context, CashCoupenActivity.class, mBundle);
                            }

                        } else if ("105".equals(push_type)) {
                            String loan_id = jsonObject.getString("loan_id");
                            String company_id = jsonObject.getString("company_id");
                            String cash = jsonObject.getString("cash");
                            String status = jsonObject.getString("status");
                            // All four loan fields go into the bundle as strings, null ones
                            // included.
                            Bundle loanBundle = new Bundle();
                            loanBundle.putString("loan_id", loan_id);
                            loanBundle.putString("company_id", company_id);
                            loanBundle.putString("cash", cash);
                            loanBundle.putString("status", status);

                            // status "1" opens SunkPlatformActivity with the loan bundle, "2"
                            // splits on cash, and any other status opens TradeActivity.
                            if ("1".equals(status)) {
                                startActivityWithBundle(context, SunkPlatformActivity.class, loanBundle);

                            } else if ("2".equals(status)) {

                                // For example cash "0" or "-3" opens SunkPlatformActivity with key
                                // "6" and no loan bundle, while "25.50" opens RewardActivity; a
                                // non-numeric cash throws NumberFormatException, caught below, so
                                // nothing opens.
                                if (StringUtils.isEmpty(cash) || Double.parseDouble(cash) <= 0) {
                                    startActivityWithKey(context, SunkPlatformActivity.class, "6");

                                } else {
                                    startActivityWithBundle(context, RewardActivity.class, loanBundle);
                                }
                            } else {
                                startActivityWithBundle(context, TradeActivity.class, loanBundle);
                            }
                        }
                    }
                } else {
                    // The openurl path runs without the login check used for push_type.
                    if (openUrl != null && !openUrl.equals("")) {
                        // Any value containing "http" anywhere counts as a link; two site patterns
                        // open native detail pages and all other links open in WebActivity.
                        if (openUrl.contains("http")) { //判断是否为网页
                            Intent pageIntent;
                            if (openUrl.contains("appsite.example/thread")) { // 理财分享
                                pageIntent = new Intent(context, DynamicDetailActivity.class);
                                // If no tid comes back, the detail page still opens but without
                                // type or tid.
                                String tid = AppUtils.getSecondPart(openUrl);
                                if (!TextUtils.isEmpty(tid)) {
                                    // Writes into the incoming extras bundle, so the detail intent
                                    // also carries every original JPush extra besides type and
                                    // tid.
                                    bundle.putInt("type", 5);
                                    bundle.putString("tid", tid);
                                }
                                pageIntent.putExtras(bundle);
                            } else if (openUrl.contains("appsite.example/article")) { //理财资讯
                                pageIntent = new Intent(context, DynamicDetailActivity.class);
                                String tid = AppUtils.getSecondPart(openUrl);
                                if (!TextUtils.isEmpty(tid)) {
                                    // Article links use type 15 where thread links use 5.
                                    bundle.putInt("type", 15);
                                    bundle.putString("tid", tid);
                                }
                                pageIntent.putExtras(bundle);
                            } else {
                                pageIntent = new Intent(context, WebActivity.class);
                                // The full URL is handed to WebActivity unchanged under "path".
                                pageIntent.putExtra("path", openUrl);
                            }
                            pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(pageIntent);
                        } else {

                            // Non-link values pick a MainActivity tab through EXTRA_TAB_KEY; the
                            // "1_" prefix is tested before the exact "1", and "12" does not start
                            // with "1_", so each value matches at most one branch, and unmatched
                            // values open nothing.
                            if (openUrl.startsWith("1_")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_ltb_1_");
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            }else if (openUrl.startsWith("3_")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                // Appends the whole openUrl, so "3_7" gives "jpush_lzq_3_3_7" with
                                // the prefix appearing twice.
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_lzq_3_" + openUrl);
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            } else if (openUrl.equals("1")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_ldc_1");
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            } else if (openUrl.equals("3")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_ldc_3");
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            } else if (openUrl.equals("6")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_ldc_6");
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            } else if (openUrl.equals("12")) {
                                Intent tabIntent = new Intent(context, MainActivity.class);
                                tabIntent.putExtra(AppConfig.EXTRA_TAB_KEY, "jpush_ldc_12");
                                tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(tabIntent);
                            }
                        }
                    } else {
                        // With neither push_type nor openurl the tap just brings up MainActivity.
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    }
                }
            } catch (Exception e) {
                // Any exception while routing is printed and swallowed; whatever was started
                // before it stays started and nothing further opens.
                e.printStackTrace();
            }
        }
    }

    /**
     * 带名字和ID参数
     *
     * @param context     上下文
     * @param cls         目标页面
     * @param id          主题id
     * @param name        主题名称
     */
    public void startActivityWithIdName(Context context, Class<?> cls, String id, String name) {

        // Puts id and name as string extras; setFlags replaces all flags with NEW_TASK, which
        // starting from a receiver context requires.
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 带名字、ID和索引参数
     *
     * @param context     上下文
     * @param cls         目标页面
     * @param id          主题id
     * @param name        主题名称
     * @param index       进入索引
     */
    public void startActivityWithIdNameIndex(Context context, Class<?> cls, String id, String name, String index) {

        // Same as the two-argument helper plus an "index" extra; null values are passed through as
        // null extras.
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("index", index);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 带bundle参数
     *
     * @param context 上下文
     * @param cls     目标页面
     * @param bundle  参数
     */
    public void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {

        Intent intent = new Intent(context, cls);
        // Copies the bundle's entries into the intent's extras; callers pass a fresh empty bundle
        // when the target needs no arguments.
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    /**
     * 带key值参数
     *
     * @param context 上下文
     * @param cls     目标页面
     * @param key     值
     */
    public void startActivityWithKey(Context context, Class<?> cls, String key) {

        Intent intent = new Intent(context, cls);
        // Sends a single "key" extra; the only caller passes "6" for a status 2 loan with no
        // positive cash.
        intent.putExtra("key", key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
