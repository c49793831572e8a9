package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.umeng.fb.b.i;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeddBackActivity extends BaseSwipeActivity {

    private final int viewTypeCount = 2;
    private final int typeUser = 0;
    private final int typeDev = 1;
    EditText contentEdit;
    SwipeRefreshLayout refreshLayout;
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 0:
                    adapter.notifyDataSetChanged();
                    feedbackList.setSelection(adapter.getCount());
            }
        }
    };
    com.umeng.fb.b.b_2 conversation;
    FeedbackAdapter adapter;
    private Button sendButton;
    private com.umeng.fb.a_2 feedbackAgent;
    private ListView feedbackList;


    @Override
    protected void initData(Bundle saveInstance) {
        setContentView(R.layout.activity_custom);
        findViews();
        feedbackAgent = new com.umeng.fb.a_2(this);
        conversation = new com.umeng.fb.a_2(this).b();
        adapter = new FeedbackAdapter();
        feedbackList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        sendButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String replyContent = contentEdit.getText().toString();
                if (TextUtils.isEmpty(replyContent)) {
                    showToast("反馈不能为空");
                    return;
                }
                contentEdit.setText("");
                conversation.b(replyContent);
                adapter.notifyDataSetChanged();
                feedbackList.setSelection(adapter.getCount());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReplies();
            }
        });
        loadReplies();
        findViewById(R.id.umeng_fb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void findViews() {
        feedbackList = (ListView) findViewById(R.id.fb_reply_list);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        contentEdit = (EditText) findViewById(R.id.fb_send_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
    }

    final void loadReplies() {
        conversation.a(new ReplySyncListener(this));
        adapter.notifyDataSetChanged();
    }

    class FeedbackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversation.a().size();
        }

        @Override
        public Object getItem(int position) {
            return conversation.a().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public int getItemViewType(int position) {
            return "dev_reply".equals(((i) conversation.a().get(position)).j) ? typeDev
                    : typeUser;
        }

        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            final i reply = (i) conversation.a().get(position);

            ReplyViewHolder holder = null;
            if (itemView == null) {
                if ("dev_reply".equals(reply.j))
                    itemView = LayoutInflater.from(context).inflate(R.layout.custom_fb_dev_reply, null);
                else
                    itemView = LayoutInflater.from(context).inflate(R.layout.custom_fb_user_reply, null);
                
                holder = new ReplyViewHolder();
                holder.replyContent = (TextView) itemView
                        .findViewById(R.id.fb_reply_content);
                holder.progressBar = (ProgressBar) itemView
                        .findViewById(R.id.fb_reply_progressBar);
                holder.failedIcon = (ImageView) itemView
                        .findViewById(R.id.fb_reply_state_failed);
                holder.dateText = (TextView) itemView.findViewById(R.id.fb_reply_date);
                itemView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) itemView.getTag();
            }
            holder.replyContent.setText(reply.g);

            if (!"dev_reply".equals(reply.j)) {
                if ("not_sent".equals(reply.l)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }
                if ("sending".equals(reply.l)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
            // Show this reply's time only when the next reply came more than 100 seconds later
            holder.dateText.setVisibility(View.GONE);
            if (position + 1 < conversation.a().size()) {
                i nextReply = (i) conversation.a().get(position + 1);
                if (nextReply.k - reply.k > 100000) {
                    Date date = new Date(reply.k);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    holder.dateText.setText(simpleDateFormat.format(date));
                    holder.dateText.setVisibility(View.VISIBLE);
                }
            }

            return itemView;
        }


        class ReplyViewHolder {
            TextView replyContent;
            TextView dateText;
            ImageView failedIcon;
            ProgressBar progressBar;
        }
    }
}
