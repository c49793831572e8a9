/*
 * Shows a platform list in a recycler view, loaded by a POST request and filtered by name as the
 * user types or submits. initViews hides the plain title bar, builds the adapter over displayPlats
 * and attaches item-click, text-change and editor-action listeners. initData sets the retry
 * listener on the error layout and sends the first request with the trimmed search text. The
 * callback receives the search key, and filterPlats copies the entries of allPlats whose names
 * match into displayPlats. displayPlats is handed to the adapter once and after that is only
 * cleared and refilled, never reassigned.
 */
package com.taldeza.manage.ui.platform;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.PlatListData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.SearchView;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//平台列表 搜索界面
@SuppressLint("CutPasteId")
public class DirectPlatFormListActivity extends BaseSwipeActivity {

    @Bind(R.id.search_title_bar)
    TitleBar search_title_bar;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recycler_view;
    @Bind(R.id.plan_search)
    SearchView search_edit;
    @Bind(R.id.title_bar)
    TitleBar title_bar;
    BaseRecyclerAdapter<PlatListData> adapter;

    /**
     * Full list that filterPlats searches; this class only reads it.
     */
    List<PlatListData> allPlats = new ArrayList<>();
    /**
     * Scratch list for one search; reused across calls.
     */
    List<PlatListData> matchedPlats = new ArrayList<>();
    /**
     * The list given to the adapter, so what the adapter shows changes only through this list.
     */
    List<PlatListData> displayPlats = new ArrayList<>();
    /**
     * Sent as the "p" parameter; nothing here changes it, so each request asks for page 1.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_list;
    }

    @Override
    protected void initViews() {
        title_bar.setVisibility(View.GONE);
        search_title_bar.setTitle("直投平台");
        adapter = new PlatListAdapter(this, activity, R.layout.item_platfilter, displayPlats);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlatListItemClickListener(this));
        search_edit.addTextChangedListener(new PlatListSearchWatcher(this));
        search_edit.setOnEditorActionListener(new PlatListEditorActionListener(this));
    }

    //搜索
    private void filterPlats(String key) {
        // An empty key shows every entry of allPlats again under error type 4, the same type set
        // when a search has matches.
        if (TextUtils.isEmpty(key)) {
            error_layout.setErrorType(4);
            displayPlats.clear();
            displayPlats.addAll(allPlats);
            adapter.notifyDataChanged();
        } else {
            // Clears matchedPlats first, so only matches for the current key are kept.
            matchedPlats.clear();
            for (PlatListData list : allPlats) {
                // A case-sensitive substring test: a key "ab" matches the names "abc" and "xab",
                // but not "ABc".
                if (list.getName().contains(key)) {
                    matchedPlats.add(list);
                }
            }
            // With no matches only the error type changes; displayPlats keeps whatever the last
            // successful search or reset put there.
            if (matchedPlats.isEmpty()) {
                error_layout.setErrorType(3);
            } else {
                error_layout.setErrorType(4);
                displayPlats.clear();
                displayPlats.addAll(matchedPlats);
                adapter.notifyDataChanged();
            }
        }
    }

    @Override
    protected void initData() {
        error_layout.setOnLayoutClickListener(new PlatListClickListener(this));
        requestWithSearchText();
    }


    public void requestWithSearchText() {
        // Trims the text so that leading or trailing spaces do not change the key passed to the
        // callback.
        requestPlatList(search_edit.getText().toString().trim());
    }


    public void requestPlatList(final String key) {
        Map<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(pageNo));
        Map<String, String> json = AppUtils.buildRequestParams(map);
        String url = "http://api.loans-portal.example/loans/platformList";
        // The key goes to the callback, not to the server; the request itself carries only the
        // page number.
        requestPost(url, map, json, true, true, new PlatListSearchCallback(DirectPlatFormListActivity.this, key));
    }
}
