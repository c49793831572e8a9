/*
 * Shows the loans of one product for a given status in a list, next to header counters that live
 * in the host activity's layout. The status comes from the key argument. For status "1", initData
 * fetches the product info and the loan list at once; other statuses fetch only the loan list on
 * their first visible call. Both requests read the product id from the activity's intent, sign
 * their parameters into a token header and pass callbacks that receive this fragment. initData
 * also installs a scroll listener and a global layout listener on the activity header.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.payAmountAdapter;
import com.taldeza.manage.base.BaseListFragment;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Invest_detailFragment extends BaseListFragment {

    public ListView listView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    /**
     * headerView comes from the activity; placeholderView is created in initHeaderLayout as a
     * plain LinearLayout.
     */
    View headerView, placeholderView;
    public String status;
    payAmountAdapter adapter;
    TextView allUnitNum,huaizhaiUnitNum,dcTotalUnit,totalUnitNum,yuqiUnitNum,huankuanUnitNum;
    /**
     * Cleared only for statuses other than "1", since only those load lazily.
     */
    public boolean firstLoad = true;
    /**
     * Replaced with a new list on each reloadData, before the loan request is sent.
     */
    ArrayList<Map<String, String>> dataList;
    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    /**
     * type is not read; the list always jumps to its first row.
     */
    public void scrollToTop(int type) {
        listView.setSelection(0);
    }

    @Override
    protected void initViews() {
        // status must be set here before setUserVisibleHint or initData calls equals on it;
        // getArguments() must not be null.
        status = getArguments().getString("key", "1");
        findViews();
    }

    @Override
    protected void initData() {
        initScrollListener();
        initHeaderLayout();
        if(status.equals("1")) {
            requestInvestmentItem();
            reloadData();
        }
        emptyLayout.setOnLayoutClickListener(new InvestDetailClickListener(this));
    }

    @SuppressLint("InflateParams")
    private void findViews() {
        listView = (ListView) findView(R.id.listview);
        // These views come from the host activity, not the fragment's root, so the activity layout
        // must already contain com_head and the counter views when initViews runs; otherwise the
        // fields are null.
        headerView = getActivity().findViewById(R.id.com_head);
        dcTotalUnit=(TextView)getActivity().findViewById(R.id.dc_total_unit);
        allUnitNum=(TextView)getActivity().findViewById(R.id.com_all_unit_num);
        huaizhaiUnitNum=(TextView)getActivity().findViewById(R.id.com_huaizhai_unit_num);
        totalUnitNum=(TextView)getActivity().findViewById(R.id.com_total_unit_num);
        yuqiUnitNum=(TextView)getActivity().findViewById(R.id.dc_yuqi_unit_num);
        huankuanUnitNum=(TextView)getActivity().findViewById(R.id.com_huankuan_unit_num);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // All four conditions must hold, so a call made before the fragment is added leaves
        // firstLoad true for a later call.
        if (isAdded() && isVisibleToUser && firstLoad && !status.equals("1")) {
            reloadData();
            firstLoad = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initScrollListener() {
        listView.setOnScrollListener(new InvestDetailScrollListener(this));
    }

    private void initHeaderLayout() {
        placeholderView = new LinearLayout(activity);
        // The layout listener goes on the activity's header and receives this fragment.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new InvestDetailLayoutListener(this));
    }

    protected void reloadData() {
        dataList = new ArrayList<>();
        requestInvestmentItemLoans();
    }

    private void requestInvestmentItem() {
        // Read from the host activity's intent extra "id"; a missing extra puts null into params.
        String product_id = activity.getIntent().getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        String timestamp = "" + System.currentTimeMillis();
        params.put("app_name", "p2plicai");
        params.put("current_time", timestamp);
        params.put("product_id", product_id);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        // tokenlogin is added only when AppConfig.tokenLogin is non-empty, whereas the list
        // fragment always sends it; AppConfig.tokenLogin must not be null for this check.
        if (!AppConfig.tokenLogin.equals("")) {
            headers.put("tokenlogin", AppConfig.tokenLogin);
        }
        activity.requestPost("http://api.wealth.example/p2plicai/investmentItem", params, headers, true, true, new InvestDetailInfoCallback(this));
    }

    private void requestInvestmentItemLoans() {
        String product_id = activity.getIntent().getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis());
        params.put("app_name", "p2plicai");
        params.put("current_time", timestamp);
        params.put("product_id", product_id);
        // The loans request sends the same fields as the item request plus status, so each status
        // fetches its own loan list for the same product.
        params.put("status", status);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        if (!AppConfig.tokenLogin.equals("")) {
            headers.put("tokenlogin", AppConfig.tokenLogin);
        }
        activity.requestPost("http://api.wealth.example/p2plicai/investmentItemLoans", params, headers, true, true, new InvestDetailListCallback(this));
    }

    /**
     * This method and refreshAdapter do the same thing: they notify the adapter if one has been
     * assigned, and do nothing while adapter is null.
     */
    final void refreshAdapterData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
