/*
 * Shows the user's lending platforms in a swipe-menu list under a summary header. Every onResume
 * reloads both the summary and the platform list through requestPost, and each reply goes to its
 * own callback class. Swiping a row opens a delete menu that asks for confirmation before
 * DeletePlatformConfirmListener acts, and header clicks open the sort and pending screens.
 * initViews must run before initData, which uses the header and list that initViews sets up.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.WdAccountSwiperAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.PlatformData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WdAccountHomeActivity extends BaseSwipeActivity implements View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Only these two fields are filled by WdAccountHomeActivity$$ViewBinder; every other view is
     * looked up by hand in initViews.
     */
    @Bind(R.id.title_bar) TitleBar titleBar;
    @Bind(R.id.error_layout) EmptyLayout emptyLayout;
    BGARefreshLayout refreshLayout;
    View daichuliLayout;

    private View headerView;
    TextView daichuliNumView;
    TextView moneyTitleView;
    TextView moneyNumView;
    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private TextView nameView4;
    TextView valueView1;
    TextView valueView2;
    TextView valueView3;
    TextView valueView4;
    private TextView writeView;
    TextView collectTotalView;
    TextView pendingAwardView;
    TextView returnAccountView;

    private SwipeMenuListView listView;

    View timeAndPlatformLayout;

    WdAccountSwiperAdapter adapter;
    /**
     * True only until the first onResume, which passes it to loadCompanies as dismissLoadDialog.
     */
    boolean firstLoad = true;
    private SwipeMenuCreator menuCreator;
    List<PlatformData> platforms = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wdaccount_layout;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("网贷账本");
        // Inflated with no parent and added as a list header, so ListView item click positions
        // count the header as position 0.
        headerView = View.inflate(activity, R.layout.activity_wdaccount_header, null);
        moneyTitleView = (TextView) headerView.findViewById(R.id.tv_wdbank_moneytitle);
        moneyNumView = (TextView) headerView.findViewById(R.id.tv_wdbank_moneynum);
        nameView1 = (TextView) headerView.findViewById(R.id.tv_name1);
        nameView2 = (TextView) headerView.findViewById(R.id.tv_name2);
        nameView3 = (TextView) headerView.findViewById(R.id.tv_name3);
        nameView4 = (TextView) headerView.findViewById(R.id.tv_name4);
        valueView1 = (TextView) headerView.findViewById(R.id.tv_value1);
        valueView2 = (TextView) headerView.findViewById(R.id.tv_value2);
        valueView3 = (TextView) headerView.findViewById(R.id.tv_value3);
        valueView4 = (TextView) headerView.findViewById(R.id.tv_value4);
        timeAndPlatformLayout = headerView.findViewById(R.id.rl_timeandplatform);
        collectTotalView = (TextView) headerView.findViewById(R.id.tv_collect_total_num);
        pendingAwardView = (TextView) headerView.findViewById(R.id.tv_pending_award_num);
        returnAccountView = (TextView) headerView.findViewById(R.id.tv_return_account);
        listView = (SwipeMenuListView) findView(R.id.listview);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        daichuliLayout = headerView.findViewById(R.id.ll_daichuli);
        daichuliNumView = (TextView) headerView.findViewById(R.id.tv_daichuli_num);
        initMenuCreator();
        // The header is added before setAdapter, the order ListView required on older Android
        // versions.
        listView.addHeaderView(headerView);
        listView.setMenuCreator(menuCreator);
        listView.setOnItemClickListener(new PlatformItemClickListener(this));
        adapter = new WdAccountSwiperAdapter(platforms, activity);
        listView.setAdapter(adapter);
        emptyLayout.setOnLayoutClickListener(new RefreshClickListener(this));
    }

    /**
     * Depends on initViews having set headerView, listView and refreshLayout; writeView is the
     * only header view looked up here.
     */
    @Override
    protected void initData() {
        writeView = (TextView) headerView.findViewById(R.id.tv_wdbank_write);
        writeView.setOnClickListener(this);
        listView.setOnMenuItemClickListener(this);
        daichuliLayout.setOnClickListener(this);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new AccountRefreshDelegate(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so returning from any screen opened here shows
        // fresh data.
        loadData();
        loadCompanies(firstLoad);
        // Only the first load passes true as dismissLoadDialog; later resumes pass false.
        if (firstLoad) {
            firstLoad = false;
        }
    }

    final void loadData() {
        // Summary request: its parameters come from AppUtils.buildRequestParams(null), and
        // AccountSummaryCallback handles the reply.
        requestPost("https://api.ledger.example/invests/index?terminalType=4", null, AppUtils.buildRequestParams(null), false, false, new AccountSummaryCallback(this));
    }

    // 把名称匹配的平台移到列表首位
    final void movePinnedPlatformFirst(List<PlatformData> list) {
        // Moving a match from i to 0 leaves the next unseen row at i+1. For example, [a, b, P, c]
        // becomes [P, a, b, c], and the loop goes on at c. With several matches each is moved in
        // turn, so the last one ends up first.
        for (int i = 0; i < list.size(); i++) {
            PlatformData data = list.get(i);
            if ("投友圈".equals(data.getName()) && i != 0) {
                list.remove(i);
                list.add(0, data);
            }
        }
    }

    final void loadCompanies(boolean dismissLoadDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("tokenlogin", AppConfig.tokenLogin);
        // The tokenlogin map goes in the slot where deleteCompany passes its header map.
        // statusBarTinted is read here and then cleared, so a raised flag affects only this one
        // request.
        requestPost("https://api.ledger.example/invests/investCompanys?terminalType=4", null, params, statusBarTinted, dismissLoadDialog, new PlatformListLoadCallback(this));
        statusBarTinted = false;
    }

    final void deleteCompany(String id) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("tokenlogin", AppConfig.tokenLogin);
        // The Token header is the MD5 of the MD5 of the id, and the same id also goes into params
        // as companyID.
        headerParams.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(id)));
        Map<String, String> params = new HashMap<>();
        params.put("companyID", id);
        requestPost("https://api.ledger.example/invests/delInvestCompany?terminalType=4", params, headerParams, true, true, new DeletePlatformCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the write link and the pending row are handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_wdbank_write:
                ActivityUtils.startActivityForResultSecond(activity, SortPlatformActvity.class);
                break;
            case R.id.ll_daichuli:
                ActivityUtils.startActivity(activity, PendingActivity.class);
                break;
        }
    }

    /**
     * 创建menu
     */
    private void initMenuCreator() {
        menuCreator = new DeleteMenuCreator(this);
    }

    //右划删除
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        try {
            // Deletion waits for confirmation; the swiped position is passed on to
            // DeletePlatformConfirmListener.
            new SweetAlertDialog(this).setTitleText("提示").setContentText("删除后，该平台的所有数据都将删除且无法恢复！").setCancelText("取消")
                    .setConfirmText("确定").showCancelButton(true).setCancelClickListener(new DismissOnlyListener(this))
                    .setConfirmClickListener(new DeletePlatformConfirmListener(this,position)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false tells SwipeMenuListView to close the swipe menu after the click.
        return false;
    }


}
