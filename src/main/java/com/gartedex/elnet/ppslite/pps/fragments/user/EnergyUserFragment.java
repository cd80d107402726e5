/*
 * Energy dashboard screen that fetches totals and a per-period energy series from the server and
 * shows them as animated counters and a stacked bar chart. A tap on a period card, or the preset
 * tap made when the view is created, sets iInput and the date fields, highlights the card and
 * calls getDatafromSever. The custom card instead opens a start-date picker and then an end-date
 * picker, and requests data only once the range passes its checks. A successful reply fills the
 * counters, builds the three chart lists and swaps a new StackedBarFragment into the child
 * container. The nested chart classes form a chain: ChildFragmentBase inflates and configures the
 * view once, BarFragmentBase sets up the common chart parts, and StackedBarFragment adds series
 * from a static data holder that its constructor overwrites.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.cat.CountAnimationTextView;
import com.devexpress.dxcharts.AxisLabel;
import com.devexpress.dxcharts.AxisLabelTextFormatter;
import com.devexpress.dxcharts.AxisTitle;
import com.devexpress.dxcharts.Chart;
import com.devexpress.dxcharts.ChartStyle;
import com.devexpress.dxcharts.Hint;
import com.devexpress.dxcharts.Legend;
import com.devexpress.dxcharts.LegendHorizontalPosition;
import com.devexpress.dxcharts.LegendOrientation;
import com.devexpress.dxcharts.LegendVerticalPosition;
import com.devexpress.dxcharts.NumericAxisY;
import com.devexpress.dxcharts.SeriesHintOptions;
import com.devexpress.dxcharts.StackedBarSeries;
import com.devexpress.dxcharts.TooltipHintBehavior;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.EnergyUserZoomActivity;
import com.gartedex.elnet.ppslite.pps.activities.ReportsActivity;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.QualitativeArraySeriesDataAdapter;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.Data;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.EnergyDashboardOutput;
import com.gartedex.elnet.ppslite.pps.models.energyuser_data.PopulationData;
import com.gartedex.elnet.ppslite.utilities.LoadingDrawable;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.steamcrafted.lineartimepicker.dialog.LinearDatePickerDialog;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnergyUserFragment extends Fragment {

    /**
     * The CountAnimationTextView fields hold the whole part of each total and count up to it,
     * while each matching _decimal view holds a dot and the fractional digits; all of these views
     * are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.tv_eb_value)
    CountAnimationTextView tv_eb_value;
    @BindView(R.id.tv_eb_unit)
    TextView tv_eb_unit;
    @BindView(R.id.tv_eb_value_decimal)
    TextView tv_eb_value_decimal;
    @BindView(R.id.tv_digital_value1)
    CountAnimationTextView tv_digital_value1;
    @BindView(R.id.tv_digital_value1_decimal)
    TextView tv_digital_value1_decimal;
    @BindView(R.id.tv_digital_unit1)
    TextView tv_digital_unit1;
    @BindView(R.id.tv_digital1)
    TextView tv_digital1;
    @BindView(R.id.tv_digital_value2)
    CountAnimationTextView tv_digital_value2;
    @BindView(R.id.tv_digital_value2_decimal)
    TextView tv_digital_value2_decimal;
    @BindView(R.id.tv_digital2)
    TextView tv_digital2;

    @BindView(R.id.tv_digital_unit2)
    TextView tv_digital_unit2;
    @BindView(R.id.tv_digital_value3)
    CountAnimationTextView tv_digital_value3;
    @BindView(R.id.tv_digital_value3_decimal)
    TextView tv_digital_value3_decimal;
    @BindView(R.id.tv_digital3)
    TextView tv_digital3;

    @BindView(R.id.tv_digital_unit3)
    TextView tv_digital_unit3;
    @BindView(R.id.tv_digital_value4)
    CountAnimationTextView tv_digital_value4;
    @BindView(R.id.tv_digital_value4_decimal)
    TextView tv_digital_value4_decimal;
    @BindView(R.id.tv_digital4)
    TextView tv_digital4;

    @BindView(R.id.tv_digital_unit4)
    TextView tv_digital_unit4;
    @BindView(R.id.tv_dg_value)
    CountAnimationTextView tv_dg_value;
    @BindView(R.id.tv_dg_value_decimal)
    TextView tv_dg_value_decimal;
    @BindView(R.id.tv_dg_unit)
    TextView tv_dg_unit;

    @BindView(R.id.card_24hours)
    CardView card_24hours;
    @BindView(R.id.card_7days)
    CardView card_7days;
    @BindView(R.id.card_30days)
    CardView card_30days;
    @BindView(R.id.card_custom)
    CardView card_custom;

    @BindView(R.id.tv_24hours)
    TextView tv_24hours;
    @BindView(R.id.tv_7days)
    TextView tv_7days;
    @BindView(R.id.tv_30days)
    TextView tv_30days;
    @BindView(R.id.tv_custom)
    TextView tv_custom;

    /**
     * Range code of the last card tap; the custom card sets it to 1 before its pickers open, so it
     * is 1 even when the pickers are then cancelled.
     */
    int iInput;
    /**
     * Axis labels and EB and DG values for the chart, rebuilt as new lists on each successful
     * reply and handed to StackedBarFragment by loadEnergyStackFragment.
     */
    List<String> listArgs;
    List<Double> listData1, listData2;

    // iInput values:
    // 24 - 24 hours
    // 7 - 7 days
    // 30 - 30 days
    // 1 - custom date range

    SessionManager sessionManager;
    /**
     * Rebuilt from the stored connectivity address on every request, so a changed address takes
     * effect on the next call.
     */
    APIService apiService;

    /**
     * Custom range bounds as year-month-day text built by the pickers; preset cards and a
     * cancelled picker reset both to empty, and both are sent to the server and the zoom screen as
     * they stand.
     */
    String sStartDate = "";
    String sEndDate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_energy_user, null);
        // Must run before the preset click below, since it binds the card views and attaches the
        // @OnClick handler that the click reaches.
        ButterKnife.bind(this, myView);

        Utility.updateTitleBar(getActivity(), "PPS - Energy");
        Utility.CURRENT_FRAGMENT = "ENERGY";
        // Created before the preset click because getDatafromSever reads the flat id and token
        // from it.
        sessionManager = new SessionManager(getActivity());

        // Runs setViewOnCLicks for the 7-day card, so the screen opens with the 7-day range
        // highlighted and its data loading.
        card_7days.performClick();
        return myView;
    }

    /**
     * One handler for every clickable view. The three preset cards clear any custom dates first,
     * so the request carries only the range code; a 30-day tap, for example, sends 30 with two
     * empty dates.
     */
    @OnClick(value = {R.id.fab_reports, R.id.img_zoom, R.id.card_24hours, R.id.card_7days, R.id.card_30days, R.id.card_custom})
    public void setViewOnCLicks(View view) {
        switch (view.getId()) {
            case R.id.card_24hours:
                sStartDate = "";
                sEndDate = "";

                iInput = 24;
                setTabSelection(24);
                getDatafromSever(iInput);
                break;
            case R.id.card_7days:
                sStartDate = "";
                sEndDate = "";

                iInput = 7;
                setTabSelection(7);
                getDatafromSever(iInput);
                break;
            case R.id.card_30days:
                sStartDate = "";
                sEndDate = "";

                iInput = 30;
                setTabSelection(30);
                getDatafromSever(iInput);
                break;
            case R.id.card_custom:
                // Only the range code changes here; the highlight and the request wait until
                // showEndDate has a valid pair of dates.
                iInput = 1;
                showStartDate();
                break;
            case R.id.fab_reports:
                // Demo logins, matched without regard to case, get a toast instead of the reports
                // screen, which otherwise opens with the extra "for" set to EnergyConsumption.
                if (sessionManager.getLoginBy().equalsIgnoreCase("Demo")) {
                    Toast.makeText(getActivity(), "Reports not available for demo users!", Toast.LENGTH_SHORT).show();
                } else
                    getActivity().startActivity(new Intent(getActivity(), ReportsActivity.class)
                            .putExtra("for", "EnergyConsumption"));
                break;
            case R.id.img_zoom:
                // Hands the zoom screen the current range code and dates plus the Data of the last
                // successful reply; sendEnergyData is null until such a reply arrives.
                Intent intent = new Intent(getActivity(), EnergyUserZoomActivity.class);
                intent.putExtra("input", iInput);
                intent.putExtra("sdate", sStartDate);
                intent.putExtra("edate", sEndDate);
                intent.putExtra("object", sendEnergyData);
                startActivity(intent);
                break;
        }
    }


    /**
     * Opens the first of two chained pickers: confirming stores the start date and opens the end
     * picker, while cancelling clears both dates and sends nothing.
     */
    public void showStartDate() {
        Calendar now = Calendar.getInstance();
        int iYear = now.get(Calendar.YEAR);
        LinearDatePickerDialog dialog = LinearDatePickerDialog.Builder.with(getActivity())
                .setYear(iYear)
                .setMinYear(2000)
                .setTextColor(getActivity().getResources().getColor(R.color.colorWhite))
                .setButtonCallback(new LinearDatePickerDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog, int year, int month, int day) {
                        Toast.makeText(getActivity(), year + " - " + month + " - " + day, Toast.LENGTH_SHORT).show();
                        // Months below 10 get a leading zero so the month always has two digits,
                        // e.g. month 3 gives "-03-" and month 11 gives "-11-"; the day is appended
                        // as it comes.
                        if (month >= 10)
                            sStartDate = year + "-" + month + "-" + day;
                        else
                            sStartDate = year + "-0" + month + "-" + day;
                        showEndDate();
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        sStartDate = "";
                        sEndDate = "";
                    }
                })
                .build();
        dialog.setTitle("Select Start Date");
        dialog.show();
    }

    /**
     * Second picker of the chain; on confirm it stores the end date, clears the preset highlights
     * and checks the range before any request is made.
     */
    public void showEndDate() {
        Calendar now = Calendar.getInstance();
        int iYear = now.get(Calendar.YEAR);
        LinearDatePickerDialog dialog = LinearDatePickerDialog.Builder.with(getActivity())
                .setYear(iYear)
                .setMinYear(2000)
                .setTextColor(getActivity().getResources().getColor(R.color.colorWhite))
                .setButtonCallback(new LinearDatePickerDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog, int year, int month, int day) {
                        Toast.makeText(getActivity(), year + " - " + month + " - " + day, Toast.LENGTH_SHORT).show();
                        if (month >= 10)
                            sEndDate = year + "-" + month + "-" + day;
                        else
                            sEndDate = year + "-0" + month + "-" + day;

                        // The three preset cards lose their highlight here even when the checks
                        // below then reject the range.
                        card_24hours.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        tv_24hours.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                        card_7days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        tv_7days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                        card_30days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        tv_30days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                        // CHECK FOR Dates and its validations
                        if (monthsBetweenDates(sStartDate, sEndDate) > 2) {
                            Toast.makeText(getActivity(), "Max 2 Months are allowed!", Toast.LENGTH_SHORT).show();
                        } else if (convertString2Date(sEndDate).before(convertString2Date(sStartDate))) {
                            Toast.makeText(getActivity(), "End date is before the start date!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only a range that passes both checks highlights the custom card and
                            // sends the request with code 1 and both dates.
                            card_custom.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                            tv_custom.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));

                            // getData from severs
                            getDatafromSever(iInput);
                        }
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        sStartDate = "";
                        sEndDate = "";
                    }
                })
                .build();
        dialog.setTitle("Select End Date");
        dialog.show();
    }


    /**
     * Highlights one preset card and resets the other three, the custom card included; codes other
     * than 24, 7 and 30 match no case and leave the cards as they are.
     */
    public void setTabSelection(int iSelection) {
        switch (iSelection) {

            case 24:
                card_24hours.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                tv_24hours.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));

                card_7days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_7days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_30days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_30days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_custom.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_custom.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                break;

            case 7:
                card_24hours.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_24hours.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_7days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                tv_7days.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));

                card_30days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_30days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_custom.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_custom.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                break;

            case 30:
                card_24hours.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_24hours.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_7days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_7days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));

                card_30days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                tv_30days.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));

                card_custom.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                tv_custom.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                break;

        }
    }


    /**
     * Replaces whatever chart is in frame_energy with a new StackedBarFragment built from the
     * current lists; commitAllowingStateLoss lets the swap go through even when the reply arrives
     * after the activity state was saved.
     */
    public void loadEnergyStackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_energy, new StackedBarFragment(listArgs, listData1, listData2));
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Data of the last successful reply, kept only for the zoom screen.
     */
    Data sendEnergyData;

    /**
     * Shows the progress indicator, builds a client for the current address and sends the flat id,
     * range code and both dates with the session token as a bearer header. The reply arrives
     * asynchronously on the callback, which hides the indicator on every path, and updates
     * counters, lists and chart only after a success status.
     */
    public void getDatafromSever(int iSelection) {
        Utility.showProgress(getActivity());
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);

        TrendUserInput input = new TrendUserInput(sessionManager.getFlatId(), iSelection, sStartDate, sEndDate);
        Call<EnergyDashboardOutput> call = apiService.GetEnergyDashboardDetails(input, "Bearer " + sessionManager.getAuthToken());

        call.enqueue(new Callback<EnergyDashboardOutput>() {
            @Override
            public void onResponse(Call<EnergyDashboardOutput> call, Response<EnergyDashboardOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                if (response.body() != null) {
                    // A body whose status is anything other than success, compared without regard
                    // to case, only shows a toast and leaves the counters and chart as they were.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        Utility.hideProgress();
                        sendEnergyData = response.body().getData();

                        // Each total is split at the dot of its text form; e.g. 1234.56 gives the
                        // parts 1234 and 56, so the counter animates from 0 to 1234 over 500 ms
                        // and the decimal view shows .56.
                        String[] strings = response.body().getData().getTotalEB().toString().split("\\.");
                        tv_eb_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(strings[0]));
                        tv_eb_value_decimal.setText("." + strings[1]);

                        // Exactly the first four digital inputs are shown, each with its name, an
                        // animated whole part and its decimal part, split the same way as the EB
                        // total.
                        tv_digital1.setText(response.body().getData().getDigitalInputs().get(0).getName());
                        String[] stringDigital1 = response.body().getData().getDigitalInputs().get(0).getTotalValue().toString().split("\\.");
                        tv_digital_value1.setAnimationDuration(500).countAnimation(0, Integer.parseInt(stringDigital1[0]));
                        tv_digital_value1_decimal.setText("." + stringDigital1[1]);


                        tv_digital2.setText(response.body().getData().getDigitalInputs().get(1).getName());
                        String[] stringDigital2 = response.body().getData().getDigitalInputs().get(1).getTotalValue().toString().split("\\.");
                        tv_digital_value2.setAnimationDuration(500).countAnimation(0, Integer.parseInt(stringDigital2[0]));
                        tv_digital_value2_decimal.setText("." + stringDigital2[1]);


                        tv_digital3.setText(response.body().getData().getDigitalInputs().get(2).getName());
                        String[] stringDigital3 = response.body().getData().getDigitalInputs().get(2).getTotalValue().toString().split("\\.");
                        tv_digital_value3.setAnimationDuration(500).countAnimation(0, Integer.parseInt(stringDigital3[0]));
                        tv_digital_value3_decimal.setText("." + stringDigital3[1]);


                        tv_digital4.setText(response.body().getData().getDigitalInputs().get(3).getName());
                        String[] stringDigital4 = response.body().getData().getDigitalInputs().get(3).getTotalValue().toString().split("\\.");
                        tv_digital_value4.setAnimationDuration(500).countAnimation(0, Integer.parseInt(stringDigital4[0]));
                        tv_digital_value4_decimal.setText("." + stringDigital4[1]);

                        // New lists on every reply, so the lists handed to an earlier chart are
                        // neither cleared nor appended to.
                        listArgs = new ArrayList<>();
                        listData1 = new ArrayList<>();
                        listData2 = new ArrayList<>();

                        // For 30 days and custom ranges only every third axis label is shown
                        for (int iCount = 0; iCount < response.body().getData().getEnergy().size(); iCount++) {

                            // E.g. seven entries give the labels first, -, -, fourth, -, -,
                            // seventh; codes other than 30 and 1 keep every label.
                            if (iSelection == 30) {
                                if (iCount % 3 == 0) {
                                    listArgs.add(response.body().getData().getEnergy().get(iCount).getAxis());
                                } else
                                    listArgs.add("-");
                            } else if (iSelection == 1) {
                                if (iCount % 3 == 0) {
                                    listArgs.add(response.body().getData().getEnergy().get(iCount).getAxis());
                                } else listArgs.add("-");
                            } else
                                listArgs.add(response.body().getData().getEnergy().get(iCount).getAxis());

                            // EB and DG values are added for every entry regardless of label
                            // thinning, so all three lists end with the same length.
                            listData1.add(response.body().getData().getEnergy().get(iCount).getValue().getEB());
                            listData2.add(response.body().getData().getEnergy().get(iCount).getValue().getDG());
                        }

                        loadEnergyStackFragment();

                    } else {
                        Utility.hideProgress();
                        Toast.makeText(getActivity(), "Energy Data Not Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body, as Retrofit gives for an unsuccessful reply, leads to reading
                    // the error body as JSON and showing its Message; any failure while reading or
                    // parsing it falls back to the unauthorized toast.
                    Utility.hideProgress();

                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String sMessage = jObjError.getString("Message");
                        Toast.makeText(getActivity(), "" + sMessage, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EnergyDashboardOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // Network or conversion failures reach here and only show a connection toast;
                // counters and chart keep their previous values.
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Counts calendar months between two year-month-day texts, adding one when the end day is not
     * before the start day. E.g. start on day 15 of month 1 and end on day 20 of month 3 of the
     * same year: day difference 5, so diffMonth is 1, plus 2 months gives 3, which showEndDate
     * rejects. Equal dates give 1.
     */
    public int monthsBetweenDates(String startDate, String endDate) {
        Date start = convertString2Date(startDate);
        Date end = convertString2Date(endDate);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        int diffMonth;
        // The end day falls before the start day; e.g. start day 20 and end day 10 in a 31-day end
        // month give 10 + 31 - 20 = 21, so diffMonth is 0 and months 1 to 3 count as 2.
        if (endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH) < 0) {
            int maxDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int difference = endCalendar.get(Calendar.DAY_OF_MONTH) + maxDay -
                    startCalendar.get(Calendar.DAY_OF_MONTH);
            diffMonth = difference > 0 ? 0 : -1;
        } else diffMonth = 1;
        // Year differences add 12 months each, so a range crossing a year end still counts
        // correctly, e.g. month 12 to month 1 of the next year gives -11 + 12 plus diffMonth.
        return (diffMonth + (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH))
                + (12 * diffYear));
    }


    /**
     * Parses year-month-day text with a new formatter on each call; text that does not match is
     * reported through a printed stack trace and yields null.
     */
    public Date convertString2Date(String sDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(sDate);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Y-axis label formatter that shows a value in millions with no decimals; e.g. 3,400,000
     * becomes 3, and DecimalFormat's default half-even rounding turns 2,500,000 into 2.
     */
    private static class AxisYLabelTextFormatter implements AxisLabelTextFormatter {
        private DecimalFormat decimalFormat = new DecimalFormat("#");

        @Override
        public String format(Object value) {
            return decimalFormat.format((double) value / 1000000);
        }
    }

    /**
     * Chart fragment that turns the EB and DG lists into stacked bar series and moves the legend
     * to suit the screen orientation.
     */
    public static class StackedBarFragment extends BarFragmentBase {

        /**
         * Static, so every instance reads the data of the most recently constructed instance.
         */
        private static PopulationData data;

        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public StackedBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        public StackedBarFragment(List<String> listArgs, List<Double> listData1, List<Double> listData2) {
            // Overwrites the shared holder, which means the no-argument constructor replaces it
            // with empty lists.
            data = new PopulationData(listArgs, listData1, listData2);
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }


        @Override
        void configureSeries(Chart chart) {

            // One stacked series per index below half of getCategoryCount, each named and fed by
            // its own category's data; the hint pattern shows the argument, the series name and
            // the value with thousands grouping.
            for (int i = 0; i < data.getCategoryCount() / 2; i++) {
                StackedBarSeries series = new StackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);


                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }

            //Here passing y value name like EB, DG etc

            chart.getAxisY().setTitle(new AxisTitle("EB"));
            // The axis title set just above and this legend call rely on the Y axis and legend
            // that BarFragmentBase.configureContent creates before it calls this method.
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);
            chart.animate();

            ChartStyle style = new ChartStyle();
            // Palette colours are taken in series order, so the first series is drawn green and
            // the second white.
            style.setPalette(new int[]{Color.GREEN, Color.WHITE});

            chart.setStyle(style);

        }

        @Override
        void onCreateFragmentView(View rootView) {
            // Runs on every view creation, not only the first, so the legend follows the current
            // orientation after a rotation: top right in landscape, centered below the chart
            // otherwise.
            super.onCreateFragmentView(rootView);
            Chart chart = rootView.findViewById(R.id.chart);

            int orientation = getResources().getConfiguration().orientation;

            chart.getLegend().setHorizontalPosition(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT : LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP : LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }


    /**
     * Sets up the parts common to the bar charts and leaves the title text and the series to
     * subclasses.
     */
    public static abstract class BarFragmentBase extends ChildFragmentBase {
        /**
         * Fills the title, then gives the chart a loading drawable, a numeric Y axis that keeps
         * the zero level visible, a legend and a tooltip hint.
         */
        @Override
        void configureContent(View rootView) {
            ((TextView) rootView.findViewById(R.id.detail_title_text_view)).setText(getModuleTitle());
            Chart chart = rootView.findViewById(R.id.chart);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());
            chart.getAxisY().setAlwaysShowZeroLevel(true);

            chart.setLegend(new Legend());
            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);


            // Called last, so subclasses can use the axis, legend and hint set just above.
            configureSeries(chart);
        }

        abstract void configureSeries(Chart chart);


        /**
         * The layout must contain detail_title_text_view and chart, since configureContent looks
         * both up by id.
         */
        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        abstract String getModuleTitle();
    }


    /**
     * Base for the chart fragments that inflates the layout given by a subclass and configures it
     * once per instance.
     */
    public static abstract class ChildFragmentBase extends DXDemoFragment {

        private View rootView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is inflated and configured only on the first call; later calls reuse the
            // cached view and rerun only onCreateFragmentView.
            if (rootView == null) {
                rootView = inflater.inflate(getFragmentContentLayoutID(), container, false);
                configureContent(rootView);
            }
            onCreateFragmentView(rootView);
            return rootView;
        }

        abstract int getFragmentContentLayoutID();


        /**
         * Empty hook for adjustments made on every view creation; StackedBarFragment overrides it
         * to place the legend.
         */
        void onCreateFragmentView(View rootView) {

        }

        abstract void configureContent(View rootView);

    }


}
