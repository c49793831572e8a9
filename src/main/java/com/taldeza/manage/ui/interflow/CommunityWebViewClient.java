/*
 * Watches page loads in the posting activity's web view and reacts to three URL cases. One URL
 * prefix closes the activity. A thread page hides the progress and shows a TipDialog. A new-thread
 * form turns the title view white and enables it.
 */
package com.taldeza.manage.ui.interflow;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldeza.manage.views.TipDialog;

class CommunityWebViewClient extends WebViewClient {
    final CommunityPosteActivity activity;
    final TextView titleView;

    CommunityWebViewClient(CommunityPosteActivity activity, TextView titleView) {
        super();
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for every other URL lets the web view load it itself. Returning true on
        // the prefix match means that page never loads, because the activity finishes instead.
        boolean handled = false;
        Log.e("shouldOverride", url);
        if (url.startsWith("http://licai.loanwatch.example/investshare")) {
            activity.finish();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url.startsWith("http://www.loanwatch.example/thread")) {
            activity.hideProgress();
            TipDialog pd = new TipDialog(activity.activity);
            pd.show();
            // The dialog is always shown here, but its tip part is visible only when the
            // activity's showSuccessTip flag is set; otherwise the tip is removed from the layout
            // with GONE.
            if (activity.showSuccessTip)
                pd.setTipVisibility(View.VISIBLE);
            else
                pd.setTipVisibility(View.GONE);
        } else if (url.contains("action=newthread")) {
            titleView.setTextColor(Color.WHITE);
            titleView.setEnabled(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }
}
