/*
 * Tests the personal-data screen, opened the way the driver reaches it from the data overview. One
 * test edits the name and birthday, uploads four gallery photos and submits. It then checks the
 * backend record and checks that a reopened screen shows the cached record first and the backend's
 * new one after that. Other tests cover a portrait submitted after a failed load, a record with no
 * gender or birthday, and the required fields.
 */
package com.king.shuke;

import android.Manifest;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.king.shuke.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonageInfoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void backend() throws Exception {
        server = TestSupport.backend();
        // Robolectric treats permissions as denied unless they are granted, so this one is granted
        // before the photo steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private JSONObject record() {
        // Reads the backend's live data on each call, so it shows whatever the last submission
        // wrote.
        return server.data().getJSONObject("driver").getJSONObject("record");
    }

    @Test
    public void personalDataIsEditedWithFourPhotosSubmittedAndShownOnTheNextLoad() throws Exception {
        PersonageInfo screen = TestSupport.openDataScreen(R.id.view23, PersonageInfo.class);
        assertEquals("张师傅", text(screen, R.id.textView50));
        assertEquals("1985-06-15", text(screen, R.id.textView57));
        assertEquals("110101198506150011", text(screen, R.id.textView58));

        // The month counts from 0, so 2 becomes March and the field reads 1990-03-05.
        TestSupport.pickDate(screen.findViewById(R.id.textView57), 1990, 2, 5);
        assertEquals("1990-03-05", text(screen, R.id.textView57));
        ((TextView) screen.findViewById(R.id.textView50)).setText("李师傅");
        // Views and file names are paired by index, and the assertions below show where each one
        // is stored. For example, the first view's card_a.png is stored as fcardpicturerear.
        int[] photos = {R.id.imageView13, R.id.imageView17, R.id.imageView19, R.id.imageView14};
        String[] names = {"card_a.png", "card_b.png", "licence.png", "head.png"};
        for (int i = 0; i < photos.length; i++) {
            screen.findViewById(photos[i]).performClick();
            TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), names[i]));
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        screen.findViewById(R.id.button4).performClick();
        // The screen finishes only after the backend accepts the submission, so the test idles
        // until then.
        TestSupport.waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李师傅", record().getJSONObject("driverBase").getString("fName"));
        assertEquals("/card_a.png", record().getString("fcardpicturerear"));
        assertEquals("/card_b.png", record().getString("fcardpicture"));
        assertEquals("/licence.png", record().getString("fdrivingpicture"));
        assertEquals("/head.png", record().getJSONObject("driverBase").getString("fHeadSculpture"));

        PersonageInfo next;
        // Holding the server's monitor delays its reply while the activity is built, so the first
        // name read can only come from the cached record.
        synchronized (server) { // holds the backend's answer back: what shows first is the cache
            next = Robolectric.buildActivity(PersonageInfo.class, screen.getIntent()).setup().get();
            assertEquals("张师傅", text(next, R.id.textView50));
        }
        // Leaving the block lets the reply through, and once it lands the fields show the
        // submitted values.
        TestSupport.waitUntilLoaded();
        assertEquals("李师傅", text(next, R.id.textView50));
        assertEquals("1990-03-05", text(next, R.id.textView57));
    }

    @Test
    public void aPortraitUploadedAfterAFailedLoadIsSubmittedWithTheCachedRecord() throws Exception {
        // The reopened screen's load fails with a lapsed token, so it shows only the cached
        // record. The token is restored afterwards, so the upload and the submit still reach the
        // backend.
        PersonageInfo screen = TestSupport.reopenWithAFailedLoad(TestSupport.openDataScreen(R.id.view23, PersonageInfo.class));
        assertEquals("张师傅", text(screen, R.id.textView50));
        screen.findViewById(R.id.imageView14).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "head_again.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button4).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("/head_again.png", record().getJSONObject("driverBase").getString("fHeadSculpture"));
    }

    @Test
    public void aDriverWithNoGenderOrBirthdayIsShownWithTheWomanButtonAndNoDate() {
        record().getJSONObject("driverBase").remove("fGender");
        record().getJSONObject("driverBase").remove("fBirthday");
        PersonageInfo screen = TestSupport.openDataScreen(R.id.view23, PersonageInfo.class);
        // With both keys removed, the woman button is checked and the birthday field stays empty.
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton3)).isChecked());
        assertEquals("", text(screen, R.id.textView57));
    }

    @Test
    public void phoneNameAndIdNumberAreRequired() {
        PersonageInfo screen = TestSupport.openDataScreen(R.id.view23, PersonageInfo.class);
        TestSupport.assertEachRequired(screen, R.id.button4, R.id.textView50, R.id.textView52, R.id.textView58);
    }
}
