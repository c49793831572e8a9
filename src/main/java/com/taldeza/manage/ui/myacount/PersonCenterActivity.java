/*
 * Shows the signed-in user's name, avatar and signature line from AppConfig, and opens the account
 * sub-screens. initViews fills in the name once. onResume reloads the avatar and signature on
 * every resume, so changes to those AppConfig values show up whenever the activity comes back to
 * the front. onClick dispatches on view id. The home page and collection rows first require
 * AppUtils.checkAccountBound, the info row requires AppUtils.checkBankOpened, and the security,
 * settings and exit rows act without a check.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

public class PersonCenterActivity extends BaseSwipeActivity {

    /**
     * These fields are package-private because the generated binder assigns them directly from the
     * same package.
     */
    @Bind(R.id.toolBar)
    TitleBar toolBar;

    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_login_name)
    TextView tvLoginName;
    @Bind(R.id.tv_login_content)
    TextView tvLoginContent;
    @Bind(R.id.ll_login_layout)
    LinearLayout llLoginLayout;
    @Bind(R.id.person_center_info_layout)
    RelativeLayout personCenterInfoLayout;
    @Bind(R.id.person_center_collect)
    RelativeLayout personCenterCollect;
    @Bind(R.id.person_center_info)
    RelativeLayout personCenterInfo;
    @Bind(R.id.person_center_anquan)
    RelativeLayout personCenterAnquan;
    @Bind(R.id.person_center_setting)
    RelativeLayout personCenterSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("个人中心");
        // 初始化登录个人信息数据
        tvLoginName.setText(TextUtils.isEmpty(AppConfig.userName) ? "" : AppConfig.userName);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume rather than once; my_photo is passed as the default drawable
        // for the avatar.
        ImageUtils.displayAvatar(activity, ivPhoto, AppUtils.getAvatarUrl(AppConfig.userId), R.drawable.my_photo);

        // A null or empty signature is replaced by a fixed prompt text instead of leaving the line
        // blank.
        tvLoginContent.setText(TextUtils.isEmpty(AppConfig.sightml) ? "留下点什么呗" : AppConfig.sightml);

    }

    @OnClick({R.id.person_center_info_layout, R.id.person_center_collect, R.id.person_center_info, R.id.person_center_anquan, R.id.person_center_setting, R.id.more_user_exit})
    public void onClick(View view) {
        // Each case starts at most one action and then breaks; an id not listed falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.person_center_info_layout:
                // When the check returns false, no screen is started from this row.
                if (AppUtils.checkAccountBound(activity)) {
                    ActivityUtils.startPersonHomePage(activity, AppConfig.userId);
                }
                break;
            case R.id.person_center_collect:
                if (AppUtils.checkAccountBound(activity)) {
                    ActivityUtils.startActivity(activity, MyCollectionActivity.class);
                }
                break;
            case R.id.person_center_info:
                // This row is gated on the bank-opened check rather than on the account-bound
                // check used by the two rows above.
                if (AppUtils.checkBankOpened(activity)) {
                    ActivityUtils.startActivity(activity, PersonInfoActivity.class);
                }
                break;
            case R.id.person_center_anquan:
                ActivityUtils.startActivity(activity, SecurityActivity.class);
                break;
            case R.id.person_center_setting:
                ActivityUtils.startActivity(activity, SettingActivity.class);
                break;
            case R.id.more_user_exit:
                // Exit is handed to the shared ActivityStack singleton, with this activity passed
                // in.
                ActivityStack.getInstance().exitApp(activity);
                break;
            default:
                break;
        }
    }

}
