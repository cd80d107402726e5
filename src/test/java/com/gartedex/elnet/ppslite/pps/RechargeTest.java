/*
 * Checks the recharge screen against the server: the balance tiles, the payment page the top-up
 * opens, the recharge history and its month filter, and the reports link. A second test signs in
 * as the demo user and checks that reports and payment are refused with messages and that no
 * screen is started.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.activities.PaymentActivity;
import com.gartedex.elnet.ppslite.pps.activities.ReportsActivity;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.Data;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RCHistoryUserInput;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RechargeTest extends PpsScreenTestBase {

    /**
     * Asks the server for the flat's recharge history; passing month and year as 0 gives the
     * recent list the screen shows first.
     */
    static Data history(int month, int year) throws Exception {
        RCHistoryUserInput in = new RCHistoryUserInput();
        in.setMeterID(session().getFlatId());
        in.setMonth(month);
        in.setYear(year);
        return api().GetRCHistory(in, bearer()).execute().body().getData();
    }

    @Test
    public void rechargeShowsTheBalanceOpensPaymentAndHistoryFiltersByMonth() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        main.findViewById(R.id.nav_recharge).performClick();
        settle();
        // The recharge fragment's views exist only once it is attached, so the wait checks that
        // the view is there before reading it.
        waitUntil(() -> main.findViewById(R.id.tv_currency_symbol) != null
                && text(main, R.id.tv_currency_symbol).equals(session().getCurrencyType()));
        // A second settle lets the balance finish counting up after the reply lands.
        settle();
        double balance = api().GetCurrentBalance(new UserInput(session().getUserID(), session().getFlatId()), bearer())
                .execute().body().getData().getBalance();
        assertEquals(balance, shown(main, R.id.tv_current_balance, R.id.tv_current_balance_decimal), 0);

        main.findViewById(R.id.card_topup).performClick();
        PaymentActivity payment = next(main, PaymentActivity.class);
        // The payment screen loads its page in a WebView; the same URL is fetched with plain
        // OkHttp and the balance is read from the page text.
        String url = shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("Balance: Rs " + balance));

        main.findViewById(R.id.card_goto_rchistory).performClick();
        // The title reads "Recent Recharge List" once the unfiltered history is shown.
        waitUntil(() -> main.findViewById(R.id.tv_result) != null && text(main, R.id.tv_result).equals("Recent Recharge List"));
        Data recent = history(0, 0);
        RecyclerView list = main.findViewById(R.id.rcv_recharge_history);
        assertEquals("Total Recharge : " + recent.getTotalRecharge(), text(main, R.id.tv_total_recharge));
        assertEquals(recent.getRechargeHistory().size(), list.getAdapter().getItemCount());

        // Uses the last entry of the recent list; the first ten characters of its time stamp are a
        // year-month-day date that LocalDate.parse reads.
        int last = recent.getRechargeHistory().size() - 1;
        LocalDate day = LocalDate.parse(recent.getRechargeHistory().get(last).getDateTime().substring(0, 10));
        // On the filter wheels, January is month index 0 and the current year is year index 0,
        // counting back, so an entry from two years earlier selects year index 2.
        main.findViewById(R.id.menu_item_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((WheelView<?>) filter.findViewById(R.id.wv_month)).setSelection(day.getMonthValue() - 1);
        ((WheelView<?>) filter.findViewById(R.id.wv_year)).setSelection(LocalDate.now().getYear() - day.getYear());
        filter.findViewById(R.id.card_proceed).performClick();
        // The result title ends with the chosen year once the filtered reply is shown.
        waitUntil(() -> text(main, R.id.tv_result).endsWith(", " + day.getYear()));
        Data month = history(day.getMonthValue(), day.getYear());
        assertEquals("Total Recharge : " + month.getTotalRecharge(), text(main, R.id.tv_total_recharge));
        assertEquals(month.getRechargeHistory().size(), list.getAdapter().getItemCount());

        main.findViewById(R.id.menu_item_reports).performClick();
        // The reports screen learns which report to show from its "for" extra.
        assertEquals("RechargeHistory", next(main, ReportsActivity.class).getIntent().getStringExtra("for"));
    }

    @Test
    public void demoUsersAreRefusedTheTopUpAndTheEnergyReport() {
        // Opens as the demo user on the energy screen, whose reports button is refused with a
        // toast.
        MainActivity main = EnergyTest.openEnergy("demo", "demo@123", false);
        main.findViewById(R.id.fab_reports).performClick();
        assertEquals("Reports not available for demo users!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.nav_recharge).performClick();
        // The top-up card exists only once the recharge fragment has been attached.
        waitUntil(() -> main.findViewById(R.id.card_topup) != null);
        main.findViewById(R.id.card_topup).performClick();
        assertEquals("Payment is not available for demo users, its only available for live users.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refusal dialog starts nothing, so no started activity is pending.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
