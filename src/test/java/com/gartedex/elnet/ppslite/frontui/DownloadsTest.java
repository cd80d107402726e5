/*
 * Checks the downloaded-reports screen against a row written straight into the Room database. The
 * list shows the row, and tapping it opens a PDF viewer intent or reports that no viewer exists.
 * Clearing empties the table and closes the screen. The helper open builds the screen and polls
 * until its total label shows the expected count, because the list is filled after setup returns.
 */
package com.gartedex.elnet.ppslite.frontui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.frontui.activities.DownloadsActivity;
import com.gartedex.elnet.ppslite.roomdb.Downloads;
import com.gartedex.elnet.ppslite.roomdb.RoomDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadsTest extends ServerTestBase {
    /**
     * Waits on the label's exact text, so "0" and "1" tell the empty and filled states apart; a
     * count that never appears fails after the base class's 15-second limit.
     */
    private static DownloadsActivity open(String total) {
        DownloadsActivity a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_total_downloads)).getText().toString()
                .equals("Total Report Downloads : " + total));
        return a;
    }

    @Test
    public void downloadedReportsListOpenAndClear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Uri uri = Uri.parse("content://com.gartedex.elnet.ppslite/reports/Energy_From_1_2025_To_3_2025.pdf");
        Downloads row = new Downloads();
        row.setFilePath(uri.toString());
        row.setDate("05-Mar-2025");
        row.setTime("14:07:09");
        row.setTitle("Energy");
        // The insert runs on its own thread and join blocks until it ends, so the row is stored
        // before the screen reads the table.
        Thread insert = new Thread(() -> new RoomDB().initRoomDB(app).daoAccess().insertDownloads(row));
        insert.start();
        insert.join();

        DownloadsActivity a = open("1");
        RecyclerView list = a.findViewById(R.id.rcv_downloads);
        RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(0);
        assertEquals("Energy", ((TextView) item.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("05-Mar-2025 14:07:09", ((TextView) item.itemView.findViewById(R.id.tv_date_time)).getText().toString());
        item.itemView.findViewById(R.id.card_open).performClick();
        // The first tap runs with activity checks off, so the viewer intent is only recorded and
        // can be inspected.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // With checkActivities on, Robolectric makes startActivity throw when no activity resolves
        // the intent, so the same tap now reaches the screen's no-viewer message; checks are
        // turned off again afterwards.
        shadowOf(app).checkActivities(true);
        item.itemView.findViewById(R.id.card_open).performClick();
        assertEquals("No app found to open this PDF", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        a.findViewById(R.id.card_clear_downloads).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the clear is done, which is why the test waits on isFinishing
        // before it reads the toast.
        waitUntil(a::isFinishing);
        assertEquals("Download List Cleared Successfully", ShadowToast.getTextOfLatestToast());

        DownloadsActivity empty = open("0");
        assertEquals("No Downloads", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.card_clear_downloads).performClick();
        assertEquals("No Reports Available to clear the data!", ShadowToast.getTextOfLatestToast());
        // With an empty table the clear tap refuses and closes the screen at once, with no
        // confirmation dialog, so no wait is needed.
        assertTrue(empty.isFinishing());
    }
}
