/*
 * Robolectric tests of the main screen's home tab against a test backend. Each test edits the
 * backend's JSON (driver, orders, version, locations) before signing in, then reads it back
 * afterwards. The helpers find the fragment in the main container, wait for a Home fragment whose
 * first order card has passenger rows, reach one passenger row's views, collect shown update
 * dialogs, and place an APK file reporting a chosen version name. Actions that reload Home are
 * followed by card(main, before), which waits for a fragment other than the one shown before the
 * action. The tests cover the driver summary, duty status, grabbing orders, the unread badge,
 * starting, calling, reassigning, navigating and ending orders, and the app-update flow.
 */
package com.king.shuke;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.king.shuke.FragMent.Home_fragment;
import com.king.shuke.FragMent.Task_fragment;
import com.king.shuke.service.UploadLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.ImageManager;
import org.xutils.x;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static com.king.shuke.TestSupport.text;
import static com.king.shuke.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer backend;

    @Before
    public void backend() throws Exception {
        backend = TestSupport.backend();
    }

    private JSONObject order(int i) {
        return backend.data().getJSONArray("orders").getJSONObject(i);
    }

    private JSONObject driver() {
        return backend.data().getJSONObject("driver");
    }

    /**
     * fGooffTime is in epoch milliseconds. departIn(182) puts departure 182 × 60000 = 10,920,000
     * ms from now.
     */
    private void departIn(long minutes) {
        order(0).put("fGooffTime", System.currentTimeMillis() + minutes * 60000);
    }

    /**
     * The tab fragment lives in the mainFragment container, so this returns whichever tab is
     * showing.
     */
    private static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.mainFragment);
    }

    /**
     * Returns null until Home's view, its order list view28 and a first card exist, so the polling
     * in card needs no null checks.
     */
    private static ViewGroup sons(Fragment home) {
        ViewGroup view28 = home.getView() == null ? null : home.getView().findViewById(R.id.view28);
        return view28 == null || view28.getChildCount() == 0 ? null : view28.getChildAt(0).findViewById(R.id.ordersSon);
    }

    /** Waits for a Home other than before to show its order with the passengers; gives the order's view. */
    private static ViewGroup card(MainActivity main, Fragment before) {
        // With before null, any Home counts. Otherwise the wait holds until a different Home
        // fragment has replaced it and shows at least one passenger.
        waitFor(() -> shown(main) instanceof Home_fragment && shown(main) != before
                && sons(shown(main)) != null && sons(shown(main)).getChildCount() > 0);
        // The card is view28's first child, which is the first order Home shows.
        return (ViewGroup) ((ViewGroup) shown(main).getView().findViewById(R.id.view28)).getChildAt(0);
    }

    /**
     * i indexes the passenger rows in ordersSon; id picks a view inside that row.
     */
    private static View passenger(ViewGroup card, int i, int id) {
        return ((ViewGroup) card.findViewById(R.id.ordersSon)).getChildAt(i).findViewById(id);
    }

    /**
     * Waits until exactly count AlertDialogs are shown (0 included), then returns them in the
     * order getShownDialogs gives.
     */
    private static List<AlertDialog> updateDialogs(int count) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count() == count);
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog)
                .map(d -> (AlertDialog) d).collect(Collectors.toList());
    }

    /**
     * Calls waitFor with a condition that already holds, giving it one round of its waiting before
     * callers check the click's outcome.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * The update is expected at shuke.apk in the public Downloads directory, as the download
     * destination check confirms.
     */
    private static File downloaded() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shuke.apk");
    }

    /**
     * Creates an empty file there and registers archive info for its path, so reading the
     * archive's package info reports the given versionName.
     */
    private static File apkThere(String versionName) throws Exception {
        File apk = downloaded();
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        PackageInfo info = new PackageInfo();
        info.versionName = versionName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), info);
        return apk;
    }

    @Test
    public void homeShowsTheDriversDay() {
        Map<Object, String> binds = new HashMap<>();
        // recordBinds fills binds with the URL bound to each view and returns the previous image
        // manager. The finally block puts that manager back even if an assertion fails.
        ImageManager images = TestSupport.recordBinds(binds);
        try {
            MainActivity main = TestSupport.signIn();
            card(main, null);
            View v = shown(main).getView();
            assertEquals("张师傅", text(v, R.id.textView9));
            assertEquals("5星", text(v, R.id.textView14));
            assertEquals("2单", text(v, R.id.textView12));
            assertEquals("当前状态：上班", text(v, R.id.textView10));
            assertEquals("http://images.example/head_D1001.jpg", binds.get(v.findViewById(R.id.imageView)));
            assertEquals(View.VISIBLE, v.findViewById(R.id.button2).getVisibility());
        } finally {
            x.Ext.setImageManager(images);
        }
    }

    @Test
    public void outsideHisHoursHeIsOffDutyAndOtherWorkTypesCannotGrab() {
        long now = System.currentTimeMillis();
        // Work hours start one hour and end two hours from now, so the current time is outside
        // them and the status reads 下班.
        driver().put("fWorkStart", now + 3600000);
        driver().put("fWorkEnd", now + 7200000);
        // With work type "2" and off duty, the grab button is INVISIBLE, which keeps its layout
        // space.
        driver().getJSONObject("record").getJSONObject("driverBase").put("fWorkType", "2");
        MainActivity main = TestSupport.signIn();
        card(main, null);
        View v = shown(main).getView();
        assertEquals("当前状态：下班", text(v, R.id.textView10));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.button2).getVisibility());
    }

    @Test
    public void grabbingSendsTheRegistrationIdThenGoesOffline() {
        MainActivity main = TestSupport.signIn();
        card(main, null);
        View v = shown(main).getView();
        // Grabbing must send this push registration id as the driver's fEquipmentId.
        String id = JPushInterface.getRegistrationID(main);
        JSONObject base = driver().getJSONObject("record").getJSONObject("driverBase");
        v.findViewById(R.id.button2).performClick();
        TestSupport.waitForToast("开始抢单了！");
        // Waits until the app's cached driver record holds the id, then checks the backend's copy.
        waitFor(() -> id.equals(PublicMethod.getDriverBase().getObj().getDriverBase().getFEquipmentId()));
        assertEquals(id, base.getString("fEquipmentId"));
        assertEquals("结束抢单", text(v, R.id.button2));
        v.findViewById(R.id.button2).performClick();
        TestSupport.waitForToast("结束抢单");
        // Ending the grab sets the id to an empty string, not null, in both the cache and the
        // backend.
        waitFor(() -> PublicMethod.getDriverBase().getObj().getDriverBase().getFEquipmentId().isEmpty());
        assertEquals("", base.getString("fEquipmentId"));
        assertEquals("开始抢单", text(v, R.id.button2));
    }

    @Test
    public void unreadCountShowsOnTheBadgeAndGoesAtZero() {
        MainActivity main = TestSupport.signIn();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // The third item of the bottom navigation's menu view carries the unread badge.
        ViewGroup item = (ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(2);
        Fragment first = shown(main);
        card(main, null);
        waitFor(() -> item.findViewById(R.id.badgeCount) != null);
        assertEquals("3", text(item.findViewById(R.id.badgeCount), R.id.textView));
        assertEquals("3条未读信息！", text(first.getView(), R.id.textView16));
        // With unread set to 0, reselecting home builds a new Home (not first) and removes the
        // badge.
        driver().put("unread", 0);
        navigation.setSelectedItemId(R.id.navigation_home);
        card(main, first);
        waitFor(() -> item.findViewById(R.id.badgeCount) == null);
        assertEquals("没有任务信息。。。。。", text(shown(main).getView(), R.id.textView16));
    }

    @Test
    public void leavingHomeBeforeItsAnswersStillCountsTheUnreadWithoutAnError() {
        MainActivity main = TestSupport.signIn();
        card(main, null);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        View item = ((ViewGroup) navigation.getChildAt(0)).getChildAt(2);
        driver().put("unread", 5);
        // Clearing the Version preferences makes the later versionName wait depend on this run's
        // version check.
        main.getSharedPreferences("Version", Context.MODE_PRIVATE).edit().clear().commit();
        ShadowToast.reset();
        // Home is opened and then left while this thread holds the backend's lock, so replies that
        // need that lock arrive only after Home is gone.
        synchronized (backend) {
            navigation.setSelectedItemId(R.id.navigation_home);
            shadowOf(getMainLooper()).idle();
            navigation.setSelectedItemId(R.id.navigation_personage);
            shadowOf(getMainLooper()).idle();
        }
        // Even so, the badge shows the new count 5, and the version name reaches the preferences.
        waitFor(() -> item.findViewById(R.id.badgeCount) != null && "5".equals(text(item.findViewById(R.id.badgeCount), R.id.textView))
                && main.getSharedPreferences("Version", Context.MODE_PRIVATE).contains("versionName"));
        TestSupport.waitUntilLoaded();
        // Toasts were reset before the switch, so null means no error toast appeared from the late
        // answers.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextWaitingOrderShowsTogglesItsPassengersAndStarts() {
        MainActivity main = TestSupport.signIn();
        ViewGroup card = card(main, null);
        // The card's date and time are fGooffTime formatted with yyyy-MM-dd and HH:mm in the
        // default zone.
        long goOff = order(0).getLongValue("fGooffTime");
        assertEquals("舒适型", text(card, R.id.textView2));
        assertEquals("送机", text(card, R.id.button));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(goOff), text(card, R.id.textView3));
        assertEquals(new SimpleDateFormat("HH:mm").format(goOff), text(card, R.id.textView));
        assertEquals("编号：NO20240001", text(card, R.id.textView4));
        ViewGroup sons = card.findViewById(R.id.ordersSon);
        assertEquals(2, sons.getChildCount());
        assertEquals("李先生 (2人)", text(sons.getChildAt(0), R.id.textView108));
        // Collapsing removes the rows immediately. Expanding refills them, so the test polls for
        // the two rows.
        card.findViewById(R.id.textView112).performClick();
        assertEquals(0, sons.getChildCount());
        assertEquals("展开乘客信息", text(card, R.id.textView112));
        card.findViewById(R.id.textView112).performClick();
        waitFor(() -> sons.getChildCount() == 2);
        Fragment before = shown(main);
        // Starting makes the backend status 4, Home reloads the card as running, and UploadLoad is
        // started with the sub-order and order ids.
        card.findViewById(R.id.button17).performClick();
        ViewGroup running = card(main, before);
        assertEquals(4, order(0).getIntValue("fStatus"));
        assertEquals("NO20240001", text(running, R.id.textView127));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadLoad.class.getName(), service.getComponent().getClassName());
        assertEquals("S1001", service.getStringExtra("suborderId"));
        assertEquals("O1001", service.getStringExtra("orderId"));
        // A simulated GPS fix plus location permission lets the service, run directly here, send
        // the position. The backend stores it under sub-order S1001.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.08);
        here.setLongitude(116.6);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Robolectric.buildService(UploadLoad.class, service).create().startCommand(0, 1);
        waitFor(() -> backend.data().getJSONObject("locations").containsKey("S1001"));
        assertEquals(40.08, backend.data().getJSONObject("locations").getJSONObject("S1001").getDoubleValue("latitude"), 0);
    }

    @Test
    public void startIsRefusedMoreThanThreeHoursAhead() {
        // 182 minutes is past the 180-minute limit, so starting is refused and the status stays 1.
        departIn(182);
        MainActivity main = TestSupport.signIn();
        card(main, null).findViewById(R.id.button17).performClick();
        assertEquals("离用车时间不能超过三小时", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(1, order(0).getIntValue("fStatus"));
    }

    @Test
    public void withinTenHoursThePassengerIsCalledAndButton5CallsTheSupplier() {
        MainActivity main = TestSupport.signIn();
        ViewGroup card = card(main, null);
        // Passenger 1's phone icon dials that passenger. button5 on passenger 0 opens the dialer
        // with the supplier's number.
        passenger(card, 1, R.id.imageView36).performClick();
        assertEquals("tel:13700000002", shadowOf(main).getNextStartedActivity().getData().toString());
        passenger(card, 0, R.id.button5).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getData().toString());
    }

    @Test
    public void moreThanTenHoursAheadButton5ReassignsAndShowsTheTasks() {
        // 11 × 60 + 5 = 665 minutes ahead, which is over ten hours. button5 then asks for
        // confirmation, sets status 6 and shows the Tasks tab.
        departIn(11 * 60 + 5);
        MainActivity main = TestSupport.signIn();
        passenger(card(main, null), 0, R.id.button5).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(main) instanceof Task_fragment);
        assertEquals(6, order(0).getIntValue("fStatus"));
    }

    @Test
    public void theRunningOrderNavigatesAndPicksUpAPassenger() {
        order(0).put("fStatus", 4);
        MainActivity main = TestSupport.signIn();
        ViewGroup card = card(main, null);
        // The end-order button stays GONE while any passenger is not yet picked up.
        assertEquals(View.GONE, card.findViewById(R.id.button6).getVisibility());
        // The pick-up and drop-off labels open geo URIs with no start extra.
        passenger(card, 0, R.id.textView6).performClick();
        Intent to = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:39.9087,116.3975", to.getData().toString());
        assertNull(to.getStringExtra("start"));
        passenger(card, 0, R.id.textView8).performClick();
        assertEquals("geo:40.0799,116.6031", shadowOf(main).getNextStartedActivity().getData().toString());
        Fragment before = shown(main);
        // button5 on a passenger not yet picked up marks fShuttleStatus "1" and reloads Home. Its
        // label then becomes 打开导航, and it opens a route with start and end extras.
        passenger(card, 0, R.id.button5).performClick();
        card = card(main, before);
        assertEquals("1", order(0).getJSONArray("passengers").getJSONObject(0).getString("fShuttleStatus"));
        assertEquals("打开导航", text(card, R.id.button5));
        passenger(card, 0, R.id.button5).performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals("39.9087,116.3975", route.getStringExtra("start"));
        assertEquals("40.0799,116.6031", route.getStringExtra("end"));
        // Passenger 1 is still waiting, so ending remains hidden.
        assertEquals(View.GONE, card.findViewById(R.id.button6).getVisibility());
    }

    @Test
    public void onceTheLastPassengerIsPickedUpTheOrderEnds() {
        order(0).put("fStatus", 4);
        // Passenger 0 is already picked up, so picking up passenger 1 completes the list and shows
        // button6.
        order(0).getJSONArray("passengers").getJSONObject(0).put("fShuttleStatus", "1");
        MainActivity main = TestSupport.signIn();
        Fragment before = shown(main);
        passenger(card(main, null), 1, R.id.button5).performClick();
        ViewGroup card = card(main, before);
        assertEquals(View.VISIBLE, card.findViewById(R.id.button6).getVisibility());
        before = shown(main);
        card.findViewById(R.id.button6).performClick();
        card = card(main, before);
        // Ending sets status 5, and Home moves on to the next order, NO20240002.
        assertEquals(5, order(0).getIntValue("fStatus"));
        assertEquals("编号：NO20240002", text(card, R.id.textView4));
    }

    @Test
    public void aNewerVersionIsDownloadedOverAnOlderFile() throws Exception {
        // A leftover file reports version 1.0. Confirming the update downloads fUrl into
        // Downloads/shuke.apk rather than installing that file.
        apkThere("1.0");
        MainActivity main = TestSupport.signIn();
        confirm(updateDialogs(1).get(0));
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(backend.data().getJSONObject("version").getString("fUrl"), shadowOf(request).getUri().toString());
        assertEquals(downloaded().getAbsolutePath(), shadowOf(request).getDestination().getPath());
    }

    @Test
    public void anUpdateAlreadyDownloadedIsInstalled() throws Exception {
        // When the file already reports version 2.0, confirming installs it through ACTION_VIEW
        // and enqueues no download.
        File apk = apkThere("2.0");
        MainActivity main = TestSupport.signIn();
        confirm(updateDialogs(1).get(0));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void theUpdateOfferedBeforeHomeReloadedStillDownloads() {
        MainActivity main = TestSupport.signIn();
        Fragment before = shown(main);
        // Starting the order reloads Home while the first offer is still open, so two dialogs are
        // shown. Confirming the first one still downloads.
        card(main, null).findViewById(R.id.button17).performClick();
        card(main, before);
        confirm(updateDialogs(2).get(0));
        assertEquals(1, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void noUpdateWhenCurrentAndTheOldFileGoes() throws Exception {
        // With the backend offering 1.0, no dialog is shown, and the leftover 2.0 file is deleted.
        backend.data().getJSONObject("version").put("fNumber", "1.0");
        File apk = apkThere("2.0");
        MainActivity main = TestSupport.signIn();
        card(main, null);
        waitFor(() -> !apk.exists());
        assertTrue(updateDialogs(0).isEmpty());
    }
}
