/*
 * Lets the user pick an investment platform from an alphabetical list, a recent-history header or
 * a keyword search, then routes into bookkeeping for that platform. initViews builds the three
 * adapters and restores history from preferences. initData attaches listeners and fills
 * allPlatforms from the in-memory AppConfig cache, then the "wdzb" preference, then the network.
 * Every pick, from any of the lists, goes through showPlatformOptions, which records it in history
 * before opening a dialog or the entry page. A search overlay (plan_view) holds the keyword box
 * and results, and is dismissed by its back control or the back key.
 */
package com.taldeza.manage.ui.accountbook;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppDataManager;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.EditTextWithDelete;
import com.taldeza.manage.views.WaveSideBarView;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 查找投资平台
 */
public class SortPlatformActvity extends BaseSwipeActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener {

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerview;
    BaseRecyclerAdapter<FindPlatformData> recyclerAdapter;

    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.side_view)
    WaveSideBarView sideView;
    @Bind(R.id.plan_view)
    LinearLayout plan_view;
    @Bind(R.id.Plan_back_pressed)
    TextView Plan_back_pressed;
    @Bind(R.id.plan_search_layout)
    TextView plan_search_layout;
    @Bind(R.id.plan_search)
    EditTextWithDelete plan_search;
    @Bind(R.id.plan_add_layout)
    View plan_add_layout;
    @Bind(R.id.plan_add)
    TextView plan_add;
    @Bind(R.id.plan_find_result_bg)
    View plan_find_result_bg;
    @Bind(R.id.plan_search_list)
    EmptyRecyclerView plan_search_list;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    CommonAdapter<FindPlatformData> historyAdapter; //历史记录适配器
    BaseRecyclerAdapter<FindPlatformData> searchResultAdapter; //搜索平台结果适配器

    private List<FindPlatformData> historyList = new ArrayList<>(); //投资历史记录数组
    List<FindPlatformData> allPlatforms = new ArrayList<>(); //所有平台数据
    List<FindPlatformData> searchResults = new ArrayList<>(); //平台搜索结果数据

    View headerView;
    ListView historyListView;
    ImageView searchIcon;
    String searchKeyword;
    Handler handler; //搜索平台handler
    AppDataManager dataManager;

    /**
     * Returns the first sort letter of the platform at index i as a char code, taken as stored
     * with no case change; for example, sort letters "abc" give 97.
     */
    public int getLetterAt(int i) {
        return allPlatforms.get(i).getSortLetters().charAt(0);
    }

    /**
     * Linear scan for the first platform whose sort letters, upper-cased, start with the given
     * char code; for 66 ('B'), a platform sorted under "b..." matches. Returns -1 when none
     * matches, including when allPlatforms is empty.
     */
    public int indexOfLetter(int letter) {
        for (int i = 0; i < allPlatforms.size(); i++) {
            if (allPlatforms.get(i).getSortLetters().toUpperCase().charAt(0) == letter)
                return i;
        }
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sortplat;
    }

    @Override
    protected void initViews() {
        dataManager = AppDataManager.getInstance();
        searchIcon = (ImageView) titleBar.addAction(new SearchIconClickListener(this, R.drawable.manage_title_search));
        titleBar.setTitle("投资平台");
        // History is stored as a JSON array under "Histjson", which saveHistory writes; the empty
        // default leaves historyList as the empty list created at its declaration.
        String hstr = prefs.getString("Histjson", "");

        if (StringUtils.isNotEmpty(hstr)) {
            historyList = JSON.parseArray(hstr, FindPlatformData.class);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        plan_search_list.setLayoutManager(new LinearLayoutManager(this));

        // The adapters are built after history parsing, so historyAdapter receives the parsed list
        // object rather than the initial empty one. The main and search adapters are given
        // allPlatforms and searchResults, the lists the rest of the activity fills and clears.
        recyclerAdapter = new SortPlatformAdapter(this, this, R.layout.item_sortplat, allPlatforms);
        searchResultAdapter = new SearchPlatformAdapter(this, this, R.layout.item_sortplat, searchResults);
        historyAdapter = new PlatformItemAdapter(this, this, R.layout.item_historyplan_layout, historyList);
        searchKeyword = plan_search.getText().toString().trim();

        // The history ListView lives inside a separately inflated layout that is attached as a
        // header of the alphabetical list.
        headerView = View.inflate(activity, R.layout.fragment_last_platform_header, null);
        historyListView = (ListView) headerView.findViewById(R.id.plan_history);

        recyclerAdapter.addHeaderView(headerView);
        recyclerview.setAdapter(recyclerAdapter);
        historyListView.setAdapter(historyAdapter);
        plan_search_list.setAdapter(searchResultAdapter);

        sideView.setOnTouchLetterChangeListener(new SideBarLetterListener(this));
    }

    @Override
    protected void initData() {

        Plan_back_pressed.setOnClickListener(this);
        plan_search_layout.setOnClickListener(this);
        plan_add.setOnClickListener(this);
        searchResultAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemClickListener(this);
        historyListView.setOnItemClickListener(this);
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setDelegate(new SortPlatformRefreshDelegate(this));
        // Platforms come from the in-memory AppConfig.companyList if it is non-empty, else from
        // the JSON cached under "wdzb" (which also repopulates AppConfig.companyList), else from a
        // network request. Only the first two fill allPlatforms here; the request's result goes to
        // PlatformListCallback.
        if (AppConfig.companyList.isEmpty()) {
            String item = getPref("wdzb", "");
            if (!TextUtils.isEmpty(item)) {
                AppConfig.companyList = JSON.parseArray(item, FindPlatformData.class);
                allPlatforms.addAll(AppConfig.companyList);
            } else {
                loadPlatformList();
            }
        } else {
            allPlatforms.addAll(AppConfig.companyList);
        }
        plan_search.addTextChangedListener(new SearchTextWatcher(this));
        handler = new SearchResultHandler(this);
    }

    public void loadPlatformList() {
        // The progress indicator is shown before the GET, which sends only the query in the URL
        // and the tokenlogin header.
        progressHud.show();
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("tokenlogin", AppConfig.tokenLogin);
        requestGet("https://api.platform.example/invests/allCompany?terminalType=4", params, header, false, true, new PlatformListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Plan_back_pressed:
                // The text is cleared before the overlay is hidden, so the next opening starts
                // with an empty box.
                plan_search.setText("");
                plan_view.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(plan_search);
                break;
            case R.id.plan_search_layout:
                try {
                    // The keyword is re-read and trimmed at click time, so whitespace-only input
                    // counts as empty and gets the prompt instead of a search. Any exception in
                    // this branch is reported with the network-error string.
                    searchKeyword = plan_search.getText().toString().trim();
                    if (searchKeyword.equals("")) {
                        showToast("请输入需要搜索的平台名称");
                    } else {
                        KeyboardUtils.hideKeyboard(plan_search);
                        searchPlatforms(searchKeyword);
                    }
                } catch (Exception e) {
                    showToast(getResources().getString(R.string.networkerror));
                }
                break;
            case R.id.plan_add:
                // Opens the form for suggesting a platform that is not in the list.
                ActivityUtils.startActivity(activity, SubmitNewPlatformActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position) {
        try {
            // Clicks from recycler_view index into allPlatforms; any other recycler using this
            // listener, which here is plan_search_list, indexes into searchResults. Exceptions
            // such as an out-of-range position are printed and otherwise ignored.
            if (parent.getId() == R.id.recycler_view) {
                showPlatformOptions(allPlatforms.get(position));
            } else {
                showPlatformOptions(searchResults.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
        // Long clicks are not consumed.
        return false;
    }

    /**
     * 保存到历史记录，有活期产品时弹出记账类型选择对话框，否则进入记账页面
     *
     * @param m 查询出的平台对象
     */
    public void showPlatformOptions(FindPlatformData m) {
        // History is saved before branching, so the platform is recorded whether the user ends up
        // in the dialog or on the entry page.
        saveHistory(m);
        // For platforms with current products, the dialog offers two types. The cancel button is
        // labelled for current and goes to AliveProductsConfirmListener; the confirm button is
        // labelled for fixed and goes to NotRegularConfirmListener.
        if (m.isIsExistAlive()) {
            new SweetAlertDialog(activity).setContentText("请选择记账类型").setCancelText("活期").setConfirmText("定期").setCancelBackground(true).showCancelButton(true)
                    .setCancelClickListener(new AliveProductsConfirmListener(this, m))
                    .setConfirmClickListener(new NotRegularConfirmListener(this, m)).show();
        } else {
            // Without current products, the entry page opens directly and receives repay_day, id
            // and name under those keys.
            Bundle bundle = new Bundle();
            bundle.putString("repay_day", m.getRepay_day());
            bundle.putString("id", m.getId());
            bundle.putString("name", m.getName());
            ActivityUtils.startActivityWithBundle(activity, AddNewNotRegularActivity.class, bundle);
        }
    }

    /**
     * 获取平台活期产品列表
     *
     * @param m 查询出的平台对象
     */

    public void loadAliveProducts(FindPlatformData m) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        // companyID is the only form param. The Token header is computed by
        // AppUtils.buildSignature from this same params map after companyID is put, so the
        // signature is built from that entry.
        params.put("companyID", m.getId());
        header.put("tokenlogin", AppConfig.tokenLogin);
        header.put("Token", AppUtils.buildSignature(params));
        requestPost("https://api.platform.example/invests/getAliveProducts?terminalType=4", params, header, true, true, new AliveProductsCallback(this, m));
    }

    /**
     * 保存点击的投资平台到历史记录
     *
     * @param m 查询出的平台对象
     */
    private void saveHistory(FindPlatformData m) {
        for (int i = 0; i < historyList.size(); i++) {
            // An entry is dropped when it has the clicked platform's id or when the loop index is
            // past 1. This removes duplicates of m and trims older entries before m is placed
            // first.
            if (historyList.get(i).getId().equals(m.getId()) || i > 1) {
                historyList.remove(i);
            }
        }
        historyList.add(0, m);
        // The whole list is rewritten as JSON to "Histjson", the same key initViews reads, and the
        // header list is refreshed.
        String json = JSON.toJSONString(historyList);
        PreferenceUtils.putPref(activity, "Histjson", json);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the history ListView map directly into historyList.
        showPlatformOptions(historyList.get(position));
    }

    /**
     * 开启线程进行搜索操作查询出匹配的平台数据列表
     *
     * @param key 关键字
     */
    public void searchPlatforms(String key) {
        // Empty keys are ignored. Otherwise the results area gets a white background,
        // searchResults is cleared, and filtering against key runs on a new background thread
        // through FilterPlatformTask.
        if (!StringUtils.isEmpty(key)) {
            plan_find_result_bg.setBackgroundColor(Color.WHITE);
            searchResults.clear();
            new Thread(new FilterPlatformTask(this, key)).start();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's release is handled here. If the search overlay is visible, it is
        // hidden and false is returned; otherwise the activity finishes and returns true to mark
        // the event consumed. All other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (AppUtils.isViewVisible(plan_view)) {
                plan_view.setVisibility(View.GONE);
                return false;
            }
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
