/*
 * Shows a list of collected news entries in a fragment that reuses the shared recycler layout with
 * its title bar hidden. initViews builds the list and its ConsultNewsAdapter over the items list.
 * initData fills that list and configures the refresh layout. The fragment is its own item click
 * listener, and any row opens the dynamic detail screen.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectNewsFragment extends BaseFragment implements OnItemClickListener {
    public static CollectNewsFragment newInstance(Bundle args) {
        CollectNewsFragment fragment = new CollectNewsFragment();
        // Arguments go through setArguments(args).
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    /**
     * This is the same list handed to ConsultNewsAdapter in initViews, so the adapter's rows come
     * from what is added here; assigning a new list would leave the adapter on the old one.
     */
    List<String> items = new ArrayList<>();
    BaseRecyclerAdapter<String> adapter;


    @Override
    protected void initViews() {
        mTitleBar.setVisibility(View.GONE);

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ConsultNewsAdapter(this, activity, R.layout.item_consult_detail, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Adds ten empty strings, giving the list ten rows; nothing is loaded from elsewhere.
        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        // Pull-down refresh is turned off; the refresh layout's events go to
        // CollectRefreshListener, which receives this fragment.
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        bgaRefreshLayout.setDelegate(new CollectRefreshListener(this));
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The position is ignored: every row opens the same DynamicDetailActivity with no extras.
        ActivityUtils.startActivity(activity, DynamicDetailActivity.class);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
