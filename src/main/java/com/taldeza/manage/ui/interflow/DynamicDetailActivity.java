/*
 * Shows one item and its comment list, choosing among three kinds through the intent extra "type"
 * (4, 5 or 15; 4 if absent). initViews reads the extras, inflates a header view and adds it to the
 * comment adapter, and subscribes to the "DETAILACTIVITY" bus channel. initData relies on those
 * fields: it wires the listeners, sets the layout for the chosen type, requests the detail and,
 * for types 5 and 15, loads a web page. The callbacks such as DynamicDetailCallback and
 * DynamicCommentsCallback receive this activity. The fields type, targetId, dynamicData, comments
 * and page are shared by the request, click and comment methods.
 */
package com.taldeza.manage.ui.interflow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.myacount.InvestListActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.CBAlignTextView;
import com.taldeza.manage.views.CommentDialogFragment;
import com.taldeza.manage.views.ProgressWebView;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DynamicDetailActivity extends BaseSwipeActivity
        implements View.OnClickListener, OnItemClickListener {


    @Bind(R.id.title_bar)
    TitleBar titlebar;
    @Bind(R.id.toolBar)
    TitleBar mTitleBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.bottom_comment_assess)
    TextView comment_assess;
    @Bind(R.id.bottom_comment_collect)
    ImageView comment_collect;
    @Bind(R.id.bottom_comment_like)
    ImageView comment_like;
    @Bind(R.id.bottom_comment_share)
    ImageView comment_share;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    @Bind(R.id.dynamic_body)
    View dynamic_body;


    /**
     * These header views are looked up in the inflated header rather than the activity layout, so
     * ButterKnife does not bind them. likeNum is the exception and is found in the activity
     * layout.
     */
    CBAlignTextView contentText;
    TextView userName;
    ImageView userImg;
    TextView time;
    TextView browse;
    TextView shareButton;
    ImageView bodyImgTwo;
    ImageView bodyImgOne;
    TextView likeNum;
    View dynamicLayout;
    View rateLayout;

    View imgLayout;
    View headerLayout;

    TextView platNum;
    TextView rateText;
    TextView actionButton;
    TextView allComment;


    ProgressWebView webView;


    /**
     * The adapter is built over the comments list instance below, so changes made to that list are
     * what the adapter shows.
     */
    BaseRecyclerAdapter<DynamicCommentData> adapter;

    List<DynamicCommentData> comments = new ArrayList<>();

    /**
     * Selects the detail request, web page, share data and comment endpoints: 4 is the share
     * detail, 5 the thread, 15 the article. Other values get no layout setup and no detail
     * request.
     */
    int type;
    String moduleName;

    String targetId;
    Bundle args;

    ManageDynamicData dynamicData;

    /**
     * Sent as the "page" parameter by loadComments; it starts at 1.
     */
    int page = 1;
    int unusedFlag;
    /**
     * Registered when the field is initialised, subscribed in initViews and unregistered in
     * onDestroy with the same key and the same instance.
     */
    Observable<Message> messageObservable = RxBus.getInstance().register("DETAILACTIVITY");


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    View header;

    @Override
    @SuppressLint("CutPasteId")
    protected void initViews() {
        args = getIntent().getExtras();
        // Defaults apply when an extra is missing: type 4, tid "0" and an empty moduleName.
        type = args.getInt("type", 4);
        targetId = args.getString("tid", "0");
        moduleName = args.getString("moduleName", "");
        // titlebar is hidden; titles for each type are set on mTitleBar instead.
        titlebar.setVisibility(View.GONE);
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // Inflated with no parent because the adapter places it as its header view.
        header = View.inflate(activity, R.layout.header_manage_dynamic, null);
        contentText = (CBAlignTextView) header.findViewById(R.id.dynamic_content_text);
        userImg = (ImageView) header.findViewById(R.id.dynamic_user_img);
        userName = (TextView) header.findViewById(R.id.dynamic_user_name);
        time = (TextView) header.findViewById(R.id.dynamic_time);
        browse = (TextView) header.findViewById(R.id.dynamic_browse);
        shareButton = (TextView) header.findViewById(R.id.dynamic_btn);
        bodyImgOne = (ImageView) header.findViewById(R.id.dynamic_body_img_one);
        bodyImgTwo = (ImageView) header.findViewById(R.id.dynamic_body_img_two);
        allComment = (TextView) header.findViewById(R.id.dynamic_all_commment);
        rateLayout = header.findViewById(R.id.dynamic_rate_lyt);
        imgLayout = header.findViewById(R.id.dynamic_img_lyt);
        rateText = (TextView) header.findViewById(R.id.dynamic_rate);
        platNum = (TextView) header.findViewById(R.id.dynamic_plat_num);
        dynamicLayout = header.findViewById(R.id.dynamic_lyt);
        headerLayout = header.findViewById(R.id.rl_header);

        // likeNum comes from the activity layout, not from the header.
        likeNum = (TextView) findViewById(R.id.bottom_comment_like_num);
        webView = (ProgressWebView) header.findViewById(R.id.note_webView);
        // actionButton and shareButton are the same view (dynamic_btn), so the text set on
        // shareButton and the click listener set on actionButton apply to one button.
        actionButton = (TextView) header.findViewById(R.id.dynamic_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DynamicCommentAdapter(this, activity, R.layout.item_manage_dynamic, comments);
        // The header is added before the adapter is attached to the recycler view.
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        messageObservable.subscribe(new MessageHandler(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same key and instance that were registered, so later bus messages
        // no longer reach the handler.
        RxBus.getInstance().unregister("DETAILACTIVITY", messageObservable);
        super.onDestroy();
        // Runs after super.onDestroy: if no MainActivity is left in the activity stack, it is
        // started, for example when this screen was the only one open.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initData() {
        // Pull-down refresh is disabled; the refresh delegate is still set.
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        bgaRefreshLayout.setDelegate(new RefreshListener(this));
        comment_assess.setOnClickListener(this);
        comment_like.setOnClickListener(this);
        comment_collect.setOnClickListener(this);
        comment_share.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        actionButton.setOnClickListener(new ActionClickListener(this));
        adapter.setOnItemClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sets the web view to full width with its height following its content.
        webView.setLayoutParams(params);
        // Makes ImageListener reachable from page script as window.imageListener;
        // injectImageClickListener relies on that name.
        webView.addJavascriptInterface(new ImageListener(), "imageListener");
        webView.setWebViewClient(new DetailWebViewClient(this));
        switch (type) {
            case 4:
                contentText.setVisibility(View.VISIBLE);
                dynamicLayout.setVisibility(View.VISIBLE);
                rateLayout.setVisibility(View.VISIBLE);
                imgLayout.setVisibility(View.VISIBLE);
                // Type 4 shows native text, images and rate row; the web view's progress is
                // dismissed and no page is loaded.
                webView.dismissProgress();
                requestShareDetail();
                mTitleBar.setTitle("分享详情");
                shareButton.setText("理财分享");
                break;
            case 5:
                dynamicLayout.setVisibility(View.GONE);
                rateLayout.setVisibility(View.GONE);
                imgLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) userName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                // The detail request and the page load both use targetId, the tid extra.
                requestThreadDetail();
                webView.loadUrl("http://www.portal.example/thread-" + targetId + "-1-1.html");
                mTitleBar.setTitle("帖子详情");
                break;
            case 15:
                dynamicLayout.setVisibility(View.GONE);
                rateLayout.setVisibility(View.GONE);
                imgLayout.setVisibility(View.GONE);
                // Type 15 also hides the user name and the whole header row, leaving the web view
                // and the comments.
                userName.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                requestArticleDetail();
                webView.loadUrl("http://news.portal.example/article-" + targetId + "-1.html");
                mTitleBar.setTitle("新闻详情");
                break;
            default:
                break;
        }
        // Registered after the switch, so it applies to every type, including unknown ones.
        emptyLayout.setOnLayoutClickListener(new EmptyLayoutClickListener(this));
        userName.setOnClickListener(this);
    }

    public void showShareDialog() {
        CommentDialogFragment dialog = new CommentDialogFragment();
        dialog.setCommentListener(new ToastCallback(this));
        dialog.setActivity(this).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_comment_like:
                if (dynamicData == null) {
                    break;
                }
                // Clicks do nothing until dynamicData has loaded. For type 4, an ispraised value
                // of 2 shows a toast instead of calling recommendItemShort.
                if (type == 4 && dynamicData.getIspraised() == 2) {
                    showToastRes(R.string.comment_like);
                    break;
                }
                AppUtils.recommendItemShort(activity, targetId, dynamicData.getAuthorid(), comment_like, type);
                break;
            case R.id.bottom_comment_collect:
                if (AppUtils.checkAccountBound(activity)) {
                    // The button is disabled before collectItem is called, and only once
                    // checkAccountBound returns true.
                    comment_collect.setEnabled(false);
                    AppUtils.collectItem(activity, targetId, comment_collect, type);
                }
                break;
            case R.id.bottom_comment_share:

                if (dynamicData == null) {
                    break;
                }
                // Type 4 shares with the first image's big URL, or with a default image when there
                // are no images. Types 5 and 15 always use the default image, with subject or
                // title as the text. For example, type 15 with targetId "7" shares the article-7-1
                // page with "?v=licai" appended.
                if (type == 4 && dynamicData.getImages().isEmpty()) {
                    shareWithDefaultImage(dynamicData.getContext(),
                            "http://licai.portal.example/investshare/" + targetId + ".html", dynamicData.getContext());
                } else if (type == 4) {
                    shareWithImageUrl(dynamicData.getContext(),
                            "http://licai.portal.example/investshare/" + targetId + ".html",
                            dynamicData.getContext(), dynamicData.getImages().get(0).getImg_big());
                } else if (type == 5) {
                    shareWithDefaultImage(dynamicData.getSubject(),
                            "http://www.portal.example/thread-" + targetId + "-1-1.html",
                            dynamicData.getSubject());
                } else if (type == 15) {
                    shareWithDefaultImage(dynamicData.getTitle(),
                            "http://news.portal.example/article-" + targetId + "-1.html?v=licai",
                            dynamicData.getTitle());
                }
                break;
            case R.id.bottom_comment_assess:
                showShareDialog();
                break;
            case R.id.dynamic_user_name:
                // Forwards the click to userImg, so the name does whatever the avatar's listener
                // does.
                userImg.performClick();
                break;
            case R.id.dynamic_rate_lyt:
                if (dynamicData != null) {
                    // Opens the invest list keyed by the loaded item's src_id; nothing happens
                    // before the detail has loaded.
                    ActivityUtils.startActivityWithKey(activity, InvestListActivity.class, dynamicData.getSrc_id());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Fast double clicks and every click on type 15 are ignored, so article comments never
        // open a comment detail.
        if (!AppUtils.isFastDoubleClick() && type != 15) {
            openCommentDetail(comments.get(position));
        }
    }

    /**
     * Maps this screen's type to the one the detail screen expects: 4 becomes 3 with the comment's
     * id as "pid", and 5 becomes 8 with the comment's pid. Any other type starts the screen with
     * an empty bundle.
     */
    public void openCommentDetail(DynamicCommentData data) {
        Bundle bundle = new Bundle();
        if (type == 4) {
            bundle.putInt("type", 3);
            bundle.putString("pid", data.getId());
        } else if (type == 5) {
            bundle.putInt("type", 8);
            bundle.putString("pid", data.getPid());
        }
        ActivityUtils.startActivityWithBundle(activity, CommentDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returns false, so long clicks are not consumed.
        return false;
    }

    /**
     * Each detail request puts targetId under its own key ("id", "tid" or "aid") and builds the
     * header map from those params. Only the share detail is sent with GET.
     */
    public void requestShareDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("id", targetId);
        Map<String, String> header = AppUtils.buildRequestParams(param);
        requestGet("http://api.portal.example/invest/getInvestShareDetail", param, header, true, true,
                new DynamicDetailCallback(this));
    }

    public void requestThreadDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("tid", targetId);
        Map<String, String> header = AppUtils.buildRequestParams(param);
        requestPost("http://api.portal.example/thread/threadDetails", param, header, true, true,
                new AuthorDetailCallback(this));
    }

    public void requestArticleDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("aid", targetId);
        Map<String, String> header = AppUtils.buildRequestParams(param);
        requestPost("http://api.portal.example/article/articleInfo", param, header, true, true,
                new DynamicInfoCallback(this));
    }


    /**
     * Runs once in the loaded page and sets an onclick on every img element present at that
     * moment; each handler passes the image's src to window.imageListener.openImage. Images added
     * later get no handler, so the script is only useful after the page has loaded.
     */
    final void injectImageClickListener() {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{    objs[i].onclick=function()      "
                + "{          window.imageListener.openImage(this.src);      "
                + "}  }"
                + "})()");
    }

    @SuppressLint("JavascriptInterface")
    class ImageListener {
        @JavascriptInterface
        public void openImage(String url) {
            // Opens the photo viewer for the clicked image's URL with no shared-element views.
            ActivityUtils.startPhotoDetail(activity, url, new View[0]);
        }
    }

    //仅仅为了获取评论而掉的接口
    public void loadComments() {
        Map<String, String> param = new HashMap<>();
        String url = "http://api.portal.example/invest/getComment";
        // Types 4, 5 and 15 each choose an endpoint and id key; any other type sends only the page
        // number to the invest comment endpoint. For example, type 5 with tid "12" and page 2
        // posts tid=12 and page=2 to thread/threadInfo.
        switch (type) {
            case 4:
                param.put("id", targetId);
                break;
            case 5:
                url = "http://api.portal.example/thread/threadInfo";
                param.put("tid", targetId);
                break;
            case 15:
                url = "http://api.portal.example/article/getArticleComment";
                param.put("aid", targetId);
                break;
            default:
                break;
        }
        param.put("page", String.valueOf(page));
        requestPost(url, param, AppUtils.buildRequestParams(param), false, false, new DynamicCommentsCallback(this));
    }

    public void sendComment(String comment) {
        Map<String, String> param = new HashMap<>();
        String url = "http://api.portal.example/invest/addComment";
        switch (type) {
            case 4:
                param.put("main_id", targetId);
                // Type 4 sends the text as "context" with "main_id", while types 5 and 15 send it
                // as "message".
                param.put("context", comment);
                break;
            case 5:
                url = "http://api.portal.example/thread/threadCommentAdd";
                param.put("tid", targetId);
                // A thread comment needs the forum id from the loaded detail, so the method
                // returns without sending anything while dynamicData is null.
                if (dynamicData == null) {
                    return;
                }
                param.put("fid", dynamicData.getFid());
                param.put("message", comment);
                break;
            case 15:
                url = "http://api.portal.example/article/articleCommentAdd";
                param.put("aid", targetId);
                param.put("message", comment);
                break;
            default:
                break;
        }
        // The signing header map is built from the finished param map, so it covers every field
        // that is sent.
        requestPost(url, param, AppUtils.buildRequestParams(param), true, false, new CommentSubmitCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and finishes through
        // ActivityCompat.finishAfterTransition.
        ActivityCompat.finishAfterTransition(activity);
    }
}
