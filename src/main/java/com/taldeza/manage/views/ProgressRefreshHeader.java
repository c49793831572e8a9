/*
 * Pull-to-refresh header that moves a progress view, a status arrow and a text label through the
 * refresh states. createView inflates the layout once and caches it in headerView along with the
 * child views. onPull feeds the pull fraction to the progress view, and onReadyToRelease switches
 * the text and arrow. onLoading swaps the progress view for a spinning second image, and onFinish
 * cancels that animation. onReset and onRestore bring back the pull-state views. createView must
 * run before any state callback, because every callback uses the child views it looks up.
 */
package com.taldeza.manage.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.taldeza.manage.R;
import com.taldeza.manage.pullrefreshview.support.anim.ViewAnimations;
import com.taldeza.manage.views.refreshlayout.views.RefreshPropressView;

public class ProgressRefreshHeader extends com.taldeza.manage.views.refreshlayout.BaseRefreshHeader {

    /**
     * Default labels for each state. Setters replace the pull, release and loading texts; doneText
     * has no setter here.
     */
    private String pullText = "下拉刷新";
    private String releaseText = "释放刷新";
    private String loadingText = "加载中...";
    private String doneText = "加载完成";

    private RefreshPropressView propressView;
    private ImageView secondImage;

    private TextView statusText;
    private ImageView statusImage;
    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;
    int backgroundRes = -1;
    private AnimationDrawable animDrawable;
    private ImageView iconImage;
    private ImageView hintImage;


    public ProgressRefreshHeader(Context context, boolean toScrollWeb) {
        super(context, toScrollWeb);
        initAnimations();
    }

    private void initAnimations() {
        // Both rotations pivot on the view's center (0.5 of its own size). fillAfter keeps the end
        // angle once the animation finishes; the up turn goes from 0 to -180 degrees in 150 ms.
        rotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnim.setDuration(150);
        rotateUpAnim.setFillAfter(true);
        rotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setFillAfter(true);
    }

    public void setPullText(String pullText) {
        this.pullText = pullText;
    }

    public void setReleaseText(String releaseText) {
        this.releaseText = releaseText;
    }

    public void setBackgroundRes(@DrawableRes int drawable) {
        backgroundRes = drawable;
    }

    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    @Override
    public View createView() {
        // The view is inflated only on the first call. Later calls return the cached view, so the
        // callbacks keep working on the same children.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_header_proress, null);

            headerView.setBackgroundColor(Color.TRANSPARENT);

            // The custom background is applied after the default one, so it wins when both are
            // set. A value of -1 means not set.
            if (defaultBackgroundRes != -1) {
                headerView.setBackgroundResource(defaultBackgroundRes);

            }
            if (customBackgroundRes != -1) {
                headerView.setBackgroundResource(customBackgroundRes);

            }
            propressView = (RefreshPropressView) headerView.findViewById(R.id.first_view);
            secondImage = (ImageView) headerView.findViewById(R.id.second_view);

            statusText = (TextView) headerView.findViewById(R.id.tv_normal_refresh_header_status);
            statusImage = (ImageView) headerView.findViewById(R.id.refresh_status_img);

            // The header starts in the pull state, showing pullText.
            if (statusText != null) {
                statusText.setText(pullText);
            }
        }
        return headerView;
    }

    @Override
    public void onPull(float percent, int offset) {
        propressView.setVisibility(View.VISIBLE);
        // While percent is below 1, the pull text and down arrow are reapplied on every call. From
        // 1 upward they are left as they are, so the release text from onReadyToRelease stays.
        // Progress is always updated with the raw percent, for example 0.5 at half way.
        if (percent < 1) {
            statusText.setText(pullText);
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.refresh_status_down);
        }
        propressView.setCurrentProgress(percent);
    }

    @Override
    public void onReset() {
        // Returns to the idle look, with the progress view and down arrow shown and the loading
        // image hidden. Unlike onRestore, it leaves the text unchanged.
        propressView.setVisibility(View.VISIBLE);
        secondImage.setVisibility(View.GONE);

        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.drawable.refresh_status_down);
    }

    @Override
    public void onRestore() {
        statusImage.setVisibility(View.VISIBLE);
        statusText.setText(pullText);
        statusImage.setImageResource(R.drawable.refresh_status_down);

        propressView.setVisibility(View.VISIBLE);
        secondImage.setVisibility(View.GONE);
    }

    @Override
    public void onReadyToRelease() {
        statusText.setText(releaseText);
        statusImage.setImageResource(R.drawable.refresh_status_up);

    }

    @Override
    public void onLoading() {
        // During loading, only secondImage and the text remain visible in place of the progress
        // view and arrow.
        propressView.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        secondImage.setVisibility(View.VISIBLE);

        ViewAnimations.scale(secondImage, 0.1f, 200, 0);
        // The target angle is just under one turn past the current angle, for example 0 to 359.99,
        // over 500 ms. ValueAnimator.INFINITE is passed as the repeat argument, and onFinish
        // cancels the animation.
        float rotation = ViewHelper.getRotation(secondImage) + 359.99f;
        ViewAnimations.rotate(secondImage, rotation, 500, 0, ValueAnimator.INFINITE);
        statusText.setText(loadingText);
    }


    @Override
    public void onFinish() {
        // Stops the rotation started in onLoading. secondImage stays visible next to doneText
        // until onReset or onRestore hides it.
        ViewAnimations.cancel(secondImage);
        statusText.setText(doneText);
        statusImage.setVisibility(View.GONE);
    }

}
