/*
 * Shows a user's energy or resource trend as a bar chart for a chosen time range, and rebuilds the
 * chart after each server reply. A range card or the custom date dialogs set iInputSelection and
 * the date strings. One of two Retrofit requests then posts them with the session's user, flat and
 * token, and its callback copies the reply into parallel label and value lists before swapping a
 * chart fragment into the frame through the child fragment manager. The static sShown picks which
 * request runs and which title the chart shows, and the zoom icon hands the current state to
 * another activity. The nested chart fragments build their chart once per view: ChildFragmentBase
 * inflates and calls configureContent, BarFragmentBase sets the shared chart parts and calls
 * configureSeries, and the two concrete classes add their own series.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devexpress.dxcharts.AxisLabel;
import com.devexpress.dxcharts.AxisLabelTextFormatter;
import com.devexpress.dxcharts.AxisTitle;
import com.devexpress.dxcharts.BarSeries;
import com.devexpress.dxcharts.Chart;
import com.devexpress.dxcharts.ChartStyle;
import com.devexpress.dxcharts.Hint;
import com.devexpress.dxcharts.Legend;
import com.devexpress.dxcharts.LegendHorizontalPosition;
import com.devexpress.dxcharts.LegendOrientation;
import com.devexpress.dxcharts.LegendVerticalPosition;
import com.devexpress.dxcharts.NumericAxisY;
import com.devexpress.dxcharts.SeriesHintOptions;
import com.devexpress.dxcharts.TooltipHintBehavior;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.TrendingUserZoomActivity;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.QualitativeArraySeriesDataAdapter;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.Data;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.TrendingResourcesOutput;
import com.gartedex.elnet.ppslite.pps.models.trendinguser_data.EnergySummaryData;
import com.gartedex.elnet.ppslite.pps.models.trendinguser_data.ResourcesSummaryData;
import com.gartedex.elnet.ppslite.utilities.LoadingDrawable;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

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

/**
 * Holds the selection state that every request reads: range code, custom dates and shown mode. It
 * also holds the last reply's lists, which the chart and the zoom screen read. These lists are
 * replaced on each successful reply and are left as they were when a request fails.
 */
public class TrendingUserFragment extends Fragment {
    //region DATA MEMBERS

    //region BUTTERKNIFE BINDINGS

    @BindView(R.id.card_24hours)
    CardView card_24hours;
    @BindView(R.id.tv_24hours) TextView tv_24hours;
    @BindView(R.id.card_7days) CardView card_7days;
    @BindView(R.id.tv_7days) TextView tv_7days;
    @BindView(R.id.card_30days) CardView card_30days;
    @BindView(R.id.tv_30days) TextView tv_30days;
    @BindView(R.id.card_custom) CardView card_custom;
    @BindView(R.id.tv_custom) TextView tv_custom;
    @BindView(R.id.rbtn_energy) RadioButton rbtn_energy;
    @BindView(R.id.rbtn_resources) RadioButton rbtn_resources;
    @BindView(R.id.img_zoom) ImageView img_zoom;

    //endregion

    SessionManager sessionManager;
    APIService apiService;
    /**
     * Static, so it is shared by all instances of this fragment, read by the nested
     * BarFragmentBase, and kept when the fragment is re-created in the same process. Any value
     * other than "Energy" (case ignored) takes the resources path.
     */
    static String sShown = "Energy";
    /**
     * Rebuilt on each successful reply. listArgs holds one axis label per returned point, and each
     * listDI list holds one value per point at the same index. The energy path fills only listDI1
     * and listDI2, so listDI3 and listDI4 keep what a resources reply last put there.
     */
    List<String> listCategoryNames;
    List<String> listArgs;
    List<Double> listDI1, listDI2, listDI3, listDI4;
    /**
     * Data object of the last successful reply of either kind, passed to the zoom screen as the
     * "object" extra; null until a reply succeeds.
     */
    Data sendEnergyRscData;

    /**
     * Non-empty only after the custom date dialogs set them; every request sends both strings as
     * they are.
     */
    String sStartDate = "", sEndDate = "";
    /**
     * Range code sent to the server: 24, 7 or 30 for the fixed cards and 1 for a custom range.
     */
    int iInputSelection = 7;

    //endregion

    //region OVERRIDE METHODS

    //region LIFE CYCLE METHOD

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tending_user, null);
        ButterKnife.bind(this, view);
        Utility.updateTitleBar(getActivity(), "PPS - Trending");
        Utility.CURRENT_FRAGMENT = "TRENDING";
        // The session manager must exist before initViewLoad, because its request reads the user
        // ID, flat ID and auth token from it.
        sessionManager = new SessionManager(getActivity());
        initViewLoad();
        return view;
    }

    //endregion

    //endregion

    //region METHODS

    //region INIT METHOD

    public void initViewLoad(){
        // Every new view starts on the 7-day range with no custom dates, while sShown keeps the
        // last mode shown.
        iInputSelection = 7;
        sStartDate = "";
        sEndDate = "";
        setTabSelection(iInputSelection );
        callingPorperServerTabs();
    }

    //endregion

    //region BUTTERKNIFE CLICK METHOD
    @OnClick({R.id.card_24hours, R.id.card_7days, R.id.card_30days, R.id.card_custom, R.id.rbtn_energy, R.id.rbtn_resources, R.id.img_zoom})
    public void setViewOnCLicks(View view){
        // Each fixed range card clears the custom dates before highlighting and requesting. The
        // custom card only opens the start-date dialog; the request runs later from the end-date
        // dialog, once both dates pass its checks.
        switch (view.getId()){
            case R.id.card_24hours:
                iInputSelection = 24;
                sStartDate = "";
                sEndDate = "";
                setTabSelection(iInputSelection );
                callingPorperServerTabs();
                break;

            case R.id.card_7days:
                iInputSelection = 7;
                sStartDate = "";
                sEndDate = "";
                setTabSelection(iInputSelection );
                callingPorperServerTabs();
                break;

            case R.id.card_30days:
                iInputSelection = 30;
                sStartDate = "";
                sEndDate = "";
                setTabSelection(iInputSelection );
                callingPorperServerTabs();
                break;

            case R.id.card_custom:
                iInputSelection = 1;
                showStartDate();
                break;

            case R.id.rbtn_energy:
                sShown = "Energy";
                rbtn_energy.setChecked(true);
                rbtn_resources.setChecked(false);
                // Switching mode keeps the current range and dates, so a custom range is requested
                // again in the new mode.
                getEnergyDataFromServer(iInputSelection);
                break;

            case R.id.rbtn_resources:
                sShown = "Resource";
                rbtn_energy.setChecked(false);
                rbtn_resources.setChecked(true);
                getResourcesFromServer(iInputSelection);
                break;

            case R.id.img_zoom:
                // The zoom screen gets the same state a new request would need, plus the last
                // reply. listCategoryNames is only ever created as an ArrayList by the reply
                // handlers, which the cast relies on, and it is null if no reply has succeeded
                // yet.
                Intent intent =  new Intent(getActivity(), TrendingUserZoomActivity.class);
                intent.putExtra("show", sShown);
                intent.putExtra("input", iInputSelection);
                intent.putExtra("sdate", sStartDate);
                intent.putExtra("edate", sEndDate);
                intent.putStringArrayListExtra("categoryname", (ArrayList<String>) listCategoryNames);
                intent.putExtra("object", sendEnergyRscData);
                startActivity(intent);
                break;
        }
    }

    //endregion

    //region SHOW START DATE AND END DATE METHOD
    public void showStartDate() {
        // The picker opens on the current year, with 2000 as its lowest year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        LinearDatePickerDialog dialog = LinearDatePickerDialog.Builder.with(getActivity())
                .setYear(year)
                .setMinYear(2000)
                .setTextColor(getActivity().getResources().getColor(R.color.colorWhite))
                .setButtonCallback(new LinearDatePickerDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog, int year, int month, int day) {
                        Toast.makeText(getActivity(), year + " - " + month + " - " + day, Toast.LENGTH_SHORT).show();
                        // Only the month gets a leading zero: month 4 becomes "04" and month 11
                        // stays "11", while the day is written as the picker gives it.
                        if(month>=10){
                            sStartDate = "" + year + "-" + month  + "-" + day;
                        }else{
                            sStartDate = "" + year + "-0" + month  + "-" + day;
                        }
                        // The end-date dialog opens only after a start date is accepted;
                        // cancelling either dialog clears both dates.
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

    public void showEndDate() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        LinearDatePickerDialog dialog = LinearDatePickerDialog.Builder.with(getActivity())
                .setYear(year)
                .setMinYear(2000)
                .setTextColor(getActivity().getResources().getColor(R.color.colorWhite))
                .setButtonCallback(new LinearDatePickerDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog, int year, int month, int day) {
                        Toast.makeText(getActivity(), year + " - " + month + " - " + day, Toast.LENGTH_SHORT).show();
                        if(month>=10){
                            sEndDate = "" + year + "-" + month  + "-" + day;
                        }else{
                            sEndDate = "" + year + "-0" + month  + "-" + day;
                        }
                        // The span check runs before the order check. monthsBetweenDates adds 1
                        // when the end day is on or after the start day, so an end exactly two
                        // months after the start, on the same day of the month, gives 3 and is
                        // rejected.
                        int monthsCount = monthsBetweenDates(sStartDate, sEndDate);
                        if(monthsCount > 2){
                            Toast.makeText(getActivity(), "Max 2 Months are allowed!", Toast.LENGTH_SHORT).show();
                        }else if(convertString2Date(sEndDate).before(convertString2Date(sStartDate))){
                            Toast.makeText(getActivity(), "End date is before the start date!", Toast.LENGTH_SHORT).show();
                        }else {
                            // setTabSelection has no highlighting for code 1, so the custom card
                            // is highlighted here, only after both dates are valid. A rejected
                            // range leaves the previous highlight in place.
                            card_24hours.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                            tv_24hours.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                            card_7days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                            tv_7days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                            card_30days.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                            tv_30days.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                            card_custom.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                            tv_custom.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                            // Uses the Others variant because the Tabs variant would clear the
                            // dates just chosen.
                            callingPorperServerOthers();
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

    //endregion

    //region CALLING PROPER SERVER METHODS
    public void callingPorperServerTabs(){
        // Clears the custom dates again so a fixed range never sends dates left over from an
        // earlier custom pick, then syncs the radio buttons to sShown before requesting.
        sStartDate = "";
        sEndDate = "";
        if (sShown.equalsIgnoreCase("Energy")) {
            rbtn_energy.setChecked(true);
            rbtn_resources.setChecked(false);
            getEnergyDataFromServer(iInputSelection);
        } else {
            rbtn_energy.setChecked(false);
            rbtn_resources.setChecked(true);
            getResourcesFromServer(iInputSelection);
        }
    }

    /**
     * Same routing as callingPorperServerTabs, but keeps sStartDate and sEndDate for the custom
     * range.
     */
    public void callingPorperServerOthers(){
        if (sShown.equalsIgnoreCase("Energy")) {
            rbtn_energy.setChecked(true);
            rbtn_resources.setChecked(false);
            getEnergyDataFromServer(iInputSelection);
        } else {
            rbtn_energy.setChecked(false);
            rbtn_resources.setChecked(true);
            getResourcesFromServer(iInputSelection);
        }
    }

    //endregion

    //region TAB SELECTION METHOD

    public void setTabSelection(int iInputSelection){
        // Highlights the card for 24, 7 or 30 and turns the others white with black text; 1 and
        // any other code leave the colours unchanged.
        switch (iInputSelection){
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

            case 1:
                break;
        }
    }

    //endregion

    //region GET RESOURCES TRENDING DATA FROM SERVER
    public void getResourcesFromServer(int iInputSelection) {
        // The progress indicator shown here is closed on every path of both callbacks.
        Utility.showProgress(getActivity());
        // A new service is built for each request from the address Utility reports at that moment,
        // so a changed address takes effect on the next request.
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);
        // The fourth argument is 2 here and 1 in the energy request. Together with the range code,
        // dates and session IDs it forms the posted body, and the token goes in a Bearer header.
        TrendUserInput postObj = new TrendUserInput(sessionManager.getUserID(), sessionManager.getFlatId(), iInputSelection, 2, sStartDate, sEndDate);
        Call<TrendingResourcesOutput> call = apiService.GetEnergyResourcesValues(postObj, "Bearer " + sessionManager.getAuthToken());
        call.enqueue(new Callback<TrendingResourcesOutput>() {
            @Override
            public void onResponse(Call<TrendingResourcesOutput> call, Response<TrendingResourcesOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                if (response.body() != null) {
                    // A body whose status is anything other than "success" (case ignored) shows a
                    // message and leaves the previous chart and lists in place.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();
                        sendEnergyRscData = response.body().getData();
                        //Categories
                        int iDigitalInputCount = response.body().getData().getDigitalInputs().size();
                        listCategoryNames = new ArrayList<>();
                        for (int iCategoryCount = 0; iCategoryCount < iDigitalInputCount; iCategoryCount++) {
                            listCategoryNames.add(response.body().getData().getDigitalInputs().get(iCategoryCount).getName());
                        }
                        //Time Axis
                        listArgs = new ArrayList<>();
                        //DI -> Resources
                        listDI1 = new ArrayList<>();
                        listDI2 = new ArrayList<>();
                        listDI3 = new ArrayList<>();
                        listDI4 = new ArrayList<>();
                        // Each point adds one label and one value to each of the four value lists,
                        // which keeps all five lists the same length and aligned by index.
                        for (int i = 0; i < response.body().getData().getResources().size(); i++) {
                            // thin out axis labels for the longer ranges
                            if (TrendingUserFragment.this.iInputSelection == 30) {
                                if (i % 3 == 0) {
                                    listArgs.add(response.body().getData().getResources().get(i).getAxis());
                                } else {
                                    listArgs.add("-");
                                }
                            } else if (TrendingUserFragment.this.iInputSelection == 1) {
                                if (i % 4 == 0) {
                                    listArgs.add(response.body().getData().getResources().get(i).getAxis());
                                } else {
                                    listArgs.add("-");
                                }
                            } else {
                                listArgs.add(response.body().getData().getResources().get(i).getAxis());
                            }
                            listDI1.add(response.body().getData().getResources().get(i).getValue().getDI1());
                            listDI2.add(response.body().getData().getResources().get(i).getValue().getDI2());
                            listDI3.add(response.body().getData().getResources().get(i).getValue().getDI3());
                            listDI4.add(response.body().getData().getResources().get(i).getValue().getDI4());
                        }
                        // Replaces whatever chart is in the frame with a new one built from these
                        // lists.
                        loadTrendingGraphResourceFragment();
                    } else {
                        Utility.hideProgress();
                        Toast.makeText(getActivity(), "Trending Data Not Available" , Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unsuccessful HTTP replies have no body. The error body is read as JSON and
                    // its "Message" field is shown; any failure along the way, such as non-JSON
                    // text or a missing field, falls back to the login message.
                    Utility.hideProgress();
                    try {
                        String sError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(sError);
                        String sMsg = jsonObject.getString("Message");
                        Toast.makeText(getActivity(), "" + sMsg, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrendingResourcesOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!" , Toast.LENGTH_SHORT).show();
            }
        });
    }

    //endregion

    //region GET ENERGY TRENDING DATA FROM SERVER

    public void getEnergyDataFromServer(int iInputSelection) {
        // Mirrors getResourcesFromServer with 1 as the fourth argument, two fixed series names and
        // only DI1 and DI2 per point.
        Utility.showProgress(getActivity());
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);
        TrendUserInput postObj = new TrendUserInput(sessionManager.getUserID(), sessionManager.getFlatId(), iInputSelection, 1, sStartDate, sEndDate);
        Call<TrendingResourcesOutput> call = apiService.GetEnergyResourcesValues(postObj, "Bearer " + sessionManager.getAuthToken());
        call.enqueue(new Callback<TrendingResourcesOutput>() {
            @Override
            public void onResponse(Call<TrendingResourcesOutput> call, Response<TrendingResourcesOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();
                        sendEnergyRscData = response.body().getData();
                        listCategoryNames = new ArrayList<>();
                        // The series names come from here, not from the reply: "EB" and a single
                        // space.
                        listCategoryNames.add("EB");
                        listCategoryNames.add(" ");
                        //Time Axis
                        listArgs = new ArrayList<>();
                        //DI -> Resources
                        listDI1 = new ArrayList<>();
                        listDI2 = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().getResources().size(); i++) {
                            // thin out axis labels for the longer ranges
                            if (TrendingUserFragment.this.iInputSelection == 30) {
                                if (i % 3 == 0) {
                                    listArgs.add(response.body().getData().getResources().get(i).getAxis());
                                } else {
                                    listArgs.add("-");
                                }
                            } else if (TrendingUserFragment.this.iInputSelection == 1) {
                                if (i % 4 == 0) {
                                    listArgs.add(response.body().getData().getResources().get(i).getAxis());
                                } else {
                                    listArgs.add("-");
                                }
                            } else {
                                listArgs.add(response.body().getData().getResources().get(i).getAxis());
                            }
                            listDI1.add(response.body().getData().getResources().get(i).getValue().getDI1());
                            listDI2.add(response.body().getData().getResources().get(i).getValue().getDI2());
                        }
                        loadTrendingGraphEnergyFragment();
                    } else {
                        Utility.hideProgress();
                        Toast.makeText(getActivity(), "No Live Updates Available!" , Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgress();
                    try {
                        String sError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(sError);
                        String sMsg = jsonObject.getString("Message");
                        Toast.makeText(getActivity(), "" + sMsg, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrendingResourcesOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!" , Toast.LENGTH_SHORT).show();
            }
        });
    }

    //endregion

    //region LOAD ENERGY AND RESOURCE FRAGMENTS INTO FRAME LAYOUT

    public void loadTrendingGraphResourceFragment() {
        // commitAllowingStateLoss lets the swap go through even when the reply arrives after the
        // host's state was saved, where a plain commit would throw. A swap made then may be lost
        // if that state is later restored.
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        mTransaction.replace(R.id.frame_trend, new ResourcesBarFragment(listCategoryNames, listArgs, listDI1, listDI2, listDI3, listDI4));
        mTransaction.commitAllowingStateLoss();
    }

    public void loadTrendingGraphEnergyFragment() {
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        // The energy chart takes only the two value lists this path fills.
        mTransaction.replace(R.id.frame_trend, new EnergyBarFragment(listCategoryNames, listArgs, listDI1, listDI2));
        mTransaction.commitAllowingStateLoss();
    }

    //endregion

    //region MONTH DIFFERENCE

    public int monthsBetweenDates(String sSDate, String sEDate) {
        // Both strings must parse, since convertString2Date returns null otherwise.
        Date startDate = convertString2Date(sSDate);
        Date endDate = convertString2Date(sEDate);
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        // Counts calendar months first, then adjusts by day: +1 when the end day is on or after
        // the start day, 0 when it is earlier but within the end month's length, and -1 otherwise.
        // Example: start day 15 and end day 10 two months later in a 31-day month give diffMonth
        // 2, diffDay -5, then 31 - 5 = 26 > 0, so the result is 2. Start day 10 and end day 20 one
        // month later give 1 + 1 = 2.
        int diffYear = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int diffMonth = diffYear * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int diffDay = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (diffDay < 0) {
            // The -1 case needs the start day to exceed the end day by at least the end month's
            // length. Example: start day 31 and end day 1 in a 28-day month give 28 - 30 = -2.
            int difference = end.getActualMaximum(Calendar.DAY_OF_MONTH) + (diffDay);
            if (difference > 0) {
                diffDay = 0;
            } else {
                diffDay = -1;
            }
        } else {
            diffDay = 1;
        }
        return diffMonth + diffDay;
    }

    public Date convertString2Date(String sDate) {
        // Parses the yyyy-MM-dd pattern, giving midnight of that day, so before() on two results
        // compares whole days and the same day is not before.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(sDate);
            System.out.println(date);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return date;
    }

    //endregion

    //endregion

    //region ENERGY AND RESOURCES BAR FRAGMENTS

    //region Energy Bar Fragment
    public static class EnergyBarFragment extends BarFragmentBase {
        /**
         * Static, so every instance reads the data of the most recently constructed
         * EnergyBarFragment, which the constructors write through this.
         */
        private static EnergySummaryData data;

        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public EnergyBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        public EnergyBarFragment(List<String> listCategoryNames, List<String> listArgs, List<Double> listDI1, List<Double> listDI2) {
            this.data = new EnergySummaryData(listCategoryNames, listArgs, listDI1, listDI2);
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // One bar series per category, each fed the summary's values for that category through
            // QualitativeArraySeriesDataAdapter; its hint options are set after the series is
            // added to the chart.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BarSeries series = new BarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                // Tooltip text: the point's argument and series name, then the value in the #,###
                // pattern on a new line.
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }
            chart.getAxisY().setTitle(new AxisTitle("EB"));
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            chart.animate();
            ChartStyle mStyle = new ChartStyle();
            // Palette colours are applied to the series in order: green for the first, white for
            // the second.
            mStyle.setPalette(new int[]{Color.GREEN, Color.WHITE});
            chart.setStyle(mStyle);
        }
    }

    //endregion

    //region Resource Bar Fragment
    public static class ResourcesBarFragment extends BarFragmentBase {
        /**
         * Static like the energy field: every instance reads the data of the most recently
         * constructed ResourcesBarFragment.
         */
        private static ResourcesSummaryData data;

        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public ResourcesBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        public ResourcesBarFragment(List<String> listCategoryNames, List<String> listArgs, List<Double> listDI1, List<Double> listDI2, List<Double> listDI3, List<Double> listDI4) {
            this.data = new ResourcesSummaryData(listCategoryNames, listArgs, listDI1, listDI2, listDI3, listDI4);
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // Same series setup as the energy chart; here the count comes from
            // ResourcesSummaryData, which is built from the reply's digital-input names.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BarSeries series = new BarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }
            chart.getAxisY().setTitle(new AxisTitle("DI1, DI2, DI3, DI4"));
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            ChartStyle mStyle = new ChartStyle();
            // Four palette entries, one per series in order, each with 0x99 in the alpha byte so
            // all of them are partly transparent.
            mStyle.setPalette(new int[]{0x99FF0000, 0x9900FF00, 0x990000FF, 0x9903A9F4});
            chart.setStyle(mStyle);
        }
    }

    //endregion

    //region Bar fragment base
    public static abstract class BarFragmentBase extends ChildFragmentBase {

        /**
         * Not read by configureContent, which picks its title from sShown.
         */
        abstract String getModuleTitle();

        @Override
        int getFragmentContentLayoutID() {
            // Both charts share this layout, which must contain detail_title_text_view and chart.
            return R.layout.layout_module_base;
        }

        @Override
        void configureContent(View contentView) {
            // The title follows the outer static sShown at the moment the view is built, not the
            // data this fragment holds.
            if (sShown.equalsIgnoreCase("Energy")) {
                ((TextView) contentView.findViewById(R.id.detail_title_text_view)).setText("Energy Trend");
            } else {
                ((TextView) contentView.findViewById(R.id.detail_title_text_view)).setText("Resource Trend");
            }
            Chart chart = contentView.findViewById(R.id.chart);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));
            // The Y axis, legend and hint are replaced before configureSeries runs, so subclasses
            // style the objects set here; zero always stays on the Y axis.
            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());
            chart.getAxisY().setAlwaysShowZeroLevel(true);
            chart.setLegend(new Legend());
            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);
            chart.animate();

            // Series are added last, once the chart's axis and legend exist.
            configureSeries(chart);
        }

        abstract void configureSeries(Chart chart);
    }

    //endregion

    //region Child fragment base

    public static abstract class ChildFragmentBase extends DXDemoFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is inflated and configured once per instance and reused when the fragment's
            // view is created again; onCreateFragmentView runs on every call.
            if (rootView == null) {
                rootView = inflater.inflate(getFragmentContentLayoutID(), container, false);
                configureContent(rootView);
            }
            onCreateFragmentView(rootView);
            return rootView;
        }

        abstract int getFragmentContentLayoutID();

        abstract void configureContent(View contentView);

        /**
         * Hook with no default work, called on each onCreateView after the cached view is ready.
         */
        void onCreateFragmentView(View rootView) {
        }

        /**
         * Cached content view; null until the first onCreateView.
         */
        private View rootView;
    }

    //endregion

    //region Axis Y label formatter

    private static class AxisYLabelTextFormatter implements AxisLabelTextFormatter {
        /**
         * The "#" pattern prints no decimals and no grouping.
         */
        private DecimalFormat decimalFormat = new DecimalFormat("#");

        @Override
        public String format(Object value) {
            // Expects a boxed Double and shows it in millions: 3,400,000 becomes 3.4 and prints as
            // "3".
            return decimalFormat.format(((double) value) / 1000000);
        }
    }

    //endregion

    //endregion
}
