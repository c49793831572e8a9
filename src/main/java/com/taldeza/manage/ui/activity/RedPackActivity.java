/*
 * Lists the user's coupons (红包) from the server and lets each one be used. initView inflates the
 * layout and binds the views. initEvents configures pull-to-refresh, builds the adapter over
 * redPacks and makes the first loadCoupons call, which must come after the adapter exists because
 * its response feeds the adapter. Each refresh replaces the list with freshly parsed data and
 * switches between the list and an empty image. Tapping a coupon's use button calls useCoupon,
 * whose response decides which screen to open.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.base.adapter.abslistview.ViewHolder;
import com.taldeza.manage.bean.RedData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.ProtectionTextUtils;
import com.taldeza.manage.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 红包
 */
public class RedPackActivity extends BaseSwipeActivity implements View.OnClickListener {


    private ListView listView;

    /**
     * Backing list handed to the adapter; created empty in initView and replaced by the parsed
     * list on each successful load.
     */
    List<RedData> redPacks;
    CommonAdapter<RedData> adapter;

    ImageView emptyImage;
    LinearLayout listContainer;
    BGARefreshLayout refreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Layout and binding failures are caught and printed rather than thrown.
        try {
            setContentView(R.layout.ativity_redpack_layout);
            // Created before the adapter is built, so the adapter starts with an empty, non-null
            // list.
            redPacks = new ArrayList<>();
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {

        findViewById(R.id.iv_redpack_back).setOnClickListener(this);
        findViewById(R.id.iv_redpack_about).setOnClickListener(this);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Load-more is hidden here and the delegate below returns false for it, so only
        // pull-to-refresh triggers a reload.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                loadCoupons();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        adapter = new CommonAdapter<RedData>(context, R.layout.item_redpack_layout, redPacks) {
            @Override
            protected void convert(ViewHolder holder, final com.taldeza.manage.bean.RedData redPack) {
                // Each row shows the expiry, the amount, a count built as "L券" + head + "个" (head
                // "3" gives "L券3个") and the project name.
                holder.setTvText(R.id.tv_uses, "使用期限:" + redPack.getEnd_time());
                holder.setTvText(R.id.tv_money, redPack.getCoupon_money());
                holder.setTvText(R.id.tv_count, "L券" + redPack.getHead() + "个");
                holder.setTvText(R.id.tv_name, redPack.getProject_name());
                // is_use "1" gives the orange button, and any other value, including null, gives
                // the gray one; the click listener below is attached in both cases.
                holder.setBackgroundResource(R.id.use_btn,
                        "1".equals(redPack.getIs_use()) ?
                                R.drawable.corners_bg_middle_orange : R.drawable.corners_bg_light_gray);
                holder.setViewOnClickListener(R.id.use_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the row's coupon id; redPack is final, so the listener keeps the
                        // item that was bound at convert time.
                        useCoupon(redPack.getId());
                    }
                });
            }
        };
        listView.setAdapter(adapter);


        // Row taps do nothing; only the use button inside a row acts.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }

        });
        // First load when the screen opens; later loads come from pull-to-refresh.
        loadCoupons();

    }

    private void bindViews() {
        listContainer = (LinearLayout) findViewById(R.id.ll_listview);
        listView = (ListView) findView(R.id.listview);
        emptyImage = (ImageView) findViewById(R.id.iv_noredpack);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_redpack_back://返回
                // Result code 1001 is set before finishing so the caller receives it.
                setResult(1001);
                finish();
                break;

            case R.id.iv_redpack_about://关于红包
                IntentUtils.openWeb(
                        context
                        , HomeRegularWebActivity.class
                        , "https://www.lendsite.example/Notifybackmobile/couponuserule"
                        , "红包规则");
                break;
        }
    }

    /**
     * Signs app_name, terminal_type and the coupon id with SignUtils, then sends the signature in
     * the token header and the login token in tokenlogin.
     */
    private void useCoupon(String id) {
        Map<String, String> headMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        params.put("terminal_type", AppConfig.terminalType);
        params.put("id", id);
        headMap.put("token", SignUtils.sign(params));
        headMap.put("tokenlogin", AppConfig.token);

        request("https://api.lendsite.example/ledeposit/useMyFxCoupon", params, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if ("success".equals(jsonObject.getString("status"))) {
                    JSONObject couponJo = jsonObject.getJSONObject("descr");
                    String projectId = couponJo.getString("project_id");
                    String couponType = couponJo.getString("coupon_type");
                    // coupon_type "1" opens the product detail only when project_id is non-blank
                    // and does nothing otherwise; every other type opens the coupon deposit screen
                    // with project_id as given, even when blank.
                    if ("1".equals(couponType)) {
                        if (!StringUtils.isBlank(projectId)) {
                            IntentUtils.toProductDetail(context, projectId);
                        }
                    } else {
                        IntentUtils.toCouponDeposit(context, projectId);
                    }
                } else {
                    showMessage(jsonObject.getString("descr"));
                }
            }
        });
    }


    /**
     * Fetches all coupons for the app. Unlike useCoupon, the token header is not a signature of
     * the parameters but the result of applying ProtectionTextUtils.encrypt twice to a fixed
     * string.
     */
    final void loadCoupons() {
        Map<String, String> headMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);

        headMap.put("token", ProtectionTextUtils.encrypt(ProtectionTextUtils.encrypt("APP_SECRET")));
        headMap.put("tokenlogin", AppConfig.token);
        request("https://api.lendsite.example/ledeposit/allCoupon?terminalType=4", params, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Refreshing ends before the status check, so the spinner stops on failed
                // responses too.
                refreshLayout.endRefreshing();
                if ("success".equals(jsonObject.getString("status"))) {
                    String couponStr = jsonObject.getString("descr");
                    // The field and the adapter both switch to the newly parsed list; the old list
                    // is dropped, not cleared.
                    redPacks = RedData.parseDataList(couponStr);
                    adapter.setData(redPacks);
                    adapter.notifyDataSetChanged();
                    // A null or empty result hides the list container and shows the empty image; a
                    // failed status changes neither.
                    if (redPacks == null || redPacks.isEmpty()) {
                        listContainer.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    } else {
                        listContainer.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

}
