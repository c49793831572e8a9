package com.taldeza.manage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.ui.search.SearchActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Home page and search against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSiteStatsAndProducts() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView products = (ListView) main.findViewById(R.id.rv_home_page_li_cai);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return products.getCount() > 0 && text(main, R.id.user_num).length() > 0;
            }
        });
        assertTrue(text(main, R.id.user_num).matches("[0-9,]+"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_li_cai_tyq).getVisibility());
    }

    @Test
    public void searchFindsResultsForAKeyword() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.search_activity_edit);
        shadowOf(search).setCurrentFocus(box);
        box.setText("贷");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View comprehensive = search.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView results = (RecyclerView) comprehensive.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_tablayout).getVisibility());
    }
}
