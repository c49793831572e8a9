/*
 * Shows one platform's page as a refreshable list under a header inflated by hand. The header
 * reads "type", "pid" and "pName" from the starting intent. initViews stores those values and
 * finds the header's child views. initData then uses those fields, so it must run after initViews.
 * It picks an adapter and header labels by type, sizes the empty view to the space left on screen,
 * wires the refresh delegate and asks for the platform info. Two list requests send the current
 * page: one for the user's own trades and one for the loan list. checkBind sends a loan id to the
 * binding check.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectInvestPlatformActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    BaseRecyclerAdapter adapter;
    /**
     * This raw list is passed to whichever adapter initData creates, so both the adapter and this
     * field refer to it.
     */
    List dataList=new ArrayList();
    EmptyLayout emptyLayout;

    TextView platNameText;
    TextView levelText;
    LinearLayout levelLayout;
    ImageView platImg;
    View headerView;

    TextView investTermText;
    TextView investRateText;
    TextView investRewardText;
    TextView myInvestNumText;
    LinearLayout tagsLayout;
    TextView pcHintView;
    RelativeLayout myInvestLayout;
    TextView investTermTxText;
    TextView investRateTxText;
    TextView investRewardTxText;

    /**
     * Starts at 1 and is sent as "pn" by both requestInterPrice and requestDirectInvest.
     */
    int page=1;
    /**
     * "1" selects the trades adapter and labels, and any other value selects the loan adapter. It
     * defaults to "1" when the extra is absent.
     */
    String type;
    String pid;
    String pName;
    String statusLabel;
    String iconUrl;
    boolean hasMore;
    Bundle extras;


    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // getString falls back to its defaults for missing keys, but the intent itself must carry
        // extras.
        extras=getIntent().getExtras();
        type=extras.getString("type","1");
        pid=extras.getString("pid","1");
        pName=extras.getString("pName","");
        // The "(已绑定)" suffix is left off only when type is "2". For pName "A", type "1" or "3"
        // gives "A(已绑定)" and type "2" gives "A".
        titleBar.setTitle(pName+(type.equals("2")?"":"(已绑定)"));
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The header is inflated with no parent so that it can later be attached as the adapter's
        // header row.
        headerView=View.inflate(activity, R.layout.header_directinvest_platfrom,null);
        levelText=(TextView)headerView.findViewById(R.id.direct_invest_level);
        platNameText=(TextView)headerView.findViewById(R.id.plat_name);
        tagsLayout=(LinearLayout)headerView.findViewById(R.id.plat_invest_bg_lyt);
        investTermText=(TextView)headerView.findViewById(R.id.plat_invest_term);
        investRateText=(TextView)headerView.findViewById(R.id.plat_invest_rate);
        investRewardText=(TextView)headerView.findViewById(R.id.plat_invest_reward);
        myInvestNumText=(TextView)headerView.findViewById(R.id.plat_my_invest_num);
        platImg=(ImageView)headerView.findViewById(R.id.plat_home_img);
        levelLayout=(LinearLayout)headerView.findViewById(R.id.direct_invest_level_lyt);
        myInvestLayout=(RelativeLayout)headerView.findViewById(R.id.plat_my_invest_lyt);
        pcHintView=(TextView)headerView.findViewById(R.id.plat_invest_terminal);
        investTermTxText=(TextView)headerView.findViewById(R.id.plat_invest_term_tx);
        investRateTxText=(TextView)headerView.findViewById(R.id.plat_invest_rate_tx);
        investRewardTxText=(TextView)headerView.findViewById(R.id.plat_invest_reward_tx);


    }

    @Override
    protected void initData() {
        // Equality is tested against "1" only. Any other type string takes the else branch with
        // InterPriceAdapter and the loan-term labels.
        if(type.equals("1")){
            adapter = new DirectInvestAdapter(this,activity,R.layout.item_my_direct, dataList);
            investTermTxText.setText("总投资(元)");
            investRateTxText.setText("在投标的");
            investRewardTxText.setText("待收本息(元)");
        }else{
            adapter = new InterPriceAdapter(this,activity,R.layout.item_interprivilege_content,dataList);
            investTermTxText.setText("标的期限");
            investRateTxText.setText("综合利率");
            investRewardTxText.setText("云帆最高奖励");
        }
        // The same click listener is attached whichever adapter was chosen.
        adapter.setOnItemClickListener(new DirectInvestItemClickListener(this));
        emptyLayout=new EmptyLayout(activity);
        emptyLayout.setErrorType(EmptyLayout.NODATA_WITH_BUTTON);
        emptyLayout.setViewBackground(R.color.sysbackground);
        // Empty view fills the screen below the title bar, status bar and header
        int emptyHeight=ScreenUtil.getScreenHeight(activity)-ScreenUtil.measureHeight(headerView)
                -titleBar.getmHeight()- AppUtils.getStatusBarHeight(activity);
        // The empty view's height is the screen height minus the header, title bar and status bar.
        // For a 1920 px screen, a 600 px header, a 150 px title bar and a 75 px status bar, the
        // height is 1920-600-150-75 = 1095 px.
        ViewGroup.LayoutParams emptyParam=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,emptyHeight);
        emptyLayout.setLayoutParams(emptyParam);
        // Index 0 attaches the listener to the empty layout's first clickable element, whose text
        // is set on the next line.
        emptyLayout.setOnLayoutClickListener(0,new PrivilegeClickListener(this));
        emptyLayout.getRewardTextView().setText("查看其它直投标的");
        // The header is added before setAdapter, so it is in place when the list first binds.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setDelegate(new DirectInvestRefreshListener(this));
        if(refreshLayout!=null){
            requestPlatformInfo();
            // statusBarTinted is cleared after the platform-info call, which passes true. Later
            // list requests made through this activity then pass false in that argument of
            // requestPost.
            statusBarTinted=false;
        }
    }

    private void requestPlatformInfo(){
        Map<String, String> params=new HashMap<>();
        params.put("pid",pid);
        requestPost("http://api.portal.example/auth/platformInfo"
                , params, AppUtils.buildRequestParams(params)
                , true, true, new PlatformInfoCallback(this));
    }

    /**
     * The page is sent as text. For example, page 3 becomes "3", together with the fixed terminal
     * type, the app name and pid.
     */
    public void requestInterPrice(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pn",page+"");
        params.put("terminal_type", AppConfig.TERMINAL_TYPE);
        params.put("app_name", AppConfig.APP_NAME);
        params.put("pid",pid);
        requestPost("http://api.invest.example/cpas/loanList?terminalType=4", params
                , AppUtils.buildRequestParams(params), statusBarTinted, false
                , new PriceListCallback(this));
    }

    /**
     * rn is fixed at "10", and pn carries the current page.
     */
    public void requestDirectInvest(){
        Map<String, String> params=new HashMap<>();
        params.put("pid",pid);
        params.put("rn","10");
        params.put("pn",String.valueOf(page));
        requestPost("http://api.invest.example/cpas/myPlatformTradesList"
                , params, AppUtils.buildRequestParams(params)
                , statusBarTinted, true, new MyInvestListCallback(this));
    }

    public void checkBind(String loanId){
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null loanId into the text "null" instead of throwing.
        params.put("loan_id",""+loanId);
        params.put("app_name", AppConfig.APP_NAME);
        requestPost("http://api.invest.example/cpas/is_bind?terminalType=4", params
                , AppUtils.buildRequestParams(params), false, false, new JumpRedirectCallback(this));
    }
}
