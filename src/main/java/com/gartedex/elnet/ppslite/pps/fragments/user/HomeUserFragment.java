/*
 * Runs the user's home screen: it shows meter balance and energy figures fetched from the server,
 * an auto-advancing image slider, and a power relay switch that asks before it changes.
 * onCreateView binds the views, builds the slider and its tick runnable, and fetches home data.
 * onResume starts a Timer whose thread posts that runnable to a main-thread Handler every 8000 ms,
 * and onPause or onDestroy cancel it. Every third tick fetches the data again unless a relay
 * change is in flight. A relay tap flips the display first, stops the timer and sends the new
 * state; on failure the display reverts, on success it re-syncs after a delay.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.fragments.RechargeHistoryFragment;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.SlidingImage_Adapter;
import com.gartedex.elnet.ppslite.pps.models.homedata.Data;
import com.gartedex.elnet.ppslite.pps.models.homedata.HomeDataInput;
import com.gartedex.elnet.ppslite.pps.models.homedata.HomeDataOutput;
import com.gartedex.elnet.ppslite.pps.models.newcomplaint.NewComplaintOutput;
import com.gartedex.elnet.ppslite.pps.models.poweronoff.PowerInput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeUserFragment extends Fragment {

    // Image slider state
    int currentPage = 0;
    /**
     * Tick counter for the periodic refresh. It starts at 1 and Update increments it before the %4
     * test, so the ticks go 2, 3, then 4, which fetches and resets it to 1: one fetch every third
     * tick, every 24 s at the 8000 ms period.
     */
    int iWait = 1;
    SlidingImage_Adapter slidingImage_adapter;
    /**
     * ButterKnife fills these in onCreateView. They point into the view most recently inflated,
     * which is rebuilt each time onCreateView runs for this instance.
     */
    @BindView(R.id.tv_power_status)
    TextView tv_power_status;
    @BindView(R.id.switch_power)
    SwitchCompat switch_power;
    @BindView(R.id.tv_rupee)
    CountAnimationTextView tv_rupee;
    @BindView(R.id.tv_rupee_decimal)
    TextView tv_rupee_decimal;
    @BindView(R.id.tv_today_eb)
    CountAnimationTextView tv_today_eb;
    @BindView(R.id.tv_today_eb_decimal)
    TextView tv_today_eb_decimal;
    @BindView(R.id.tv_monthly_eb)
    CountAnimationTextView tv_monthly_eb;
    @BindView(R.id.tv_eb_monthly_decimal)
    TextView tv_eb_monthly_decimal;
    @BindView(R.id.tv_today_dg)
    CountAnimationTextView tv_today_dg;
    @BindView(R.id.tv_today_dg_decimal)
    TextView tv_today_dg_decimal;
    @BindView(R.id.tv_today_eb_unit)
    TextView tv_today_eb_unit;
    @BindView(R.id.tv_today_dg_unit)
    TextView tv_today_dg_unit;
    @BindView(R.id.tv_monthly_eb_unit)
    TextView tv_monthly_eb_unit;
    @BindView(R.id.tv_monthly_dg_unit)
    TextView tv_monthly_dg_unit;
    @BindView(R.id.tv_monthly_dg)
    CountAnimationTextView tv_monthly_dg;
    @BindView(R.id.tv_dg_monthly_decimal)
    TextView tv_dg_monthly_decimal;
    @BindView(R.id.tv_current_status)
    TextView tv_current_status;
    @BindView(R.id.tv_welcome_name)
    TextView tv_welcome_name;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Last relay state shown, as the server spells it ("ON"/"OFF"). The empty start value differs
     * from any non-empty server value, so the first successful fetch always applies the relay
     * state. The fetch, the Yes button and revertRelayStatus all write it.
     */
    String sRelayStatus ="";
    /**
     * Rebuilt before each request from the current connectivity address.
     */
    APIService apiService;
    SessionManager sessionManager;
    /**
     * 1 means on, 0 means off. The Yes button flips it before the request, so updateRelayStatus
     * sends the target state, not the current one.
     */
    int iRelayStatus;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;

    /**
     * Cached values that loadMeterInfoDialog shows. They keep these defaults until the first
     * successful fetch.
     */
    String sMeterBalance ="0";
    String sUnitNumber = "";
    /**
     * Energy figures as the server's full strings, in whichever unit (kWh or kVAh) the last reply
     * chose.
     */
    String sTodayEB_C = "0.0",sTodayDG_C = "0.0",sMonthEB_C = "0.0", sMonthDG_C = "0.0";
    /**
     * Amounts from the reply with the session's currency type appended after a space.
     */
    String sTodayEB_D = "0.0",sTodayDG_D = "0.0",sMonthEB_D = "0.0", sMonthDG_D = "0.0";
    /**
     * True from the start of a relay request until it ends, or for 8000 ms after a success. While
     * it is true, an Update tick that would fetch shows a delay toast instead.
     */
    boolean isPowerLoaded = false;
    /**
     * Main-thread Handler and the slider/refresh runnable, both made in initTimer. Timer threads
     * post Update through this handler.
     */
    Handler handler;
    Runnable Update;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public HomeUserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_userhome, null);
        // Binding must come before any use of the bound views below, including the welcome text.
        ButterKnife.bind(this,rootView);
        Utility.updateTitleBar(getActivity(), "ElNetPPS v1.5");
        Utility.CURRENT_FRAGMENT = "HOME";
        sessionManager = new SessionManager(getActivity());
        tv_welcome_name.setText("Welcome " + sessionManager.getUserName() + "...");
        // If pager setup or the request build throws, the exception is printed and the view is
        // still returned, so the screen shows its default values.
        try{
            initPager();
            getHomeDataFromServer();
        }catch (Exception e){
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Keeps one page on each side of the current one alive, then attaches the indicator and
     * prepares the timer runnable.
     */
    protected void initPager(){
        slidingImage_adapter = new SlidingImage_Adapter(getActivity());
        //set initialization of Home slider
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(slidingImage_adapter);
        initIndicator();
    }

    protected void initIndicator(){
        // Runs after the adapter is set, so the indicator follows pages the pager already has.
        indicator.setViewPager(pager);
        initTimer();
    }

    /**
     * Only prepares Update. Scheduling happens in onResume and restartSwipeTimer.
     */
    protected void initTimer(){
        // onCreateView can run again on the same instance, for example on return from a
        // back-stacked replace. This clears any timer and pending Update left from the previous
        // view.
        if(swipeTimer !=null){
            swipeTimer.cancel();
        }
        if(handler != null) {
            handler.removeCallbacks(Update);
        }
        // A no-argument Handler uses the calling thread's Looper. That is the main thread here, so
        // Update can touch views.
        handler = new Handler();
        Update = new Runnable() {
            public void run() {
                // Wraps the page index. With NUM_PAGES 3 the pages go 0, 1, 2; on the fourth tick
                // currentPage is 3, resets to 0, and page 0 shows again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment: shows currentPage, then advances it for the next tick.
                pager.setCurrentItem(currentPage++, true);
                iWait++;
                if(iWait%4==0)
                {
                    iWait=1;
                    try{
                        // A fetch during a relay change could call updatePowerOnOff with the
                        // server's old state and undo the switch the tap just set.
                        if(isPowerLoaded==false) {
                            getHomeDataFromServer();
                        }else{
                            Toast.makeText(getActivity(),"Meter Details update delayed...",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        tv_welcome_name.setText("Welcome " + sessionManager.getUserName() + "...");
        // A cancelled java.util.Timer cannot schedule again, so each resume needs a new one. The
        // first tick comes 8000 ms after resume.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so it only hands Update to the
                // main-thread handler.
                handler.post(Update);
            }
        }, 8000, 8000);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(swipeTimer !=null){
            swipeTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the slider and the periodic fetch while the screen is not in front. onResume
        // starts a fresh timer.
        if(swipeTimer !=null){
            swipeTimer.cancel();
        }
    }

    /**
     * Wrap bound for currentPage in Update.
     */
    int NUM_PAGES = 3;
    Timer swipeTimer;

    /**
     * linear_analysis and linear_billsgoals are bound here but reach the default case and do
     * nothing.
     */
    @OnClick({R.id.btn_power_switch, R.id.img_meter_info, R.id.linear_complaints, R.id.linear_dashboard, R.id.linear_liveupdates,
    R.id.linear_rchistory, R.id.linear_recharge, R.id.linear_spends, R.id.linear_trends, R.id.linear_analysis, R.id.linear_billsgoals})
    public void setViewOnClicks(View view){
    // The MainActivity casts require the host activity to be MainActivity; any other host throws
    // ClassCastException here.
    switch(view.getId()){
        case R.id.btn_power_switch:
            powerButtonTap();
            break;
        case R.id.img_meter_info:
            loadMeterInfoDialog();
            break;
        case R.id.linear_complaints:
            ((MainActivity) getActivity()).setBottomMenuClickFromFragment("COMPLAINTS");
            break;
        case R.id.linear_dashboard:
            ((MainActivity) getActivity()).setBottomMenuClickFromFragment("DASHBOARD");
            break;
        case R.id.linear_liveupdates:
            ((MainActivity) getActivity()).setBottomMenuClickFromFragment("LIVEUPDATE");
            break;
        case R.id.linear_rchistory:
            loadRechargeHistoryFragment();
            break;
        case R.id.linear_recharge:
            ((MainActivity) getActivity()).setBottomMenuClickFromFragment("RECHARGE");
            break;
        case R.id.linear_spends:
            Toast.makeText(getActivity(),"Coming Soon!",Toast.LENGTH_SHORT).show();
            break;
        case R.id.linear_trends:
            loadTrendingEnergyFragment();
            break;
        default :
            return;
    }
    }

    /**
     * The dialog's text depends on iRelayStatus: 0 asks to power on, anything else asks to power
     * off. Nothing changes unless the user presses Yes.
     */
    public void powerButtonTap(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        // set title
        if(iRelayStatus==0) {
            alertDialogBuilder.setTitle("Power ON!");
            alertDialogBuilder.setMessage("Are your sure to Power ON?");
        } else {
            alertDialogBuilder.setTitle("Power OFF!");
            alertDialogBuilder.setMessage("Are your sure to Power OFF?");
        }
        // set dialog message
        alertDialogBuilder
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        // Toggle the relay state
                        if(iRelayStatus==0) {
                            // The display and iRelayStatus change before the server answers.
                            // revertRelayStatus restores them if the request fails.
                            switch_power.setChecked(true);
                            tv_power_status.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                            tv_power_status.setText("Power ON");
                            sRelayStatus = "ON";
                            iRelayStatus = 1;
                        }  else if (iRelayStatus==1){
                            switch_power.setChecked(false);
                            tv_power_status.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
                            tv_power_status.setText("Power OFF");
                            sRelayStatus = "OFF";
                            iRelayStatus = 0;
                        }
                        // VibrationEffect exists from API 26 (O). Older devices use the
                        // millisecond overload, 100 ms in both cases.
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrate for 100 milliseconds
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                        }else{
                            //deprecated in API 26
                            vibrator.vibrate(100);
                        }
                        // Stops the slider and the periodic refresh during the relay change. The
                        // success path of updateRelayStatus schedules a new timer 8000 ms after
                        // the server accepts, a failure path at once; while paused, onResume does.
                        swipeTimer.cancel();
                        // Sends the just-flipped iRelayStatus and marks the change as in flight.
                        updateRelayStatus();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Replaces this screen in R.id.frame and adds the step to the back stack, so Back returns here
     * and onCreateView runs again.
     */
    public void loadRechargeHistoryFragment(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        RechargeHistoryFragment mNextFrag = new RechargeHistoryFragment();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.frame, mNextFrag);
        fragmentTransaction.commit();
    }
    /**
     * Same replace-and-back-stack step, for LiveUpdatesUserFragment.
     */
    public void loadLiveUpdatesUserFragment(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        LiveUpdatesUserFragment mNextFrag = new LiveUpdatesUserFragment();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.frame, mNextFrag);
        fragmentTransaction.commit();
    }
    /**
     * Same replace-and-back-stack step, for TrendingUserFragment.
     */
    public void loadTrendingUserFragment(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        TrendingUserFragment mNextFrag = new TrendingUserFragment();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.frame, mNextFrag);
        fragmentTransaction.commit();
    }
    /**
     * Same replace-and-back-stack step, for TrendsEnergyFragment; the trends tile opens it.
     */
    public void loadTrendingEnergyFragment(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        TrendsEnergyFragment mNextFrag = new TrendsEnergyFragment();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.frame, mNextFrag);
        fragmentTransaction.commit();
    }

    /**
     * Fetches this meter's home data asynchronously. On a success reply it refreshes the relay
     * display when the state changed, fills the cached strings, stores the unit number and redraws
     * the figures.
     */
    public void getHomeDataFromServer() throws Exception{
        String baseURL = Utility.getConnectivityAddress(getActivity());
        // The base URL is read each call, so a change of connectivity address takes effect on the
        // next fetch.
        apiService = RetrofitClient.getBaseClient(baseURL).create(APIService.class);
        HomeDataInput input = new HomeDataInput();
        // The session's flat id is sent as the meter id.
        input.setMeterID(sessionManager.getFlatId());
        // The session's auth token goes in the Authorization header as a Bearer token.
        Call<HomeDataOutput> homeDataOutputCall = apiService.getHomeDataDetails(input,"Bearer "+sessionManager.getAuthToken());
        // Retrofit's enqueue returns at once. On Android its callbacks run on the main thread, so
        // they can update views directly.
        homeDataOutputCall.enqueue(new Callback<HomeDataOutput>() {
            @Override
            public void onResponse(Call<HomeDataOutput> call, Response<HomeDataOutput> response) {
                // Retrofit leaves body() null for non-2xx replies. Those go to the error branch
                // below.
                if(response.body()!=null){
                        // A reply whose status is not "success" (case ignored) changes nothing on
                        // screen.
                        if(response.body().getStatus().equalsIgnoreCase("success")) {
                            try{
                                // Touches the relay display only when the server's state differs
                                // from the cached one.
                                if(!sRelayStatus.equalsIgnoreCase(response.body().getData().getRelStatus()))
                                {
                                    sRelayStatus = response.body().getData().getRelStatus();
                                    updatePowerOnOff(response.body().getData().getRelStatus());
                                }
                                sTodayEB_D = response.body().getData().getCurrentDayEB_D() + " "+ sessionManager.getCurrencyType();
                                sTodayDG_D = response.body().getData().getCurrentDayDG_D() + " "+sessionManager.getCurrencyType();
                                sMonthEB_D = response.body().getData().getCurrentMonthEB_D() + " "+sessionManager.getCurrencyType();
                                sMonthDG_D = response.body().getData().getCurrentMonthDG_D() +" "+ sessionManager.getCurrencyType();
                                sUnitNumber = response.body().getData().getUnitNumber();
                                sessionManager.setUnitNumber(response.body().getData().getUnitNumber());
                                // Runs last, so if parsing in it throws, the cached strings above
                                // are already updated; the catch below only prints.
                                setHomeUserData(response.body().getData());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                }else{
                    try{
                        // Expects a JSON error body with a "Message" field. A missing body,
                        // non-JSON text or a missing key all fall through to the login toast.
                        String errorResponse = response.errorBody().string();
                        String errorResult = new JSONObject(errorResponse).getString("Message");
                        // getActivity() is null once the fragment is detached. The toast is
                        // skipped then.
                        if(getActivity()!=null)
                        Toast.makeText(getActivity(),""+errorResult,Toast.LENGTH_SHORT).show();
                    }catch(Exception e){
                        if(getActivity()!=null)
                        Toast.makeText(getActivity(),"UnAuthorized Access! Login Again!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeDataOutput> call, Throwable t) {

            }
        });
    }

    /**
     * Splits each number's string form at the dot: the integer part counts up from 0 over 2000 ms
     * and the fraction is set as text. For example "1234.56" gives ["1234", "56"], so the count
     * runs 0 to 1234 and ".56" follows it. A string with no dot has no index 1; the exception ends
     * the method and getHomeDataFromServer's catch prints it.
     */
    public void setHomeUserData(Data resultHomeData) throws  Exception{
        String strMeterBal = resultHomeData.getMeterBal().toString();
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] sMeterBal = strMeterBal.split("\\.");
        tv_rupee.setAnimationDuration(2000).countAnimation(0,Integer.parseInt(sMeterBal[0]));
        tv_rupee_decimal.setText("." +sMeterBal[1]);
        tv_currency_symbol.setText(sessionManager.getCurrencyType());
        // The full string is kept for the dialog, which shows it without splitting.
        sMeterBalance = resultHomeData.getMeterBal().toString();

        // A status of 0 selects the kWh fields, any other value the kVAh fields. The choice is
        // stored in the session before the unit labels read it back.
        if(resultHomeData.getKwhKvahStatus() == 0) {
            sessionManager.setUnit("kWh");
            String strTodayEB = resultHomeData.getKWhRecToday().toString();
            String[] sTodayEB = strTodayEB.split("\\.");
            tv_today_eb.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sTodayEB[0]));
            tv_today_eb_decimal.setText("." + sTodayEB[1]);
            tv_today_eb_unit.setText(sessionManager.getUnit());
            // Cached unsplit for loadMeterInfoDialog; the same holds for the three values below.
            sTodayEB_C = resultHomeData.getKWhRecToday().toString();

            String strMonthEB = resultHomeData.getKWhRecMonth().toString();
            String[] sMonthEB = strMonthEB.split("\\.");
            tv_monthly_eb.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sMonthEB[0]));
            tv_eb_monthly_decimal.setText("." + sMonthEB[1]);
            tv_monthly_eb_unit.setText(sessionManager.getUnit());
            sMonthEB_C = resultHomeData.getKWhRecMonth().toString();

            String strTodayDG = resultHomeData.getKWhDelToday().toString();
            String[] sTodayDG = strTodayDG.split("\\.");
            tv_today_dg.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sTodayDG[0]));
            tv_today_dg_decimal.setText("." + sTodayDG[1]);
            tv_today_dg_unit.setText(sessionManager.getUnit());
            sTodayDG_C = resultHomeData.getKWhDelToday().toString();

            String strMonthDG = resultHomeData.getKWhDelMonth().toString();
            String[] sMonthDG = strMonthDG.split("\\.");
            tv_monthly_dg.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sMonthDG[0]));
            tv_dg_monthly_decimal.setText("." + sMonthDG[1]);
            tv_monthly_dg_unit.setText(sessionManager.getUnit());
            sMonthDG_C = resultHomeData.getKWhDelMonth().toString();
        } else {
            // Same four figures and caching as the kWh branch, from the kVAh fields.
            sessionManager.setUnit("kVAh");
            String strTodayEB = resultHomeData.getKvahRecToday().toString();
            String[] sTodayEB = strTodayEB.split("\\.");
            tv_today_eb.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sTodayEB[0]));
            tv_today_eb_decimal.setText("." + sTodayEB[1]);
            tv_today_eb_unit.setText(sessionManager.getUnit());
            sTodayEB_C = resultHomeData.getKvahRecToday().toString();

            String strMonthEB = resultHomeData.getKvahRecMonth().toString();
            String[] sMonthEB = strMonthEB.split("\\.");
            tv_monthly_eb.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sMonthEB[0]));
            tv_eb_monthly_decimal.setText("." + sMonthEB[1]);
            tv_monthly_eb_unit.setText(sessionManager.getUnit());
            sMonthEB_C = resultHomeData.getKvahRecMonth().toString();

            String strTodayDG = resultHomeData.getKvahDelToday().toString();
            String[] sTodayDG = strTodayDG.split("\\.");
            tv_today_dg.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sTodayDG[0]));
            tv_today_dg_decimal.setText("." + sTodayDG[1]);
            tv_today_dg_unit.setText(sessionManager.getUnit());
            sTodayDG_C = resultHomeData.getKvahDelToday().toString();

            String strMonthDG = resultHomeData.getKvahDelMonth().toString();
            String[] sMonthDG = strMonthDG.split("\\.");
            tv_monthly_dg.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(sMonthDG[0]));
            tv_dg_monthly_decimal.setText("." + sMonthDG[1]);
            tv_monthly_dg_unit.setText(sessionManager.getUnit());
            sMonthDG_C = resultHomeData.getKvahDelMonth().toString();
        }
        // 0 is the main source, 1 is DG, and any other value marks the meter as turned off in the
        // session.
        if(resultHomeData.getEBDGStatus() == 0) {
            tv_current_status.setText("Running on Main Source");
            tv_current_status.setTextColor(getActivity().getResources().getColor(R.color.colorEB));
        } else if(resultHomeData.getEBDGStatus() == 1) {
            tv_current_status.setText("Running on DG");
            tv_current_status.setTextColor(getActivity().getResources().getColor(R.color.colorDG));
        } else {
            sessionManager.setMeterOnOff(false);
            tv_current_status.setText("Meter Turned Off");
            tv_current_status.setTextColor(getActivity().getResources().getColor(R.color.colorTransRed));
        }
    }

    /**
     * Case-insensitive "ON" sets state 1. Any other string, including null-free unknown values,
     * sets state 0 and shows Power OFF. The session's meter on/off flag follows.
     */
    public void updatePowerOnOff(String strRelayStatus) throws  Exception{
        if(strRelayStatus.equalsIgnoreCase("ON")){
            iRelayStatus = 1;
            tv_power_status.setText("Power ON");
            tv_power_status.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            switch_power.setChecked(true);
            sessionManager.setMeterOnOff(true);
        }else{
            iRelayStatus = 0;
            switch_power.setChecked(false);
            tv_power_status.setText("Power OFF");
            tv_power_status.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
            sessionManager.setMeterOnOff(false);
        }
    }

    /**
     * Sends the target relay state to the server under a progress indicator. Success keeps the
     * optimistic display and restarts the slider after 8000 ms; a rejected, error or failed
     * request reverts the display.
     */
    public void updateRelayStatus(){
        Utility.showProgress(getActivity());
        // Set before the request so any Update tick in the meantime skips its fetch.
        isPowerLoaded=true;
        String baseURL = Utility.getConnectivityAddress(getActivity());
        apiService = RetrofitClient.getBaseClient(baseURL).create(APIService.class);
        PowerInput input = new PowerInput();
        input.setMeterID(sessionManager.getFlatId());
        input.setRelayStatus(iRelayStatus);// 1 - ON, 0 -OFF
        // The power call's reply is read as NewComplaintOutput; only its status is used.
        Call<NewComplaintOutput> powerOnOffCall = apiService.UpdatePowerOnOff(input,"Bearer "+sessionManager.getAuthToken());
        powerOnOffCall.enqueue(new Callback<NewComplaintOutput>() {
            @Override
            public void onResponse(Call<NewComplaintOutput> call, Response<NewComplaintOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                if (response.body() != null) {
                    // Closes the request's indicator first; the success path opens a new one
                    // below.
                    Utility.hideProgress();
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        Toast.makeText(getActivity(), "Relay Status Update will take some time...", Toast.LENGTH_SHORT).show();
                        // Second indicator covers the time the server is given to switch the
                        // relay. The Handler below closes it.
                        Utility.showProgress(getActivity());
                        // Retrofit delivers this callback on the main thread, so this Handler
                        // posts there. A second progress indicator stays for 8000 ms. After that
                        // the slider restarts from page 0, isPowerLoaded clears and, while the
                        // screen is resumed, the timer restarts and the switch is re-synced with
                        // sRelayStatus. Otherwise the next onResume starts the timer.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.hideProgress();
                                // The timer restart below schedules its first tick 8000 ms out,
                                // and that tick shows page 0.
                                currentPage = 0;
                                isPowerLoaded=false;
                                if (!isResumed()) {
                                    return;
                                }
                                //apply swipe timer again
                                restartSwipeTimer();

                                Toast.makeText(getActivity(), "Relay Status Update Success", Toast.LENGTH_SHORT).show();
                                if(sRelayStatus.equalsIgnoreCase("ON")){
                                    switch_power.setChecked(true);
                                }else{
                                    switch_power.setChecked(false);
                                }
                            }
                        }, 8000);
                    }else{
                        // The server answered but refused. The indicator is already closed, so
                        // only the flag and the display are restored.
                        isPowerLoaded=false;
                        revertRelayStatus();
                        Toast.makeText(getActivity(), "Failed to change the Relay Status! Contact Admin!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The flag, indicator and display are reset before the error body is read,
                        // so a parsing failure still leaves them restored.
                        isPowerLoaded=false;
                        Utility.hideProgress();
                        revertRelayStatus();
                        // Same "Message" extraction as in getHomeDataFromServer, with the same
                        // fallback toast.
                        String errorResponse = response.errorBody().string();
                        String errorResult = new JSONObject(errorResponse).getString("Message");
                        Toast.makeText(getActivity(), "" + errorResult, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<NewComplaintOutput> call, Throwable throwable) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                isPowerLoaded=false;
                Utility.hideProgress();
                revertRelayStatus();
                Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the relay state from before a change that the server did not make, and restarts the
     * timer that the tap stopped; while the screen is paused, onResume restarts it.
     */
    void revertRelayStatus() {
        // iRelayStatus already holds the target state, so its opposite is the state before the
        // tap. Example: relay was off (0), tap sets 1, failure gives "OFF", and updatePowerOnOff
        // sets iRelayStatus back to 0 and unchecks the switch.
        sRelayStatus = iRelayStatus == 1 ? "OFF" : "ON";
        try {
            updatePowerOnOff(sRelayStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isResumed()) {
            restartSwipeTimer();
        }
    }

    /**
     * Replaces the timer that the relay tap stopped with a new one on the 8000 ms period.
     */
    void restartSwipeTimer() {
        // Timer.cancel is harmless on a timer that is already cancelled. A cancelled one cannot be
        // reused, so a new Timer is made. Ticks post the Update that initTimer made.
        swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 8000, 8000);
    }

    /**
     * Opens a detail dialog built from the cached strings and the session's unit and currency.
     * Before the first successful fetch it shows the field defaults.
     */
    public void loadMeterInfoDialog(){
        Dialog dialog = new Dialog(getActivity(), R.style.WideDialog1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves the layout's own background as the visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_home_details);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // These locals share names with the bound fields but are looked up in the dialog's layout,
        // so the home screen's views are untouched.
        TextView tv_unit_number = dialog.findViewById(R.id.tv_unit_number);
        TextView tv_meter_balance = dialog.findViewById(R.id.tv_meter_balance);
        TextView tv_today_eb = dialog.findViewById(R.id.tv_today_eb);
        TextView tv_today_dg = dialog.findViewById(R.id.tv_today_dg);
        TextView tv_today_dg_unit = dialog.findViewById(R.id.tv_today_dg_unit);
        TextView tv_today_eb_unit = dialog.findViewById(R.id.tv_today_eb_unit);
        TextView tv_monthly_eb = dialog.findViewById(R.id.tv_monthly_eb);
        TextView tv_monthly_dg = dialog.findViewById(R.id.tv_monthly_dg);
        TextView tv_monthly_eb_unit = dialog.findViewById(R.id.tv_monthly_eb_unit);
        TextView tv_monthly_dg_unit = dialog.findViewById(R.id.tv_monthly_dg_unit);
        TextView tv_current_eb = dialog.findViewById(R.id.tv_current_eb);
        TextView tv_current_eb_unit = dialog.findViewById(R.id.tv_current_eb_unit);
        TextView tv_current_dg = dialog.findViewById(R.id.tv_current_dg);
        TextView tv_current_dg_unit = dialog.findViewById(R.id.tv_current_dg_unit);
        TextView tv_current_month_eb = dialog.findViewById(R.id.tv_current_month_eb);
        TextView tv_current_month_eb_unit = dialog.findViewById(R.id.tv_current_month_eb_unit);
        TextView tv_current_month_dg = dialog.findViewById(R.id.tv_current_month_dg);
        TextView tv_current_month_dg_unit = dialog.findViewById(R.id.tv_current_month_dg_unit);
        tv_unit_number.setText(sUnitNumber);
        // The balance is shown as currency type, a space, then the full cached string, e.g.
        // "<currency> 1234.56".
        tv_meter_balance.setText(sessionManager.getCurrencyType()+" "+sMeterBalance);
        tv_today_eb.setText(sTodayEB_C);
        tv_today_eb_unit.setText(sessionManager.getUnit());
        tv_monthly_eb.setText(sMonthEB_C);
        tv_monthly_eb_unit.setText(sessionManager.getUnit());
        tv_today_dg.setText(sTodayDG_C);
        tv_today_dg_unit.setText(sessionManager.getUnit());
        tv_monthly_dg.setText(sMonthDG_C);
        tv_monthly_dg_unit.setText(sessionManager.getUnit());
        // The "current" rows show the currency-suffixed amounts cached from the last fetch.
        tv_current_eb.setText(sTodayEB_D);
        tv_current_dg.setText(sTodayDG_D);
        tv_current_month_eb.setText(sMonthEB_D);
        tv_current_month_dg.setText(sMonthDG_D);
        dialog.show();
    }
}
