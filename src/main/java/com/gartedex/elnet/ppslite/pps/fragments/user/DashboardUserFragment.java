/*
 * Shows the user's dashboard: average EB and DG figures, current balance and expected recharge
 * days as counting animations, plus a two-slice pie chart. onCreateView binds the views, sets up
 * the session and starts one asynchronous request through getDataFromServer. The Retrofit callback
 * then fills the views. The session manager supplies the user and flat ids, the bearer token, the
 * unit label and the currency symbol. Every response and failure path closes the progress
 * indicator that the request opened.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.dashboarduser.DashboardOutput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardUserFragment extends Fragment {

    @BindView(R.id.chart)
    PieChart pieChart;
    @BindView(R.id.tv_avg_eb)
    CountAnimationTextView tv_avg_eb;
    @BindView(R.id.tv_eb_unit)
    TextView tv_eb_unit;
    @BindView(R.id.tv_avg_dg)
    CountAnimationTextView tv_avg_dg;
    @BindView(R.id.tv_dg_unit)
    TextView tv_dg_unit;
    @BindView(R.id.tv_current_balance)
    CountAnimationTextView tv_current_balance;
    @BindView(R.id.tv_exp_recharge)
    CountAnimationTextView tv_exp_recharge;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;
    @BindView(R.id.tv_avg_eb_decimal)
    CountAnimationTextView tv_avg_eb_decimal;
    @BindView(R.id.tv_avg_dg_decimal)
    CountAnimationTextView tv_avg_dg_decimal;
    @BindView(R.id.tv_current_balance_decimal)
    CountAnimationTextView tv_current_balance_decimal;
    @BindView(R.id.tv_currency_symbol_cost)
    TextView tv_currency_symbol_cost;

    /**
     * Created in onCreateView and read both when building the request and inside its callback, so
     * it must exist before getDataFromServer runs.
     */
    SessionManager sessionManager;

    /**
     * Rebuilt on every getDataFromServer call from the connectivity address that Utility returns
     * for the activity.
     */
    APIService apiService;

    public DashboardUserFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dashboard_user, null);
        // Fills every @BindView field from the inflated layout; the request callback later writes
        // into these views.
        ButterKnife.bind(this, v);
        Utility.updateTitleBar(getActivity(), "PPS - Dashboard");
        // Records in a static field of Utility that the dashboard is the current screen.
        Utility.CURRENT_FRAGMENT = "DASHBOARD";

        // Must be created before the unit label and the request below, because both read from it.
        sessionManager = new SessionManager(getActivity());

        tv_eb_unit.setText(sessionManager.getUnit());

        // Starts the asynchronous load, so onCreateView returns before any data arrives.
        getDataFromServer();

        return v;
    }

    /**
     * Builds a two-slice pie from the two averages: the first slice uses the EB color and the
     * second a light gray, with a slice gap of 2 and value text size 12. Slices are sized by their
     * share of the total, so 30 and 70 give 30% and 70% of the circle. Setting the data replaces
     * what the chart showed before, and invalidate redraws it.
     */
    private void setPieChartData(double AvgEB, double AvgDG) {

        Log.d("TAG", "addDataSet started");
        ArrayList<PieEntry> yEntrys = new ArrayList<>();
        ArrayList<String> xEntrys = new ArrayList<>();

        xEntrys.add("Avg. EB");
        xEntrys.add("");

        yEntrys.add(new PieEntry((float) AvgEB, 0));
        yEntrys.add(new PieEntry((float) AvgDG, 1));

        PieDataSet pieDataSet = new PieDataSet(yEntrys, "Monthly : Avg. EB");
        pieDataSet.setSliceSpace(2);
        pieDataSet.setValueTextSize(12);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.colorEB));
        colors.add(getResources().getColor(R.color.colorLightGray1));
        pieDataSet.setColors(colors);

        // Legend entries are drawn as circles below the chart on the right.
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        // An empty description keeps the chart's default description text from being drawn.
        pieChart.getDescription().setText("");
        pieChart.invalidate();

    }

    /**
     * Shows the progress indicator, builds the API client and sends the user and flat ids with a
     * "Bearer " token header. enqueue runs the request asynchronously, and the callback below
     * handles the result.
     */
    public void getDataFromServer() {
        Utility.showProgress(getActivity());
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);
        UserInput userInput = new UserInput(sessionManager.getUserID(), sessionManager.getFlatId());

        Call<DashboardOutput> call = apiService.GetDashboardData(userInput, "Bearer " + sessionManager.getAuthToken());
        call.enqueue(new Callback<DashboardOutput>() {
            @Override
            public void onResponse(Call<DashboardOutput> call, Response<DashboardOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // Retrofit's body() is null for an unsuccessful HTTP status, so that case falls to
                // the error-body branch at the end.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();
                        // When both original averages are zero there is nothing to chart. Only a
                        // toast is shown and the pie keeps its previous content, while the number
                        // views below are still filled.
                        if (response.body().getData().getAvgOrgEB() == 0 && response.body().getData().getAvgOrgDG() == 0) {
                            Toast.makeText(getActivity(), "No Data Available for PieChart!", Toast.LENGTH_SHORT).show();
                        } else {
                            setPieChartData(response.body().getData().getAvgOrgEB(), response.body().getData().getAvgOrgDG());
                        }
                        // Each figure is turned into text and split at the decimal point: the
                        // whole part is animated from 0 and the fraction is shown as plain text.
                        // For example, 123.45 becomes "123" and "45", so the view counts up to 123
                        // over 1500 ms and the decimal view shows ".45".
                        String AvgEB = response.body().getData().getAvgEB() + "";
                        String AvgDG = response.body().getData().getAvgDG() + "";
                        String Balance = response.body().getData().getBalance() + "";

                        String[] AvgEB_Amount = AvgEB.split("\\.");
                        tv_avg_eb.setAnimationDuration(1500).countAnimation(0, Integer.parseInt(AvgEB_Amount[0]));
                        tv_avg_eb_decimal.setText("." + AvgEB_Amount[1]);

                        String[] AvgDG_Amount = AvgDG.split("\\.");
                        tv_avg_dg.setAnimationDuration(1500).countAnimation(0, Integer.parseInt(AvgDG_Amount[0]));
                        tv_avg_dg_decimal.setText("." + AvgDG_Amount[1]);

                        String[] Balance_Amount = Balance.split("\\.");
                        tv_current_balance.setAnimationDuration(1500).countAnimation(0, Integer.parseInt(Balance_Amount[0]));
                        tv_current_balance_decimal.setText("." + Balance_Amount[1]);

                        // Expected recharge days are counted up directly, without a decimal split.
                        tv_exp_recharge.setAnimationDuration(1500).countAnimation(0, response.body().getData().getExpRechargeDays());

                        // The balance label and the cost label both use the currency symbol stored
                        // in the session.
                        tv_currency_symbol.setText(sessionManager.getCurrencyType());
                        tv_currency_symbol_cost.setText(sessionManager.getCurrencyType());
                    } else {
                        Utility.hideProgress();
                        Toast.makeText(getActivity(), "Cannot able to fetch dashboard details", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error body is read as JSON and its Message value is shown. Any exception
                    // while reading or parsing it, including a null error body or a missing key,
                    // falls back to the unauthorized-access toast.
                    Utility.hideProgress();
                    try {
                        String jsonErrorString = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(jsonErrorString);
                        String message = jsonObject.getString("Message");
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // Called when Retrofit could not obtain or process an HTTP response, so no body or
            // status is available here.
            @Override
            public void onFailure(Call<DashboardOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
