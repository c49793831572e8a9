/*
 * Shows the message center's six categories, each with a badge built from an unread count held in
 * static AppConstants fields. initViews shows a badge only when its count is above zero and caps
 * its text at "99+". Clicking a category row opens that category's screen. When the category's
 * count was positive, the click also subtracts it from the shared unreadMsgCount total, zeroes it
 * and hides the badge.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 消息中心
 */
public class MessageActivity extends BaseSwipeActivity implements
        View.OnClickListener {

    @Bind(R.id.toolBar)
    TitleBar mToolBar;

    /**
     * Badge views, found by id in initViews; the finance badge covers both the red-packet and
     * finance counts.
     */
    private TextView financeView, postView, systemView, commentView, praiseView, tradeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initViews() {

        mToolBar.setTitle("消息中心");
        commentView = (TextView) findViewById(R.id.tv_comment_show);
        praiseView = (TextView) findViewById(R.id.tv_zan_show);
        systemView = (TextView) findViewById(R.id.tv_sys_show);
        financeView = (TextView) findViewById(R.id.tv_licai_show);
        postView = (TextView) findViewById(R.id.tv_post_show);
        tradeView = (TextView) findViewById(R.id.tv_trade_show);
        // A count of 0 or below hides the badge; the finance badge adds two counts, e.g. 1 red
        // packet and 0 finance messages makes 1 and shows it.
        financeView.setVisibility(AppConstants.redPackMsgCount + AppConstants.financeMsgCount > 0 ? View.VISIBLE : View.GONE);
        postView.setVisibility(AppConstants.postMsgCount > 0 ? View.VISIBLE : View.GONE);
        systemView.setVisibility(AppConstants.systemMsgCount > 0 ? View.VISIBLE : View.GONE);
        commentView.setVisibility(AppConstants.commentMsgCount > 0 ? View.VISIBLE : View.GONE);
        praiseView.setVisibility(AppConstants.praiseMsgCount > 0 ? View.VISIBLE : View.GONE);
        tradeView.setVisibility(AppConstants.tradeMsgCount > 0 ? View.VISIBLE : View.GONE);

        // The text is the count itself up to 99 and "99+" above that, e.g. 60 red-packet plus 45
        // finance messages gives 105 and shows "99+", while 7 shows "7".
        financeView.setText(AppConstants.redPackMsgCount + AppConstants.financeMsgCount > 99 ? "99+" : "" + (AppConstants.redPackMsgCount + AppConstants.financeMsgCount));
        postView.setText(AppConstants.postMsgCount > 99 ? "99+" : "" + AppConstants.postMsgCount);
        systemView.setText(AppConstants.systemMsgCount > 99 ? "99+" : "" + AppConstants.systemMsgCount);
        commentView.setText(AppConstants.commentMsgCount > 99 ? "99+" : "" + AppConstants.commentMsgCount);
        praiseView.setText(AppConstants.praiseMsgCount > 99 ? "99+" : "" + AppConstants.praiseMsgCount);
        tradeView.setText(AppConstants.tradeMsgCount > 99 ? "99+" : "" + AppConstants.tradeMsgCount);
    }


    @Override
    protected void initData() {
        // Listeners go on the rows, not on the badges; onClick tells the rows apart by id.
        findViewById(R.id.rl_comment_msg).setOnClickListener(this);
        findViewById(R.id.ll_zan_msg).setOnClickListener(this);
        findViewById(R.id.ll_xitong_msg).setOnClickListener(this);
        findViewById(R.id.ll_licai_msg).setOnClickListener(this);
        findViewById(R.id.ll_post_msg).setOnClickListener(this);
        findViewById(R.id.ll_trade_msg).setOnClickListener(this);
        // Records an Umeng analytics event each time the screen's data is set up.
        MobclickAgent.onEvent(activity, "intoMessageActivityEvent");
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that AppUtils judges too soon after the previous one, so a double tap does
        // not open the screen twice.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_comment_msg:
                // Only the comment screen is opened through startActivityForResultSecond; the
                // other rows use startActivity or startActivityWithId.
                ActivityUtils.startActivityForResultSecond(activity, CommentActivity.class);
                // The guard skips the update when the count is already 0, so a second visit leaves
                // unreadMsgCount unchanged. Example: unreadMsgCount 10 and commentMsgCount 3
                // become 7 and 0.
                if (AppConstants.commentMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.commentMsgCount;
                    AppConstants.commentMsgCount = 0;
                    commentView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_zan_msg:
                ActivityUtils.startActivity(activity, PraiseActivity.class);
                if (AppConstants.praiseMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.praiseMsgCount;
                    AppConstants.praiseMsgCount = 0;
                    praiseView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_xitong_msg:
                // SystemWarnActivity is opened with id 13 here and with 14 from the post row.
                ActivityUtils.startActivityWithId(activity, SystemWarnActivity.class, 13);
                if (AppConstants.systemMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.systemMsgCount;
                    AppConstants.systemMsgCount = 0;
                    systemView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_licai_msg:
                ActivityUtils.startActivity(activity, RedPackWarnActivity.class);
                // Both counts behind the finance badge are taken off the total and cleared
                // together, e.g. a total of 10 with 2 finance and 1 red packet leaves 7.
                if (AppConstants.financeMsgCount + AppConstants.redPackMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.financeMsgCount - AppConstants.redPackMsgCount;
                    AppConstants.financeMsgCount = 0;
                    AppConstants.redPackMsgCount = 0;
                    financeView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_post_msg:
                ActivityUtils.startActivityWithId(activity, SystemWarnActivity.class, 14);
                if (AppConstants.postMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.postMsgCount;
                    AppConstants.postMsgCount = 0;
                    postView.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_trade_msg:
                ActivityUtils.startActivity(activity, TradeActivity.class);
                if (AppConstants.tradeMsgCount > 0) {
                    AppConstants.unreadMsgCount = AppConstants.unreadMsgCount - AppConstants.tradeMsgCount;
                    AppConstants.tradeMsgCount = 0;
                    tradeView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


}
