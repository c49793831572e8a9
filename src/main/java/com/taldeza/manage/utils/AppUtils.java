/*
 * Static helpers shared by the app's activities: tap throttling, package and manifest lookups,
 * view animations, avatar URLs, login and bank-account gates, signed network actions, and
 * formatting of counts, money, phone and card numbers. Each request method here sends its data map
 * along with a second map from buildRequestParams. That second map carries the stored login tokens
 * and a signature that sortParams and buildSignature compute over the same data map. The gates
 * form a chain: checkBankBound calls checkBankOpened, which calls checkLoggedIn, and each stops at
 * the first missing credential and shows one prompt. Static state is limited to lastClickTime, and
 * credentials are read from AppConfig fields.
 */
package com.taldeza.manage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.ValueAnimator;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.AppContext;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.myacount.BindBankActivity;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * APP相关设置 工具类
 *
 */
public class AppUtils {


    /**
     * Time of the last click that isFastDoubleClick accepted; it is static, so every caller shares
     * one 800 ms window.
     */
    private static long lastClickTime;

    //避免按钮频繁点击
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean result;
        // A click within 800 ms of the last accepted one returns true and leaves lastClickTime
        // unchanged, so a burst is measured from its first tap: accepted at 1000, a tap at 1500
        // returns true, and a tap at 1900 (900 ms later) returns false and becomes the new
        // reference. A gap of zero or less is accepted.
        if (00 < timeD && timeD < 800) {
            result = true;
        } else {
            lastClickTime = time;
            result = false;
        }
        return result;
    }

    /**
     * Returns the installed package's versionName, or an empty string when it is null, empty or
     * the lookup throws (logged under tag VersionInfo).
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Same lookup as getAppVersionName, but returns the integer versionCode as text, for example
     * "42"; an exception leaves the empty default.
     */
    public static String getAppVersionCode(Context context) {
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";

            if (versionCode == null || versionCode.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }


    /**
     * Values, not keys, are concatenated in sortParams key order, then MD5 is applied twice: {b=2,
     * a=1} becomes "12", then md5(md5("12")). The map must be non-empty because sortParams returns
     * null otherwise; buildRequestParams checks this before calling.
     */
    public static String buildSignature(Map<String, String> paramsMap) {
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> resultMap = sortParams(paramsMap);
        for (String temp : resultMap.keySet()) {
            stringBuffer.append(resultMap.get(temp));
        }
        String resMd5 = Md5Utils.getStringMd5(stringBuffer.toString());
        return Md5Utils.getStringMd5(resMd5);
    }

    /**
     * Returns a new TreeMap holding the entries ordered by key through StringKeyComparator, or
     * null for a null or empty map; the input map is only read.
     */
    public static Map<String, String> sortParams(Map<String, String> paramsMap) {
        Map<String, String> resultMap = null;
        if (paramsMap == null || paramsMap.isEmpty()) {
            return resultMap;
        }
        resultMap = new TreeMap<String, String>(new StringKeyComparator());
        resultMap.putAll(paramsMap);
        return resultMap;
    }

    /**
     * 获得状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's internal status_bar_height dimension id by reflection and resolves
        // it to pixels; if any reflective step or the resource lookup fails, the result stays -1.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object)
                    .toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


    public static boolean isViewVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Fades the view in or out over 300 ms with a view animation; when showing, the view is made
     * VISIBLE before the fade so that the fade-in can be seen.
     */
    public static void setViewVisibleAnimated(View v, boolean show) {
        if (show) {
            v.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            v.startAnimation(animation);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(300);
            v.startAnimation(animation);
            v.setVisibility(View.GONE);
        }
    }


    /**
     * Pulses the view to 1.4x and back over 400 ms through PraiseScaleListener; the view is
     * disabled before the animation starts and this method never re-enables it.
     */
    public static void animatePraise(final View widget) {
        final ValueAnimator animator = ValueAnimator.ofFloat(1F, 1.4F, 1F).setDuration(400);
        animator.addUpdateListener(
                new PraiseScaleListener(widget));
        widget.setEnabled(false);
        animator.start();
    }

    /**
     * 动画切换selected
     *
     * @param widget
     */
    public static void animateToggleSelected(final View widget) {
        // Same 400 ms pulse as animatePraise, but the selected state is flipped first instead of
        // disabling the view, so the view stays clickable and a second call toggles it back.
        final ValueAnimator animator = ValueAnimator.ofFloat(1F, 1.4F, 1F).setDuration(400);
        animator.addUpdateListener(
                new SelectScaleListener(widget));
        widget.setSelected(!widget.isSelected());
        animator.start();
    }

    public static void setFollowState(TextView tv, boolean followed) {
        tv.setSelected(!followed);
        tv.setText(!followed ? "已关注" : "关注");
    }


    /**
     * 获取用户头像信息
     **/
    public static String getAvatarUrl(String uid) {
        // The current AppConstants.headTime is appended as parameter t, so changing headTime gives
        // a different URL for the same uid.
        String avatarResUrl = "http://www.invest-portal.example/uc_server/avatar.php?uid=" + uid + "&size=middle&t=" + AppConstants.headTime;
        return avatarResUrl;
    }

    public static String getBigAvatarUrl(String uid) {
        // The absolute uid is zero-padded to nine digits and cut 3/2/2/2 into a path: uid "12345"
        // gives "000012345", so the path is 000/01/23/45_avatar_big.jpg. A non-numeric uid throws
        // NumberFormatException to the caller.
        uid = String.format("%09d", Math.abs(Integer.parseInt(uid)));
        String uid1 = uid.substring(0, 3);
        String uid2 = uid.substring(3, 5);
        String uid3 = uid.substring(5, 7);
        String uid4 = uid.substring(7, 9);
        String avatarResUrl = "http://www.invest-portal.example/uc_server/data/avatar/" + uid1 + "/" + uid2 + "/" + uid3 + "/" + uid4 + "_avatar_big.jpg?t=" + AppConstants.headTime;
        return avatarResUrl;
    }

    /**
     * 点赞
     *
     * @param activity
     * @param subtype  点赞对象类型
     */
    public static void recommendItem(final BaseActivity activity, final String id, final String tid,
                                     final String forUid, final View viewNeedAnim,
                                     final int subtype, final String reply_id, TextView textView, DynamicCommentData dynamicCommentData) {
        Map<String, String> paramsMap = new HashMap<>();
        String url = "";
        // Returns before building any request if the user is logged out or unbound;
        // checkAccountBound has then already opened login or started binding.
        if (!checkAccountBound(activity)) {
            return;
        }
        // subtype picks the endpoint and the parameter that carries id: 0 and 4 feed (id), 15
        // article (aid), 1 and 5 thread (tid plus for_uid), 2 (favid), 3 comment (id), and 8
        // thread comment (pid, for_uid, tid and an optional reply_id).
        switch (subtype) {
            case 0:
            case 4:
                paramsMap.put("id", id);
                url = "https://api.invest-portal.example/invest/setFeedPraise";
                break;
            case 15:
                url = "https://api.invest-portal.example/article/articleRecommmend";
                paramsMap.put("aid", id);
                break;
            case 1:
            case 5:
                paramsMap.put("tid", id);
                paramsMap.put("for_uid", forUid);
                url = "https://api.invest-portal.example/thread/recommmend";
                break;
            case 2:
                paramsMap.put("favid", id);
                url = "https://api.invest-portal.example/thread/articleRecommment";
                break;
            case 3:
                paramsMap.put("id", id);
                url = "https://api.invest-portal.example/invest/setCommentPraise";
                break;
            case 8:
                paramsMap.put("pid", id);
                paramsMap.put("for_uid", forUid);
                paramsMap.put("tid", tid);
                // reply_id is sent only when non-empty, so the empty value passed by
                // recommendItemShort adds nothing.
                if (!TextUtils.isEmpty(reply_id)) {
                    paramsMap.put("reply_id", reply_id);
                }
                url = "https://api.invest-portal.example/thread/threadCommentRecommmend";
                break;

        }
        // paramsMap is both the request data and the signature input inside buildRequestParams;
        // DynamicLikeCallback receives the view, id, subtype, comment data and text view to handle
        // the reply.
        activity.requestPost(url, paramsMap, buildRequestParams(paramsMap), false, false,
                new DynamicLikeCallback(viewNeedAnim, activity, id, subtype, dynamicCommentData, textView));
    }

    public static void recommendItemShort(final BaseActivity activity, final String id, final String forUid, final View viewNeedAnim,
                                          final int subtype) {
        // Shorter form for callers with no comment context: tid, the text view and the comment
        // data are null, and reply_id is empty.
        recommendItem(activity, id, null,
                forUid, viewNeedAnim, subtype, "", null, null);
    }


    //收藏
    public static void collectItem(final BaseActivity context, final String id, final View viewNeedAnim,
                                   final int subtype) {

        Map<String, String> dataMap = new HashMap<>();
        String collectionType = "";
        // The feed collect endpoint is the default: subtype 5 switches to thread collection keyed
        // by tid, 4 keeps the default keyed by id, and 15 uses the article endpoint keyed by aid.
        String url = "https://api.invest-portal.example/invest/setFeedCollect";
        if (subtype == 5) {
            url = "https://api.invest-portal.example/thread/collection";
            collectionType = "tid";
            dataMap.put(collectionType, id);
        } else if (subtype == 4) {
            collectionType = "id";
            dataMap.put(collectionType, id);
        } else if (subtype == 15) {
            url = "https://api.invest-portal.example/article/collection";
            collectionType = "aid";
            dataMap.put(collectionType, id);
        }

        // The same dataMap is sent and signed through buildRequestParams; FavoriteCallback
        // receives the view to update after the reply.
        context.requestPost(url, dataMap, buildRequestParams(dataMap), false,
                false,
                new FavoriteCallback(viewNeedAnim, context));
    }

    public static boolean checkLoggedIn(BaseActivity activity) {
        // An empty login token opens the login screen for a result and returns false; callers must
        // stop their action on false.
        if (TextUtils.isEmpty(AppConfig.tokenLogin)) {
            ActivityUtils.startLoginActivityForResult(activity);
            return false;
        }
        return true;
    }

    /**
     * 判断是否已登录并绑定账号
     *
     * @param activity
     * @return
     */
    public static boolean checkAccountBound(final BaseActivity activity) {
        //判断是否已登录
        if (TextUtils.isEmpty(AppConfig.tokenLogin)) {
            // The order matters: a missing login token opens login and sets
            // AppConstants.loginRequested, and only a logged-in user without the bound account
            // token triggers startTyBinding. Either case returns false, so each call shows at most
            // one prompt.
            AppConstants.loginRequested = true;
            ActivityUtils.startLoginActivityForResult(activity);
            return false;
        } else if (TextUtils.isEmpty(AppConfig.tyToken)) {
            //判断是否已绑定账号
            startTyBinding(activity);
            return false;
        }
        return true;
    }


    /**
     * 判断是否已开通银行账户
     *
     * @param activity
     * @return
     */
    public static boolean checkBankOpened(BaseActivity activity) {
        // Builds on checkLoggedIn, so a logged-out user sees only the login prompt; a logged-in
        // user without AppConfig.account gets the open-account dialog instead.
        if (!checkLoggedIn(activity))
            return false;
        if (TextUtils.isEmpty(AppConfig.account)) {
            ActivityStack.getInstance().showDialog(activity, "提示",
                    activity.getResources().getString(R.string.open_bank_text));
            return false;
        }
        return true;
    }

    /**
     * 判断是否在p2p绑定银行卡
     *
     * @param activity
     * @return
     */
    public static boolean checkBankBound(BaseActivity activity) {
        // Last link of the chain after checkLoggedIn and checkBankOpened: it returns true only
        // when all earlier checks pass and AppConfig.cardNo is set; otherwise a dialog offers
        // BindBankActivity.
        if (!checkBankOpened(activity))
            return false;

        if (TextUtils.isEmpty(AppConfig.cardNo)) {
            ActivityStack.getInstance().showBindDialog(activity,
                    activity.getResources().getString(R.string.bind_bank_number), BindBankActivity.class);
            return false;
        }
        return true;
    }


    /**
     * Builds the extra map sent with each request. tytokenlogin and tokenlogin are added only when
     * stored, and token holds buildSignature of the data map only when that map is non-empty.
     * Example: a user who is logged in but not bound, sending data {id=7}, gets {tokenlogin=...,
     * token=md5(md5("7"))}.
     */
    public static Map<String, String> buildRequestParams(Map<String, String> signatureDataMap) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.tyToken)) {
            paramsMap.put("tytokenlogin", AppConfig.tyToken);
        }
        if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
            paramsMap.put("tokenlogin", AppConfig.tokenLogin);
        }
        if (signatureDataMap != null && !signatureDataMap.isEmpty()) {
            String sig = buildSignature(signatureDataMap);
            paramsMap.put("token", sig);
        }
        return paramsMap;
    }

    //账号绑定接口
    public static void startTyBinding(BaseActivity activity) {
        // Sends the stored mobile number as a signed GET and lets BindCodeCallback handle the
        // reply; checkAccountBound calls this when the bound account token is missing.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("mobile", AppConfig.mobile);
        activity.requestGet("https://www.invest-portal.example/member.php?mod=login_ty&action=bindingProcess", dataMap, buildRequestParams(dataMap), false, false,
                new BindCodeCallback(activity));
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(BaseActivity activity) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // terminal_type is the only data field and is also the signature input; UnbindCardCallback
        // calls this after a successful unbind to refresh the user info.
        dataMap.put("terminal_type", AppConfig.terminalType);
        activity.requestPost("https://api.coupon-platform.example/member/info?terminalType=4",
                dataMap, buildRequestParams(dataMap), false, false,
                new UserInfoCallback(activity));
    }

    /**
     * 点赞评论
     */
    public static void praiseComment(final BaseActivity activity, View viewNeedAnim, TextView textView,
                                     DynamicCommentData dynamicCommentData, int position) {
        // Updates only local state and sends no request. After the bound check, the view and count
        // label are disabled and the praise count rises by one, for example "9" becomes "10".
        // getPraise_num must hold a plain integer, or Integer.parseInt throws.
        if (!checkAccountBound(activity))
            return;
        viewNeedAnim.setEnabled(false);
        String count = String.valueOf(Integer.parseInt(dynamicCommentData.getPraise_num()) + 1);
        textView.setText(count);
        textView.setEnabled(false);
        dynamicCommentData.setIsprasied(1);
        dynamicCommentData.setPraise_num(count);
    }

    /**
     * 格式化数量
     *
     * @param subcount
     * @return
     */
    public static String formatCount(String subcount) {
        try {
            // Values of 10000 or more are shown in units of 万 with one decimal in the default
            // locale, so "12345" gives "1.2万". Smaller values such as "9999" are returned exactly
            // as passed, and unparseable or null input gives "0".
            double counts = Double.parseDouble(subcount);
            NumberFormat nf = NumberFormat.getIntegerInstance();
            nf.setMinimumFractionDigits(1);
            if (counts >= 10000) {
                subcount = nf.format(counts / 10000) + "万";
            }
        } catch (Exception e) {
            e.printStackTrace();
            subcount = "0";
        }
        return subcount;
    }

    // 数量加一后格式化；已格式化过的数量（如“1.0万”）原样返回
    public static String incrementCount(String count) {
        try {
            // Example: "9999" becomes "10000", which is formatted to "1.0万"; a null count is also
            // returned unchanged, because parseInt throws NumberFormatException for it.
            return formatCount(String.valueOf(Integer.parseInt(count) + 1));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static void callCustomerService(final BaseActivity activity) {
        try {
            // The CALL_PHONE permission array goes to CallPhoneClickListener for the confirm
            // button; any exception while building or showing the dialog is logged and shown as a
            // toast.
            final String[] PermissionsPhone = {
                    Manifest.permission.CALL_PHONE
            };
            new SweetAlertDialog(activity)
                    .setTitleText("提示")
                    .setContentText("确定拨打客服电话:400-000-0000\n(服务时间:周一到周日 9:00-21:00)")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new CallCancelClickListener())
                    .setConfirmClickListener(new CallPhoneClickListener(activity, PermissionsPhone))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("无拨打电话权限");
        }

    }

    public static void showUnbindDialog(final BaseActivity activity, String cardNo) {
        try {
            // Keeps the first three characters and everything from index 12, so "1234567890123456"
            // shows as "123******3456". A null number, or one shorter than 12 characters, throws
            // inside the try, and no dialog appears.
            String maskedCardNo = cardNo.substring(0, 3) + "******" + cardNo.substring(12);
            new SweetAlertDialog(activity)
                    .setTitleText("解绑银行卡")
                    .setContentText("银行卡号：" + maskedCardNo)
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .showCancelButton(true)
                    .setCancelClickListener(new DismissClickListener())
                    .setConfirmClickListener(new ConfirmClickListener(activity))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unbindCard(BaseActivity activity) {
        Map<String, String> paramMap = new HashMap<>();
        // Sends the stored electronic account and card number, signed through buildRequestParams;
        // UnbindCardCallback reports the result.
        paramMap.put("electronic_account", AppConfig.account);
        paramMap.put("card_no", AppConfig.cardNo);
        activity.requestPost("https://api.coupon-platform.example/P2plicai/unbindCard", paramMap, AppUtils.buildRequestParams(paramMap), true, true,
                new UnbindCardCallback(activity));
    }


    /**
     * @param str 需要转码的str
     */
    public static String urlEncode(String str) {
        // Encodes as UTF-8 form data, so a space becomes "+"; if encoding throws, including for
        // null input, the original string is returned.
        String endString = str;
        try {
            endString = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            System.out.println("encoding cause,change failure");
        }
        return endString;
    }

    public static void clearCache(final Activity activity) {
        // The memory caches are cleared on the calling thread, while Glide's disk cache is cleared
        // on a new thread through CacheClearRunnable, because Glide does not allow disk clearing
        // on the main thread. The success toast appears before the disk clear finishes.
        AppContext.getInstance().clearCache();
        Glide.get(activity).clearMemory();
        new Thread(new CacheClearRunnable(activity)).start();
        ToastUtils.show("清除成功");
    }

    public static void shareDynamic(BaseActivity activity, int subtype, ManageDynamicData data) {
        try {
            // Subtype 0 shares a feed item using its text as title and description, with the first
            // image's big URL when there are images; subtype 1 shares a thread by subject; other
            // subtypes do nothing. Any exception, such as one from a null image list, is
            // swallowed.
            if (subtype == 0 && data.getImages().isEmpty()) {
                activity.shareWithDefaultImage(data.getContext(), "http://licai.invest-portal.example/investshare/" +
                        data.getId() + ".html", data.getContext());
            } else if (subtype == 0) {
                activity.shareWithImageUrl(data.getContext(), "http://licai.invest-portal.example/investshare/" +
                                data.getId() + ".html", data.getContext(),
                        data.getImages().get(0).getImg_big());
            } else if (subtype == 1) {
                activity.shareWithDefaultImage(data.getSubject(), "http://www.invest-portal.example/thread-" +
                        data.getTid() + "-1-1.html", data.getSubject());
            }
        } catch (Exception e) {

        }
    }

    public static String getUmengChannel(Activity context) {
        // Reads the channel entry from the application's manifest meta-data. It returns null when
        // the context or the meta-data bundle is null or the package lookup fails; a missing key
        // gives the text "null" because of the string concatenation.
        String umengChannel = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager
                            .GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            umengChannel = "" + applicationInfo.metaData.get("UMENG_CHANNEL");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return umengChannel;
    }

    /**
     * 根据KEY获取AndroidMainFest.xml中的自定义字段
     *
     * @param context context
     * @param key     key
     * @return String
     */
    public static String getMetaDataValue(Context context, String key) {
        String metaDataValue = null;
        // Same lookup as getUmengChannel for any key; an empty key also returns null without
        // touching the package manager.
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager
                            .GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            metaDataValue = "" + applicationInfo.metaData.get(key);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return metaDataValue;
    }


    /**
     * 截取第二部分
     *
     * @param areaCode
     * @return
     */
    public static String getSecondPart(String areaCode) {
        try {
            // Returns the second dash-separated segment, so "a-b-c" gives "b"; input with no dash,
            // or null input, gives an empty string.
            String[] areaCodeData = areaCode.split("-");
            if (areaCodeData.length >= 2) {
                return areaCodeData[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String maskPhone(String mobile) {
        String maskedMobile = "****";
        try {
            if (!TextUtils.isEmpty(mobile)) {
                // Keeps the first three characters and everything from index 7, so "12345678901"
                // gives "123****8901"; empty, null or shorter-than-7 input leaves the default
                // "****".
                maskedMobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
        } catch (Exception e) {
        }
        return maskedMobile;
    }


    public static String formatMoney(double count) {
        String countString;
        try {
            // Always two decimals with no grouping, so 1234.5 gives "1234.50"; DecimalFormat
            // rounds half-even and uses the default locale's decimal separator.
            DecimalFormat df = new DecimalFormat("#0.00");
            countString = df.format(count);
        } catch (Exception e) {
            countString = count + "";
        }
        return countString;
    }

    public static String formatMoneyGrouped(double count) {
        String countString;
        try {
            // Same as formatMoney plus thousands grouping: 1234567.891 gives "1,234,567.89" in a
            // locale that groups with commas.
            DecimalFormat df = new DecimalFormat("###,##0.00");
            countString = df.format(count);
        } catch (Exception e) {
            countString = count + "";
        }
        return countString;
    }

    public static void enableComponent(ComponentName receiver) {
        try {
            // Enables the component without killing the app; failures such as an unknown component
            // are only logged.
            AppContext.getInstance().getPackageManager()
                    .setComponentEnabledSetting(receiver,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disableComponent(ComponentName receiver) {
        try {
            // Disables the component without killing the app; failures are only logged.
            AppContext.getInstance().getPackageManager()
                    .setComponentEnabledSetting(receiver,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw comparator used by sortParams. Keys are cast to String and ordered by compareTo on
     * UTF-16 code units, so "B" sorts before "a" and "10" before "9". A non-String key throws
     * ClassCastException, and a null key throws NullPointerException.
     */
    static class StringKeyComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            return compareStrings((String) first, (String) second);
        }

        public int compareStrings(String first, String second) {
            return first.compareTo(second);
        }
    }

}
