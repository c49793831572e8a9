/*
 * One tab of loans for a platform, with the company id taken from the activity intent and the rows
 * filtered by the status argument. loadData sends a signed POST whose reply goes to
 * LoanListCallback, which fills the package-visible items list and totals that the adapter and
 * listeners read. pageNum is the page cursor shared with PlanRefreshListener and the callbacks.
 * PlanMenuCreator builds the swipe menus, and their clicks open confirm dialogs whose listeners
 * call deleteLoan or markAliveBad; the replies to those reload the list. initData relies on
 * bindViews, run from initViews, having created items and found listView.
 */
package com.taldeza.manage.ui.accountbook;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.PlanhomeAdapter;
import com.taldeza.manage.base.BaseListFragment;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanListFragment extends BaseListFragment implements SwipeMenuListView.OnMenuItemClickListener {
    /**
     * List filter sent as status in each request; PlanMenuCreator compares it with "2", "3" and
     * "4", and UpdateAliveCallback parses it as an int.
     */
    String status;
    private PlanhomeAdapter adapter;
    private BGARefreshLayout refreshLayout;
    private SwipeMenuCreator menuCreator;
    private String companyId;
    TextView amountsText, gainsText;
    PlatAccountHomeActivity platActivity;
    private SwipeMenuListView listView;
    /**
     * Rows as string maps filled by LoanListCallback; the adapter, the item click listener and the
     * menu confirm listeners all index into it.
     */
    List<Map<String, String>> items;
    /**
     * Page cursor starting at 1; refreshes and reloads reset it to 1, load-more increments it, and
     * failed loads step it back.
     */
    int pageNum = 1;

    /**
     * Header labels and values from the last reply, shown as "name:value" when a first page
     * arrives.
     */
    String amountsName = "";
    String amountsValue = "";
    String gainsName = "";
    String gainsValue = "";

    private View headerView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // reload from the first page whenever this tab becomes visible
        if (isAdded() && isVisibleToUser) {
            // isAdded skips hints delivered before the fragment is attached; exceptions from
            // loadData are printed so the super call still runs.
            try {
                pageNum = 1;
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // Arguments must be set; a missing "key" falls back to "1".
        status = getArguments().getString("key", "1");
        // The host must be a PlatAccountHomeActivity, or the cast throws.
        platActivity = (PlatAccountHomeActivity) getActivity();
        bindViews();
    }

    /***
     * 加载数据
     */
    @Override
    protected void initData() {

        // Header and adapter are set up before the first load, so the reply has an adapter to
        // notify.
        createHeaderAndAdapter();
        createMenuCreator();
        // Applied now that createMenuCreator has built it.
        listView.setMenuCreator(menuCreator);

        // Only the status "1" tab loads at once; other tabs wait for setUserVisibleHint.
        if (status.equals("1")) {
            loadData();
        }
    }

    @SuppressLint("InflateParams")
    private void bindViews() {

        items = new ArrayList<>();
        listView = (SwipeMenuListView) findView(R.id.listview);

        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        //设置下拉刷新
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new PlanRefreshListener(this));
        // The company id comes from the activity intent's "id" extra and is sent as company_id
        // with every list request.
        companyId = platActivity.getIntent().getExtras().getString("id");
        listView.setOnItemClickListener(new PlanItemClickListener(this));
        // The total texts live in the activity layout, not in this fragment's layout, so they are
        // found through platActivity.
        amountsText = (TextView) platActivity.findViewById(R.id.plan_Amounts);
        gainsText = (TextView) platActivity.findViewById(R.id.plan_Gains);

        listView.setMenuCreator(menuCreator);

        listView.setOnMenuItemClickListener(this);
    }

    private void createMenuCreator() {
        menuCreator = new PlanMenuCreator(this);
    }

    private void createHeaderAndAdapter() {
        View view = getActivity().findViewById(R.id.Invest_head);

        // An empty LinearLayout as tall as the activity's Invest_head view leaves a blank space of
        // that height at the top of the list, and it shifts item click positions by one.
        headerView = new LinearLayout(platActivity);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.measureHeight(view));
        headerView.setLayoutParams(layoutParams);
        listView.addHeaderView(headerView);

        // The four-argument adapter constructor is used only for status "1".
        if (status.equals("1")) {
            adapter = new PlanhomeAdapter(platActivity, items, 0, true);
        } else {
            adapter = new PlanhomeAdapter(platActivity, items, 0);
        }

        listView.setAdapter(adapter);
    }

    /**
     * adapter is null until initData runs, so earlier replies only update items.
     */
    final void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    final void loadData() {

        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        // pageNum is sent as a decimal string, e.g. "2" for the second page.
        params.put("pagenum", pageNum + "");
        params.put("status", status);

        Map headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The Token is a signature over the request params, so it is built after every param is
        // put.
        headers.put("Token", AppUtils.buildSignature(params));

        // statusBarTinted is passed as the fourth requestPost flag and then cleared, so only the
        // first load after it is set passes true.
        platActivity.requestPost("https://api.accountbook.example/invests/investCompanyLoans?terminalType=4", params, headers, statusBarTinted, false, new LoanListCallback(this));
        statusBarTinted = false;
    }

    protected void stopRefreshing() {

        // Both are ended because the same callback serves pull-to-refresh and load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /***
     * 侧滑菜单点击事件
     */
    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {


        // The action is chosen by the clicked item's title: "删除" (delete) gets the delete prompt,
        // and any other title gets the bad-debt prompt.
        if ("删除".equals(menu.getMenuItem(index).getTitle())) {

            try {

                final SweetAlertDialog alertDialog = new SweetAlertDialog(platActivity);
                alertDialog.setTitleText("提示")
                        .setContentText("您确定要删除该标的吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new DismissDialogListener(this))
                        .setConfirmClickListener(new DeleteLoanConfirmListener(this, position)).show();

            } catch (Exception ignored) {

                ignored.printStackTrace();
            }
        } else {

            try {

                final SweetAlertDialog alertDialog = new SweetAlertDialog(platActivity);
                alertDialog.setTitleText("提示")
                        .setContentText("您确定要将此标改成坏账")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new DismissDialogOnCancelListener(this))
                        .setConfirmClickListener(new MarkBadConfirmListener(this, position)).show();

            } catch (Exception ignored) {

                ignored.printStackTrace();
            }
        }

        return true;
    }

    /***
     * 删除
     */
    final void deleteLoan(int position) {

        Map<String, String> params = new HashMap<>();

        // position must be within items or get throws; DeleteLoanConfirmListener catches that.
        String id = items.get(position).get("id");
        params.put("loanID", id);
        String type = items.get(position).get("type");
        params.put("type", type);

        Map headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The Token here is MD5 applied twice to id followed by type, e.g. id "12" and type "1"
        // hash "121"; a null id or type joins as the text "null".
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(id + type)));
        platActivity.requestPost("http://api.accountbook.example/invests/delLoan?terminalType=4", params, headers, true, true, new DeleteLoanCallback(this));
    }

    /***
     * 标记坏账
     */
    final void markAliveBad(String id) {

        Map<String, String> params = new HashMap<>();

        params.put("aliveID", id);
        // Status is always "3" for this call.
        params.put("status", "3");
        Map headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // Signed the same way as loadData, over aliveID and status.
        headers.put("Token", AppUtils.buildSignature(params));

        platActivity.requestPost("http://api.accountbook.example/invests/updateAlive?terminalType=4", params, headers, true, true, new UpdateAliveCallback(this));
    }
}
