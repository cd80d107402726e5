/*
 * Shows live readings for the signed-in user's flat and refreshes them by polling a server every
 * five seconds while the view exists. onCreateView binds the views, sets up the wave animation and
 * fires the first request. Each successful reply updates the counters, chooses which card to show
 * from the supply value and posts the next request through the handler. Any failed or non-success
 * reply shows nothing new and schedules nothing, so polling stops there. onDestroyView cancels the
 * pending poll, and the isAdded checks drop replies that arrive after the fragment has been
 * detached.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.liveupdates_user.LiveDataOutput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import developer.shivam.library.WaveView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveUpdatesUserFragment extends Fragment {

    /**
     * Each reading is split across a counter showing the whole number and a plain label holding
     * the dot and the digits after it.
     */
    @BindView(R.id.tv_ps_value)
    CountAnimationTextView tv_ps_value;
    @BindView(R.id.tv_ps_value_decimal)
    TextView tv_ps_value_decimal;

    @BindView(R.id.tv_eb_value)
    CountAnimationTextView tv_eb_value;
    @BindView(R.id.tv_eb_value_decimal)
    TextView tv_eb_value_decimal;

    @BindView(R.id.tv_dg_value)
    CountAnimationTextView tv_dg_value;
    @BindView(R.id.tv_dg_value_decimal)
    TextView tv_dg_value_decimal;

    @BindView(R.id.tv_current_balance)
    CountAnimationTextView tv_current_balance;
    @BindView(R.id.tv_current_balance_decimal)
    TextView tv_current_balance_decimal;


    @BindView(R.id.tv_seb_value)
    CountAnimationTextView tv_seb_value;
    @BindView(R.id.tv_seb_value_decimal)
    TextView tv_seb_value_decimal;

    @BindView(R.id.tv_sdg_value)
    CountAnimationTextView tv_sdg_value;
    @BindView(R.id.tv_sdg_value_decimal)
    TextView tv_sdg_value_decimal;

    /**
     * Unit labels: tv_ps_unit shows a power unit picked from the session's unit, and tv_eb_unit
     * and tv_dg_unit show that unit as stored.
     */
    @BindView(R.id.tv_seb_unit)
    TextView tv_seb_unit;
    @BindView(R.id.tv_sdg_unit)
    TextView tv_sdg_unit;
    @BindView(R.id.tv_ps_unit)
    TextView tv_ps_unit;
    @BindView(R.id.tv_eb_unit)
    TextView tv_eb_unit;
    @BindView(R.id.tv_dg_unit)
    TextView tv_dg_unit;

    @BindView(R.id.sample_wave_view_front)
    WaveView sample_wave_view_front;
    @BindView(R.id.sample_wave_view_back)
    WaveView sample_wave_view_back;

    /**
     * Its front face is shown for supply 0 and its back face for supply 1. Touch flipping is
     * turned off, so only the reply handling changes its side.
     */
    @BindView(R.id.easy_flip)
    EasyFlipView easy_flip;

    @BindView(R.id.card_meteroff)
    CardView card_meteroff;
    @BindView(R.id.card_nometer)
    CardView card_nometer;

    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;

    /**
     * Drives the polling loop. Each onCreateView makes a new one; onDestroyView drops its pending
     * poll and sets it to null, and from then on a finished request schedules no further poll.
     */
    Handler handler = new Handler();

    /**
     * Created in onCreateView and read for the user and flat ids, auth token, unit and currency
     * symbol. It must exist before getDataFromServer runs.
     */
    SessionManager sessionManager;
    APIService apiService;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liveupdates_user, null);

        Utility.updateTitleBar(getActivity(), "PPS - Live Update");

        Utility.CURRENT_FRAGMENT = "LIVE";
        // Binding must come before any use of the annotated fields below. The handler is recreated
        // because onDestroyView nulls it, and without a fresh one a view rebuilt from the back
        // stack would never schedule polls.
        ButterKnife.bind(this, view);
        handler = new Handler();

        sessionManager = new SessionManager(getActivity());

        easy_flip.setFlipOnTouch(false);
        startWaveAnimation();

        // Errors thrown while building or sending the first request are only printed, so the view
        // is still returned and the screen still opens.
        try {
            getDataFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A "kwh" unit, in any letter case, shows the present load as kW; any other unit shows
        // kVA.
        if (sessionManager.getUnit().equalsIgnoreCase("kwh")) {
            tv_ps_unit.setText("kW");
        } else {
            tv_ps_unit.setText("kVA");
        }

        tv_eb_unit.setText(sessionManager.getUnit());
        tv_dg_unit.setText(sessionManager.getUnit());

        return view;
    }


    public void startBlinkAnimation() {
        AnimationUtils.loadAnimation(getActivity(), R.anim.bubble_bounce);
    }

    /**
     * Both wave layers get the same speed 1 and amplitude 2.
     */
    public void startWaveAnimation() {
        sample_wave_view_front.setSpeed(1);
        sample_wave_view_front.setAmplitude(2);

        sample_wave_view_back.setSpeed(1);
        sample_wave_view_back.setAmplitude(2);
    }

    public void getDataFromServer() {

        // The client is built again on every poll from the current connectivity address, so an
        // address change takes effect on the next request.
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);

        UserInput userInput = new UserInput(sessionManager.getUserID(), sessionManager.getFlatId());
        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread, which is why they can touch views directly.
        apiService.GetLiveData(userInput, "Bearer " + sessionManager.getAuthToken())
                .enqueue(new Callback<LiveDataOutput>() {
                    @Override
                    public void onResponse(Call<LiveDataOutput> call, Response<LiveDataOutput> response) {
                        // A reply after the user has left the screen is dropped.
                        if (!isAdded()) {
                            return;
                        }

                        // Retrofit leaves the body null for an unsuccessful HTTP status, which
                        // sends control to the error-body branch below.
                        if (response.body() != null) {
                            // A status other than "success" updates nothing and skips the
                            // rescheduling inside this block, so polling ends.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                // flipTheView toggles the card, so it is called only when the card
                                // is on the wrong face. For example, supply 1 with the front
                                // showing flips once to the back. A supply other than 0 or 1 hides
                                // the card and shows the no-meter card.
                                if (response.body().getData().getSupply() == 0) {
                                    card_nometer.setVisibility(View.GONE);
                                    easy_flip.setVisibility(View.VISIBLE);
                                    if (easy_flip.isBackSide())
                                        easy_flip.flipTheView();

                                } else if (response.body().getData().getSupply() == 1) {
                                    card_nometer.setVisibility(View.GONE);
                                    easy_flip.setVisibility(View.VISIBLE);
                                    if (!easy_flip.isBackSide())
                                        easy_flip.flipTheView();

                                } else {
                                    easy_flip.setVisibility(View.GONE);
                                    card_nometer.setVisibility(View.VISIBLE);
                                }

                                tv_currency_symbol.setText(sessionManager.getCurrencyType());

                                // The value's string form is split at the literal dot. For
                                // "245.75", the counter animates from 0 to 245 and the label shows
                                // ".75". Each of the six readings uses this same pattern and
                                // restarts its count from 0 on every poll.
                                String presentLoadParts[] = response.body().getData().getPresentLoad().toString().split("\\.");
                                tv_ps_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(presentLoadParts[0]));
                                tv_ps_value_decimal.setText("." + presentLoadParts[1]);

                                String balanceParts[] = response.body().getData().getBalance().toString().split("\\.");
                                tv_current_balance.setAnimationDuration(500).countAnimation(0, Integer.parseInt(balanceParts[0]));
                                tv_current_balance_decimal.setText("." + balanceParts[1]);

                                String ebParts[] = response.body().getData().getEB().toString().split("\\.");
                                tv_eb_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(ebParts[0]));
                                tv_eb_value_decimal.setText("." + ebParts[1]);

                                String dgParts[] = response.body().getData().getDG().toString().split("\\.");
                                tv_dg_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(dgParts[0]));
                                tv_dg_value_decimal.setText("." + dgParts[1]);

                                String sanctionEbParts[] = response.body().getData().getSanctionEB().toString().split("\\.");
                                tv_seb_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(sanctionEbParts[0]));
                                tv_seb_value_decimal.setText("." + sanctionEbParts[1]);

                                String sanctionDgParts[] = response.body().getData().getSanctionDG().toString().split("\\.");
                                tv_sdg_value.setAnimationDuration(500).countAnimation(0, Integer.parseInt(sanctionDgParts[0]));
                                tv_sdg_value_decimal.setText("." + sanctionDgParts[1]);

                                // poll again while the view is alive
                                if (handler != null) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                getDataFromServer();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, 5000);
                                }


                            }
                        } else {
                            try {
                    /*
                     * if the response body is null then read the "Message" field of the error body
                     */
                                String errorBody = response.errorBody().string();
                                // Failing to read the error body, parse it as JSON or find the
                                // "Message" key all lead to the catch, which shows the login-again
                                // toast instead.
                                JSONObject jObjError = new JSONObject(errorBody);
                                String message = jObjError.getString("Message");
                                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();


                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<LiveDataOutput> call, Throwable t) {
                        // A reply after the user has left the screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // Like the error branches above, a network failure schedules no further
                        // poll.
                        Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Between them, the isAdded checks and this cleanup cover both cases: a request already in
     * flight is ignored when it returns, and a poll already posted never runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This drops a poll that was already posted and stops further scheduling.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

}
