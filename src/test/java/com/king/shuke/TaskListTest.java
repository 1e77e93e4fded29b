/*
 * Tests the Task tab of MainActivity: a ViewPager with five status tabs, each a ListView of orders
 * loaded in pages from the backend. Helpers find the page currently on screen by its position,
 * count its rows without the two extra adapter entries, and drive pull-down and scroll-to-bottom
 * with synthetic touches. Some tests add copies to the backend's orders before opening, to check
 * pages of 100, reload on pull and paging per tab after switching. Others check passenger rows and
 * calls, the permission request, and starting or reassigning an order.
 */
package com.king.shuke;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.shuke.FragMent.Home_fragment;
import com.king.shuke.FragMent.Task_fragment;
import com.king.shuke.service.UploadLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static com.king.shuke.TestSupport.text;
import static com.king.shuke.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    private BackendServer backend;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void backend() throws Exception {
        backend = TestSupport.backend();
    }

    private JSONObject order(int i) {
        // Returns the backend's live order, so a put changes what the next load serves.
        return backend.data().getJSONArray("orders").getJSONObject(i);
    }

    /** Adds n copies of seed order i, numbered C0.., departing one minute apart after it. */
    private void copies(int i, int n) {
        JSONArray orders = backend.data().getJSONArray("orders");
        for (int k = 0; k < n; k++) {
            // Copies the map so the new order's fields can change without touching seed order i.
            // The copy is shallow, so nested objects stay shared.
            JSONObject copy = new JSONObject(new HashMap<>(order(i)));
            copy.put("fNumber", "C" + k);
            // Copy k departs k + 1 minutes after its seed order. With i = 6, C0 comes one minute
            // after NO20240007 and C1 two minutes after, which keeps the copies after the seed
            // order.
            copy.put("fGooffTime", order(i).getLongValue("fGooffTime") + (k + 1) * 60000L);
            orders.add(copy);
        }
    }

    private void open() {
        main = TestSupport.signIn();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_task);
        // The pager appears only after the tab change is handled, so it is waited for rather than
        // read at once.
        waitFor(() -> main.findViewById(R.id.viewpager) != null);
        pager = main.findViewById(R.id.viewpager);
        // Opening is done once the waiting tab shows its two seed orders.
        waitFor(() -> rows(shown()) == 2);
    }

    private void tab(int i) {
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(i).select();
        // One second of looper time lets the pager scroll to the selected tab and the new page
        // start its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ListView shown() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals currentItem times the pager
            // width; for item 2 on a pager of width w, that is 2w.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ListView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static int rows(ListView list) {
        // The adapter holds a header before the orders and one more entry after them, so two
        // orders give a count of 4 and a result of 2. The value -1 means no list or adapter yet.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    private static View row(ListView list, int position) {
        // A ListView has children only for visible rows, so the adapter position is offset by the
        // first visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void drag(ListView list, int from, int to) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, from, 0));
        // Steps 10 pixels at a time toward to and stops only when it lands exactly on it, so from
        // and to must differ by a multiple of 10. The 20 ms of looper time per step lets the list
        // follow each move.
        for (int y = from; y != to; y += Integer.signum(to - y) * 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toBottom(ListView list) {
        // count - 2 is the last order row, just before the final extra entry. Dragging up 200
        // pixels from there is what asks for the next page.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 300, 100);
    }

    private static String number(ListView list, int position) {
        return text(row(list, position), R.id.textView4);
    }

    @Test
    public void fiveTabsListTheOrdersOfTheirStatus() {
        open();
        TabLayout tabs = main.findViewById(R.id.tab);
        String[] titles = {"待执行", "已完成", "已改派", "已取消", "已结束"};
        String[] first = {"NO20240001", "NO20240005", "NO20240006", "NO20240003", "NO20240007"};
        int[] counts = {2, 2, 1, 1, 1};
        for (int i = 0; i < 5; i++) {
            tab(i);
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(counts[i], rows(shown()));
            // Position 1 is the first order, right after the header.
            assertEquals("编号：" + first[i], number(shown(), 1));
        }
        View ended = row(shown(), 1);
        long time = order(6).getLongValue("fGooffTime");
        assertEquals("大巴", text(ended, R.id.textView2));
        assertEquals("接机", text(ended, R.id.button));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(time), text(ended, R.id.textView3));
        assertEquals(new SimpleDateFormat("HH:mm").format(time), text(ended, R.id.textView));
        assertEquals("首都机场T3", text(ended, R.id.textView6));
        assertEquals("北京南站", text(ended, R.id.textView8));
        tab(0);
        View waiting = row(shown(), 1);
        assertEquals("舒适型", text(waiting, R.id.textView2));
        assertEquals("送机", text(waiting, R.id.button));
        assertEquals(new SimpleDateFormat("HH:mm").format(order(0).getLongValue("fGooffTime")), text(waiting, R.id.textView));
    }

    @Test
    public void pullingDownReloadsPageOneOfTheShownTab() {
        open();
        tab(1);
        copies(4, 1);
        // The copy keeps order 4's old data while order 4 itself is renamed NEW. After the reload,
        // the completed tab has three rows with NEW first.
        order(4).put("fNumber", "NEW");
        ListView completed = shown();
        // A downward drag of 350 pixels is the pull that reloads page one.
        drag(completed, 50, 400);
        waitFor(() -> rows(completed) == 3);
        assertEquals("编号：NEW", number(completed, 1));
    }

    @Test
    public void reachingTheBottomAppendsTheNextPageUntilTheLast() {
        copies(6, 150);
        open();
        tab(4);
        ListView ended = shown();
        // The first load brings 100 of the 151 ended orders, and reaching the bottom appends the
        // other 51.
        waitFor(() -> rows(ended) == 100);
        toBottom(ended);
        waitFor(() -> rows(ended) == 151);
        // Page one holds the seed order and C0 to C98, so position 101, the first row of page two,
        // is C99.
        assertEquals("编号：C99", ((Map<?, ?>) ended.getItemAtPosition(101)).get("number"));
        Object dialog = ShadowDialog.getLatestDialog();
        toBottom(ended);
        // Past the last page, reaching the bottom again shows no new dialog and adds no rows.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(151, rows(ended));
    }

    @Test
    public void loadMoreAfterSwitchingTabsGoesOnFromThePagesThatTabHolds() {
        // 251 ended orders make three pages: 100, 100 and 51.
        copies(6, 250);
        open();
        tab(4);
        ListView ended = shown();
        waitFor(() -> rows(ended) == 100);
        toBottom(ended);
        waitFor(() -> rows(ended) == 200);
        // Switching away and back must keep the page count this tab holds, so the next bottom
        // reach loads page three and not page two again.
        tab(0);
        tab(4);
        toBottom(ended);
        // Waiting for at least 251 rows turns a repeated page into a failed count below rather
        // than a timeout.
        waitFor(() -> rows(ended) >= 251);
        assertEquals(251, rows(ended));
        // Two pages hold the seed order and C0 to C198, so position 201 is C199.
        assertEquals("编号：C199", ((Map<?, ?>) ended.getItemAtPosition(201)).get("number"));
    }

    @Test
    public void aWaitingRowShowsAndTogglesItsPassengersAndCalls() {
        open();
        View first = row(shown(), 1);
        ViewGroup sons = first.findViewById(R.id.ordersSon);
        // The passenger rows fill in after the order row is shown, so both are awaited.
        waitFor(() -> sons.getChildCount() == 2);
        assertEquals("李先生 (2人)", text(sons.getChildAt(0), R.id.textView108));
        assertEquals("13700000002", text(sons.getChildAt(1), R.id.textView118));
        sons.getChildAt(1).findViewById(R.id.imageView36).performClick();
        assertEquals("tel:13700000002", shadowOf(main).getNextStartedActivity().getData().toString());
        // This button dials the number that the Me page's supplier button dials, not the
        // passenger's.
        sons.getChildAt(0).findViewById(R.id.button5).performClick();
        assertEquals("tel:4008001234", shadowOf(main).getNextStartedActivity().getData().toString());
        Button toggle = first.findViewById(R.id.textView112);
        toggle.performClick();
        // Collapsing removes the rows at once, while expanding loads them again and has to be
        // waited for.
        assertEquals(0, sons.getChildCount());
        assertEquals("展开乘客信息", toggle.getText().toString());
        toggle.performClick();
        waitFor(() -> sons.getChildCount() == 2);
        assertEquals("收起乘客信息", toggle.getText().toString());
    }

    @Test
    public void aRecycledRowShowsNoPassengersOfTheRowItShowedBefore() {
        open();
        ListView waiting = shown();
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) waiting.getAdapter()).getWrappedAdapter();
        // Renders order 0 into a fresh view, then reuses that view for order 1 under a bad token,
        // so order 1's passenger load fails.
        View view = adapter.getView(0, null, waiting);
        main.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("webToken", "gone").commit();
        adapter.getView(1, view, waiting);
        TestSupport.waitForToast("登录已失效，请重新登录");
        long late = System.currentTimeMillis() + 300;
        // Waits 300 ms longer, so any late reply for order 0 would already have reached the reused
        // view.
        waitFor(() -> System.currentTimeMillis() > late);
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.ordersSon)).getChildCount());
    }

    @Test
    public void theTasksAskForAllMissingPermissionsInOneRequest() {
        open();
        // All five permissions must be asked for in one request, in this order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void startingAWaitingOrderRunsItAndGoesHome() {
        open();
        row(shown(), 1).findViewById(R.id.button17).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.mainFragment) instanceof Home_fragment);
        // Starting sets the order's fStatus to 4 and passes the sub-order, order and driver ids to
        // UploadLoad.
        assertEquals(4, order(0).getIntValue("fStatus"));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadLoad.class.getName(), service.getComponent().getClassName());
        assertEquals("S1001", service.getStringExtra("suborderId"));
        assertEquals("O1001", service.getStringExtra("orderId"));
        assertEquals("D1001", service.getStringExtra("driverId"));
    }

    @Test
    public void aFarOrderDoesNotStartButIsReassigned() {
        open();
        ListView waiting = shown();
        // Scrolls the second order into view before its row is read.
        waiting.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        View second = row(waiting, 2);
        ViewGroup sons = second.findViewById(R.id.ordersSon);
        waitFor(() -> sons.getChildCount() == 1);
        second.findViewById(R.id.button17).performClick();
        // This order may not start because of how far off its departure is, and the task fragment
        // stays.
        assertEquals("离用车时间不能超过三小时", ShadowToast.getTextOfLatestToast());
        Object task = main.getFragmentManager().findFragmentById(R.id.mainFragment);
        sons.getChildAt(0).findViewById(R.id.button5).performClick();
        // Confirming the reassignment sets fStatus 6 and replaces the task fragment with a new
        // one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.mainFragment) != task);
        assertEquals(6, order(1).getIntValue("fStatus"));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.mainFragment) instanceof Task_fragment);
        // The old pager went away with the replaced fragment, so the new one is looked up before
        // the rows are counted.
        pager = main.findViewById(R.id.viewpager);
        waitFor(() -> rows(shown()) == 1);
    }
}
