/*
 * Reads string and typed arrays from the app's resources, without starting the manifest's
 * Application, and checks their sizes and pairings.
 */
package com.taldeza.manage;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * 数组资源的规则：日历按 12 个月取标题，交流圈至少取 4 个版块，
 * 版块名与图标一一对应，且名称都是 ManageDynamicActivity 能识别的版块。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceArraysTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void calendarHasTwelveMonths() {
        assertEquals(12, res.getStringArray(R.array.calendarMonth).length);
        assertEquals(12, res.getStringArray(R.array.calendarMonthArabic).length);
    }

    @Test
    public void modulesPairNamesWithIconsAndKnownBoards() {
        String[] names = res.getStringArray(R.array.InterFlowModuleStr);
        TypedArray icons = res.obtainTypedArray(R.array.InterFlowModuleImg);
        List<String> boards = Arrays.asList(res.getString(R.string.manage_dynamic), res.getString(R.string.p2plicai),
                res.getString(R.string.text_ptts), res.getString(R.string.text_ptcc), res.getString(R.string.text_tyjh),
                res.getString(R.string.text_tygg), res.getString(R.string.text_tyhd), res.getString(R.string.text_tysj),
                res.getString(R.string.text_yqsd), res.getString(R.string.text_tzjl), res.getString(R.string.text_ptbg),
                res.getString(R.string.text_lcjl));
        assertTrue(names.length >= 4);
        // Names and icons are paired by index, so the two arrays must have the same length.
        assertEquals(names.length, icons.length());
        for (int i = 0; i < names.length; i++) {
            // A name matches if it or its upper-case form is one of the boards, so a lower-case
            // spelling of an upper-case board passes.
            assertTrue(names[i], boards.contains(names[i].toUpperCase()) || boards.contains(names[i]));
            // getResourceId returns the default 0 when the entry is not a resource, which fails
            // here before the drawable is loaded.
            assertNotEquals(0, icons.getResourceId(i, 0));
            assertTrue(res.getDrawable(icons.getResourceId(i, 0), null) != null);
        }
        // recycle returns the TypedArray for reuse once all entries are read.
        icons.recycle();
    }
}
