package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;

import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.Data;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.EnergyDashboardOutput;
import com.gartedex.elnet.ppslite.pps.models.login.LoginInput;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The server stand-in's ranges: Input 24, 7, 30 and 1 (StartDate..EndDate as the app writes them). */
public class ServerRangesTest extends ServerTestBase {
    APIService api;
    String bearer;
    int flat;

    EnergyDashboardOutput energy(int input, LocalDate start, LocalDate end) throws Exception {
        return api.GetEnergyDashboardDetails(new TrendUserInput(flat, input,
                start == null ? "" : PpsScreenTestBase.appDate(start), end == null ? "" : PpsScreenTestBase.appDate(end)),
                bearer).execute().body();
    }

    @Test
    public void rangesHaveTheirSlotsTotalsAreTheirSumsAndCustomDatesAreChecked() throws Exception {
        api = RetrofitClient.getBaseClient(server.baseUrl()).create(APIService.class);
        var user = api.submitLogin(new LoginInput("ravi", "ravi@123", "", "Live")).execute().body().getData();
        bearer = "Bearer " + user.getAuthToken();
        flat = user.getFlatId();
        LocalDate today = LocalDate.now(), start = today.minusDays(12), end = start.plusDays(9);
        for (int[] r : new int[][] {{24, 24}, {7, 7}, {30, 30}, {1, 10}}) {
            Data d = energy(r[0], r[0] == 1 ? start : null, r[0] == 1 ? end : null).getData();
            assertEquals(r[1], d.getEnergy().size());
            double eb = 0;
            for (int i = 0; i < r[1]; i++) eb += d.getEnergy().get(i).getValue().getEB();
            assertEquals(eb, d.getTotalEB(), 0.005 * (r[1] + 1));
        }
        Data upToNow = energy(1, today.minusDays(4), today.plusDays(20)).getData();
        assertEquals(5, upToNow.getEnergy().size());
        assertEquals(today.minusDays(4).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)),
                upToNow.getEnergy().get(0).getAxis());
        assertEquals("failed", energy(1, today.minusDays(2), today.minusDays(5)).getStatus());
        assertEquals("failed", energy(1, today.plusDays(2), today.plusDays(5)).getStatus());
        assertEquals("failed", energy(1, null, null).getStatus());
        assertEquals("failed", energy(5, null, null).getStatus());
    }
}
