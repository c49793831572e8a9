/*
 * Shows the result of a card-binding step. The "key" extra decides whether a success or an error
 * icon and text appear, and the single action button opens ActivityInfoWebActivity and closes this
 * screen. The title bar's left item is hidden.
 */
package com.taldeza.manage.ui.manage;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

public class DirectBindActivity extends BaseActivity {

    @Bind(R.id.title_bar) TitleBar titleBar;
    @Bind(R.id.direct_raise_img) ImageView directRaiseImg;
    @Bind(R.id.direct_raise_tx) TextView directRaiseTx;
    @Bind(R.id.direct_raise_tx_detail) TextView directRaiseTxDetail;
    @Bind(R.id.direct_card_img) ImageView directCardImg;
    @Bind(R.id.direct_card_tx) TextView directCardTx;
    @Bind(R.id.direct_card_tx_detail) TextView directCardTxDetail;
    @Bind(R.id.direct_note_img) ImageView directNoteImg;
    @Bind(R.id.direct_note_tx) TextView directNoteTx;
    @Bind(R.id.direct_note_tx_detail) TextView directNoteTxDetail;
    @Bind(R.id.direct_inter_intent_action) TextView directInterIntentAction;
    @Bind(R.id.direct_card_result) TextView direct_card_result;

    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directbind;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("正在跳转");
        titleBar.setLeftVisible(false);

        key = getIntent().getStringExtra("key");
    }

    @Override
    protected void initData() {
        Drawable drawable = getResources().getDrawable(R.drawable.direct_bind_success);
        // Only the exact key "200" counts as success. A null or empty key, or any other value such
        // as "500", takes the error branch.
        if (!TextUtils.isEmpty(key) && key.equals("200")) {
            direct_card_result.setText("绑定成功");
        } else {
            drawable = getResources().getDrawable(R.drawable.direct_bind_error);
            direct_card_result.setText("未完成绑定");
        }
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size here; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        direct_card_result.setCompoundDrawables(null, drawable, null, null);
    }

    @OnClick(R.id.direct_inter_intent_action)
    public void onClick() {
        // An empty URL and title are passed, and finish removes this result screen from the back
        // stack.
        ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "", "");
        finish();
    }

}
