/*
 * Checks the Energy tab against the server's own energy dashboard answer for the same flat and
 * range. It compares totals, one digital input's name and value, and chart points for the week,
 * 24-hour and custom ranges, then checks the zoom screen, the reports button and re-creation.
 * expected asks the API directly with the session's flat id and bearer token. eb takes each
 * point's EB value so it can be compared with the chart's first series.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.activities.EnergyUserZoomActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.activities.ReportsActivity;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.Data;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class EnergyTest extends PpsScreenTestBase {

    static Data expected(int input, String start, String end) throws Exception {
        // As used below, 7 goes with the week's figures, 24 with the 24-hour tile and 1 with
        // explicit start and end dates; the other calls pass empty dates.
        return api().GetEnergyDashboardDetails(new TrendUserInput(session().getFlatId(), input, start, end), bearer())
                .execute().body().getData();
    }

    static List<Double> eb(Data d) {
        List<Double> out = new ArrayList<>();
        d.getEnergy().forEach(e -> out.add(e.getValue().getEB()));
        return out;
    }

    /** Home's trends tile opens Trending; once its chart is in, the Energy tab. */
    static MainActivity openEnergy(String user, String password, boolean live) {
        return startEnergy(user, password, live).get();
    }

    /**
     * Returns the controller rather than the activity, so a test can later re-create the screen
     * from it.
     */
    static ActivityController<MainActivity> startEnergy(String user, String password, boolean live) {
        ActivityController<MainActivity> screen = startMain(user, password, live);
        reload(screen.get(), R.id.frame_trend, R.id.linear_trends);
        reload(screen.get(), R.id.frame_energy, R.id.tv_load_energy);
        return screen;
    }

    @Test
    public void energyShowsTheServersTotalsAndChartForEachRangeAndZooms() throws Exception {
        ActivityController<MainActivity> screen = startEnergy("ravi", "ravi@123", true);
        MainActivity main = screen.get();
        Data week = expected(7, "", "");
        settle();
        // The shown total is read from its whole and decimal views and may differ from the
        // server's by up to 0.05.
        assertEquals(week.getTotalEB(), shown(main, R.id.tv_eb_value, R.id.tv_eb_value_decimal), 0.05);
        assertEquals(week.getDigitalInputs().get(3).getName(), text(main, R.id.tv_digital4));
        assertEquals(week.getDigitalInputs().get(3).getTotalValue(),
                shown(main, R.id.tv_digital_value4, R.id.tv_digital_value4_decimal), 0.05);
        assertClose(eb(week), values(chart(main, R.id.frame_energy), 0));
        assertClose(eb(expected(24, "", "")), values(reload(main, R.id.frame_energy, R.id.card_24hours), 0));

        // The custom range runs from 21 days ago to yesterday, 21 days inclusive. The test expects
        // the chart to keep 7 points, the second equal to the fourth EB value returned, and the
        // shown total to match exactly.
        LocalDate end = LocalDate.now().minusDays(1), start = end.minusDays(20);
        List<Double> thinned = values(pickRange(main, R.id.frame_energy, start, end), 0);
        Data custom = expected(1, appDate(start), appDate(end));
        settle();
        assertEquals(custom.getTotalEB(), shown(main, R.id.tv_eb_value, R.id.tv_eb_value_decimal), 0);
        assertEquals(7, thinned.size());
        assertEquals(eb(custom).get(3), thinned.get(1));

        main.findViewById(R.id.img_zoom).performClick();
        ActivityController<EnergyUserZoomActivity> zoom = started(main, EnergyUserZoomActivity.class);
        settle();
        // The zoom screen's title repeats the chosen dates in the app's date format.
        assertEquals("Energy results from " + appDate(start) + " to " + appDate(end), text(zoom.get(), R.id.tv_title));
        EnergyUserZoomActivity restored = restore(zoom, EnergyUserZoomActivity.class);
        settle();
        // After re-creation the zoom chart holds every EB value of the custom range, not just the
        // 7 shown on the tab.
        assertEquals(eb(custom), values(chart(restored, R.id.frame_energy), 0));

        main.findViewById(R.id.fab_reports).performClick();
        // The reports button tells ReportsActivity, through its "for" extra, which report to
        // offer.
        assertEquals("EnergyConsumption", next(main, ReportsActivity.class).getIntent().getStringExtra("for"));

        // Made again while the energy chart is shown, the screen opens on the trends tab.
        MainActivity again = restore(screen, MainActivity.class);
        waitUntil(() -> chart(again, R.id.frame_trend) != null && !chart(again, R.id.frame_trend).getSeries().isEmpty());
    }
}
