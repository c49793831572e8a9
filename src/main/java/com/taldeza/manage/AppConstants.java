/*
 * Process-wide mutable message counters and flags shared through static fields, plus fixed text, a
 * URL-matching pattern, event tag names and the PageType enum. The static fields are plain,
 * without volatile or locking.
 */
package com.taldeza.manage;

/**
 * 全局常量与状态
 */
public class AppConstants {

    // 消息数
    public static int reciveCount;
    public static int recentCount;
    public static int systemCount;
    public static int tradeCount;
    public static int systemNoticeCount;
    public static int commentCount;
    public static int praiseCount;
    public static int totalMessageCount;
    public static int unreadCount;
    public static int unreadMessageCount;
    public static int messageCount;
    public static int unreadMsgCount;
    public static int commentMsgCount;
    public static int praiseMsgCount;
    public static int systemMsgCount;
    public static int financeMsgCount;
    public static int redPackMsgCount;
    public static int postMsgCount;
    public static int tradeMsgCount;

    // 状态
    public static boolean needBindInfo = true;
    public static boolean loginRequested;
    public static boolean followChanged;
    public static boolean followStateChanged;
    public static boolean followStatusChanged;
    public static boolean needReloadFollow;
    public static String headTime = "";

    // 文本
    public static final String LINK_TEXT = "网页链接";
    public static final String TOPIC_TAG = "";
    public static final String URL_PATTERN = "(https?://|www\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";

    // RxBus 标签：交流圈列表加载完成
    public static final String TAG_MESSAGE = "INTERFLOW_LOAD_FINISH";
    /**
     * Both aliases are the same string as TAG_MESSAGE, so an event posted under any of the three
     * tags cannot be told apart by its tag.
     */
    public static final String LOAD_FINISH = TAG_MESSAGE;
    public static final String FOLLOW_LOAD_FINISH = TAG_MESSAGE;

    public enum PageType {
        PERSION(0), OFFICIAL(1);

        private final int value;

        PageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown values fall back to PERSION: fromValue(1) gives OFFICIAL, and fromValue(7) gives
         * PERSION.
         */
        public static PageType fromValue(int value) {
            for (PageType type : values()) {
                if (type.value == value) return type;
            }
            return PERSION;
        }
    }
}
