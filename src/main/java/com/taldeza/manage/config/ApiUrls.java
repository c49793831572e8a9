/*
 * Collects, as constants, the absolute addresses the program calls, grouped by feature through the
 * nearby comments. Almost all are HTTP or HTTPS URLs on a handful of hosts; one uses an app
 * scheme. A few shared settings sit among them: a charset name, a client type string and some int
 * values. Every interface field is implicitly public, static and final, and each one here is a
 * literal or a constant expression. The compiler therefore copies each value into the classes that
 * read it, so changing a value means recompiling those readers as well.
 */
package com.taldeza.manage.config;

/**
 * Declares no methods and holds no state, only constants. A class can qualify names, as in
 * ApiUrls.adsUrl, or implement the interface and use them unqualified.
 */
public interface ApiUrls {

    //握手登陆
    String appToH5Url = "https://www.wealthapp.example/ltbetf/apptoh5";
    //转出
    String ltbWithdrawUrl = "https://www.wealthapp.example/ltbetf/withdraw";
    //购买理财
    String fmBuyUrl = "https://www.wealthapp.example/fmmobile/buy";
    //银通认证登陆
    String yintongAuthPayUrl = "https://yintong.com.cn/llpayh5/authpay.htm";
    //银通登陆完成URL
    String yintongAuthPaySuccessUrl = "https://yintong.com.cn/llpayh5/authpay_success.html";


    //债权详情
    String investmentItemLoansUrl = "http://api.wealthapp.example/p2plicai/investmentItemLoans";
    //理财标列表
    String licaiListUrl = "http://api.wealthapp.example/P2plicai/list?terminalType=4";
    //关于我们
    String platFundsUrl = "http://api.wealthapp.example/p2plicai/plat_funds?terminalType=4";
    //首页广告位
    String adsUrl = "http://api.wealthapp.example/p2plicai/ads?terminalType=4";
    //理财标详情
    String productItemUrl = "http://api.wealthapp.example/P2plicai/product_item?terminalType=4";
    //预约投标
    String descItemUrl = "https://www.wealthapp.example/fmmobile/desc_item";
    //回款日历--月份
    String calendarUrl = "http://api.wealthapp.example/p2plicai/calendar?terminalType=4";
    //列表展示
    String investmentListUrl = "http://api.wealthapp.example/p2plicai/investment_list?terminalType=4";
    //投资平台与标的
    String allCompanyUrl = "http://api.wealthapp.example/invests/allCompany?terminalType=4";
    /**
     * Like most addresses in this block, it already carries a query string, so any extra parameter
     * must be joined with an ampersand. Adding page=2 gives invests/index?terminalType=4&page=2. A
     * second question mark would instead end up inside the terminalType value.
     */
    String investsIndexUrl = "http://api.wealthapp.example/invests/index?terminalType=4";
    String investCompanysUrl = "http://api.wealthapp.example/invests/investCompanys?terminalType=4";
    /**
     * Each invests address spells out the host and the terminalType parameter in full, and none is
     * built from a shared base. Moving the service to another host therefore means editing every
     * one of these lines.
     */
    String delInvestCompanyUrl = "http://api.wealthapp.example/invests/delInvestCompany?terminalType=4";
    String expiredLoansUrl = "http://api.wealthapp.example/invests/expiredLoans?terminalType=4";
    String addSuggestCompanyUrl = "http://api.wealthapp.example/invests/addSuggestCompany?terminalType=4";
    String opAheadLoanUrl = "http://api.wealthapp.example/invests/opAheadLoan?terminalType=4";
    String delLoanUrl = "http://api.wealthapp.example/invests/delLoan?terminalType=4";
    /**
     * Holds exactly the same string as delLoanUrl, but the two are separate constants. Editing one
     * leaves the other at the old address.
     */
    String delLoanAltUrl = "http://api.wealthapp.example/invests/delLoan?terminalType=4";
    String addLoanUrl = "http://api.wealthapp.example/invests/addLoan?terminalType=4";
    String companyLoanDetailUrl = "http://api.wealthapp.example/invests/companyLoanDetail?terminalType=4";
    String investCompanyGeneralUrl = "http://api.wealthapp.example/invests/investCompanyGeneral?terminalType=4";
    String opLoanUrl = "http://api.wealthapp.example/invests/opLoan?terminalType=4";


    //中心公告
    String licaiNoticeUrl = "http://api.wealthapp.example/p2plicai/notice?terminalType=4";
    //我的返利累计
    String myRebateSumUrl = "http://api.wealthapp.example/cpas/myRebateSum?terminalType=4";
    //版本更新提示
    String systemUpdateTipUrl = "https://www.wealthapp.example/notifybackmobile/systemupdatetip";

    /**
     * 我的投资
     */
    //理财申购是否需要开户
    String checkKhUrl = "http://api.wealthapp.example/P2plicai/checkkh?terminalType=4";
    //充值
    String chargeUrl = "https://www.wealthapp.example/account/charge?terminalType=4";


    /**
     * 收益计算器
     */
    //计算收益
    String getLucreUrl = "http://api.wealthapp.example/P2plicai/getLucre?terminalType=4";

    /**
     * 理财标中的协议
     */
    String creditFinanceUrl = "https://finance.credit2go.cn/";

    /**
     * 开户/绑卡流程
     */
    //存管开户
    String isPinUrl = "http://api.wealthapp.example/P2plicai/isPIN?terminalType=4";
    //绑卡
    String bindCardUrl = "https://api.wealthapp.example/P2plicai/bindCard";
    //解绑卡
    String unbindCardUrl = "https://api.wealthapp.example/P2plicai/unbindCard";
    //加约签约
    String getSignUrl = "https://api.wealthapp.example/P2plicai/getsign";
    //托管协议
    String zjcgAgreementUrl = "https://www.wealthapp.example/member/zjcgagreement?terminalType=4";
    //网贷系统授权协议
    String licenseAgreementUrl = "https://www.wealthapp.example/member/licenseAgreement?terminalType=4";
    //还款委托付款协议
    String delegationOminisUrl = "https://www.wealthapp.example/member/delegationominis?terminalType=4";
    //绑定支付宝账户
    String alipayUrl = "https://www.wealthapp.example/account/alipay?terminalType=4";
    //支付银行卡
    String supportBankUrl = "https://www.wealthapp.example/member/supportBank?terminalType=4";
    //自动投标签约
    String autoBidSignUrl = "http://api.wealthapp.example/P2plicai/autoBidSign";

    /**
     * marketing
     */
    //邀请
    String invitationH5Url = "https://www.wealthapp.example/member/invitationh5?native_app=1&terminalType=4";
    //优惠券
    String couponUrl = "http://api.wealthapp.example/ledeposit/coupon?terminalType=4";
    //全部优惠券
    String allCouponUrl = "http://api.wealthapp.example/ledeposit/allCoupon?terminalType=4";


    /**
     * Belongs to no commented group and already includes terminalType=4, so extra parameters
     * follow an ampersand.
     */
    String autoCreditInvesUrl = "http://api.wealthapp.example/P2plicai/autoCreditInves?terminalType=4";


    /**
     * 论坛登陆
     */
    //论坛登陆(社区)
    String forumLoginUrl = "https://www.loanwatch.example/member.php?mod=applicai&action=applicailogin";
    //论坛注册(社区)
    String forumRegisterUrl = "http://www.loanwatch.example/member.php?mod=applicai&action=applicairegister&terminalType=4";
    //论坛绑定(社区)
    String forumBindUrl = "http://www.loanwatch.example/member.php?mod=applicai&action=applicaibind&terminalType=4";
    //论坛获取验证码(社区)
    String vcodeUrl = "http://www.loanwatch.example/member.php?mod=applicai&action=vcode";

    //精确搜索
    String searchUserUrl = "http://api.loanwatch.example/Search/SearchUser";

    //砸金蛋接口
    String getAliveProductsUrl = "http://api.wealthapp.example/invests/getAliveProducts?terminalType=4";
    /**
     * Forms the group under the comment above together with getAliveProductsUrl and the next two
     * lines. All four share the invests path and the terminalType query.
     */
    String addAliveUrl = "http://api.wealthapp.example/invests/addAlive?terminalType=4";
    String addAliveRecordUrl = "http://api.wealthapp.example/invests/addAliveRecord?terminalType=4";
    String updateAliveUrl = "http://api.wealthapp.example/invests/updateAlive?terminalType=4";

    //用户充值和提现成功后回调的接口
    String promptUrl = "http://api.wealthapp.example/activity/prompt?terminalType=4";

    /**
     * 智投
     */
    String investCompanyLoansUrl = "http://api.wealthapp.example/invests/investCompanyLoans?terminalType=4";


    //热搜榜的url
    String hotSearchsUrl = "http://api.loanwatch.example/platform/hotSearchs?terminalType=4";

    /**
     * Ends with a slash, so any path appended to it must not start with one. getPlatformCommentUrl
     * shows the intended pattern.
     */
    String apiBaseUrl = "http://api.loanwatch.example/";
    /**
     * Follows the same trailing-slash rule as apiBaseUrl, but for the www host. The forum
     * addresses elsewhere in the interface write this host out in full instead of using this base.
     */
    String webBaseUrl = "http://www.loanwatch.example/";
    String getPlatformCommentUrl = apiBaseUrl + "platform/getPlatformComment";

    /**
     * Unlike most wealthapp addresses it has no query string, so the first appended parameter
     * needs a question mark.
     */
    String ldcBuyUrl = "http://www.wealthapp.example/Ldcnewmobile/ldc_buy";


    /**
     * Also has no query string, so parameters start with a question mark. The mixed-case path is
     * sent exactly as written.
     */
    String getCanBuyRightsUrl = "http://www.wealthapp.example/Ltbappmobile/getcanbuyrights";


    //cpas
    String cpasLoanListUrl = "http://api.wealthapp.example/cpas/loanList?terminalType=4";
    /**
     * The cpas addresses share one pattern: the API host, a cpas path and terminalType=4. The
     * exception is searchCondsUrl on the next line, which points at the loanwatch host under
     * loans.
     */
    String cpasLoanInfoUrl = "http://api.wealthapp.example/cpas/loanInfo?terminalType=4";
    String searchCondsUrl = "http://api.loanwatch.example/loans/searchConds?terminalType=4";
    /**
     * Pairs with cpasHandleBindUrl on the next line. Both carry terminalType=4, so callers append
     * further parameters with an ampersand.
     */
    String cpasIsBindUrl = "http://api.wealthapp.example/cpas/is_bind?terminalType=4";
    String cpasHandleBindUrl = "http://api.wealthapp.example/cpas/handle_bind?terminalType=4";
    String cpasMyCashListUrl = "http://api.wealthapp.example/cpas/myCashList?terminalType=4";
    String cpasBindListUrl = "http://api.wealthapp.example/cpas/bind_list?terminalType=4";
    String cpasMyCashTipsUrl = "http://api.wealthapp.example/cpas/myCashTips?terminalType=4";
    String cpasMyTradesListUrl = "http://api.wealthapp.example/cpas/myTradesList?terminalType=4";
    String cpasPlatRecommendLoanUrl = "http://api.wealthapp.example/cpas/platRecommendLoan?terminalType=4";
    String cpasUserPlatTradesNumUrl = "http://api.wealthapp.example/cpas/userPlatTradesNum?terminalType=4";
    //用户协议
    String zhitouSimpleHelpUrl = "http://licai.loanwatch.example/help/zhitouSimple";
    //帮助
    String loansHelpUrl = "http://licai.loanwatch.example/loans/help?terminalType=4";
    //crm托管开户客户信息绑定并提交
    String zjcgkhUrl = "https://www.wealthapp.example/member/zjcgkh";

    /**
     * An int constant placed among the URL strings. Because it is a compile-time constant, its
     * value is inlined into readers, so they keep the old number until they are recompiled.
     */
    int intOne = 1;
    /**
     * Has the same value as intOne but is a separate constant, so changing either one leaves the
     * other untouched.
     */
    int intOneAlt = 1;
    /**
     * The trailing comments on this run of lines name each endpoint. None of these addresses
     * carries a query string, so parameters begin with a question mark.
     */
    String upUserSigHtmlUrl =  "http://api.loanwatch.example/auth/upUserSigHtml";//上传个性签名
    String upUserImageUrl =  "http://api.loanwatch.example/auth/upUserImage";//上传用户头像
    String setFeedCollectUrl =  "http://api.loanwatch.example/invest/setFeedCollect";//收藏/取消收藏
    String articleCollectionUrl =  "http://api.loanwatch.example/article/collection";//资讯文章点击收藏
    String getAppRecommendListUrl =  "http://api.loanwatch.example/thread/getApprecommendList";//精选帖子
    String getNewListUrl =  "http://api.loanwatch.example/invest/getNewList";//最新投资动态列表
    String getRecommendListUrl =  "http://api.loanwatch.example/invest/getRecommendList";//网站推荐最新投资动态
    String getAppNewListUrl =  "http://api.loanwatch.example/thread/getAppNewList";//精选帖子的最新列表
    String getSingleNewForumplateUrl =  "http://api.loanwatch.example/thread/getSingleNewForumplate";//帖子pc同步最新列表
    String getSingleHotForumplateUrl =  "http://api.loanwatch.example/thread/getSingleHotForumplate";//帖子pc同步热门列表
    String threadRecommendUrl =  "http://api.loanwatch.example/thread/recommmend";//帖子点赞数
    String threadCollectionUrl =  "http://api.loanwatch.example/thread/collection";//帖子点击收藏
    String deleteCollectionUrl =  "http://api.loanwatch.example/thread/deleteCollection";//取消文章或帖子收藏
    String articleRecommendUrl =  "http://api.loanwatch.example/thread/articleRecommment";//资讯文章点赞
    String setCommentPraiseUrl =  "http://api.loanwatch.example/invest/setCommentPraise";//动态站点秒赞
    String followUrl =  "http://api.loanwatch.example/auth/follow";//添加取消关注接口
    String threadInfoUrl =  "http://api.loanwatch.example/thread/threadInfo";//帖子详情
    String getArticleCommentUrl =  "http://api.loanwatch.example/article/getArticleComment";//资讯文章评论列表
    String threadInfoReplyUrl =  "http://api.loanwatch.example/thread/threadInfoReply";//帖子评论列表
    String getCommentDetailUrl =  "http://api.loanwatch.example/invest/getCommentDetail";//投资动态详情
    /**
     * 卡券部分
     */
    String myCouponUrl = "http://api.wealthapp.example/p2plicaiCenter/myCoupon";//卡券列表
    /**
     * Shares the wealthapp API host with myCouponUrl, while getCodeByOrderUrl on the next line
     * sits on the loanwatch host. A host change therefore touches these lines differently.
     */
    String getOrderListUrl = "http://api.wealthapp.example/p2plicai/getOrderList";//商城 微信代金卷列表
    String getCodeByOrderUrl = "http://api.loanwatch.example/Weixin/getCodeByOrder";//生成二维码

    String getMyCardCouponsUrl = "http://api.wealthapp.example/p2plicai/getMyCardCoupons";//理财列表提示加息券
    /**
     * Has no trailing comment of its own. Like useFxCouponUrl, it lives under the p2plicaiCenter
     * path with no query string.
     */
    String getMyCouponTotalUrl = "http://api.wealthapp.example/p2plicaiCenter/getMyCouponTotal";
    String useFxCouponUrl = "http://api.wealthapp.example/p2plicaiCenter/useFxCoupon";//卡券使用

    /**
     * Path case varies in this group: search here, Search on the next three lines. The strings are
     * sent as written, so keep the case when editing.
     */
    String searchCombingUrl = "http://api.loanwatch.example/search/SearchCombing";//精确匹配对应平台
    String searchInvestShareUrl = "http://api.loanwatch.example/Search/SearchInvestShare";//理财搜索
    String searchThreadUrl = "http://api.loanwatch.example/Search/SearchThread";//帖子搜索
    String searchArticleUrl = "http://api.loanwatch.example/Search/SearchArticle";//资讯搜索

    /**
     * Unlike its neighbours it carries terminalType=4, so further parameters follow an ampersand.
     */
    String memberInfoUrl = "http://api.wealthapp.example/member/info?terminalType=4";//用户资料


    String investIndexUrl = "http://api.loanwatch.example/invest/index";//投资动态首页
    String getRecommendInvestShareUrl = "http://api.loanwatch.example/invest/getRecommendInvestShare";//相关理财列表


    //反馈点赞
    String setFeedPraiseUrl = "http://api.loanwatch.example/invest/setFeedPraise";
    //获取有效广告
    String getAvaiAdsUrl = "http://api.loanwatch.example/ad/getAvaiAds";
    //首页的轮播广告
    String getBannerAdsUrl = "http://api.loanwatch.example/Ad/getBannerAds";
    //邀请加入
    String invitAppUrl = "http://licai.loanwatch.example/cpasinviting/invitapp";
    //联动的广告
    String zcylH5Url = "http://www.wealthapp.example/activity/zcylH5";
    //广告点击次数
    String adClickUrl = "http://api.loanwatch.example/ad/click";
    //投资动态--反馈详情 理财动态评论
    String getInvestShareDetailUrl = "http://api.loanwatch.example/invest/getInvestShareDetail";
    /**
     * Listed under the feedback-detail comment together with getInvestShareDetailUrl and
     * addCommentUrl; none of the three carries a query string.
     */
    String getCommentUrl = "http://api.loanwatch.example/invest/getComment";
    String addCommentUrl = "http://api.loanwatch.example/invest/addComment";
    //论坛相关
    String createBindingUrl = "http://www.loanwatch.example/member.php?mod=login_ty&action=create_binding";//论坛绑定 自动创建
    /**
     * On member.php the mod and action query parameters select the operation, so extra parameters
     * go after an ampersand.
     */
    String bindingProcessUrl = "http://www.loanwatch.example/member.php?mod=login_ty&action=bindingProcess";//论坛绑定 手动创建和检验用户名是否存在，返回cookie,uid,groupid
    /**
     * Targets forum.php with mod=ajax rather than member.php. It still carries a query string, so
     * more parameters join with an ampersand.
     */
    String checkUsernameUrl = "http://www.loanwatch.example/forum.php?mod=ajax&action=checkusername_json";//检查用户名
    String bindingUrl = "http://www.loanwatch.example/member.php?mod=login_ty&action=binding";//绑定已经存在的用户
    //跟理财相关的接口
    String licaiNewListUrl = "http://api.wealthapp.example/p2plicai/new_list";//即将到期列表
    /**
     * The group is organised by topic, not by host: this address and getWebInfoUrl use the
     * loanwatch host, while their neighbours use wealthapp.
     */
    String licaiIndexUrl = "http://api.loanwatch.example/loans/licaiIndex";//理财首页
    String getWebInfoUrl = "http://api.loanwatch.example/loans/getWebInfo";
    /**
     * Close to productItemUrl, but with lower-case p2plicai and no terminalType query, so the two
     * constants produce different requests.
     */
    String licaiProductItemUrl = "http://api.wealthapp.example/p2plicai/product_item";//理财标详情
    String ledepositBuyItemUrl = "https://www.wealthapp.example/ledeposit/buyitem";//理财标的购买首页
    //跟用户相关的接口
    String getUserSigHtmlUrl = "http://api.loanwatch.example/auth/getUserSigHtml";//用户状态





    /**
     * Another bare int constant between URL groups, inlined into readers just like intOne.
     */
    int intTwo = 2;
    //理财过期通知列表
    String licaiNoticeListUrl = "http://api.wealthapp.example/p2plicainotice/notice";
    //系统通知 评论 点赞 交易通知列表
    String noticeNoticeUrl = "http://api.loanwatch.example/notice/notice";

    //我的关注 我的粉丝
    String getMyFansUrl = "http://api.loanwatch.example/auth/getMyFans";
    String getMyFollowedUrl = "http://api.loanwatch.example//auth/getMyFollowed";
    //提现的接口
    String cpasMyCashListAltUrl = "http://api.wealthapp.example/cpas/myCashList?terminalType=4";
    /**
     * Sits next to cpasMyCashListAltUrl, which repeats the string of cpasMyCashListUrl. Only this
     * constant targets the cashing path.
     */
    String cashingUrl = "http://api.wealthapp.example/cpas/cashing?terminalType=4";

    /**
     * 评论 详情 刷新
     *
     */

    String getCommentOneUrl = "http://api.loanwatch.example/invest/getCommentOne";//投资动态评论加载接口
    /**
     * Mirrors getCommentOneUrl on the same host, using the thread path instead of invest.
     */
    String getThreadCommentOneUrl = "http://api.loanwatch.example/thread/getThreadCommentOne";//帖子评论加载接口


    /**
     * 跟卡券有关的接口
     */
    String getMyCardCouponsByLoanUrl = "http://api.wealthapp.example/p2plicai/getMyCardCouponsByLoan";
    /**
     * The coupon group also holds licaiNoticeTradeUrl, which sits under the p2plicainotice path
     * rather than p2plicai.
     */
    String cardCouponsInfoUrl = "http://api.wealthapp.example/p2plicai/cardCouponsInfo";
    String getCardCouponsByOrderUrl = "http://api.wealthapp.example/p2plicai/getCardCouponsByOrder";
    String licaiNoticeTradeUrl = "http://api.wealthapp.example/p2plicainotice/trade";//交易通知列表
    String useCardCouponsUrl = "http://api.wealthapp.example/p2plicai/useCardCoupons";//购买投资




    /**
     * These platform lookups span three paths on one host: loans, platform and auth. None takes a
     * query string.
     */
    String platformListUrl = "http://api.loanwatch.example/loans/platformList";//平台搜索
    String platInfoUrl = "http://api.loanwatch.example/platform/platInfo";//平台 详情接口
    String getLoansListUrl = "http://api.loanwatch.example/platform/getLoansList";//平台 详情接口 标的列表
    String myBindPlatListUrl = "http://api.loanwatch.example/auth/myBindPlatList";//搜索 对应平台
    String authPlatformInfoUrl = "http://api.loanwatch.example/auth/platformInfo";//平台授权 详情




    /**
     * Both this and myCardCouponsUrl live under auth on the loanwatch host, unlike the wealthapp
     * coupon addresses elsewhere.
     */
    String myInvestListUrl = "http://api.loanwatch.example/auth/myInvestList";//我的投资
    String myCardCouponsUrl = "http://api.loanwatch.example/auth/myCardCoupons";//我的投资卷

    /**
     * Unlike the other cpas addresses it has no terminalType parameter, so a request carries one
     * only if the caller appends it.
     */
    String cpasMyPlatformTradesListUrl = "http://api.wealthapp.example/cpas/myPlatformTradesList";//全部结算


    //帖子评论点赞
    String threadCommentRecommendUrl = "http://api.loanwatch.example/thread/threadCommentRecommmend";
    /**
     * Uses the article path, while threadCommentRecommendUrl just above uses thread.
     */
    String articleRecommendSubmitUrl = "http://api.loanwatch.example/article/articleRecommmend";
    /**
     * Already sets mod=checkforum on mobile.php, so further parameters need an ampersand.
     */
    String forumCheckUrl = "http://www.loanwatch.example/mobile.php?mod=checkforum";


    /**
     * It is the only address here using the app scheme. java.net.URI parses it, but java.net.URL
     * throws MalformedURLException for it unless a handler for that protocol is installed.
     */
    String zhaoHuodongAppUrl = "app://zhaohuodong";

    //   zhaohuodong 活动
    String activityZhdUrl = "http://api.loanwatch.example/activity/zhd";
    //  添加投资
    String addInvestUrl = "http://licai.loanwatch.example/member/addinvest";

    //发布评论/  回复评论
    String threadReplyAddUrl = "http://api.loanwatch.example/thread/threadReplyAddNew";

    //添加投资
    String getInvestPlatformUrl = "http://api.loanwatch.example/invest/getInvestPlatform";

    //我的回款
    String recentReceivedUrl = "http://api.wealthapp.example/p2plicaiCenter/recentReceived";

    //投资动态收藏列表
    String getCollectedInvestShareUrl = "http://api.loanwatch.example/invest/getCollectedInvestShare";

    //我的收藏
    String myFavoriteUrl = "http://api.loanwatch.example//auth/myFavorite";

    //签到
    String getIsSignUrl = "http://api.loanwatch.example/activity/getIsSign";
    /**
     * Pairs with getIsSignUrl on the activity path; both are plain paths without a query.
     */
    String signUrl = "http://api.loanwatch.example/activity/sign";


    //邀请好友
    String myInvitionUrl = "http://api.loanwatch.example/Activity/myInvitionnew";

    //帖子评论添加接口
    String threadCommentAddUrl = "http://api.loanwatch.example/thread/threadCommentAdd";

    //资讯评论添加接口
    String articleCommentAddUrl = "http://api.loanwatch.example/article/articleCommentAdd";

    //帖子点击接口
    String threadDetailsUrl = "http://api.loanwatch.example/thread/threadDetails";

    //资讯点击接口
    String articleInfoUrl = "http://api.loanwatch.example/article/articleInfo";

    //====================== 消息  ================================
    //消息点赞数接口
    String noticePraiseUrl = "http://api.loanwatch.example/notice/praise";
    //消息评论数接口
    String noticeCommentUrl = "http://api.loanwatch.example/notice/comment";
    //系统通知通知
    String noticeSystemUrl = "http://api.loanwatch.example/notice/system";
    //投资过期通知
    String licaiNoticeSystemUrl = "http://api.wealthapp.example/p2plicainotice/system";
    //回款通知
    String licaiNoticeReceiveUrl = "http://api.wealthapp.example/p2plicainotice/receive";
    //最新动态
    String licaiNoticeRecentUrl = "http://api.wealthapp.example/p2plicainotice/recent";
    //交易通知
    String licaiNoticeNoticeUrl = "http://api.wealthapp.example/p2plicainotice/notice";
    //通用通知
    String noticeNoticeAltUrl = "http://api.loanwatch.example/notice/notice";


    //=============================== 配置 ============================
    int timeoutMillis = 12000;
    /**
     * A standard charset name that every Java platform must support, so Charset.forName with it
     * does not throw UnsupportedCharsetException. StandardCharsets.UTF_8 is the equivalent object.
     */
    String charsetName = "UTF-8";

    /**
     * A plain string value rather than an address. As a compile-time constant it is inlined
     * wherever it is read.
     */
    String clientType = "mobile";

    //用户
    String userLoginUrl = "https://www.wealthapp.example/Usernewmobile/userlogin";
    /**
     * The account addresses from userLoginUrl through getUserInfoUrl use https on the www host
     * with no query string. Their path prefixes differ: Usernewmobile, Certificationnewmobile and
     * Generalsituationnewmobile.
     */
    String userRegisterUrl = "https://www.wealthapp.example/Usernewmobile/userregister";
    String sendMobileValidationCodeUrl = "https://www.wealthapp.example/Usernewmobile/send_moible_validation_code";
    String getTokenUrl = "https://www.wealthapp.example/Certificationnewmobile/get_token";
    String getUserInfoUrl = "https://www.wealthapp.example/Generalsituationnewmobile/getuserinfo";
    //交易明细
    String tradingRecordsUrl = "https://www.wealthapp.example/Generalsituationnewmobile/trading_records";
    /**
     * Shares the Generalsituationnewmobile prefix with tradingRecordsUrl. licaiTradeRecordsUrl on
     * the next line switches to the API host over plain http.
     */
    String tradeListUrl = "https://www.wealthapp.example/Generalsituationnewmobile/tradelist";
    String licaiTradeRecordsUrl = "http://api.wealthapp.example/p2plicai/tradeRecords";




    /**
     * Each trade-detail address repeats the Generalsituationnewmobile prefix in full and none is
     * derived from a base constant, so changing the prefix means editing each line.
     */
    String detailTradingRecordsUrl = "https://www.wealthapp.example/Generalsituationnewmobile/detail_trading_records";
    String tradeDetailUrl = "https://www.wealthapp.example/Generalsituationnewmobile/tradedetail";
    String tradeCardInfoUrl = "https://www.wealthapp.example/Generalsituationnewmobile/tradeCardInfo";
    //我的账户
    String myAccountUrl = "https://www.wealthapp.example/Ldcnewmobile/my_account";
    //获取平台信息
    String getPlatformOneUrl = "http://api.loanwatch.example/platform/getPlatformOne";
    /**
     * Shares the Usernewmobile prefix with sendMobileValidationCodeUrl; the two paths differ only
     * after it.
     */
    String validationCodeUrl = "https://www.wealthapp.example/Usernewmobile/validation_code";
    //手势密码
    String gesturesLockUrl = "https://www.wealthapp.example/Certificationnewmobile/gestures_lock";
    //修改登录密码
    String modifyLoginPwdUrl = "https://www.wealthapp.example/Generalsituationnewmobile/modify_login_pwd";
    //忘记密码
    String forgetPwdUrl = "https://www.wealthapp.example/Usernewmobile/forget_pwd";
    String memberIndexUrl = "https://www.wealthapp.example/member/index";
    /**
     * Uses the ltbmobilep2petf path, unlike ltbWithdrawUrl, which uses ltbetf.
     */
    String ltbMobileWithdrawUrl = "https://www.wealthapp.example/ltbmobilep2petf/withdraw";
    /**
     * Has no trailing slash, so appending a sub-path needs one. For example, memberUrl plus /index
     * gives exactly the string held by memberIndexUrl.
     */
    String memberUrl = "https://www.wealthapp.example/member";

}
