/*
 * A form for suggesting a platform that is not yet listed: the user enters a name and a homepage
 * link, and tapping the submit row validates both and posts them. Only the title bar is bound by
 * annotation; the two text fields are looked up in initViews, which must run before any click.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SubmitNewPlatformActivity extends BaseSwipeActivity implements View.OnClickListener {

    EditText nameEdit;
    EditText linkEdit;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    private String platformName;
    private String platformLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newplatform_layout;
    }

    @Override
    protected void initViews() {
        nameEdit = (EditText) findViewById(R.id.et_paltorm_name);
        linkEdit = (EditText) findViewById(R.id.et_paltorm_link);
        // Values read here are overwritten in onClick before use, since submission re-reads both
        // fields.
        platformName = nameEdit.getText().toString();
        platformLink = linkEdit.getText().toString();
    }

    @Override
    protected void initData() {
        findViewById(R.id.rl_newplatform).setOnClickListener(this);
        titleBar.setTitle("新增平台");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_newplatform:
                platformName = nameEdit.getText().toString();
                platformLink = linkEdit.getText().toString();
                // The link is checked before the name, so with both empty only the link prompt
                // shows. Empty means zero length, so text made only of spaces passes.
                if (StringUtils.isEmpty(platformLink)) {
                    showToast("请输入平台主页链接");
                } else if (StringUtils.isEmpty(platformName)) {
                    showToast("请输入平台名称");
                } else {
                    submitPlatform();
                }
                break;
        }
    }

    private void submitPlatform() {
        Map<String, String> params = new HashMap<>();
        params.put("name", platformName);
        params.put("link", platformLink);
        Map<String, String> header = new HashMap<>();
        header.put("tokenlogin", AppConfig.tokenLogin);
        // The Token header is an MD5 of the MD5 of the link followed by the name, in that
        // concatenation order; for link "x" and name "y", "xy" is hashed twice.
        // SubmitPlatformCallback handles the response.
        header.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(platformLink+platformName)));
        requestPost("https://api.platform.example/invests/addSuggestCompany?terminalType=4",params,header,true,true,new SubmitPlatformCallback(this));

    }


}
