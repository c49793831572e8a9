/*
 * Shows an investment page with two product lists and a single featured item, all loaded by one
 * POST request. initViews reads the item id and name from the intent, sets the title, scrolls to
 * the top and attaches adapters built over the two list fields. initData attaches the item-click
 * listeners and this class as click listener for three views, sets the retry listener on the error
 * layout and sends the request, whose callback receives this activity. onClick opens the platform
 * web page with the intent's id and name, or the detail page for the first featured item.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.LeDingCunAdapter;
import com.taldeza.manage.adapter.LiCaiJiJinAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.MainLeDingCunData;
import com.taldeza.manage.bean.MainLeTouBaoData;
import com.taldeza.manage.bean.MainLiCaiJiJinData;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.MyScrollview;
import com.taldeza.manage.views.NoScrollListView;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我要投资
public class IWanttoInvestActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.rv_home_page_le_ding_cun)
    NoScrollListView rv_home_page_le_ding_cun;
    @Bind(R.id.rv_home_page_li_cai)
    NoScrollListView rv_home_page_li_cai;
    @Bind(R.id.my_s2)
    MyScrollview my_s2;
    @Bind(R.id.ll_item_fragment_mian_letoubao)
    RelativeLayout ll_item_fragment_mian_letoubao;
    @Bind(R.id.tv_le_tou_bao_money)
    TextView tv_le_tou_bao_money;
    @Bind(R.id.tv_le_tou_bao_date)
    TextView tv_le_tou_bao_date;
    @Bind(R.id.tv_le_tou_bao_qi_gou)
    TextView tv_le_tou_bao_qi_gou;
    @Bind(R.id.tv_home_page_qiang_gou)
    TextView tv_home_page_qiang_gou;
    @Bind(R.id.ll_li_cai_ji_jin)
    LinearLayout ll_li_cai_ji_jin;
    @Bind(R.id.ll_le_tou_bao)
    LinearLayout ll_le_tou_bao;
    @Bind(R.id.invest_title)
    TitleBar invest_title;
    @Bind(R.id.iwanttoinvest_error_layout)
    EmptyLayout iwanttoinvestErrorLayout;

    @Bind(R.id.ll_see_platform)
    LinearLayout ll_see_platform;
    /**
     * Read from the "id" and "name" extras in initViews; used only when ll_see_platform is tapped.
     */
    private String itemId;
    private String itemName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_iwanttoinvest_layout;
    }

    @Override
    protected void initViews() {
        itemId = getIntent().getStringExtra("id");
        itemName = getIntent().getStringExtra("name");
        invest_title.setTitle("我要投资");
        invest_title.setLeftClickListener(new IWanttoInvestCloseListener(this));
        // Scrolls the outer view to the top so the page opens at its first section.
        my_s2.smoothScrollTo(0, 0);
        // The adapters get the list objects themselves, so filling liCaiJiJinList or leDingCunList
        // and notifying the adapter updates the screen.
        leDingCunAdapter = new LeDingCunAdapter(activity, leDingCunList);
        liCaiJiJinAdapter = new LiCaiJiJinAdapter(activity, liCaiJiJinList);
        rv_home_page_le_ding_cun.setAdapter(leDingCunAdapter);
        rv_home_page_li_cai.setAdapter(liCaiJiJinAdapter);
    }

    /**
     * Field initializers run when the object is built, before initViews, so these lists exist when
     * the adapters are created even though they are declared lower in the class.
     */
    List<MainLiCaiJiJinData> liCaiJiJinList = new ArrayList<>();
    List<MainLeDingCunData> leDingCunList = new ArrayList<>();
    /**
     * leTouBaoList is read at index 0 by onClick and is empty until filled elsewhere, so a click
     * before it has an item is ignored.
     */
    List<MainLeTouBaoData> leTouBaoList = new ArrayList<>();
    LiCaiJiJinAdapter liCaiJiJinAdapter;
    LeDingCunAdapter leDingCunAdapter;

    @Override
    protected void initData() {
        // Item clicks on the two lists go to separate listener objects that get this activity.
        rv_home_page_le_ding_cun.setOnItemClickListener(new LeDingCunItemClickListener(this));
        rv_home_page_li_cai.setOnItemClickListener(new LiCaiJiJinItemClickListener(this));
        ll_item_fragment_mian_letoubao.setOnClickListener(this);
        tv_home_page_qiang_gou.setOnClickListener(this);
        ll_see_platform.setOnClickListener(this);
        // Tapping the error layout runs the request again through InvestClickListener.
        iwanttoinvestErrorLayout.setOnLayoutClickListener(new InvestClickListener(this));
        requestInvestList();
    }

    //请求投资列表
    final void requestInvestList() {
        Map<String, String> map = new HashMap<>();
        // The request time in milliseconds, sent as text.
        String current_time = System.currentTimeMillis() + "";
        map.put("app_name", "p2plicai");
        map.put("current_time", current_time);
        Map<String, String> json = AppUtils.buildRequestParams(map);
        String url = "http://api.finance-news.example/p2plicai/new_list";
        // Sent through activity.requestPost with the flags true and false, unlike the other list
        // screen, which passes true twice.
        activity.requestPost(url, map, json, true, false, new WanttoInvestCallbackImpl(this));
    }

    @Override
    public void onClick(View view) {
        // Views not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_see_platform:
                ActivityUtils.startWebActivity(activity, HomeRegularWebActivity.class, itemId, itemName);
                break;

            case R.id.ll_item_fragment_mian_letoubao:
                if (leTouBaoList.isEmpty()) break;
                // Opens DetailsActivity with the product id and line date of the first featured
                // item.
                ActivityUtils.startActivityWithLineDate(activity, DetailsActivity.class, leTouBaoList.get(0).getProduct_id(), leTouBaoList.get(0).getLine_date());
                break;

            // The same action as tapping the featured item's layout.
            case R.id.tv_home_page_qiang_gou:
                if (leTouBaoList.isEmpty()) break;
                ActivityUtils.startActivityWithLineDate(activity, DetailsActivity.class, leTouBaoList.get(0).getProduct_id(), leTouBaoList.get(0).getLine_date());
                break;
        }
    }
}
