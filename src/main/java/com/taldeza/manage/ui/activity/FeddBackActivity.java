/*
 * Shows a chat-style feedback thread held by the feedback library's default Conversation and lets
 * the user add replies to it. initViews finds the views, creates the conversation and attaches a
 * FeedbackAdapter. initData depends on those fields: it wires the send button, pull-to-refresh and
 * back button, then syncs once. Every adapter method reads conversation.getReplyList() directly,
 * so the rows show whatever the conversation holds at the last notifyDataSetChanged. Sending a
 * reply appends it to the conversation, starts a sync through ReplySyncListener, redraws the list
 * and scrolls to its end.
 */
package com.taldeza.manage.ui.activity;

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
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeddBackActivity extends BaseSwipeActivity {

    /**
     * Two row layouts: user replies use typeUser (0) and developer replies use typeDev (1).
     * ListView requires getItemViewType to return values below this count, or row recycling by
     * type fails.
     */
    private final int viewTypeCount = 2;
    private final int typeUser = 0;
    private final int typeDev = 1;
    EditText contentEdit;
    SwipeRefreshLayout refreshLayout;
    /**
     * On message 0 it redraws the list and scrolls to the last row; any other message code is
     * ignored.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 0:
                    adapter.notifyDataSetChanged();
                    feedbackList.setSelection(adapter.getCount());
            }
        }
    };
    Conversation conversation;
    FeedbackAdapter adapter;
    private Button sendButton;
    private FeedbackAgent feedbackAgent;
    private ListView feedbackList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void initViews() {
        findViews();
        feedbackAgent = new FeedbackAgent(this);
        conversation = new FeedbackAgent(this).getDefaultConversation();
        // The adapter reads conversation on every call, so conversation must be set before the
        // list receives the adapter.
        adapter = new FeedbackAdapter();
        feedbackList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        sendButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String replyContent = contentEdit.getText().toString();
                // TextUtils.isEmpty is true only for zero length, so whitespace-only text is not
                // rejected and is sent.
                if (TextUtils.isEmpty(replyContent)) {
                    showToast("反馈不能为空");
                    return;
                }
                // The field is cleared before the reply is added, so from here on the text lives
                // only in the conversation.
                contentEdit.setText("");
                conversation.addUserReply(replyContent);
                loadReplies();
                adapter.notifyDataSetChanged();
                // Selecting the position just past the last row brings the end of the list, with
                // the new reply, into view.
                feedbackList.setSelection(adapter.getCount());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull syncs the conversation again; the result goes to ReplySyncListener.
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

    /**
     * Starts a sync that reports to ReplySyncListener, then redraws at once from the replies the
     * conversation holds now; later changes need another notifyDataSetChanged.
     */
    final void loadReplies() {
        conversation.sync(new ReplySyncListener(this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapts the conversation's reply list in place. A position is the index in getReplyList(),
     * and that index also serves as the item id.
     */
    class FeedbackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversation.getReplyList().size();
        }

        @Override
        public Object getItem(int position) {
            return conversation.getReplyList().get(position);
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
            // A type of dev_reply maps to typeDev, and any other type, null included, maps to
            // typeUser. getView inflates with the same test, so a recycled row always has the
            // layout for its reply's type.
            return "dev_reply".equals(((Reply) conversation.getReplyList().get(position)).type) ? typeDev
                    : typeUser;
        }

        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            final Reply reply = (Reply) conversation.getReplyList().get(position);

            ReplyViewHolder holder = null;
            // A row is inflated only when none is recycled, and the type split above guarantees a
            // recycled row has the matching layout.
            if (itemView == null) {
                if ("dev_reply".equals(reply.type))
                    itemView = LayoutInflater.from(FeddBackActivity.this).inflate(R.layout.custom_fb_dev_reply, null);
                else
                    itemView = LayoutInflater.from(FeddBackActivity.this).inflate(R.layout.custom_fb_user_reply, null);
                
                // The holder caches the four child views in the row's tag, so recycled rows skip
                // the findViewById lookups.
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
            holder.replyContent.setText(reply.content);

            // Send-state markers apply only to user replies. A status of not_sent shows the failed
            // icon, sending shows the progress bar, and any other status hides both. Developer
            // rows never change these views.
            if (!"dev_reply".equals(reply.type)) {
                if ("not_sent".equals(reply.status)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }
                if ("sending".equals(reply.status)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
            // Show this reply's time only when the next reply came more than 100 seconds later
            holder.dateText.setVisibility(View.GONE);
            // The last reply has no successor, so its time never shows. Example: created_at
            // 1,000,000 ms with the next reply at 1,150,000 ms gives a 150,000 ms gap, above
            // 100,000, so the date shows; a 60,000 ms gap keeps it hidden.
            if (position + 1 < conversation.getReplyList().size()) {
                Reply nextReply = (Reply) conversation.getReplyList().get(position + 1);
                if (nextReply.created_at - reply.created_at > 100000) {
                    Date date = new Date(reply.created_at);
                    // A formatter is built per row and uses the device's default locale and time
                    // zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    holder.dateText.setText(simpleDateFormat.format(date));
                    holder.dateText.setVisibility(View.VISIBLE);
                }
            }

            return itemView;
        }


        /**
         * Per-row cache of child views, stored with setTag on the row it belongs to.
         */
        class ReplyViewHolder {
            TextView replyContent;
            TextView dateText;
            ImageView failedIcon;
            ProgressBar progressBar;
        }
    }
}
