/*
 * Tests the Me page of MainActivity and the screens it leads to, against the seeded backend. me()
 * waits for the Home page's start-up loads before it switches tabs. The tests then read the
 * driver's fields, check the supplier and service calls, walk the sheet's map, minimise and
 * sign-out entries, and check the data overview's status icons and its reloads. Each test swaps
 * xUtils' image manager for one that only records binds, and puts the saved one back afterwards.
 * The last test checks that a dead session shows its message in place of the sheet and the states.
 */
package com.king.shuke;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.ImageManager;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import com.king.shuke.service.UploadLoad;

import static android.os.Looper.getMainLooper;
import static com.king.shuke.TestSupport.text;
import static com.king.shuke.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonageTest {
    private BackendServer backend;
    private ImageManager images;
    /**
     * Filled by the recording image manager, which maps each bound view to the address it was
     * given. Tests can then check which picture a view was asked to show without loading it.
     */
    private final Map<Object, String> binds = new HashMap<>();

    @Before
    public void backend() throws Exception {
        backend = TestSupport.backend();
        images = TestSupport.recordBinds(binds);
    }

    @After
    public void images() {
        // Puts the saved manager back, so image loading outside this class works as before.
        x.Ext.setImageManager(images);
    }

    private static View me(MainActivity main) {
        View home = main.getFragmentManager().findFragmentById(R.id.mainFragment).getView();
        // Waits until Home has saved the version name, shown the badge and filled at least one
        // order row, so no Home load is still pending when the tab changes.
        waitFor(() -> main.getSharedPreferences("Version", Context.MODE_PRIVATE).contains("versionName")
                && main.findViewById(R.id.badgeCount) != null && home.findViewById(R.id.ordersSon) != null
                && ((ViewGroup) home.findViewById(R.id.ordersSon)).getChildCount() > 0);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_personage);
        // The tab switch replaces the fragment through posted work, and idling runs it so the
        // lookup below finds the Me page's view.
        shadowOf(getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.mainFragment).getView();
    }

    @Test
    public void mePageShowsTheDriverAndCallsSupplierAndService() {
        MainActivity main = TestSupport.signIn();
        View me = me(main);
        assertEquals("京A12345", text(me, R.id.textView40));
        assertEquals("舒适型", text(me, R.id.textView42));
        assertEquals("张师傅", text(me, R.id.textView31));
        assertEquals("13800000000", text(me, R.id.textView32));
        // Only the tail of the recorded address is checked: head_ followed by the seed driver's
        // id, D1001.
        assertTrue(binds.get(me.findViewById(R.id.imageView6)).endsWith("/head_D1001.jpg"));
        me.findViewById(R.id.imageView8).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        me.findViewById(R.id.imageView9).performClick();
        assertEquals("tel:12345678901", shadowOf(main).getNextStartedActivity().getDataString());
        // From here on, startActivity fails when no activity can handle the intent. Nothing
        // handles the dial intent, so the next tap must end in the supplier-phone failure toast.
        shadowOf(main.getApplication()).checkActivities(true);
        me.findViewById(R.id.imageView8).performClick();
        assertEquals("获取供应商电话失败！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutSheetMapsMinimisesAndSignsOut() {
        MainActivity main = TestSupport.signIn();
        View me = me(main);
        me.findViewById(R.id.imageView10).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textView164) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("当前版本号：1.0", text(sheet.getWindow().getDecorView(), R.id.textView164));

        sheet.findViewById(R.id.textView128).performClick();
        // Building MapTest from the intent that main started runs its work: it starts an
        // ACTION_VIEW intent and finishes itself.
        Activity map = Robolectric.buildActivity(MapTest.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(Intent.ACTION_VIEW, shadowOf(map).getNextStartedActivity().getAction());
        assertTrue(map.isFinishing());

        sheet.findViewById(R.id.textView115).performClick();
        // The minimise entry goes through MiniActivity, which sends the home-category intent and
        // finishes.
        Activity mini = Robolectric.buildActivity(MiniActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf(mini).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(mini.isFinishing());

        sheet.findViewById(R.id.textView114).performClick();
        SharedPreferences login = main.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Signing out must remove both the token and the cached driver record, stop UploadLoad,
        // start Login and finish main.
        assertTrue(!login.contains("webToken") && !login.contains("driverBase"));
        assertEquals(UploadLoad.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dataOverviewShowsEachSectionOpensItAndReloadsOnReturn() {
        MainActivity main = TestSupport.signIn();
        View me = me(main);
        // With the car's brand removed and the record's list emptied, the second and fourth
        // sections show tocomplete and the other two show over_start.
        backend.data().getJSONObject("driver").getJSONObject("record").getJSONObject("driverCar").remove("fBrand");
        backend.data().getJSONObject("driver").getJSONObject("record").getJSONArray("list").clear();
        me.findViewById(R.id.imageView7).performClick();
        DataIdentification data = Robolectric.buildActivity(DataIdentification.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ImageView) data.findViewById(R.id.imageView27)).getDrawable() != null);
        assertEquals(R.mipmap.over_start, image(data, R.id.imageView21));
        assertEquals(R.mipmap.tocomplete, image(data, R.id.imageView23));
        assertEquals(R.mipmap.over_start, image(data, R.id.imageView25));
        assertEquals(R.mipmap.tocomplete, image(data, R.id.imageView27));
        int[] views = {R.id.view23, R.id.view25, R.id.view26, R.id.view27};
        Class<?>[] screens = {PersonageInfo.class, CarInfo.class, CompulsoryInsurance.class, CommercialInsurance.class};
        for (int i = 0; i < 4; i++) {
            // appStatus 1 to 4 is set before each section opens, so after each return the icons
            // read wait_ckeck, completed, freeze and rejected in turn.
            backend.data().getJSONObject("driver").put("appStatus", i + 1);
            data.findViewById(views[i]).performClick();
            Intent section = shadowOf(data).getNextStartedActivity();
            assertEquals(screens[i].getName(), section.getComponent().getClassName());
            // Even a cancelled result makes the overview reload, and the new appStatus then
            // replaces the icon on all four sections.
            shadowOf(data).receiveResult(section, Activity.RESULT_CANCELED, null);
            int want = new int[]{R.mipmap.wait_ckeck, R.mipmap.completed, R.mipmap.freeze, R.mipmap.rejected}[i];
            waitFor(() -> image(data, R.id.imageView21) == want);
            for (int id : new int[]{R.id.imageView23, R.id.imageView25, R.id.imageView27}) {
                assertEquals(want, image(data, id));
            }
        }
    }

    @Test
    public void comingBackFromTheDataScreensShowsTheDriversNewData() {
        MainActivity main = TestSupport.signIn();
        View me = me(main);
        me.findViewById(R.id.imageView7).performClick();
        Intent data = shadowOf(main).getNextStartedActivity();
        backend.data().getJSONObject("driver").getJSONObject("record").getJSONObject("driverCar").put("fPlateNumber", "京B99999");
        // A RESULT_OK return from the data overview makes the Me page fetch the driver again, so
        // the changed plate shows.
        shadowOf(main).receiveResult(data, Activity.RESULT_OK, null);
        waitFor(() -> "京B99999".equals(text(me, R.id.textView40)));
    }

    @Test
    public void aDeadSessionShowsTheMessageInsteadOfTheSheetOrTheStates() throws Exception {
        MainActivity main = TestSupport.signIn();
        View me = me(main);
        // Restoring the seed makes the backend refuse the token that signIn received, so the next
        // calls are answered as a dead session.
        backend.reset();
        me.findViewById(R.id.imageView10).performClick();
        TestSupport.waitForToast("登录已失效，请重新登录");
        // A dialog was shown, but it lacks the version line, so it is not the sheet.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.textView164));
        ShadowToast.reset();
        me.findViewById(R.id.imageView7).performClick();
        DataIdentification data = Robolectric.buildActivity(DataIdentification.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.waitForToast("登录已失效，请重新登录");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The failed load sets no state icon.
        assertNull(((ImageView) data.findViewById(R.id.imageView21)).getDrawable());
    }
}
