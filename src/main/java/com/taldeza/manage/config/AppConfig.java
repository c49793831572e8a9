/*
 * Process-wide constants and mutable static fields shared across the app: intent action names,
 * request parameter keys, login and account values, and platform lists. The constants are final,
 * but every login, bank and platform field is a public static that any code can overwrite, and the
 * strings start empty rather than null. Nothing here is persisted, so the values last only as long
 * as the process and return to these defaults on restart.
 */
package com.taldeza.manage.config;

import com.taldeza.manage.bean.FindPlatformData;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局配置与登录状态
 */
public class AppConfig {

    // 常量
    public static final String appName = "p2plicai";
    /**
     * Several constants below are aliases, so APP_NAME always equals appName and changing the
     * source literal changes both.
     */
    public static final String APP_NAME = appName;
    public static final String terminalType = "4";
    public static final String TERMINAL_TYPE = terminalType;
    public static final String launchIdKey = "launch_id";
    public static final String LAUNCH_ID_KEY = launchIdKey;
    /**
     * EXTRA_TAB_KEY reuses launchIdKey, so an intent extra stored under one name is read back
     * under the other.
     */
    public static final String EXTRA_TAB_KEY = launchIdKey;
    public static final String UNLOCK_ACTION = "com.taldeza.manage.UNLOCK";
    /**
     * broadcastAction and UNLOCK_ACTION are the same action string, so a receiver registered with
     * either matches broadcasts sent with the other.
     */
    public static final String broadcastAction = UNLOCK_ACTION;
    public static final String ACTION_FORGET_GESTURE = "com.taldeza.manage.FORGET_GESTURE";
    public static final String ACTION_LOGIN_PASSWORD = "com.taldeza.manage.LOGIN_PASSWORD";
    public static final String udeskDomain = "";
    public static final String udeskSecretKey = "";

    // 请求参数名
    public static final String KEY_ID = "id";
    /**
     * tradeIdKey, typeKey, tradeNameKey and pageKey alias the KEY_ constants, so a request built
     * with either name sends the same parameter.
     */
    public static final String tradeIdKey = KEY_ID;
    public static final String KEY_TYPE = "type";
    public static final String typeKey = KEY_TYPE;
    public static final String tradeNameKey = KEY_TYPE;
    public static final String KEY_PAGE = "page";
    public static final String pageKey = KEY_PAGE;
    public static final String CODE_KEY = "validation_code";
    public static final String NEW_PWD_KEY = "password";
    public static final String CONFIRM_PWD_KEY = "repassword";
    /**
     * passwordKey and NEW_PWD_KEY hold the same literal but are separate constants, so editing one
     * does not change the other.
     */
    public static final String passwordKey = "password";
    public static final String productIdKey = "product_id";
    public static final String extraDataKey = "extra_data";
    public static final String KEY_GESTURE = "gesture";
    public static final String gesturePasswordKey = KEY_GESTURE;

    // 登录状态
    public static String tokenLogin = "";
    /**
     * Each of these is an independent field and nothing here keeps any two in step, so code that
     * writes one value must also write every copy that its readers look at.
     */
    public static String token = "";
    public static String loginToken = "";
    public static String TOKEN = "";
    public static String authToken = "";
    public static String tyToken = "";
    public static String tyTokenLogin = "";
    public static String userId = "";
    public static String currentUid = "";
    public static String selfUid = "";
    public static String customerId = "";
    public static String mobile = "";
    public static String userMobile = "";
    public static String userPhone = "";
    public static String phoneNumber = "";
    public static String bindMobile = "";
    public static String userName = "";
    public static String nickname = "";
    public static String realName = "";
    public static String scureId = "";
    public static String idNumber = "";
    public static String idNo = "";
    public static String sightml = "";
    public static String signature = "";
    public static String address = "";
    public static String zipCode = "";
    public static String nameAt0 = "";
    public static String nameAt5 = "";
    public static String nameAt6 = "";
    public static String nameAt7 = "";
    public static String nameAt8 = "";
    public static String nameAt9 = "";
    public static String cookieArray = "";
    public static String cookieJson = "";
    public static String cookies = "";
    public static String cookieInfo = "";

    // 银行存管
    public static String account = "";
    public static String electronicAccount = "";
    public static String bankAccount = "";
    public static String accountState = "";
    public static String bankName = "";
    public static String cardNo = "";
    public static String cardNumber = "";
    public static String bankCardNo = "";
    public static String acqRes = "";
    public static String pinStatus = "";
    public static String marketPwdStatus = "";
    public static String tradePwdStatus = "";

    // 平台
    public static boolean hasOpenFund;
    public static boolean checkFundsEnabled;
    /**
     * companyList starts as an empty list rather than null and is shared by reference with every
     * caller.
     */
    public static List<FindPlatformData> companyList = new ArrayList<>();
    /**
     * platforms is a raw List, so its elements come back as Object and need a cast.
     */
    public static List platforms = new ArrayList();
}
