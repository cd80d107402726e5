/*
 * Checks the trending panel of the main screen against data fetched straight from the server. It
 * covers the week of resources, the 24-hour energy view and a picked thirteen-day range, both in
 * the panel and in the zoom screen. expected sends the same request the screen should send, and
 * series takes one digital-input column from the reply in server order. Zoom screens, and finally
 * the main screen, are restored, and the restored charts must still show the server's values.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;

import com.devexpress.dxcharts.Chart;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.activities.TrendingUserZoomActivity;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.Data;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.Value;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TrendingTest extends PpsScreenTestBase {

    /**
     * input and type go straight into TrendUserInput. Empty start and end strings are used for the
     * preset views and formatted dates for a picked range.
     */
    static Data expected(int input, int type, String start, String end) throws Exception {
        return api().GetEnergyResourcesValues(new TrendUserInput(session().getUserID(), session().getFlatId(),
                input, type, start, end), bearer()).execute().body().getData();
    }

    /**
     * di selects one column of each resource's value, for example Value::getDI2. The result has
     * one entry per resource, in the order the server gave them.
     */
    static List<Double> series(Data d, Function<Value, Double> di) {
        List<Double> out = new ArrayList<>();
        d.getResources().forEach(r -> out.add(di.apply(r.getValue())));
        return out;
    }

    @Test
    public void trendingShowsTheServersResourceAndEnergyTrendsAndZooms() throws Exception {
        ActivityController<MainActivity> screen = startMain("ravi", "ravi@123", true);
        MainActivity main = screen.get();
        // Switches the panel to trends first. The resource and energy buttons below act within
        // that view.
        reload(main, R.id.frame_trend, R.id.linear_trends);

        Chart chart = reload(main, R.id.frame_trend, R.id.rbtn_resources);
        Data week = expected(7, 2, "", "");
        // Chart series are zero-based, so DI2 is compared with series 1 and DI4 with series 3.
        assertEquals(week.getDigitalInputs().get(1).getName(), chart.getSeries().get(1).getDisplayName());
        assertClose(series(week, Value::getDI2), values(chart, 1));
        assertClose(series(week, Value::getDI4), values(chart, 3));
        main.findViewById(R.id.img_zoom).performClick();
        // The zoom screen is restored right after it starts, so these checks run on the restored
        // instance.
        TrendingUserZoomActivity resources = restore(started(main, TrendingUserZoomActivity.class), TrendingUserZoomActivity.class);
        settle();
        assertClose(series(week, Value::getDI4), values(chart(resources, R.id.frame_trend), 3));

        reload(main, R.id.frame_trend, R.id.card_24hours);
        chart = reload(main, R.id.frame_trend, R.id.rbtn_energy);
        Data day = expected(24, 1, "", "");
        assertEquals("EB", chart.getSeries().get(0).getDisplayName());
        assertClose(series(day, Value::getDI1), values(chart, 0));
        assertClose(series(day, Value::getDI2), values(chart, 1));

        // The range runs from fourteen days ago to two days ago inclusive, which is 13 days and
        // matches the 13 resources expected below.
        LocalDate end = LocalDate.now().minusDays(2), start = end.minusDays(12);
        pickRange(main, R.id.frame_trend, start, end);
        main.findViewById(R.id.img_zoom).performClick();
        ActivityController<TrendingUserZoomActivity> zoom = started(main, TrendingUserZoomActivity.class);
        settle();
        assertEquals("Energy results from " + appDate(start) + " to " + appDate(end), text(zoom.get(), R.id.tv_title));
        Data custom = expected(1, 1, appDate(start), appDate(end));
        assertEquals(13, custom.getResources().size());
        assertEquals(series(custom, Value::getDI1), values(chart(zoom.get(), R.id.frame_trend), 0));
        TrendingUserZoomActivity restored = restore(zoom, TrendingUserZoomActivity.class);
        settle();
        assertEquals(series(custom, Value::getDI2), values(chart(restored, R.id.frame_trend), 1));

        // After the restore, the chart is filled again only later, so the test waits for series
        // before comparing. The restored panel is compared with the (7, 1) request, not with the
        // range picked earlier.
        MainActivity again = restore(screen, MainActivity.class);
        waitUntil(() -> chart(again, R.id.frame_trend) != null && !chart(again, R.id.frame_trend).getSeries().isEmpty());
        assertClose(series(expected(7, 1, "", ""), Value::getDI1), values(chart(again, R.id.frame_trend), 0));
    }
}
