/*
 * Shows one paged list of DaishouData rows fetched from the expiredLoans endpoint, filtered by a
 * status taken from the "key" argument. refreshData restarts at page 1 and hands the reply to
 * PendingDsListCallback. loadMore asks for the next page and uses DaishouLoadCallback. Both
 * requests are signed the same way. Each row's button gives its item id to StatusClickListener,
 * and operateLoan posts a status change for a detail id, handled by HandleResultCallback. The
 * adapter reads the shared items list.
 */
package com.taldeza.manage.ui.accountbook;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.bean.DaishouData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代收
 */
public class PendingDsFragment extends BaseFragment {

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    BGARefreshLayout refreshLayout;

    private ListView listView;
    DaishouAdapter adapter;
    List<DaishouData> items = new ArrayList<>();

    /**
     * Starts as "1" and is replaced in initViews by the "key" argument, which itself defaults to
     * "1".
     */
    String status = "1";
    /**
     * Page counter, reset to 1 by each refresh and raised by one before each load-more request.
     */
    int pageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // Requires arguments to have been set, as PendingActivity's pager adapter does before
        // handing the fragment over.
        status = getArguments().getString("key", "1");
        findViews();
    }

    @Override
    protected void initData() {
        // Requests page 1 at once. setUserVisibleHint may request it again the first time the
        // fragment becomes visible while needLoad is still true.
        refreshData();
        emptyLayout.setOnLayoutClickListener(new PendingDsEmptyClickListener(this));
    }

    private void findViews() {
        listView = (ListView) findView(R.id.listview);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new PendingDsRefreshDelegate(this));
        adapter = new DaishouAdapter();
        listView.setAdapter(adapter);
    }

    public boolean needLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // isAdded skips hints that arrive before the fragment is attached. needLoad is cleared
        // before the refresh, so this path fires at most once unless something sets it true again.
        if (isAdded() && isVisible && needLoad) {
            needLoad = false;
            refreshData();
        }
        super.setUserVisibleHint(isVisible);
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        pageNum = 1;
        Map<String, String> params = new HashMap<>();
        params.put("PageNum", "" + pageNum);
        params.put("Status", status);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // pageNum and status are concatenated as text before hashing: page 1 and status "4" give
        // "14", which is then hashed with MD5 twice.
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(pageNum + status)));
        activity.requestPost("https://api.ledgerbook.example/invests/expiredLoans?terminalType=4", params, headers, statusBarTinted, true, new PendingDsListCallback(this));
        // The flag is passed as the fourth argument and then cleared, so only the first refresh
        // can pass true; later refreshes pass false, as loadMore does.
        statusBarTinted = false;
    }

    /**
     * 加载更多数据
     */
    final void loadMore() {
        // The counter is raised before the request is sent, so it stays raised even if that page's
        // request fails.
        pageNum++;
        Map<String, String> params = new HashMap<>();
        params.put("PageNum", "" + pageNum);
        params.put("Status", status);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(pageNum + status)));
        activity.requestPost("https://api.ledgerbook.example/invests/expiredLoans?terminalType=4", params, headers, false, true, new DaishouLoadCallback(this));
    }

    /**
     * 操作待收
     */
    void operateLoan(String detailId, String stauts) {
        Map<String, String> params = new HashMap<>();
        params.put("detailID", detailId);
        params.put("status", stauts);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The token is the double MD5 of detailId followed by the new status value; for example,
        // "30" and "2" hash "302".
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(detailId + stauts)));
        activity.requestPost("https://api.ledgerbook.example/invests/opLoan?terminalType=4", params, headers, true, true, new HandleResultCallback(this));
    }

    class DaishouAdapter extends BaseAdapter {
        /**
         * Exposes the enclosing fragment to any code that holds the adapter.
         */
        final PendingDsFragment fragment = PendingDsFragment.this;

        private DaishouAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an item's id changes whenever earlier items are added
            // or removed.
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            // Reuses a recycled row when one is passed in, and inflates a new row only otherwise.
            if (v == null) {
                v = View.inflate(activity, R.layout.item_pengding_listview, null);
            }
            TextView title = (TextView) v.findViewById(R.id.pend_total_unit);
            TextView numb = (TextView) v.findViewById(R.id.pend_total_cont);
            final DaishouData data = items.get(position);
            // Company name and title are joined with a colon and parsed as HTML, so any markup in
            // them is rendered rather than shown as text.
            title.setText(Html.fromHtml(data.getCompanyName() + ":" + data.getTitle()));
            // Each name is placed directly before its value. Pairs are separated by commas, and a
            // line break comes before the period pair, giving two lines of three and two pairs.
            numb.setText(data.getAmountGainName() + data.getAmountGainValue() + ","
                    + data.getAmountName() + data.getAmountValue() + "," + data.getGainName() + data.getGainValue()
                    + "\n" + data.getPeriodName() + data.getPeriodValue() + "," + data.getDateName()
                    + data.getDateValue());
            final String id = data.getId();
            // A new listener is set on every call, replacing the one on a recycled row, so the
            // button always acts on this position's id.
            v.findViewById(R.id.pend_total_btn).setOnClickListener(new StatusClickListener(this, id));
            return v;
        }
    }
}
