/*
 * A feedback screen whose initViews finds the reply list, the send button, the content field and
 * the swipe-refresh layout by id. initData and refreshReplies have empty bodies. A handler built
 * with this activity is created along with the instance.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;

public class FeddBackActivity extends BaseSwipeActivity{
    private EditText contentEdit;
    private Button sendButton;
    private ListView replyList;
    private SwipeRefreshLayout refreshLayout;


    private final int stateIdle=0;
    private final int stateLoading=1;
    private final int stateError=2;
    /**
     * The handler is created with the activity instance when the field initializes, before
     * initViews runs.
     */
    private Handler handler=new FeedbackHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void initViews() {
        findViews();
    }

    @Override
    protected void initData() {

    }

    /**
     * Each findViewById result is cast to its field's type, so a layout that uses a different view
     * class for one of these ids throws ClassCastException here.
     */
    private void findViews(){
        replyList=(ListView)findViewById(R.id.fb_reply_list);
        sendButton=(Button)findViewById(R.id.fb_send_btn);
        contentEdit=(EditText)findViewById(R.id.fb_send_content);
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.fb_reply_refresh);
    }

    private void refreshReplies(){

    }
}
