/*
 * A title-bar action that shares the product shown in DetailsActivity. It first checks
 * connectivity through the application context and shows the network error toast when offline.
 * Otherwise it shares a fixed download link whose text is chosen by productType. Types 1 and 2 put
 * activity.rate in front of a %, and any other type uses fixed text.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.TitleBar;

class ShareClickListener extends TitleBar.TitleBarAction {
    final DetailsActivity activity;

    ShareClickListener(DetailsActivity activity, int drawableId) {
        // drawableId is passed straight to the TitleBarAction constructor.
        super(drawableId);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(activity.appContext)) {
            activity.showToastRes(R.string.networkerror);
        } else {
            // rate holds whatever value it has when the click happens, so the text changes once
            // ProductDetailsCallback has stored a rate.
            if (activity.productType == 1) {
                activity.shareWithDefaultImage("P2P理财",
                        "https://www.share-download.example/Notifybackmobile/terminal_download_p2plicai",
                        "【P2P理财】乐投宝-1元起投的活期，最高年化收益" + activity.rate + "%");
            } else if (activity.productType == 2) {
                activity.shareWithDefaultImage("P2P理财",
                        "https://www.share-download.example/Notifybackmobile/terminal_download_p2plicai",
                        "【P2P理财】乐定存-100元起投，最高年化收益" + activity.rate + "%");
            } else {
                activity.shareWithDefaultImage("P2P理财",
                        "https://www.share-download.example/Notifybackmobile/terminal_download_p2plicai",
                        "【P2P理财】网贷理财基金高收益，平台本息担保");
            }
        }
    }
}
