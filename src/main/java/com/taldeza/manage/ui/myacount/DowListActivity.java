/*
 * Shows a fixed list of two downloadable app entries in a ListView. initViews finds the list.
 * initData hooks the back button and then builds the entries, so the list must be found before
 * initList runs. Each entry carries a name, a description, an icon resource, a download URL and an
 * ".apk" suffix. DownListAdapter renders the entries.
 */
package com.taldeza.manage.ui.myacount;

import android.widget.ListView;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.DownListAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.DownFileData;

import java.util.ArrayList;
import java.util.List;

public class DowListActivity extends BaseSwipeActivity {

    ListView listView;
    private DownListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_downlist;
    }


    @Override
    protected void initViews() {
        listView = (ListView)findViewById(R.id.down_list);
    }


    @Override
    protected void initData() {
        // The back arrow gets a listener built with this activity.
        findViewById(R.id.iv_setpwd_market_first_back).setOnClickListener(new BackClickListener(this));
        initList();
    }

    private void initList() {

        // The entries are built in code and nothing is loaded, so the list always holds exactly
        // these two items in this order.
        List<DownFileData> list = new ArrayList<DownFileData>();

        DownFileData data1 = new DownFileData();
        data1.setName("星盈宝");
        data1.setDescription("星盈宝是云帆金融推出的高收益,低风险的理财产品.");
        data1.setIcon(R.drawable.touyouquan);
        data1.setDownUrl("https://www.invest.example/Notifybackmobile/terminalDownload");
        data1.setSuffix(".apk");
        list.add(data1);

        DownFileData data2 = new DownFileData();
        data2.setName("云帆金融");
        data2.setDescription("云帆金融是中国领先的P2P网贷行业垂直门户。");
        data2.setIcon(R.drawable.wdty);
        data2.setDownUrl("https://www.portal.example/terminal.php");
        data2.setSuffix(".apk");
        list.add(data2);

        // The adapter receives the activity as its context together with the finished list.
        adapter = new DownListAdapter(activity, list);
        listView.setAdapter(adapter);
    }

}
