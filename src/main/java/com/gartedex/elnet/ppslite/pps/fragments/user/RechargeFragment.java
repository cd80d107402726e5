/*
 * Shows the signed-in user's current balance and offers two actions: opening PaymentActivity or
 * opening the recharge history. onCreateView inflates and binds the layout, sets the shared screen
 * marker, creates the SessionManager and then calls startWaveBalAnimation, which tunes the wave
 * and calls getCurrentBalance. That method posts an asynchronous request, and its callback fills
 * the balance, decimal and currency views. The session manager therefore has to exist before the
 * request is built. The isAdded checks make a reply that arrives after the fragment has left only
 * close the progress indicator.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.PaymentActivity;
import com.gartedex.elnet.ppslite.pps.fragments.RechargeHistoryFragment;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.balance.BalanceOutput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import developer.shivam.library.WaveView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeFragment extends Fragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; these are null before that and again after the
     * binding is unbound.
     */
    @BindView(R.id.waveView)
    WaveView waveView;
    @BindView(R.id.tv_current_balance)
    CountAnimationTextView tv_current_balance;
    @BindView(R.id.card_topup)
    CardView card_topup;
    @BindView(R.id.tv_current_balance_decimal)
    TextView tv_current_balance_decimal;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;

    /**
     * Rebuilt on every getCurrentBalance call from Utility.getConnectivityAddress, so the address
     * is read afresh on each refresh.
     */
    APIService apiService;
    /**
     * Created in onCreateView; the click handler and getCurrentBalance both read the login type,
     * ids, token and currency from it, so neither may run before that.
     */
    SessionManager sessionManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent leaves the root element's layout_* attributes with no parent to
        // resolve against; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_recharge_user_new, null, false);
        ButterKnife.bind(this, view);
        Utility.updateTitleBar(getActivity(), "PPS - Recharge");
        // A static marker shared through Utility that records Recharge as the current screen.
        Utility.CURRENT_FRAGMENT = "RECHARGE";
        // Must come before startWaveBalAnimation, whose balance request reads the user id, flat id
        // and token from the session.
        sessionManager = new SessionManager(getActivity());
        startWaveBalAnimation();
        return view;
    }

    /**
     * Besides setting the wave to speed 1 and amplitude 2, each call starts a new balance request
     * and shows the progress indicator.
     */
    public void startWaveBalAnimation() {
        waveView.setSpeed(1f);
        waveView.setAmplitude(2);
        getCurrentBalance();
    }

    /**
     * Receives clicks from both cards, wired in RechargeFragment_ViewBinding, and tells them apart
     * by view id.
     */
    @OnClick({R.id.card_topup, R.id.card_goto_rchistory})
    public void setViewOnClicks(View view) {
        switch (view.getId()) {
            case R.id.card_topup:
                // The match ignores case, so "Demo" and "DEMO" also count as demo logins and get
                // the dialog instead of payment.
                if (sessionManager.getLoginBy().equalsIgnoreCase("demo")) {
                    new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                            .setTitle("Demo User!")
                            .setMessage("Payment is not available for demo users, its only available for live users.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // Started through the host activity with nothing read back here, so the
                    // balance shown changes only when getCurrentBalance runs again.
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.card_goto_rchistory:
                // Replaces the content of R.id.frame and records the step on the back stack. Back
                // then restores this fragment, recreating its view, and onCreateView fetches the
                // balance again.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                RechargeHistoryFragment fragment = new RechargeHistoryFragment();
                transaction.addToBackStack(null);
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Shows progress, builds a client for the current address and enqueues the balance call; each
     * branch of both callbacks calls Utility.hideProgress.
     */
    public void getCurrentBalance() {
        Utility.showProgress(getActivity());
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);

        // The request body carries the user id and flat id from the session.
        UserInput userInput = new UserInput(sessionManager.getUserID(), sessionManager.getFlatId());

        // The session token, prefixed with "Bearer ", is passed as the call's second argument.
        apiService.GetCurrentBalance(userInput, "Bearer " + sessionManager.getAuthToken()).enqueue(new Callback<BalanceOutput>() {
            @Override
            public void onResponse(Call<BalanceOutput> call, Response<BalanceOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // Retrofit leaves the body null for an unsuccessful HTTP reply, so the else branch
                // reads the error body instead.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();
                        // The balance text is split at its decimal point. For a balance printed as
                        // 1234.5, values is ["1234", "5"]: the counter animates from 0 to 1234
                        // over 1000 ms and the decimal view shows ".5".
                        String[] values = response.body().getData().getBalance().toString().split("\\.");
                        tv_current_balance.setAnimationDuration(1000).countAnimation(0, Integer.parseInt(values[0]));
                        tv_current_balance_decimal.setText("." + values[1]);
                        tv_currency_symbol.setText(sessionManager.getCurrencyType());
                    } else {
                        // A parsed reply whose status is anything but "success" only closes the
                        // progress, with no message shown.
                        Utility.hideProgress();
                    }
                } else {
                    Utility.hideProgress();
                    // The error body is read as JSON with a Message field. A failure at any step,
                    // such as an unreadable body, a non-JSON body or a missing Message, falls back
                    // to the fixed "UnAuthorized Access!" toast.
                    try {
                        String jsonString = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(jsonString);
                        String Message = jObjError.getString("Message");
                        Toast.makeText(getActivity(), "" + Message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BalanceOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // Reached when no HTTP reply was obtained at all, so only a generic connection
                // toast is shown.
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
