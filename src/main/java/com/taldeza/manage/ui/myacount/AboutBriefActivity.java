/*
 * Shows a static about screen. initViews sets the title, shows the installed version prefixed with
 * V, and fills three justified-text views with fixed paragraphs about the app, how partner
 * platforms are vetted, and the parent group. There is nothing to load, so initData is empty.
 */
package com.taldeza.manage.ui.myacount;

import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.CBAlignTextView;

public class AboutBriefActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar) TitleBar mTitle;
    private CBAlignTextView aboutIntro;
    private CBAlignTextView aboutPlatform;
    private CBAlignTextView aboutCompany;

    @Override public int getLayoutId(){
        return R.layout.activity_brief;
    }

    @Override protected void initViews(){
        mTitle.setTitle("关于P2P理财");
        ((TextView) findViewById(R.id.app_version))
                .setText("V" + AppUtils.getAppVersionName(activity));
        aboutIntro = (CBAlignTextView) findView(R.id.tx_about1);
        aboutPlatform = (CBAlignTextView) findView(R.id.tx_about2);
        aboutCompany = (CBAlignTextView) findView(R.id.tx_about3);
        // The order of these three calls makes no difference, because each one targets its own
        // view.
        setAboutText(aboutPlatform,"P2P理财对接的平台以及平台项目通过示例门户的大数据信息，平台排行，平台评级，平台的尽职调查对P2P平台进行审核，并与示例社区成立了网贷行业公益基金，与国内有名的律所对用户投资协议进行法律托管，以保障投资人利益。");
        setAboutText(aboutIntro,"P2P理财是示例集团推出的一款服务于P2P投资人的APP，APP通过与目前主流的P2P平台合作，让用户一站式简单快捷的投资P2P。");
        setAboutText(aboutCompany,"示例集团旗下品牌包括P2P网贷第一门户示例门户，互联网金融第一社区示例社区。在成立初期(2013年8月)获得国内顶尖风险投资盛大资本天使轮投资，公司成立不到一年，即于2014年6月获得联想旗下君联资本千万美元A轮的风险投资。");
    }
    /**
     * Takes any TextView, so the CBAlignTextView fields can be passed in without a cast.
     */
    public void setAboutText(TextView textView, String text) {
        textView.setText(text);
    }
    @Override protected void initData(){

    }
}
