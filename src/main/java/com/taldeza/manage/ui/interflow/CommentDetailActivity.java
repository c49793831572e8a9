/*
 * Shows one comment as a list header, followed by its replies, for one of two comment sources
 * chosen by the int extra "type": 3 uses the invest endpoints and fields, 8 the thread ones.
 * initViews reads the serialized comment and its ids from the extras, inflates the header from the
 * list item layout, hides the header's reply widgets, builds the adapter with that header,
 * subscribes to the DETAILCOMMENT bus and calls loadComment. bindCommentView fills the header for
 * the current type, loadReplies fetches one page of replies, and postComment sends a new reply;
 * each network call passes a callback object that holds this activity. onDestroy drops the bus
 * subscription and starts MainActivity if it is missing from the activity stack.
 */
package com.taldeza.manage.ui.interflow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;
import com.taldeza.manage.views.CommentDialogFragment;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.taldeza.manage.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class CommentDetailActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;

    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.comment_post_lyt)
    View comment_post_lyt;

    @Bind(R.id.bottom_comment_lyt)
    View bottom_comment_lyt;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    @Bind(R.id.dynamic_body)
    View dynamic_body;

    @Bind(R.id.toolBar)
    TitleBar mTitleBar;

    /**
     * The comment shown in the header. It is read from the "data" extra in initViews and read
     * again by bindCommentView.
     */
    DynamicCommentData comment;

    List<DynamicCommentData> comments = new ArrayList<>();

    /**
     * pid identifies the comment whose replies are listed. topicId is the owning topic;
     * bindCommentView overwrites it with a value taken from the comment.
     */
    String pid,topicId;
    int page = 1;
    boolean hasMore = true;

    ImageView avatarView;
    TextView contentView, timeView;
    TextView praiseCountView;
    ImageView praiseButton;
    TextView usernameView;
    /**
     * type selects the endpoints and fields. bindCommentView checks for 3 or 8, while loadComment,
     * loadReplies, postComment and onClick check only whether it is 3 (loadComment also checks for
     * 8).
     */
    int type;

    View headerView;
    BaseRecyclerAdapter<DynamicCommentData> adapter;

    /**
     * Registered when the activity object is constructed; MessageRefreshAction starts receiving
     * messages posted under DETAILCOMMENT once initViews subscribes.
     */
    Observable<Message> commentBus = RxBus.getInstance().register("DETAILCOMMENT");

    Subscription commentSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initViews() {
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // The header reuses the row layout the adapter also uses, so it holds the same
        // item_dynamic_* child ids that are looked up below.
        headerView = View.inflate(activity, R.layout.item_manage_dynamic, null);
        dynamic_body.setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.item_dynamic_reply).setVisibility(View.GONE);
        // The word 回复 sits in a frame around the reply count, so the frame is hidden too.
        headerView.findViewById(R.id.item_dynamic_reply_lyt).setVisibility(View.GONE);
        mTitleBar.setTitle(getResources().getString(R.string.comment_detail));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Bundle bundle = getIntent().getExtras();
        // Precondition: the launching intent carries extras holding a Serializable
        // DynamicCommentData under "data", because getExtras is used without a check and
        // bindCommentView reads the comment.
        comment = (DynamicCommentData) bundle.getSerializable("data");

        // When the extras are missing, tid and pid default to "0" and type defaults to 3.
        topicId = bundle.getString("tid", "0");
        pid = bundle.getString("pid", "0");
        type = bundle.getInt("type", 3);
        bottom_comment_lyt.setVisibility(View.GONE);
        praiseCountView = headerView.findViewById(R.id.item_dynamic_laud_count);
        contentView = headerView.findViewById(R.id.item_dynamic_post_content);
        usernameView = headerView.findViewById(R.id.item_dynamic_username);
        timeView = headerView.findViewById(R.id.item_dynamic_post_time);
        praiseButton = headerView.findViewById(R.id.item_dynamic_down_laud);
        avatarView = headerView.findViewById(R.id.item_dynamic_user_img);
        titleBar.setVisibility(View.GONE);
        adapter = new CommentAdapter(this, activity, R.layout.item_manage_dynamic, comments);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        comment_post_lyt.setVisibility(View.VISIBLE);
        comment_post_lyt.setOnClickListener(this);
        // The subscription is kept so that onDestroy can end it.
        commentSubscription = commentBus.subscribe(new MessageRefreshAction(this));

        // The header stays empty until bindCommentView runs; this call only requests the single
        // comment.
        loadComment();
    }

    public void bindCommentView() {
        // For any type other than 3 or 8, no header text is set and only the avatar listener is
        // attached.
        switch (type) {
            case 3:
                // topicId is replaced by the comment's main_id (type 3) or tid (type 8), and
                // postComment later sends it as the topic.
                topicId = comment.getMain_id();
                usernameView.setText(Html.fromHtml(comment.getUname()));

                // Example: a praise_num of "0" shows the placeholder text; any other count, such
                // as "1200", goes through AppUtils.formatCount.
                praiseCountView.setText(comment.getPraise_num().equals("0") ? "赞" :
                        AppUtils.formatCount(comment.getPraise_num()));
                praiseButton.setEnabled(comment.getPraise_num().equals("0"));
                // create_time must be a numeric string, because Long.parseLong throws
                // NumberFormatException on anything else.
                timeView.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(comment.getCreate_time())));
                ImageUtils.displayAvatar(activity, avatarView, AppUtils.getAvatarUrl(comment.getUid()), R.drawable.user_circle_icon);
                usernameView.setOnClickListener(new UserProfileClickListener(this));
                HtmlTextHelper.getInstance(activity)
                        .setHtmlText(contentView, Html.fromHtml(comment.getContext()).toString());
                // These two lines set the final enabled state: the button and the count are
                // enabled only when getIsprasied() returns 0.
                praiseButton.setEnabled(!(comment.getIsprasied() != 0));
                praiseCountView.setEnabled(!(comment.getIsprasied() != 0));
                praiseCountView.setText(comment.getPraise_num().equals("0") ? "赞" :
                        AppUtils.formatCount(comment.getPraise_num()));

                praiseButton.setOnClickListener(new InvestCommentPraiseClickListener(this));
                break;
            case 8:
                // Type 8 reads the thread fields (tid, username, message, createtime) in place of
                // main_id, uname, context and create_time, and it leaves the enabled state
                // unchanged.
                topicId = comment.getTid();
                usernameView.setText(Html.fromHtml(comment.getUsername()));
                HtmlTextHelper.getInstance(activity)
                        .setHtmlText(contentView, Html.fromHtml(comment.getMessage()).toString());
                timeView.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(comment.getCreatetime())));
                ImageUtils.displayAvatar(activity, avatarView, AppUtils.getAvatarUrl(comment.getUid()), R.drawable.user_circle_icon);
                usernameView.setOnClickListener(new ForumAuthorProfileClickListener(this));
                praiseCountView.setText(comment.getPraise_num().equals("0") ? "赞" :
                        AppUtils.formatCount(comment.getPraise_num()));

                praiseButton.setOnClickListener(new PostLikeClickListener(this));
                break;
        }

        // Set after the switch, so it is attached for every type.
        avatarView.setOnClickListener(new TriggerClickListener(this));
    }

    public void loadComment() {
        // The invest endpoint is the default and type 8 swaps in the thread endpoint; pid is sent
        // under the key "id" or "pid" to match the endpoint.
        String url = "http://api.host.example/invest/getCommentOne";
        Map<String, String> replyParam = new HashMap<>();
        switch (type) {
            case 3:
                replyParam.put("id", pid);
                break;
            case 8:
                url = "http://api.host.example/thread/getThreadCommentOne";
                replyParam.put("pid", pid);
                break;
        }

        requestPost(url, replyParam, AppUtils.buildRequestParams(replyParam), false, true, new DetailLoadCallback(this));

    }

    public void showCommentDialog(final String pid) {
        CommentDialogFragment dialog = new CommentDialogFragment();
        // The listener is built with the pid passed in, so whatever is typed in the dialog stays
        // tied to that id.
        dialog.setCommentListener(new CommentInputListener(this, pid));
        dialog.setActivity(activity).showDialog();
    }

    @Override
    protected void initData() {
        emptyLayout.setOnLayoutClickListener(new RefreshOnClickListener(this));
        // Pull-down refresh is turned off before the delegate is attached.
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        bgaRefreshLayout.setDelegate(new RefreshDelegate(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_post_lyt:
                // Type 3 replies target pid; every other type opens the dialog with an empty id.
                if (type == 3) {
                    showCommentDialog(pid);
                } else {
                    showCommentDialog("");
                }
                break;
        }
    }

    public void loadReplies() {
        Map<String, String> replyParam = new HashMap<>();

        // The thread reply list is the default; type 3 switches to the invest detail endpoint and
        // sends pid under "id".
        String url = "http://api.host.example/thread/threadInfoReply";

        if (type == 3) {
            url = "http://api.host.example/invest/getCommentDetail";
            replyParam.put("id", pid);
        } else {
            replyParam.put("pid", pid);
        }

        // Example: page 2 for a type 8 comment sends pid=<pid> and page="2".
        replyParam.put("page", String.valueOf(page));

        // animated is passed as the fourth argument, and CommentListCallback gets this activity to
        // handle the reply page.
        requestPost(url, replyParam, AppUtils.buildRequestParams(replyParam), animated, true, new CommentListCallback(this));
    }

    public void postComment(String id, String message) {
        Map<String, String> replyParam = new HashMap<>();

        String url = "http://api.host.example/thread/threadReplyAddNew";

        // Type 3 sends main_id=topicId, context=message, reply_id=id and root_id=pid. Other types
        // send message, dxksst_id=id, pid and tid=topicId.
        if (type == 3) {
            url = "http://api.host.example/invest/addComment";
            replyParam.put("main_id", topicId);
            replyParam.put("context", message);
            replyParam.put("reply_id", id);
            replyParam.put("root_id", pid);
        } else {
            replyParam.put("message", message);
            replyParam.put("dxksst_id", id);
            replyParam.put("pid", pid);
            replyParam.put("tid", topicId);
        }

        // Sent through the activity field, with ReplySubmitCallback holding this activity.
        activity.requestPost(url, replyParam, AppUtils.buildRequestParams(replyParam), true, false, new ReplySubmitCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops bus messages from reaching this activity once
        // it is being destroyed.
        if (commentSubscription != null && !commentSubscription.isUnsubscribed()) {
            commentSubscription.unsubscribe();
        }
        super.onDestroy();
        // reopen the main screen when it is no longer on the stack
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
