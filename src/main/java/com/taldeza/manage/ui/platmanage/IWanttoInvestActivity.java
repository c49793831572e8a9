/*
 * Lists investment products from a single signed request and lets the user open one of them, or
 * open a web page for the product passed in. The product id and name come from the intent extras
 * "id" and "name"; only the header's see-platform button uses them. setupContent loads the layout
 * and finds the views through initHeader. initListeners then wires the back button, the header and
 * the refresh delegate, adds the header, attaches MyListAdapter over managerList and calls
 * requestList. The adapter renders each entry of managerList with a title, a rate and a term
 * chosen by the product's name.
 */
package com.taldeza.manage.ui.platmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.ManagerListData;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.HighlightTextBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IWanttoInvestActivity extends BaseSwipeActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private String productId;
    private String productName;

    private ListView listView;
    private View headerView;
    List<ManagerListData> managerList;
    MyListAdapter adapter;
    BGARefreshLayout refreshLayout;

    private void initHeader() {
        findViewById(R.id.rl_invest_header).setVisibility(View.VISIBLE);
        headerView = View.inflate(mContext, R.layout.header_iwanttoinvest_layout, null);
        listView = findView(R.id.listview);
        refreshLayout = findView(R.id.refreshLayout);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_iwanttoinvest_layout);
        managerList = new ArrayList<>();
        productId = getIntent().getStringExtra("id");
        productName = getIntent().getStringExtra("name");
        initHeader();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_iwantoinvest_back).setOnClickListener(this);
        headerView.findViewById(R.id.ll_see_platform).setOnClickListener(this);
        refreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        // Turns off the load-more footer, so only pull-down refresh is wired through
        // ManagerRefreshDelegate.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setDelegate(new ManagerRefreshDelegate(this));
        listView.addHeaderView(headerView);
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        requestList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The header takes position 0, so entries are read at position minus one. A tap on the
            // header yields index -1, and that exception is caught and printed.
            IntentUtils.startActivity(mContext, DetailsActivity.class, managerList.get(position - 1).getId(), managerList.get(position - 1).getName(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void  requestList() {
        Map<String, String> map = new HashMap<>();
        String timeStamp = System.currentTimeMillis() + "";
        map.put("app_name", AppConfig.appName);
        map.put("current_time", timeStamp);
        Map<String, String> head = new HashMap<>();
        // The token is built from the map once both parameters are in, and the same map goes out
        // as the request parameters.
        head.put("token", SignUtils.sign(map));
        String url = "https://api.lending-app.example/P2plicai/list?terminalType=4";
        sendRequest(url, map, head, true, true, new ManagerCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_iwantoinvest_back:
                finish();
                break;
            case R.id.ll_see_platform:
                // Opens the page for the product id and name received in the intent, not for any
                // entry in the list.
                IntentUtils.startWebActivity(mContext, HomeRegularWebActivity.class, productId, productName);
                break;
            default:
                break;
        }
    }

    /**
     * Renders managerList directly. getItem returns the position rather than the entry, so callers
     * read managerList themselves, as onItemClick does.
     */
    public class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return managerList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is offered, so every field below is set on each
            // call to overwrite the previous entry's values.
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.item_manager_listview, null);
            }
            TextView tv_name1 = (TextView) convertView.findViewById(R.id.tv_manager_product_name);
            TextView tv_name2 = (TextView) convertView.findViewById(R.id.tv_manager_style);
            TextView tv_rate = (TextView) convertView.findViewById(R.id.tv_manager_rate);
            TextView tv_ratename = (TextView) convertView.findViewById(R.id.tv_manager_rate_name);
            TextView tv_name4 = (TextView) convertView.findViewById(R.id.tv_manager_investors);
            TextView tv_name5 = (TextView) convertView.findViewById(R.id.tv_manager_moneystart);
            ManagerListData managerListData = managerList.get(position);
            // Only the first entry shows the style label. The else branch hides the label again on
            // recycled rows.
            if (position == 0) {
                tv_name2.setVisibility(View.VISIBLE);
            } else {
                tv_name2.setVisibility(View.GONE);
            }
            String name = managerListData.getName();
            // The name selects one of three layouts. The two fixed product names get fixed titles
            // and terms. Any other name is shown as a fund using its sub_desc and deadline.
            if ("乐投宝".equals(name)) {
                tv_name1.setText("乐投宝(1元起投)");
                tv_name4.setText(managerListData.getMain_title());
                tv_name5.setText(new HighlightTextBuilder("投资期限: ")
                                    .appendSpan("灵活赎回", new ForegroundColorSpan(Color.parseColor("#2EB3E8"))));
                tv_ratename.setText("最高年化收益");
            } else if ("乐定存".equals(name)) {
                tv_name1.setText("乐定存(" + managerListData.getSub_desc() + ")");
                tv_ratename.setText("最高年化收益");
                tv_name4.setText(managerListData.getMain_title());
                tv_name5.setText(new HighlightTextBuilder("投资期限: ")
                        .appendSpan("1~12月", new ForegroundColorSpan(Color.parseColor("#2EB3E8"))));
            } else {
                tv_name1.setText("理财基金(" + managerListData.getSub_desc() + ")");
                tv_ratename.setText("预期年化收益");
                if (name.contains("-")) {
                    // Shows the text after the first dash: "Fund-Growth-A" splits into Fund,
                    // Growth and A, and Growth is shown. The -1 limit keeps a trailing empty part,
                    // so "Fund-" shows an empty string instead of failing.
                    tv_name4.setText(name.split("-", -1)[1]);
                } else {
                    tv_name4.setText("");
                }
                tv_name5.setText(new HighlightTextBuilder("投资期限: ")
                        .appendSpan(managerListData.getDeadline(), new ForegroundColorSpan(Color.parseColor("#2EB3E8"))));
            }
            // The percent sign is passed with RelativeSizeSpan(0.6f), which draws the text it
            // covers at 60% of its normal size.
            CharSequence str = new HighlightTextBuilder(managerListData.getRate()).appendSpan("%", new RelativeSizeSpan(0.6f));
            tv_rate.setText(str);
            return convertView;
        }
    }

}
