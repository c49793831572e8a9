/*
 * Lists all forum sections in a vertical RecyclerView. initViews pairs the names from one resource
 * array with the icons from another by index, creates the adapter, and attaches it. initData adds
 * the item click listener afterwards, so it relies on initViews having created moduleAdapter.
 */
package com.taldeza.manage.ui;

import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.ModuleData;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlateActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar title_bar;
    String[] moduleNames = null;
    TypedArray moduleIcons = null;
    @Bind(R.id.top_recycler_view)
    RecyclerView recyclerView;
    List<ModuleData> modules = new ArrayList<>();
    BaseRecyclerAdapter2 moduleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate;
    }

    @Override
    protected void initViews() {
        title_bar.setTitle("全部版块");

        moduleNames = getResources().getStringArray(R.array.InterFlowModuleStr);
        // The icon array is read by the same index as the names. A missing or non-resource entry
        // gives 0 through getResourceId's default.
        moduleIcons = getResources().obtainTypedArray(R.array.InterFlowModuleImg);
        for (int i = 0; i < moduleNames.length; i++) {
            ModuleData moduleData = new ModuleData();
            moduleData.setImg(moduleIcons.getResourceId(i, 0));
            moduleData.setStr(moduleNames[i]);
            modules.add(moduleData);
        }
        // Released after the loop, because every icon id has already been copied into a
        // ModuleData.
        moduleIcons.recycle();
        // Adds a divider of height 1 in the sysbackground color between the rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, 1.0F, R.color.sysbackground);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moduleAdapter = new ModuleAdapter(this, this, R.layout.item_plate_module, modules);
        recyclerView.setAdapter(moduleAdapter);

    }

    @Override
    protected void initData() {
        moduleAdapter.setOnItemClickListener(new ModuleItemClickListener(this));
    }
}
