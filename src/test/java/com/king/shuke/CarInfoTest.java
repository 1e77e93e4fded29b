/*
 * Robolectric tests of the car-details screen against a test backend. Each test opens the screen
 * through TestSupport and drives its option sheets, date pickers, text fields and photo picks,
 * then reads what the backend stored. The tests cover a full submission, a photo submitted after a
 * failed reload, the check date coming after the registration date along with required fields, and
 * the 0 to 60 passenger range. The helpers choose and day drive one sheet and turn a day into the
 * millisecond value the backend is expected to hold.
 */
package com.king.shuke;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import backend.BackendServer;

import static com.king.shuke.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {
    /**
     * Gives each test a fresh directory for the photo files it creates and picks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    /**
     * Runs before each test and keeps the backend handle whose data() the assertions read after a
     * submission.
     */
    @Before
    public void backend() throws Exception {
        server = TestSupport.backend();
    }

    /** Opens a sheet by tapping the view, picks the option; returns the option's label. */
    private static String choose(CarInfo screen, int opener, int option) {
        screen.findViewById(opener).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView item = sheet.findViewById(option);
        item.performClick();
        assertFalse(sheet.isShowing());
        return item.getText().toString();
    }

    /**
     * Parses in the default time zone, so "2020-01-10" becomes that day's local midnight in
     * milliseconds. That is the value compared with fRegTime.
     */
    private static long day(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
    }

    @Test
    public void carDataWithSheetsDatesAndTwoPhotosIsSubmitted() throws Exception {
        CarInfo screen = TestSupport.openDataScreen(R.id.view25, CarInfo.class);
        // The screen opens filled from the backend record: plate 京A12345 and registration date
        // 2019-05-20.
        assertEquals("京A12345", text(screen, R.id.textView50));
        assertEquals("2019-05-20", text(screen, R.id.textView65));

        String colour = choose(screen, R.id.button9, R.id.textView121);
        assertEquals(colour, text(screen, R.id.textView78));
        String fuel = choose(screen, R.id.textView59, R.id.textView116);
        assertEquals(fuel, text(screen, R.id.textView59));
        String unit = choose(screen, R.id.button11, R.id.textView114);
        assertEquals(unit, text(screen, R.id.textView119));
        // The fuel label is checked again after the unit sheet, so choosing a unit must not
        // overwrite the fuel field.
        assertEquals(fuel, text(screen, R.id.textView59));
        // pickDate months are zero-based, so (2020, 0, 10) is 2020-01-10, as the day("2020-01-10")
        // check below confirms.
        TestSupport.pickDate(screen.findViewById(R.id.textView65), 2020, 0, 10);
        TestSupport.pickDate(screen.findViewById(R.id.textView67), 2021, 0, 10);
        ((TextView) screen.findViewById(R.id.textView50)).setText("京B54321");

        // Without storage permission, the first tap only shows the "没有授权" toast and starts the
        // system permission request. The permission is then granted and the tap repeated.
        screen.findViewById(R.id.imageView13).performClick();
        assertEquals("没有授权", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.imageView13).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "licence.png"));
        screen.findViewById(R.id.imageView42).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "driver_and_car.png"));
        // Only the latest toast is read, so this shows that the second photo upload succeeded.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button4).performClick();
        // Submitting ends by finishing the screen. Waiting for that makes sure the backend has the
        // record before it is read.
        TestSupport.waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject record = server.data().getJSONObject("driver").getJSONObject("record");
        JSONObject car = record.getJSONObject("driverCar");
        assertEquals("京B54321", car.getString("fPlateNumber"));
        assertEquals(colour, car.getString("fColor"));
        assertEquals(fuel, car.getString("fFuelType"));
        assertEquals(unit, car.getString("fEngineCapacityUnit"));
        assertEquals(day("2020-01-10"), car.getLongValue("fRegTime"));
        assertEquals(day("2021-01-10"), car.getLongValue("fLimitedTime"));
        // Photo fields hold the path returned for each upload, which is a slash followed by the
        // picked file's name.
        assertEquals("/licence.png", record.getString("fdrivingpictureCar"));
        assertEquals("/driver_and_car.png", record.getString("fDriverCarPhote"));
    }

    @Test
    public void aPhotoUploadedAfterAFailedLoadIsSubmittedWithTheCachedRecord() throws Exception {
        // After the reload fails, the fields still show 京A12345, so the screen falls back to the
        // record cached from its first opening.
        CarInfo screen = TestSupport.reopenWithAFailedLoad(TestSupport.openDataScreen(R.id.view25, CarInfo.class));
        assertEquals("京A12345", text(screen, R.id.textView50));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.imageView42).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "car_again.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button4).performClick();
        TestSupport.waitFor(screen::isFinishing);
        // The new photo must replace the stored one even though this screen never loaded
        // successfully.
        assertEquals("/car_again.png", server.data().getJSONObject("driver").getJSONObject("record").getString("fDriverCarPhote"));
    }

    @Test
    public void aCheckDateBeforeRegistrationIsRefusedAndTheDatesAndPlateAreRequired() {
        CarInfo screen = TestSupport.openDataScreen(R.id.view25, CarInfo.class);
        TextView check = screen.findViewById(R.id.textView67);
        // 2019-05-19 is one day before the 2019-05-20 registration date, so it is refused: the
        // text stays empty and the hint carries the warning.
        TestSupport.pickDate(check, 2019, 4, 19);
        assertEquals("", check.getText().toString());
        assertEquals("时间只能选择在注册事件之后！", check.getHint().toString());
        screen.findViewById(R.id.button4).performClick();
        // With the check date still empty, submitting is refused.
        assertEquals("请完善信息之后再提交", ShadowToast.getTextOfLatestToast());

        // The registration day itself is accepted, so only earlier days are refused.
        TestSupport.pickDate(check, 2019, 4, 20);
        assertEquals("2019-05-20", check.getText().toString());
        TestSupport.assertEachRequired(screen, R.id.button4, R.id.textView65, R.id.textView50);
    }

    @Test
    public void passengersOutsideZeroToSixtyAreClearedWithTheHint() {
        CarInfo screen = TestSupport.openDataScreen(R.id.view25, CarInfo.class);
        EditText passengers = screen.findViewById(R.id.textView58);
        // Each pair is typed text and the expected kept text. 61 and -1 fall outside 0..60 and are
        // cleared, the bounds 60 and 0 stay, and 99999999999, beyond int range, is cleared too.
        for (String[] typedAndKept : new String[][]{{"61", ""}, {"60", "60"}, {"-1", ""}, {"0", "0"}, {"99999999999", ""}}) {
            passengers.requestFocus();
            passengers.setText(typedAndKept[0]);
            // Moving focus away from the field is what triggers the range check.
            screen.findViewById(R.id.carConstraintLayout).requestFocus();
            assertEquals(typedAndKept[1], passengers.getText().toString());
        }
        // After a clearing case, the hint reports the invalid count.
        assertEquals("载客数不合法", passengers.getHint().toString());
    }
}
