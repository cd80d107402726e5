/*
 * Shows the signed-in meter's recharge history in a list, fetched from the server either as a
 * recent list or for a month and year the user picks. onCreateView binds the views, creates the
 * session and starts the first fetch with iMonth -1 and iYear 0. getRCHistoryFromServer sends
 * those two fields and, when the reply arrives, replaces the list adapter and the total and
 * caption texts. The filter menu item opens OpenFilterDialog, whose proceed button overwrites
 * iMonth and iYear and fetches again, so these fields are the state shared by the dialog and the
 * request. The reports item opens ReportsActivity.
 */
package com.gartedex.elnet.ppslite.pps.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.ReportsActivity;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.RCHistoryAdapter;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RCHistoryUserInput;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RechargeHistory;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RechargeHistoryOutput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.github.clans.fab.FloatingActionMenu;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryFragment extends Fragment {


    @BindView(R.id.rcv_recharge_history)
    RecyclerView rcv_recharge_history;

    @BindView(R.id.tv_total_recharge)
    TextView tv_total_recharge;

    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;

    /**
     * Captions index this array 0 to 11 by iMonth, and its labels match the wheel entries in
     * OpenFilterDialog so that indexOf can find the selected month.
     */
    String[] sMonth = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

    @BindView(R.id.tv_result)
    TextView tv_result;

    /**
     * Rebuilt on every reply, so each new adapter gets a fresh list instead of an update to the
     * old one.
     */
    List<RechargeHistory> datumList;

    SessionManager sessionManager;
    APIService apiService;

    /**
     * iMonth is zero-based (0 is Jan) or -1 for the recent list, and iYear is a calendar year, or
     * 0 when iMonth is -1.
     */
    int iMonth, iYear;

    ArrayAdapter adapterYears;
    ArrayList<String> arrayYears;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_history, null);
        // Binding has to come before the scroll listener below, which uses rcv_recharge_history
        // and fab_menu.
        ButterKnife.bind(this, view);

        Utility.updateTitleBar(getActivity(), "PPS - Recharge History");
        Utility.CURRENT_FRAGMENT = "RECHARGE HISTORY";

        sessionManager = new SessionManager(getActivity());

        // Scrolling down (dy > 0) hides the floating menu and scrolling up shows it, while a dy of
        // 0 leaves it unchanged.
        rcv_recharge_history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (fab_menu.isShown()) {
                        fab_menu.setVisibility(View.GONE);
                    }
                } else if (dy < 0) {
                    if (!fab_menu.isShown()) {
                        fab_menu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        iMonth = Calendar.getInstance().get(Calendar.MONTH);
        iYear = Calendar.getInstance().get(Calendar.YEAR);

        // These override the calendar values read just above, so the first fetch asks for the
        // recent list, and the filter handler reads the calendar again when the dialog is first
        // opened.
        iMonth = -1; //default shows the recent recharge history
        iYear = 0;

        getRCHistoryFromServer();

        return view;
    }

    public void getRCHistoryFromServer() {
        Utility.showProgress(getActivity());

        // A client is built on every call from the address that Utility.getConnectivityAddress
        // returns, so a changed address takes effect on the next fetch.
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);

        RCHistoryUserInput userInput = new RCHistoryUserInput();
        userInput.setMeterID(sessionManager.getFlatId());
        // The server receives a one-based month: iMonth -1 is sent as 0 for the recent list, and
        // iMonth 2 (March) is sent as 3.
        userInput.setMonth(iMonth + 1);
        userInput.setYear(iYear);

        // The token is sent as a Bearer header, and Retrofit runs the callback later on the main
        // thread, after the progress indicator shown above has appeared.
        apiService.GetRCHistory(userInput,
                "Bearer " + sessionManager.getAuthToken()).enqueue(new Callback<RechargeHistoryOutput>() {
            @Override
            public void onResponse(Call<RechargeHistoryOutput> call, Response<RechargeHistoryOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // A null body means the HTTP status was not successful, and the last branch then
                // parses the error body instead.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();

                        tv_total_recharge.setText("Total Recharge : " + response.body().getData().getTotalRecharge());

                        // The -1 case has to be checked before indexing sMonth, which has no entry
                        // for it.
                        if (iMonth == -1)//show recent history
                            tv_result.setText("Recent Recharge List");
                        else
                            tv_result.setText("Results for : " + sMonth[iMonth] + ", " + iYear);

                        datumList = new ArrayList<>();
                        datumList.addAll(response.body().getData().getRechargeHistory());

                        RCHistoryAdapter rcHistoryAdapter = new RCHistoryAdapter(getActivity(), datumList);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rcv_recharge_history.setLayoutManager(layoutManager);

                        rcv_recharge_history.setAdapter(rcHistoryAdapter);

                        // The floating menu opens after each reply that rebuilds the list, which
                        // keeps the filter and reports items in reach.
                        fab_menu.open(true);

                    } else {
                        // Any status other than success counts as no data, and the list is emptied
                        // rather than left showing the previous entries.
                        if (iMonth == -1)
                            tv_result.setText("No Results Available");
                        else
                            tv_result.setText("No Results for : " + sMonth[iMonth] + ", " + iYear);
                        Utility.hideProgress();
                        Toast.makeText(getActivity(), "Recharge History not available!", Toast.LENGTH_SHORT).show();

                        datumList = new ArrayList<>();

                        RCHistoryAdapter rcHistoryAdapter = new RCHistoryAdapter(getActivity(), datumList);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rcv_recharge_history.setLayoutManager(layoutManager);

                        rcv_recharge_history.setAdapter(rcHistoryAdapter);

                        fab_menu.open(true);
                    }
                } else {
                    Utility.hideProgress();
                    try {
                        // Expects a JSON error body with a Message field; if reading or parsing
                        // fails or the field is missing, the catch shows the login prompt and
                        // leaves the list and captions as they were.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getString("Message");
                        tv_result.setText("No Results Available");
                        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();

                        datumList = new ArrayList<>();
                        RCHistoryAdapter historyAdapter = new RCHistoryAdapter(getActivity(), datumList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rcv_recharge_history.setLayoutManager(layoutManager);
                        rcv_recharge_history.setAdapter(historyAdapter);

                        fab_menu.open(true);

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargeHistoryOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // Network and conversion failures end here, and the list and captions keep
                // whatever the last successful reply set.
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.menu_item_filter, R.id.menu_item_reports})
    public void setViewOnClicks(View view) {
        // Both items close the floating menu before acting.
        switch (view.getId()) {
            case R.id.menu_item_filter:
                fab_menu.close(true);

                // When coming from the recent list, the dialog starts at the current month and
                // year, because OpenFilterDialog indexes sMonth with iMonth and -1 has no entry.
                if (iMonth == -1) {
                    iMonth = Calendar.getInstance().get(Calendar.MONTH);
                    iYear = Calendar.getInstance().get(Calendar.YEAR);
                }

                OpenFilterDialog();
                break;

            case R.id.menu_item_reports:
                fab_menu.close(true);

                Intent intent = new Intent(getActivity(), ReportsActivity.class);
                intent.putExtra("for", "RechargeHistory");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds and shows a month and year picker, and callers must set iMonth to a value from 0 to
     * 11 first because the initial selection indexes sMonth with it.
     */
    public void OpenFilterDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_rchistory_admin_filter);

        WindowManager.LayoutParams wlmp = dialog.getWindow()
                .getAttributes();
        wlmp.windowAnimations = R.style.DialogTheme;

        dialog.setCancelable(true);

        WheelView wv_month = dialog.findViewById(R.id.wv_month);
        WheelView wv_year = dialog.findViewById(R.id.wv_year);

        CardView card_proceed = dialog.findViewById(R.id.card_proceed);

        wv_month.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wv_month.setSkin(WheelView.Skin.Holo);

        // Uses the same labels in the same order as sMonth, so a wheel position equals the iMonth
        // index that the captions use.
        ArrayList MonthsList = new ArrayList();
        MonthsList.add("Jan");
        MonthsList.add("Feb");
        MonthsList.add("March");
        MonthsList.add("April");
        MonthsList.add("May");
        MonthsList.add("June");
        MonthsList.add("July");
        MonthsList.add("Aug");
        MonthsList.add("Sep");
        MonthsList.add("Oct");
        MonthsList.add("Nov");
        MonthsList.add("Dec");
        wv_month.setWheelData(MonthsList);

        wv_year.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wv_year.setSkin(WheelView.Skin.Holo);

        ArrayList arrayYears = new ArrayList();
        // This local variable shadows the field and counts down from the current year Y, giving
        // eleven entries (Y, then Y-1 down to Y-10), while the field is reached as
        // RechargeHistoryFragment.this.iYear.
        int iYear = Calendar.getInstance().get(Calendar.YEAR);
        arrayYears.add("" + iYear);
        for (int i = 0; i < 10; i++) {
            iYear--;
            arrayYears.add("" + iYear);
        }
        wv_year.setWheelData(arrayYears);

        wv_month.setSelection(MonthsList.indexOf(sMonth[iMonth]));
        // Preselects the year that was last requested, matched as text against the list entries.
        wv_year.setSelection(arrayYears.indexOf("" + RechargeHistoryFragment.this.iYear));

        card_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel positions map straight back, so position 0 is Jan and iMonth 0, and the
                // year is parsed from the string at the chosen position, so position 1 gives Y-1.
                iMonth = wv_month.getCurrentPosition();
                RechargeHistoryFragment.this.iYear = Integer.parseInt((String) arrayYears.get(wv_year.getCurrentPosition()));
                dialog.dismiss();
                // Fetches again with the new month and year, and getRCHistoryFromServer shows the
                // progress indicator again.
                getRCHistoryFromServer();
            }
        });

        dialog.show();

    }
}
