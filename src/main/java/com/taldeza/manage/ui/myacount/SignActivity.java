/*
 * Runs a sign-in reward screen: it loads sign status from the server, draws a step indicator, a
 * five-slot milestone header and a reward list, and handles the sign button. initViews finds every
 * view, builds both dialogs and adapters, then fires the status request. handleSignResponse parses
 * a status result (type 0) or a gift result (other types) into shared fields such as signDays,
 * obtainedDays and nextMilestone, then redraws the text, steps and header. A sign tap either
 * requests sign directly or shows a progress dialog with a worker thread and a delayed runnable.
 * Gift results end in showRewardResult, which fills and shows the success dialog.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.MySignHeaderData;
import com.taldeza.manage.bean.MySignRewardData;
import com.taldeza.manage.bean.SignData;
import com.taldeza.manage.bean.SignGiftData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.SpanTextBuilder;
import com.taldeza.manage.views.addialog.AddDialog;
import com.taldeza.manage.views.stepView.HorizontalStepsViewIndicator;
import com.taldeza.manage.views.stepView.StepViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as click listener only for the sign button; every other click goes to a separate listener
 * object built around this activity.
 */
public class SignActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    HorizontalStepsViewIndicator stepView;
    /**
     * Backing list for stepView; buildSteps appends to it and returns this same instance rather
     * than a new list.
     */
    List<StepViewItem> stepItems = new ArrayList<>();
    TextView signButton;
    TextView alreadySignText;
    String giftPrice;
    int totalDays;
    int unusedFlag = 0;
    /**
     * First signDays entry above obtainedDays, set by updateNextMilestone; starts at 0 and keeps
     * its last value when no entry is higher.
     */
    int nextMilestone = 0;
    int obtainedDays = 0;
    int rewardNums;
    /**
     * Milestone day numbers from the status response; null until that response arrives, yet
     * containsSignDay, updateNextMilestone and updateHeader all iterate or index it.
     */
    List<Integer> signDays;
    int unusedIndex = 0;
    int unusedCount;
    EmptyRecyclerView headerRecyclerView;
    BaseRecyclerAdapter<MySignRewardData> recyclerAdapter;
    private BaseRecyclerAdapter<MySignHeaderData> headerAdapter;
    View headerView;
    View footerView;
    TextView footerOneText;
    TextView footerTwoText;
    View footerLines;
    View signSuccessView;
    View progressView;
    List<MySignRewardData> rewardItems = new ArrayList<>();
    private List<MySignHeaderData> headerItems = new ArrayList<>();
    AddDialog progressDialog;
    AddDialog successDialog;
    /**
     * Bound to this activity; onClick posts SignRefreshRunnable on it 800 ms after starting the
     * progress thread.
     */
    Handler handler = new SignProgressHandler(this);
    private RelativeLayout signSuccessLayout;
    private ImageView closeButton;
    private TextView noticeText;
    private TextView submitButton;
    private TextView seeNowButton;
    ProgressBar progressBar;
    private LinearLayout giftLayout;
    private RelativeLayout cashRedLayout;
    private TextView cashRedNumberText;
    private RelativeLayout directCardLayout;
    private TextView directCardNumberText;
    private RelativeLayout cashCardLayout;
    private TextView cashCardNumberText;
    private TextView signHintText;
    private RelativeLayout threeLayout;
    private Thread loadingThread;
    /**
     * Reward flag from the status response: null until then, so onClick ignores taps, and "0"
     * makes a tap request sign directly.
     */
    private String reward;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews() {
        mTitleBar.setTitle("签到领奖");
        // translationZ exists only from API 21, so older devices skip this call and keep the bar's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslationZ(0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Header and footer are inflated without a parent and handed to recyclerAdapter below, so
        // their child views are found here first.
        headerView = View.inflate(activity, R.layout.header_my_sign, null);
        footerView = View.inflate(activity, R.layout.footer_my_sign, null);
        footerOneText = (TextView) footerView.findViewById(R.id.tv_footer_one);
        footerTwoText = (TextView) footerView.findViewById(R.id.tv_footer_two);
        footerLines = footerView.findViewById(R.id.footer_lines);

        stepView = (HorizontalStepsViewIndicator) headerView.findViewById(R.id.stepView);
        signButton = (TextView) headerView.findViewById(R.id.tv_sign);
        alreadySignText = (TextView) headerView.findViewById(R.id.tv_time_already);
        headerRecyclerView = (EmptyRecyclerView) headerView.findViewById(R.id.header_recyclerview);

        // Must run before initData, which attaches click listeners to the dialog views this
        // creates.
        initSignDialogs();

        signButton.setOnClickListener(this);
        //初始化适配器
        headerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        headerAdapter = new SignHeaderAdapter(this, activity, R.layout.item_my_sign_header, headerItems);
        headerRecyclerView.setAdapter(headerAdapter);
        headerRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, 2.0F, R.color.white));

        recyclerAdapter = new SignRewardAdapter(this, activity, R.layout.item_my_sign_recyclew, rewardItems);
        recyclerAdapter.addHeaderView(headerView);
        recyclerAdapter.addFooterView(footerView);
        recyclerView.setAdapter(recyclerAdapter);
        // Fired last, after every view the response handler writes to has been found.
        requestSignStatus();
    }

    /**
     * Reloads the reward list; runs after each status response and again from showRewardResult
     * when a gift was granted.
     */
    private void requestRewardBag() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        requestGet("https://api.loanhub.example/activity/getRewardBag", params, AppUtils.buildRequestParams(params), false, false, new SignDataCallback(this));
    }

    /**
     * Inflates both dialogs once; the views found here are reused by every showRewardResult call,
     * so any visibility set there carries into later showings. The max of 100 pairs with
     * setProgress(100) in showRewardResult, which fills the bar.
     */
    public void initSignDialogs() {
        signSuccessView = View.inflate(activity, R.layout.diaglog_sign_success, null);
        progressView = View.inflate(activity, R.layout.dialog_sign_progress, null);
        progressBar = (ProgressBar) progressView.findViewById(R.id.dialog_progerss);

        signSuccessLayout = (RelativeLayout) signSuccessView.findViewById(R.id.rl_dialog_sign_success);
        closeButton = (ImageView) signSuccessView.findViewById(R.id.dialog_sign_success_cancle);
        noticeText = (TextView) signSuccessView.findViewById(R.id.tv_notice);
        submitButton = (TextView) signSuccessView.findViewById(R.id.tv_submit);
        seeNowButton = (TextView) signSuccessView.findViewById(R.id.tv_see_now);

        giftLayout = (LinearLayout) signSuccessView.findViewById(R.id.ll_dialog_sign_have_gif);
        cashRedLayout = (RelativeLayout) signSuccessView.findViewById(R.id.rl_cash_red);
        cashRedNumberText = (TextView) signSuccessView.findViewById(R.id.tv_dialog_cash_red_number);
        directCardLayout = (RelativeLayout) signSuccessView.findViewById(R.id.rl_direct_card_coupons);
        directCardNumberText = (TextView) signSuccessView.findViewById(R.id.tv_dialog_direct_card_coupons_number);
        cashCardLayout = (RelativeLayout) signSuccessView.findViewById(R.id.rl_cash_card_coupons);
        cashCardNumberText = (TextView) signSuccessView.findViewById(R.id.tv_dialog_cash_card_coupons_number);
        signHintText = (TextView) signSuccessView.findViewById(R.id.tv_dialog_sign_hints);
        threeLayout = (RelativeLayout) signSuccessView.findViewById(R.id.rl_three);

        progressBar.setMax(100);
        successDialog = new AddDialog(activity, signSuccessView).setHorizontalMargin(10.0).setVerticalMargin(4.0).setCancelable(true);
        progressDialog = new AddDialog(activity, progressView).setHorizontalMargin(10.0).setVerticalMargin(4.0).setCancelable(true);
    }

    public void requestSignStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        requestGet("https://api.loanhub.example/activity/getIsSign", params, AppUtils.buildRequestParams(params), true, true, new SignInfoCallback(this));
    }

    /**
     * Sends the sign request itself; onClick calls it straight away only when reward is "0".
     */
    public void requestSign() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        requestGet("https://api.loanhub.example/activity/sign", params, AppUtils.buildRequestParams(params), false, false, new SignRetryCallback(this));
    }

    /**
     * Appends step items for the indicator and returns stepItems. Up to 6 obtained days it always
     * adds days 1 to 8; beyond that it adds obtained days plus 2, capped at totalStep. Example:
     * obtainedDays 10 and totalStep 28 give 12 steps; obtainedDays 27 gives 29, capped to 28. It
     * refreshes nextMilestone first, which handleSignResponse relies on.
     */
    public List<StepViewItem> buildSteps(int totalStep) {
        int realSign = obtainedDays;
        updateNextMilestone();
        if (realSign <= 6) {
            for (int i = 1; i <= 8; i++) {
                addStep(i, realSign, totalStep);
            }
        } else {
            int total = realSign + 2;
            if (total >= totalStep) {
                total = totalStep;
            }
            for (int i = 1; i <= total; i++) {
                addStep(i, realSign, totalStep);
            }
        }
        return stepItems;
    }

    /**
     * Linear scan of signDays; each Integer unboxes for ==, so values compare by number, not
     * identity. Throws NullPointerException if no status response has set signDays.
     */
    public boolean containsSignDay(int index) {
        for (Integer data : signDays) {
            if (data == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first signDays entry, in list order, that exceeds obtainedDays; the flag and break
     * end the loop on that first match. Example: signDays [1, 7, 14, 21, 28] and obtainedDays 9
     * give 14. If no entry is higher, nextMilestone is left unchanged.
     */
    public void updateNextMilestone() {
        boolean isNext = false;
        for (Integer data : signDays) {
            if (obtainedDays < data) {
                isNext = true;
                nextMilestone = data;
            }
            if (isNext) {
                break;
            }
        }
    }

    /**
     * Adds one labelled step: days before realSign get state 1, the day equal to realSign gets
     * state 0 with the third argument true, and later days get state 0, with the fourth argument
     * true when the day is in signDays. Example: realSign 3 and signDays containing 7 make day 2
     * state 1, day 3 the third-argument item and day 7 the fourth-argument item.
     */
    public void addStep(int step, int realSign, int totalaStep) {
        if (step < realSign) {
            stepItems.add(new StepViewItem("第" + step + "天", 1));
        } else if (step == realSign) {
            stepItems.add(new StepViewItem("第" + step + "天", 0, true));
        } else if (step > realSign) {
            if (realSign <= totalaStep) {
                if (containsSignDay(step)) {
                    stepItems.add(new StepViewItem("第" + step + "天", 0, false, true));
                } else {
                    stepItems.add(new StepViewItem("第" + step + "天", 0));
                }
            }
        }
    }

    /**
     * Parses the server envelope and branches on its code. For code 200, type 0 is a status result
     * that loads the shared fields and rebuilds steps, text and header; any other type is a gift
     * result that updates obtainedDays and opens the reward dialog. Code 4042 locks the button as
     * signed; any other code only dismisses the progress dialog and shows the server message.
     */
    void handleSignResponse(String data, int type) {
        GetResultData resultData = JsonResultUtils.parseResult(data);
        if (resultData.getCode().equals("200")) {
            if (type == 0) {
                SignData signData = JSON.parseObject(resultData.getData(), SignData.class);
                reward = signData.getReward();
                signDays = signData.getDays();
                obtainedDays = signData.getObtain();

                // Integer.parseInt throws NumberFormatException if total_days is missing or not a
                // whole number.
                totalDays = Integer.parseInt(signData.getTotal_days());
                stepView.setTotal(totalDays);
                // buildSteps runs updateNextMilestone, so nextMilestone is current before the text
                // below reads it.
                stepView.setSteps(buildSteps(totalDays));
                stepView.setCurrentStep(obtainedDays);
                // Below 28 days the text shows obtained days and days left to nextMilestone:
                // obtainedDays 9 and nextMilestone 14 show 9 and 5. From 28 on it shows only the
                // total.
                if (obtainedDays < 28) {
                    SpanTextBuilder span = new SpanTextBuilder("已累计签到")
                            .appendWithSpans(obtainedDays + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("，")
                            .append("还差")
                            .appendWithSpans((nextMilestone - obtainedDays) + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("可以领礼包哦!");
                    alreadySignText.setText(span);
                } else {
                    SpanTextBuilder span = new SpanTextBuilder("已累计签到")
                            .appendWithSpans(obtainedDays + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("，已领取完所有礼包！");
                    alreadySignText.setText(span);
                    alreadySignText.setText(span);
                }
                // is_sign 1 gives the signed label and, two lines down, a disabled button; any
                // other value gives the unsigned label and an enabled one.
                signButton.setText(signData.getIs_sign() == 1 ? getResources().getString(R.string.onSign) : getResources().getString(R.string.unSign));
                updateHeader(obtainedDays, signDays);
                signButton.setEnabled(signData.getIs_sign() == 1 ? false : true);
                // The reward list is loaded only after status parsing succeeds.
                requestRewardBag();
            } else {
                // Gift result after a sign; it reuses signDays from the earlier status response,
                // so that response must have arrived first or updateNextMilestone throws.
                SignGiftData giftData = JSON.parseObject(resultData.getData(), SignGiftData.class);
                rewardNums = giftData.getReward_nums();
                // With at most one reward the see-now button is shown; nothing here hides it
                // again.
                if (rewardNums <= 1) {
                    seeNowButton.setVisibility(View.VISIBLE);
                }
                obtainedDays = giftData.getObtain();
                giftPrice = giftData.getPrice();
                signButton.setText(getResources().getString(R.string.onSign));
                // obtainedDays just changed, so the remaining-days count is recomputed before the
                // text uses it.
                updateNextMilestone();
                signButton.setEnabled(false);

                if (obtainedDays < 28) {
                    SpanTextBuilder span = new SpanTextBuilder("已累计签到")
                            .appendWithSpans(obtainedDays + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("，")
                            .append("还差")
                            .appendWithSpans((nextMilestone - obtainedDays) + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("可以领礼包哦!");
                    alreadySignText.setText(span);
                } else {
                    SpanTextBuilder span = new SpanTextBuilder("已累计签到")
                            .appendWithSpans(obtainedDays + "", new RelativeSizeSpan(1.3f), new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .appendWithSpans("天", new ForegroundColorSpan(Color.parseColor("#EBB844")))
                            .append("，已领取完所有礼包！");
                    alreadySignText.setText(span);
                    alreadySignText.setText(span);
                }
                updateHeader(obtainedDays, signDays);
                showRewardResult(giftData);
            }
        } else if (resultData.getCode().equals("4042")) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            signButton.setText(getResources().getString(R.string.onSign));
            signButton.setEnabled(false);
            showToast(resultData.getMessage());
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            showToast(resultData.getMessage());
        }
    }

    /**
     * Rebuilds the five milestone items and marks the ones reached by realSign, comparing it
     * against signDay positions 0 to 4 in turn, so signDay needs five entries whenever the later
     * checks are reached.
     */
    private void updateHeader(int realSign, List<Integer> signDay) {
        headerItems.clear();
        for (int i = 0; i < 5; i++) {
            MySignHeaderData mySignHeaderData = new MySignHeaderData();
            // Day numbers come out as 1, 7, 14, 21 and 28.
            mySignHeaderData.setDayNumber(i == 0 ? 1 : i * 7);
            headerItems.add(mySignHeaderData);
        }

        if (realSign == 0) {
            headerItems.get(0).setHave(false);
            headerItems.get(1).setHave(false);
            headerItems.get(2).setHave(false);
            headerItems.get(3).setHave(false);
            headerItems.get(4).setHave(false);
        } else if (realSign >= signDay.get(0) && realSign < signDay.get(1)) {
            headerItems.get(0).setHave(true);
        } else if (realSign >= signDay.get(1) && realSign < signDay.get(2)) {
            headerItems.get(0).setHave(true);
            headerItems.get(1).setHave(true);
        } else if (realSign >= signDay.get(2) && realSign < signDay.get(3)) {
            headerItems.get(0).setHave(true);
            headerItems.get(1).setHave(true);
            headerItems.get(2).setHave(true);
        } else if (realSign >= signDay.get(3) && realSign < signDay.get(4)) {
            headerItems.get(0).setHave(true);
            headerItems.get(1).setHave(true);
            headerItems.get(2).setHave(true);
            headerItems.get(3).setHave(true);
        } else {
            headerItems.get(0).setHave(true);
            headerItems.get(1).setHave(true);
            headerItems.get(2).setHave(true);
            headerItems.get(3).setHave(true);
            headerItems.get(4).setHave(true);
        }
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the dialog and list listeners; relies on initSignDialogs having created these views
     * in initViews, or each call throws NullPointerException.
     */
    @Override
    protected void initData() {
        closeButton.setOnClickListener(new SignDismissClickListener(this));
        submitButton.setOnClickListener(new SignCloseClickListener(this));

        seeNowButton.setOnClickListener(new SignBonusClickListener(this));

        cashRedLayout.setOnClickListener(new RedPacketClickListener(this));

        cashCardLayout.setOnClickListener(new CashCoupenClickListener(this));

        directCardLayout.setOnClickListener(new DirectCardClickListener(this));
        recyclerAdapter.setOnItemClickListener(new SignRewardItemClickListener(this));

    }

    /**
     * Fills and shows the success dialog for a gift result after refreshing the steps and reward
     * list. reward_exists "0" shows only the notice with the unused card count; otherwise it
     * reloads the reward bag and shows the gift panel with a red packet on reward days and one
     * card whose layout depends on its type.
     */
    public void showRewardResult(SignGiftData giftData) {
        stepView.refreshSteps();
        recyclerAdapter.notifyDataSetChanged();
        if (giftData.getReward_exists().equals("0")) {
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder("小天发现您有")
                    .appendWithSpans(giftData.getUnused_kajuan_toal() + "", new ForegroundColorSpan(Color.parseColor("#508CEE")))
                    .append("张直投卡券未使用不去赚奖励吗？");
            noticeText.setText(spanTextBuilder);

            signSuccessLayout.setVisibility(View.VISIBLE);
            giftLayout.setVisibility(View.GONE);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            successDialog.show(-11, false);
        } else {
            // Reloads the reward list after a granted gift.
            requestRewardBag();
            signSuccessLayout.setVisibility(View.GONE);
            giftLayout.setVisibility(View.VISIBLE);
            if (giftData.getIs_reward_day().equals("1")) {
                SpanTextBuilder redPacketText = new SpanTextBuilder(giftData.getRed_packet().getAmount(), new ForegroundColorSpan(Color.parseColor("#FFFFFF")), new RelativeSizeSpan(1.5f))
                        .append(" 元现金红包");
                cashRedNumberText.setText(redPacketText);
                if (giftData.getKajuan() != null) {
                    // Card type "1" goes in the direct layout with amount plus a percent sign,
                    // e.g. amount 2 shows 2%; any other type goes in the cash layout with the
                    // amount as given.
                    if (giftData.getKajuan().getCard_type().equals("1")) {
                        directCardLayout.setVisibility(View.VISIBLE);
                        cashCardLayout.setVisibility(View.GONE);
                        SpanTextBuilder kajuanText = new SpanTextBuilder(giftData.getKajuan().getAmount() + "%", new ForegroundColorSpan(Color.parseColor("#FFFFFF")), new RelativeSizeSpan(1.5f))
                                .append(giftData.getKajuan().getName());
                        directCardNumberText.setText(kajuanText);
                    } else {
                        directCardLayout.setVisibility(View.GONE);
                        cashCardLayout.setVisibility(View.VISIBLE);
                        SpanTextBuilder kajuanText = new SpanTextBuilder(giftData.getKajuan().getAmount(), new ForegroundColorSpan(Color.parseColor("#FFFFFF")), new RelativeSizeSpan(1.5f))
                                .append(giftData.getKajuan().getName());
                        cashCardNumberText.setText(kajuanText);
                    }
                } else {
                    // No card: threeLayout is hidden, and nothing here shows it again on a later
                    // gift.
                    threeLayout.setVisibility(View.GONE);
                }
            } else {
                // Not a reward day: the red packet row is hidden and the hint text is set instead.
                signHintText.setText("获得签到幸运礼");
                cashRedLayout.setVisibility(View.GONE);
                if (giftData.getKajuan() != null) {
                    if (giftData.getKajuan().getCard_type().equals("1")) {
                        directCardLayout.setVisibility(View.VISIBLE);
                        cashCardLayout.setVisibility(View.GONE);
                        SpanTextBuilder kajuanText = new SpanTextBuilder(giftData.getKajuan().getAmount() + "%", new ForegroundColorSpan(Color.parseColor("#FFFFFF")), new RelativeSizeSpan(1.5f))
                                .append(giftData.getKajuan().getName());
                        directCardNumberText.setText(kajuanText);
                    } else {
                        directCardLayout.setVisibility(View.GONE);
                        cashCardLayout.setVisibility(View.VISIBLE);
                        SpanTextBuilder kajuanText = new SpanTextBuilder(giftData.getKajuan().getAmount(), new ForegroundColorSpan(Color.parseColor("#FFFFFF")), new RelativeSizeSpan(1.5f))
                                .append(giftData.getKajuan().getName());
                        cashCardNumberText.setText(kajuanText);
                    }
                } else {
                    threeLayout.setVisibility(View.GONE);
                }

            }

            // Fills the bar set up with max 100 before the progress dialog closes.
            progressBar.setProgress(100);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            successDialog.show(-11, false);
        }

    }

    /**
     * Sign button handler. Fast repeat taps are dropped; with no status yet (reward null) the tap
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (reward != null) {
            if (reward.equals("0")) {
                requestSign();
            } else {
                // Otherwise a progress dialog opens, a worker thread runs SignProgressRunnable,
                // and SignRefreshRunnable is posted 800 ms later on the handler.
                progressDialog.show(-11, false);
                loadingThread = new Thread(new SignProgressRunnable(this));
                loadingThread.start();
                handler.postDelayed(new SignRefreshRunnable(this), 800);
            }
        }
    }
}
