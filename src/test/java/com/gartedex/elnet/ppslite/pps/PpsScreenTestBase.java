package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.devexpress.dxcharts.Chart;
import com.devexpress.dxcharts.QualitativeSeriesData;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.utilities.Utility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Second requests to the server as the app makes them, and readers of what the screens show. */
public abstract class PpsScreenTestBase extends ServerTestBase {

    static APIService api() {
        return RetrofitClient.getBaseClient(Utility.getConnectivityAddress(RuntimeEnvironment.getApplication()))
                .create(APIService.class);
    }

    static String bearer() {
        return "Bearer " + session().getAuthToken();
    }

    /** The activity the screen started, built from the app's own intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** As next, with the controller that can end the screen and restore it. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Ends the screen as the system does to a process in the background, and makes it again from its saved state. */
    static <T extends Activity> T restore(ActivityController<T> screen, Class<T> type) {
        Bundle saved = new Bundle();
        screen.pause().saveInstanceState(saved).stop().destroy();
        return Robolectric.buildActivity(type, screen.getIntent()).setup(saved).get();
    }

    /** Lets count-up animations finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A count-up number and its decimals. */
    static double shown(Activity a, int whole, int decimals) {
        return Double.parseDouble(text(a, whole) + text(a, decimals));
    }

    static Chart chart(Activity a, int frame) {
        View f = a.findViewById(frame);
        return f == null ? null : f.findViewById(R.id.chart);
    }

    /** Clicks and waits for the new chart the reply brings. */
    static Chart reload(Activity a, int frame, int click) {
        Chart before = chart(a, frame);
        a.findViewById(click).performClick();
        waitUntil(() -> chart(a, frame) != null && chart(a, frame) != before);
        return chart(a, frame);
    }

    static List<Double> values(Chart chart, int series) {
        QualitativeSeriesData d = chart.getSeries().get(series).getData();
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < d.getDataCount(); i++) out.add(d.getValue(i));
        return out;
    }

    /** The current hour's readings grow while a test runs. */
    static void assertClose(List<Double> expected, List<Double> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) assertEquals(expected.get(i), actual.get(i), 0.05);
    }

    /** As the range pickers write a date: month padded, day not. */
    static String appDate(LocalDate d) {
        return d.getYear() + "-" + String.format("%02d", d.getMonthValue()) + "-" + d.getDayOfMonth();
    }

    /** Picks the start and end dates of a custom range on the date pickers and waits for its chart. */
    static Chart pickRange(Activity a, int frame, LocalDate... dates) {
        Chart before = chart(a, frame);
        a.findViewById(R.id.card_custom).performClick();
        for (LocalDate d : dates) {
            View ok = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
            ((DatePicker) ((ViewGroup) ok.getParent().getParent()).getChildAt(0))
                    .updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
            ok.performClick();
        }
        waitUntil(() -> chart(a, frame) != before);
        return chart(a, frame);
    }
}
