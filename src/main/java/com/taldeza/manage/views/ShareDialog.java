/*
 * Shows a bottom panel with one button per share platform and a cancel button. init builds these
 * in code and must be called before show. A tap on a platform starts a share of the stored title,
 * text, URL and image through the share SDK's ShareAction, and every tap closes the dialog. An
 * optional DismissCallback hears onCancel from the cancel button and onDismiss on each dismissal.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.DismissCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 底部分享面板：选择平台后通过友盟分享标题、内容、链接和图片
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * PLATFORMS and PLATFORM_NAMES are parallel arrays: index i of each gives the platform and
     * label of the same button, so both must keep the same length and order.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
    private static final String[] PLATFORM_NAMES = {"微信好友", "朋友圈", "新浪微博", "QQ", "QQ空间"};

    private Activity activity;
    private String title;
    private String content;
    private String url;
    private UMImage image;
    private DismissCallback dismissCallback;

    public ShareDialog(Activity activity, String title, String content, String url, UMImage image, boolean fromWeb) {
        this(activity, title, content, url, image, fromWeb, null);
    }

    /** 网页分享时传入所在的WebView */
    public ShareDialog(Activity activity, String title, String content, String url, UMImage image, boolean fromWeb, WebView webView) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = image;
    }

    public ShareDialog init() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
        LinearLayout platforms = new LinearLayout(activity);
        for (int i = 0; i < PLATFORMS.length; i++) {
            TextView item = newTextView(PLATFORM_NAMES[i]);
            // The platform is stored as the view tag, and onClick uses it to tell platform buttons
            // apart from cancel.
            item.setTag(PLATFORMS[i]);
            item.setOnClickListener(this);
            // Width 0 with weight 1 splits the row equally among the buttons.
            platforms.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView cancel = newTextView("取消");
        cancel.setOnClickListener(this);
        root.addView(platforms);
        root.addView(cancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        // The listener is registered in init, so onDismiss follows every dismissal, including the
        // one after a share or a cancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        });
        return this;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private TextView newTextView(String text) {
        TextView view = new TextView(activity);
        // Truncates to whole pixels: 14dp at density 2.75 is 38.5 and gives 38.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof SHARE_MEDIA) {
            new ShareAction(activity).setPlatform((SHARE_MEDIA) v.getTag()).withTitle(title).withText(content)
                    .withTargetUrl(url).withMedia(image).share();
        } else if (dismissCallback != null) {
            dismissCallback.onCancel();
        }
        // Runs for every tap, after any share call has been started.
        dismiss();
    }
}
