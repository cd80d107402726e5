/*
 * Collects demo-registration details, checks them locally, then posts them to the server. On
 * success it stores the returned account in SessionManager and opens MainActivity. setViewOnClicks
 * copies every input into the s* strings and validates them in a fixed order. Only then does it
 * call registerDemoUser, which reads those strings and the stored FCM token to build the request.
 * The callback's success, server-error and failure branches each hide the progress shown at the
 * start. Back and the home arrow both return to LoginActivity and close this screen.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.models.demoregister.DemoRegisterInput;
import com.gartedex.elnet.ppslite.pps.models.demoregister.DemoRegisterOutput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemoRegisterActivity extends AppCompatActivity {
    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    ShowHidePasswordEditText edt_password;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_cmp_name)
    EditText edt_cmp_name;
    @BindView(R.id.edt_address1)
    EditText edt_address1;
    @BindView(R.id.edt_address2)
    EditText edt_address2;
    @BindView(R.id.card_proceed_demo)
    CardView card_proceed_demo;
    SessionManager sessionManager;
    /**
     * Refilled from the inputs on each proceed click. registerDemoUser reads these fields rather
     * than the views, so they must be set before it runs.
     */
    String sName = "", sMobile = "", sPswd = "", sCompanyName = "", sAddress1 = "", sAddress2 = "", sEmail = "";
    APIService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_register);
        ButterKnife.bind(this);
        // Needed both for the FCM token sent with the request and for storing the account the
        // server returns.
        sessionManager = new SessionManager(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        // Home-as-up makes the toolbar arrow arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Registration for Demo");
    }

    @OnClick(R.id.card_proceed_demo)
    public void setViewOnClicks(View view) {
        switch (view.getId()) {
            case R.id.card_proceed_demo:
                // Text is used exactly as typed, with no trimming.
                sName = edt_username.getText().toString();
                sPswd = edt_password.getText().toString();
                sMobile = edt_mobile.getText().toString();
                sCompanyName = edt_cmp_name.getText().toString();
                sAddress1 = edt_address1.getText().toString();
                sAddress2 = edt_address2.getText().toString();
                sEmail = edt_email.getText().toString();

                // Checks run in this order and stop at the first failure, showing a single toast.
                // For example, an empty name together with a bad email reports only the name.
                // equalsIgnoreCase("") matches only the empty string.
                if (sName.equalsIgnoreCase("")) {
                    Toast.makeText(DemoRegisterActivity.this, "Enter valid Username", Toast.LENGTH_SHORT).show();
                } else if (sPswd.equalsIgnoreCase("") || sPswd.length() < 4) {
                    Toast.makeText(DemoRegisterActivity.this, "Password should be greater than 4 characters!", Toast.LENGTH_SHORT).show();
                } else if (!sEmail.contains("@") || !sEmail.contains(".")) {
                    Toast.makeText(DemoRegisterActivity.this, "Enter valid Email Id", Toast.LENGTH_SHORT).show();
                } else if (sMobile.equalsIgnoreCase("") || sMobile.length() < 10) {
                    Toast.makeText(DemoRegisterActivity.this, "Enter valid Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (sAddress1.equalsIgnoreCase("")) {
                    Toast.makeText(DemoRegisterActivity.this, "Enter valid Address", Toast.LENGTH_SHORT).show();
                } else {
                    // The try covers only building and enqueuing the request. Anything thrown
                    // later inside the callback is not caught here.
                    try {
                        registerDemoUser();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(DemoRegisterActivity.this, "Registration Error! Try again after some time!", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opens LoginActivity and finishes, the same as back, so this screen does not stay
                // on the stack.
                startActivity(new Intent(DemoRegisterActivity.this, LoginActivity.class));
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called; back always leads to LoginActivity instead of the previous screen.
        startActivity(new Intent(DemoRegisterActivity.this, LoginActivity.class));
        finish();
    }

    public void registerDemoUser() {
        // The progress shown here stays up until one of the callback branches hides it.
        Utility.showProgress(this);
        Utility.getConnectivityAddress(this);
        // A new Retrofit service is created for each registration, pointed at Utility.TEMP_URL.
        apiService = RetrofitClient.getBaseClient(Utility.TEMP_URL).create(APIService.class);
        DemoRegisterInput demoRegisterInput = new DemoRegisterInput();
        demoRegisterInput.setUsername(sName);
        demoRegisterInput.setMobile(sMobile);
        demoRegisterInput.setPassword(sPswd);
        demoRegisterInput.setAddress1(sAddress1);
        demoRegisterInput.setAddress2(sAddress2);
        demoRegisterInput.setCompanyName(sCompanyName);
        demoRegisterInput.setEmailId(sEmail);
        // The FCM token already held in the session is sent with the registration.
        demoRegisterInput.setFCMID(sessionManager.getFCMToken());

        Call<DemoRegisterOutput> call = apiService.sendDemoRegister(demoRegisterInput);
        // enqueue runs the call in the background and, on Android, Retrofit delivers onResponse or
        // onFailure on the main thread. That is why the toasts and startActivity below can touch
        // the UI directly.
        call.enqueue(new Callback<DemoRegisterOutput>() {
            @Override
            public void onResponse(Call<DemoRegisterOutput> call, Response<DemoRegisterOutput> response) {
                // Retrofit leaves body null for unsuccessful HTTP codes; the server's message is
                // then read from errorBody instead.
                if (response.body() != null) {
                    // A successful HTTP response can still report failure. Only a status equal to
                    // "success", ignoring case, logs the user in; otherwise the body's message is
                    // shown.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        sessionManager.setUserName(response.body().getData().getUsername());
                        sessionManager.setUserID(response.body().getData().getUserId());
                        sessionManager.setFlatNum(response.body().getData().getFlatNumber());
                        sessionManager.setFlatId(response.body().getData().getFlatId());
                        sessionManager.setAuthToken(response.body().getData().getAuthToken());
                        sessionManager.setEmailId(response.body().getData().getEmailId());
                        sessionManager.setMobile(response.body().getData().getMobile());
                        sessionManager.setAddress1(response.body().getData().getAddress1());
                        sessionManager.setAddress2(response.body().getData().getAddress2());
                        // The goal amount is stored as text by appending "" to it.
                        sessionManager.setGoalAmount(response.body().getData().getGoalAmount() + "");
                        // These flags mark the session as logged in through the demo path, with
                        // notifications allowed.
                        sessionManager.setIsUserLoggedIn(true);
                        sessionManager.setLoginBy("Demo");
                        sessionManager.setAllowNotification(true);
                        // The list starts with two fixed energy entries, then appends each digital
                        // input name from the response in order. For example, inputs named "Pump"
                        // and "Gate" give four entries.
                        List<String> digitalsName = new ArrayList<String>();
                        digitalsName.add("Energy (EB)");
                        digitalsName.add("Energy (DG)");
                        for (int i = 0; i < response.body().getData().getDigitalInputs().size(); i++) {
                            digitalsName.add(response.body().getData().getDigitalInputs().get(i).getName());
                        }
                        Utility.hideProgress();
                        Intent intent = new Intent(DemoRegisterActivity.this, MainActivity.class);
                        // The cast holds because digitalsName was created as an ArrayList, which
                        // is the type putStringArrayListExtra requires.
                        intent.putStringArrayListExtra("DigitalInputs", (ArrayList<String>) digitalsName);
                        startActivity(intent);
                        // Finishing removes the registration screen from the back stack after
                        // login.
                        finish();
                    } else {
                        Utility.hideProgress();
                        Toast.makeText(DemoRegisterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgress();
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        // Expects a JSON object with a "Message" key. A parse error or a missing
                        // key falls through to the catch below.
                        String Message = jsonObject.getString("Message");
                        Toast.makeText(DemoRegisterActivity.this, "" + Message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        // Any failure to read the error body shows this same fixed message.
                        Toast.makeText(DemoRegisterActivity.this, "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DemoRegisterOutput> call, Throwable t) {
                // Reached when no HTTP response was obtained or the response could not be
                // converted.
                Utility.hideProgress();
                Toast.makeText(DemoRegisterActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

}
