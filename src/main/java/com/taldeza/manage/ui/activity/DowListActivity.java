/*
 * Lists two fixed downloadable apps, each with a name, description, icon, download address and
 * ".apk" suffix, and binds them to the screen's ListView through DownListAdapter. The back button
 * is given a BackButtonListener.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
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
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_downlist);
        listView = (ListView) findViewById(R.id.down_list);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_setpwd_market_first_back).setOnClickListener(new BackButtonListener(this));
        // initData runs here, after initView has found the ListView, because it sets the adapter
        // on that view.
        initData();
    }

    private void initData() {
        // The entries are built in code on each call, with no loading step, so changing what is
        // offered means editing this method.
        List<DownFileData> infoList=new ArrayList<>();
        DownFileData downInfo=new DownFileData();
        downInfo.setName("汇财宝");
        downInfo.setDescription("汇财宝是星海金融推出的高收益,低风险的理财产品.");
        downInfo.setIcon(R.drawable.touyouquan);
        downInfo.setDownUrl("https://www.huicaibao.example/Notifybackmobile/terminalDownload");
        downInfo.setSuffix(".apk");
        infoList.add(downInfo);
        DownFileData downInfo1=new DownFileData();
        downInfo1.setName("星海金融");
        downInfo1.setDescription("星海金融是中国领先的P2P网贷行业垂直门户。");
        downInfo1.setIcon(R.drawable.wdty);
        downInfo1.setDownUrl("https://www.xinghaijinrong.example/terminal.php");
        downInfo1.setSuffix(".apk");
        infoList.add(downInfo1);
        adapter = new DownListAdapter(context,infoList);
        listView.setAdapter(adapter);
    }
}
