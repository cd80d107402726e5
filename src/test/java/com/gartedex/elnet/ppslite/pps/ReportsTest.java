/*
 * Drives the reports screen end to end under Robolectric, starting from the screen that
 * EnergyTest.openEnergy returns. The test generates a report for a range with no data, then for a
 * filled range while storage permission is still missing, then again with the permission granted,
 * and expects a toast each time. The generate helper sets the four month and year wheels, clicks
 * generate and waits for a toast. Finally the test fetches the same report straight through the
 * server API and compares its bytes with the file behind the single row in the Room download list.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.DownloadsActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.activities.ReportsActivity;
import com.gartedex.elnet.ppslite.pps.models.reports.ReportInput;
import com.gartedex.elnet.ppslite.roomdb.RoomDB;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Executors;

public class ReportsTest extends PpsScreenTestBase {

    /** Turns the wheels to a start and an end month and taps generate. */
    static void generate(ReportsActivity a, LocalDate from, LocalDate to) {
        // The year wheels count back from the current year, so a start ten years ago selects index
        // 10. The month wheels are zero-based, so March selects index 2.
        int year = LocalDate.now().getYear();
        ((WheelView<?>) a.findViewById(R.id.wv_syear)).setSelection(year - from.getYear());
        ((WheelView<?>) a.findViewById(R.id.wv_smonth)).setSelection(from.getMonthValue() - 1);
        ((WheelView<?>) a.findViewById(R.id.wv_eyear)).setSelection(year - to.getYear());
        ((WheelView<?>) a.findViewById(R.id.wv_emonth)).setSelection(to.getMonthValue() - 1);
        // Clears earlier toasts so that the wait below ends only on the toast raised by this
        // click.
        ShadowToast.reset();
        a.findViewById(R.id.card_generate).performClick();
        // Generation does not finish within the click, so the helper polls until any toast has
        // appeared.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void reportIsMadeDownloadedRecordedAndDownloadsOpened() throws Exception {
        MainActivity main = EnergyTest.openEnergy("ravi", "ravi@123", true);
        main.findViewById(R.id.fab_reports).performClick();
        ReportsActivity reports = next(main, ReportsActivity.class);
        // old lies ten years back and is expected to hold no reports. from and to cover three
        // whole months, from three months ago to one month ago.
        LocalDate old = LocalDate.now().minusYears(10), from = LocalDate.now().minusMonths(3), to = from.plusMonths(2);
        generate(reports, old, old);
        assertEquals("No Reports Found", ShadowToast.getTextOfLatestToast());
        generate(reports, from, to);
        assertEquals("Please Enable Storage Access Permission!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting access leaves the permission-request intents queued, so they are drained here.
        // Without this, the next started activity would not be the downloads screen.
        while (shadowOf(reports).getNextStartedActivity() != null) {
            // the permission requests
        }
        reports.findViewById(R.id.card_generate).performClick();
        // peek leaves the intent in the queue, so next() can still take it and start
        // DownloadsActivity.
        waitUntil(() -> shadowOf(reports).peekNextStartedActivity() != null);
        next(reports, DownloadsActivity.class);
        assertEquals("Download Success", ShadowToast.getTextOfLatestToast());

        // Rebuilds the app's request from the first day of the start month at 00:00:00 to the last
        // day of the end month at 23:59:59. For April to June this gives "-4-01 00:00:00" and
        // "-6-30 23:59:59", with months not zero-padded.
        ReportInput in = new ReportInput();
        in.setStartDate(from.getYear() + "-" + from.getMonthValue() + "-01 00:00:00");
        in.setEndDate(to.getYear() + "-" + to.getMonthValue() + "-" + to.lengthOfMonth() + " 23:59:59");
        in.setReportFor("User");
        in.setReportType(3);
        in.setID(session().getFlatId());
        String url = api().GenerateReport(in, bearer()).execute().body().getData().getReportUrl();
        // The server returns a relative report path, so the app's connectivity address is put in
        // front of it.
        byte[] pdf = api().downloadFileWithDynamicUrlSync(Utility.getConnectivityAddress(reports) + "/" + url)
                .execute().body().bytes();
        // Room rejects queries on the main thread by default, so the query runs on a separate
        // executor and get() blocks until it finishes.
        var rows = Executors.newSingleThreadExecutor().submit(() ->
                new RoomDB().initRoomDB(reports).daoAccess().fetchDownloadList()).get();
        assertEquals(1, rows.size());
        assertEquals("EnergyConsumption", rows.get(0).getTitle());
        // The stored file path is parsed as a URI and read through the content resolver. It must
        // match the API download byte for byte.
        assertArrayEquals(pdf, reports.getContentResolver().openInputStream(Uri.parse(rows.get(0).getFilePath())).readAllBytes());
    }
}
