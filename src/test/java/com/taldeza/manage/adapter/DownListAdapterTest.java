/*
 * Builds one row of DownListAdapter for a single download entry. It checks that the row's download
 * button starts DownFileService with the row's URL.
 */
package com.taldeza.manage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.DownFileData;
import com.taldeza.manage.services.DownFileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownListAdapterTest {

    @Test
    public void downloadButtonHandsTheRowUrlToTheDownloadService() {
        // A plain Activity is enough as the context that starts the service.
        Activity activity = Robolectric.setupActivity(Activity.class);
        DownFileData data = new DownFileData();
        data.setName("星盈宝");
        data.setDescription("理财产品");
        data.setIcon(R.drawable.touyouquan);
        data.setDownUrl("http://www.portal.example/terminal.php");
        // Passing null as the convert view makes the adapter create a new row; the parent is a
        // bare FrameLayout.
        View row = new DownListAdapter(activity, Collections.singletonList(data)).getView(0, null, new FrameLayout(activity));
        assertEquals("星盈宝", ((TextView) row.findViewById(R.id.itemsTitle)).getText().toString());

        row.findViewById(R.id.operateBtn).performClick();
        // The started service is read from the activity's shadow; the URL travels in the apkUrl
        // extra.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownFileService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.portal.example/terminal.php", started.getStringExtra("apkUrl"));
    }
}
