/*
 * Launcher step that opens MainActivity once the guide flag is set and HomeGuideActivity
 * otherwise, then finishes so Back does not return here.
 */
package com.taldeza.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldeza.manage.ui.HomeGuideActivity;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.Md5Utils;

/**
 * 启动页：第一次运行进入引导页，之后直接进入首页
 */
public class AppStart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read from the preference file named by the digest of login, the same file
        // AppContext reads login data from; it is false until something stores true under
        // isLogined_guide2.
        boolean guided = getSharedPreferences(Md5Utils.getStringMd5("login"), Context.MODE_PRIVATE)
                .getBoolean("isLogined_guide2", false);
        startActivity(new Intent(this, guided ? MainActivity.class : HomeGuideActivity.class));
        finish();
    }
}
