/*
 * Robolectric tests of the compulsory and commercial insurance screens against the test backend's
 * driver record. Each test opens a screen through TestSupport, edits the company field or policy
 * rows, and picks photos that upload at once. It then submits and reads the stored record. The
 * tests cover the compulsory company and photo, photos added after a failed reload that reuses the
 * cached record, an unreadable photo, and commercial policies where added rows get dates and a
 * voucher and every policy is saved under the single company field.
 */
package com.king.shuke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;

import backend.BackendServer;

import static com.king.shuke.TestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void backend() throws Exception {
        server = TestSupport.backend();
    }

    /**
     * Every assertion reads the same driver record, which is updated by each submission.
     */
    private JSONObject record() {
        return server.data().getJSONObject("driver").getJSONObject("record");
    }

    @Test
    public void compulsoryCompanyAndPhotoAreSubmitted() throws Exception {
        record().put("list", new JSONArray()); // with commercial policies the flat company is the first policy's
        CompulsoryInsurance screen = TestSupport.openDataScreen(R.id.view26, CompulsoryInsurance.class);
        // With the policy list emptied, the company comes from the flat insurance record.
        assertEquals("人民保险", text(screen, R.id.textView43));

        ((TextView) screen.findViewById(R.id.textView43)).setText("太平洋保险");
        screen.findViewById(R.id.imageView13).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "policy.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // button14 submits, and the screen finishes once the backend has answered.
        screen.findViewById(R.id.button14).performClick();
        TestSupport.waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("太平洋保险", record().getJSONObject("driverInsuranceManagerBean").getString("fCompany"));
        // The compulsory screen's photo is stored in the vehiclecommercial field.
        assertEquals("/policy.png", record().getString("vehiclecommercial"));
    }

    @Test
    public void aPhotoUploadedAfterAFailedLoadIsSubmittedWithTheCachedRecord() throws Exception {
        // The screen is reopened with a failed load, so the upload lands on the record cached from
        // its first opening.
        CompulsoryInsurance screen = TestSupport.reopenWithAFailedLoad(TestSupport.openDataScreen(R.id.view26, CompulsoryInsurance.class));
        screen.findViewById(R.id.imageView13).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "policy_again.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button14).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("/policy_again.png", record().getString("vehiclecommercial"));
    }

    @Test
    public void aPhotoThatCannotBeReadFailsToUploadAndKeepsTheStoredName() throws Exception {
        CompulsoryInsurance screen = TestSupport.openDataScreen(R.id.view26, CompulsoryInsurance.class);
        screen.findViewById(R.id.imageView13).performClick();
        // gone.png is never created, so the upload fails with 上传失败 and the stored /compulsory.jpg
        // stays after submitting.
        TestSupport.pick(screen, new File(tmp.getRoot(), "gone.png"));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button14).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("/compulsory.jpg", record().getString("vehiclecommercial"));
    }

    @Test
    public void commercialPoliciesAreShownAddedDatedWithAVoucherAndSubmittedUnderOneCompany() throws Exception {
        CommercialInsurance screen = TestSupport.openDataScreen(R.id.view27, CommercialInsurance.class);
        ViewGroup rows = screen.findViewById(R.id.linearLayout);
        // The two stored policies become two rows, and the company field shows the first policy's
        // company, 平安保险.
        assertEquals(2, rows.getChildCount());
        assertEquals("平安保险", text(screen, R.id.textView43));
        assertEquals("SY2024002", text(rows.getChildAt(1), R.id.textView100));
        assertEquals("2025-05-31", text(rows.getChildAt(1), R.id.textView105));

        // textView107 adds an empty third row, and rows are numbered 1 to 3 in textView113.
        screen.findViewById(R.id.textView107).performClick();
        assertEquals(3, rows.getChildCount());
        View row = rows.getChildAt(2);
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), text(rows.getChildAt(i), R.id.textView113));
        }
        ((TextView) row.findViewById(R.id.textView100)).setText("SY2025003");
        // Months are zero-based: (2025, 5, 1) is 2025-06-01 and (2026, 4, 31) is 2026-05-31,
        // matching the stored start and end times.
        TestSupport.pickDate(row.findViewById(R.id.textView104), 2025, 5, 1);
        TestSupport.pickDate(row.findViewById(R.id.textView105), 2026, 4, 31);
        ((ViewGroup) row).getChildAt(13).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "voucher3.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.textView43)).setText("人保财险");
        screen.findViewById(R.id.button15).performClick();
        TestSupport.waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray list = record().getJSONArray("list");
        assertEquals(3, list.size());
        for (Object policy : list) {
            assertEquals("人保财险", ((JSONObject) policy).getString("fCompany"));
        }
        // The first policy keeps its id I1001, so existing rows are updated in place rather than
        // replaced.
        assertEquals("I1001", list.getJSONObject(0).getString("fIds"));
        JSONObject added = list.getJSONObject(2);
        assertEquals("SY2025003", added.getString("fNumber"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2025-06-01").getTime(), added.getLongValue("fStartTime"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-05-31").getTime(), added.getLongValue("fEndTime"));
        assertEquals("/voucher3.png", added.getString("fVoucherUrl"));
        // Commercial submission leaves the compulsory photo field as it was.
        assertEquals("/compulsory.jpg", record().getString("vehiclecommercial"));
    }

    @Test
    public void afterAFailedLoadAVoucherGoesOnACachedRowAndABlankRowIsSubmitted() throws Exception {
        // first is opened once and serves as the base for both failed-load reopenings below.
        CommercialInsurance first = TestSupport.openDataScreen(R.id.view27, CommercialInsurance.class);
        CommercialInsurance screen = TestSupport.reopenWithAFailedLoad(first);
        ViewGroup rows = screen.findViewById(R.id.linearLayout);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(13).performClick();
        TestSupport.pick(screen, TestSupport.photo(tmp.getRoot(), "voucher1.png"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button15).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("/voucher1.png", record().getJSONArray("list").getJSONObject(0).getString("fVoucherUrl"));

        // The second reopening starts again from first; a row added with only a number is still
        // submitted as the third policy.
        screen = TestSupport.reopenWithAFailedLoad(first);
        screen.findViewById(R.id.textView107).performClick();
        rows = screen.findViewById(R.id.linearLayout);
        ((TextView) rows.getChildAt(2).findViewById(R.id.textView100)).setText("SY2025003");
        screen.findViewById(R.id.button15).performClick();
        TestSupport.waitFor(screen::isFinishing);
        JSONArray list = record().getJSONArray("list");
        assertEquals(3, list.size());
        assertEquals("SY2025003", list.getJSONObject(2).getString("fNumber"));
    }
}
