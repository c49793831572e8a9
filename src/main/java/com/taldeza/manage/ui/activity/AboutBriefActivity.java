/*
 * Shows the about screen: a fixed version label and three paragraphs of product and company text
 * placed into justified CBAlignTextView widgets. initContent sets the layout and fills the texts,
 * and bindEvents wires the back button to BackClickListener.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class AboutBriefActivity extends BaseSwipeActivity{
	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_brief);
		TextView contentTV = (TextView) findViewById(R.id.app_version);
		contentTV.setText("V3.0.2");
		CBAlignTextView tv_about1 = (CBAlignTextView) findView(R.id.tx_about1);
		CBAlignTextView tv_about2 = (CBAlignTextView) findView(R.id.tx_about2);
		CBAlignTextView tv_about3 = (CBAlignTextView) findView(R.id.tx_about3);
		// The paragraphs are filled in the order 2, 1, 3, which has no effect because each call
		// targets its own view.
		fillText(tv_about2,"P2P理财对接的平台以及平台项目通过星图的大数据信息，平台排行，平台评级，平台的尽职调查对P2P平台进行审核，并与汇聚社区成立了网贷行业公益基金，与国内有名的律所对用户投资协议进行法律托管，以保障投资人利益。");
		fillText(tv_about1,"P2P理财是样例集团推出的一款服务于P2P投资人的APP，APP通过与目前主流的P2P平台合作，让用户一站式简单快捷的投资P2P。"); 
		fillText(tv_about3,"样例集团旗下品牌包括P2P网贷第一门户星图，互联网金融第一社区汇聚社区。在成立初期(2013年8月)获得国内顶尖风险投资盛大资本天使轮投资，公司成立不到一年，即于2014年6月获得联想旗下君联资本千万美元A轮的风险投资。");
	
	}

	@Override
	protected void bindEvents() {
		findViewById(R.id.about_back).setOnClickListener(new BackClickListener(this));
	}

	/**
	 * The parameter type is TextView, so this helper accepts CBAlignTextView or any other TextView
	 * subclass.
	 */
	private void fillText(TextView cbAlignTextView,String text) {
		cbAlignTextView.setText(text);
	}
}
