/*
 * Robolectric tests for the app's shared views and list adapters, driven directly without a server
 * or a page of the app. The tests cover span building, the alert dialog's confirm button, header
 * rows in the recycler adapters, the lock pattern grid, the sticky nav layout and the calendar
 * picker. Views are laid out by hand with measure and layout so that their children exist before
 * they are read. Touches go either to onTouchEvent through touch or to a view's own click.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.header.HeaderAdapter;
import com.taldeza.manage.base.adapter.recyclerview.header.HeaderProvider;
import com.taldeza.manage.callback.PageChangeCallback;
import com.taldeza.manage.views.astuetz.CustomTabStrip;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.taldeza.manage.views.refreshlayout.BGAStickyNavLayout;
import com.taldeza.manage.views.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// 供各页面使用的列表与控件
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void spanTextBuilderSpansOnlyItsPiece() {
        ForegroundColorSpan red = new ForegroundColorSpan(0xFFFF0000);
        SpanTextBuilder text = new SpanTextBuilder("收益").appendWithSpans("8%", red).append("起");
        assertEquals("收益8%起", text.toString());
        // "收益" has 2 characters, so the span starts at 2 and covers the 2 characters of "8%",
        // ending at 4; "起" appended after it stays outside.
        assertEquals(2, text.getSpanStart(red));
        assertEquals(4, text.getSpanEnd(red));
    }

    @Test
    public void sweetAlertConfirmCallsItsListener() {
        final boolean[] confirmed = {false};
        SweetAlertDialog dialog = new SweetAlertDialog(activity).setTitleText("提示").setContentText("确认删除？")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog d) {
                        confirmed[0] = true;
                    }
                });
        dialog.show();
        // The dialog's layout root is the only child of the content frame.
        FrameLayout content = dialog.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        // 按钮行在最后：取消、确定
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) root).getChildAt(3);
        // Only a confirm listener is set, and the first button in the row is hidden in this setup.
        assertEquals(View.GONE, buttons.getChildAt(0).getVisibility());
        buttons.getChildAt(1).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void recyclerAdapterBindsRowsAfterHeaders() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<Integer> clicked = new ArrayList<>();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity,
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public void convert(ViewHolder holder, String s) {
                // Appends the holder's item position, so the text shows which position the adapter
                // handed to convert.
                holder.setText(android.R.id.text1, s + holder.getItemPosition());
            }
        };
        // One header shifts every data row down by one adapter position.
        adapter.addHeaderView(new TextView(activity));
        adapter.setOnItemClickListener(new com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.ViewGroup parent, View view, int position) {
                clicked.add(position);
            }

            @Override
            public boolean onItemLongClick(android.view.ViewGroup parent, View view, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Measured and laid out at an exact 480 x 800 so every row is created and the children can
        // be read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // 1 header plus 2 data rows.
        assertEquals(3, adapter.getItemCount());
        TextView second = (TextView) recyclerView.getChildAt(2);
        // Child 2 is data row "b"; the appended 1 shows that getItemPosition counts data rows
        // only, without the header.
        assertEquals("b1", second.getText().toString());
        second.performClick();
        // The click listener also gets the data position 1, not the adapter position 2.
        assertEquals(Arrays.asList(1), clicked);
    }

    // 分组列表：每组前插一行组头，组头取组头布局，数据行取行布局
    @Test
    public void headerAdapterInflatesHeaderAndRowLayouts() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        HeaderAdapter<String> adapter = new HeaderAdapter<String>(activity, R.layout.item_select_follow,
                new ArrayList<>(Arrays.asList("a1", "a2", "b1")), new HeaderProvider<String>() {
            public int getHeaderLayoutId() { return R.layout.tab_indicator; }
            public int getHeaderTitleId() { return R.id.tab_title; }
            // The key is the first character, so "a1" and "a2" form group "a" and "b1" forms group
            // "b".
            public String getSectionKey(String s) { return s.substring(0, 1); }
        }) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.follow_name, s);
            }
        };
        recyclerView.setAdapter(adapter);
        // 3 data rows plus 2 group headers: header a, a1, a2, header b, b1.
        assertEquals(5, adapter.getItemCount());
        // A measure spec of 0 is UNSPECIFIED in both directions, so the list can size itself
        // before the 1080 x 1920 layout.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("a", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tab_title)).getText().toString());
        // Child 2 is the second row of group "a", after its header and "a1".
        assertEquals("a2", ((TextView) recyclerView.getChildAt(2).findViewById(R.id.follow_name)).getText().toString());
        assertEquals("b", ((TextView) recyclerView.getChildAt(3).findViewById(R.id.tab_title)).getText().toString());
    }

    @Test
    public void lockPatternReportsDrawnCellsInOrder() {
        LockPatternView view = new LockPatternView(activity);
        // Laid out at 300 x 300 without measuring, so each cell of the 3 x 3 grid is 100 px wide
        // and high.
        view.layout(0, 0, 300, 300);
        final List<LockPatternView.Cell> detected = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            public void onPatternStart() {}
            public void onPatternCleared() {}
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                // Keeps the pattern list passed when the gesture completes.
                detected.addAll(pattern);
            }
        });
        // 从左上(0,0)划到正中(1,1)再到右下(2,2)
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        // (150, 150) is the middle of cell (1, 1).
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        // Moving 10 px inside the same cell must not add it a second time.
        touch(view, MotionEvent.ACTION_MOVE, 160, 150);
        // (250, 250) is the middle of cell (2, 2), so the expected list has three cells and no
        // repeat.
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        assertEquals(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1),
                LockPatternView.Cell.of(2, 2)), detected);
    }

    @Test
    public void tabClickPinsStickyNavBelowHeader() {
        // Inflated without a parent and laid out by hand below, so the head gets a real height.
        View page = activity.getLayoutInflater().inflate(R.layout.activity_platformhome, null);
        final BGAStickyNavLayout sticky = (BGAStickyNavLayout) page.findViewById(R.id.plat_StickNav);
        final View head = page.findViewById(R.id.com_head);
        ((TextView) page.findViewById(R.id.plat_home_name)).setText("平台");
        CustomTabStrip tabs = (CustomTabStrip) page.findViewById(R.id.plat_home_tabTitle);
        tabs.setTitleData(new String[]{"资料", "口碑"});
        final List<Integer> pages = new ArrayList<>();
        tabs.setTabStripScrollListener(new PageChangeCallback() {
            @Override
            public void onPageChanged(int position) {
                pages.add(position);
                // Scrolls far past any real content so the test can check that the layout clamps
                // the scroll.
                sticky.scrollBy(0, 100000);
            }
        });
        // Without this exact measure and layout the head would have height 0 and the pin check
        // would prove nothing.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), pages);
        // 顶部整块滑出，导航栏停在顶端，不会多滚
        assertTrue(head.getHeight() > 0);
        // The 100000 px scroll stops exactly at the head's height, which leaves the nav bar at the
        // top.
        assertEquals(head.getHeight(), sticky.getScrollY());
        sticky.scrollBy(0, -100000);
        // The opposite scroll is clamped at 0, not below it.
        assertEquals(0, sticky.getScrollY());
    }

    @Test
    public void calendarPickerShowsEachMonthOfThePage() {
        Calendar start = Calendar.getInstance();
        start.set(2017, Calendar.JANUARY, 10);
        Calendar end = Calendar.getInstance();
        end.set(2017, Calendar.JUNE, 10);
        Calendar repay = Calendar.getInstance();
        repay.set(2017, Calendar.MARCH, 15);
        CalendarPickerView picker = new CalendarPickerView(activity);
        // The picker spans six months inclusive, and the list has one entry per month; only the
        // third entry carries text, the one for the month of the selected date.
        picker.init(start.getTime(), end.getTime(), Arrays.asList("", "", "\n2017-03-15,还款", "", "", ""), "0")
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(Arrays.asList(repay.getTime())).build();
        // One adapter view per month of the range.
        assertEquals(6, picker.getAdapter().getCount());
        android.view.ViewGroup march = (android.view.ViewGroup) picker.getAdapter().getView(2, null, picker);
        assertEquals("2017年3月", ((TextView) march.getChildAt(0)).getText().toString());
        // The month's last child shows the entry's text without its leading newline.
        assertEquals("2017-03-15,还款", ((TextView) march.getChildAt(march.getChildCount() - 1)).getText().toString());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Goes straight to onTouchEvent, skipping dispatch and interception, with the down time
        // equal to the event time.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
