/*
 * Shows the usable cards that the caller passes as a serializable list under the extra key
 * paracel. Nothing is loaded from the network, so initData stays empty.
 */
package com.taldeza.manage.ui.manage;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用卡劵列表展示界面
 */
public class MyCardAvailableActivity extends BaseSwipeActivity {
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recycler_view;
    @Bind(R.id.title_bar)
    TitleBar title_bar;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    private List<DirectCardData> cardList=new ArrayList();

    private BaseRecyclerAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // The unchecked cast replaces the empty initial list. If the extra is missing,
        // getSerializableExtra returns null and the adapter receives null.
        cardList= (List<DirectCardData>) getIntent().getSerializableExtra("paracel");
        title_bar.setTitle("我的可用卡劵");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter=new MyCardAvailableAdapter(this,activity,R.layout.item_my_redpacket,cardList);
        recycler_view.setAdapter(cardAdapter);
    }

    @Override
    protected void initData() {
    }

}
