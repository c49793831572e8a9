/*
 * Drives three broadcast receivers directly under Robolectric and checks the screen, dialog or
 * toast each one leads to. For an opened push notification, JpushReceiver picks its target from
 * the login token and from the JSON extra. The token is kept in the "p2pmanage" preferences under
 * an MD5-hashed key. For screen-on, ScreenOnReceiver checks the app version against the local
 * server named by the "taldeza.server" property, with the installed version code lowered first.
 * For a connectivity change, NetChangeReceiver runs with no active network.
 */
package com.taldeza.manage.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.MainActivityTest;
import com.taldeza.manage.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Sends an opened-notification intent carrying the given JSON extra, and returns the next
     * activity the application started, or null if none was started.
     */
    private Intent open(Application app, String extra) {
        new JpushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Reads the activity started on the application, since the receiver gets the application
        // rather than an activity as its context.
        return shadowOf(app).getNextStartedActivity();
    }

    // 点开推送：未登录去登录页，已登录按 push_type 去对应页面，openurl 带首页参数
    @Test
    public void pushNotificationOpensTheRightScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty token counts as logged out. commit() writes synchronously, so the receiver
        // reads the new value at once.
        app.getSharedPreferences("p2pmanage", Context.MODE_PRIVATE).edit().putString(Md5Utils.getStringMd5("token"), "").commit();
        Intent intent = open(app, "{\"push_type\":\"1\",\"id\":\"9\",\"type\":\"ldc\"}");
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The receiver starts activities from a non-activity context, which needs the new-task
        // flag.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A non-empty token such as "t1" counts as logged in, so push_type decides the target.
        app.getSharedPreferences("p2pmanage", Context.MODE_PRIVATE).edit().putString(Md5Utils.getStringMd5("token"), "t1").commit();
        intent = open(app, "{\"push_type\":\"1\",\"id\":\"9\",\"type\":\"ldc\"}");
        assertEquals("com.taldeza.manage.ui.myacount.TradeInforActivity", intent.getComponent().getClassName());
        // The post id from the JSON is passed on as the "id" extra.
        assertEquals("9", intent.getStringExtra("id"));

        // A payload with only openurl goes to the main screen. Its launch id is "jpush_ldc_" plus
        // the openurl value, so "6" gives "jpush_ldc_6".
        intent = open(app, "{\"openurl\":\"6\"}");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jpush_ldc_6", intent.getStringExtra(AppConfig.launchIdKey));
    }

    // 亮屏时旧版本（低于强制更新线）弹出不可取消的更新提示；点确定下载到私有目录，经 content:// 安装
    @Test
    public void screenOnWithAVeryOldVersionForcesUpdate() throws Exception {
        StandInServer server = StandInServer.start(0);
        // The app reads the server address from this property; the finally block clears it so
        // later tests do not inherit it.
        System.setProperty("taldeza.server", server.getBaseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Changes the version code the package manager reports for this app, which is what the
            // receiver compares.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 50;
            // A started Activity is passed as the receiver's context so the dialog has a window to
            // show in.
            Activity activity = Robolectric.setupActivity(Activity.class);
            new ScreenOnReceiver().onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
            // The version check runs asynchronously; await polls until a dialog exists.
            LoginRegisterTest.await(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("发现新版本", ((TextView) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 1)).getText().toString());

            // Marks external storage as mounted before the confirm button is clicked.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ((ViewGroup) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 3)).getChildAt(1).performClick();
            // The download runs in the background, so this waits until the install activity has
            // been started.
            LoginRegisterTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("content", shadowOf(activity).getNextStartedActivity().getData().getScheme());
            // The downloaded package is written under the app's private files directory.
            assertTrue(new File(app.getFilesDir(), "P2PLICAI/p2plicai.apk").exists());
        } finally {
            System.clearProperty("taldeza.server");
            server.stop();
        }
    }

    @Test
    public void networkLostShowsToast() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network is what the receiver treats as no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new NetChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("您当前的网络存在异常", ShadowToast.getTextOfLatestToast());
    }
}
