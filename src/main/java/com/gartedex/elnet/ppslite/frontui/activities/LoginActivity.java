/*
 * Runs the sign-in screen: it reads a username and password, checks them locally, and sends them
 * with the stored FCM token and the chosen access mode to the login endpoint through a Retrofit
 * service. The access mode is held twice, in sAccess and in SessionManager's login-by value.
 * onCreate, the radio buttons, the settings dialog's toggle and a successful login each rewrite
 * it. The settings dialog stores either an IP:port or a full URL in SessionManager, never both,
 * and the login call builds its client from the stored address. On success the profile fields go
 * into SessionManager and MainActivity starts with a list of input labels, unless the account is
 * an admin, which is logged out again.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;
import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.models.login.LoginInput;
import com.gartedex.elnet.ppslite.pps.models.login.LoginOutput;
import com.gartedex.elnet.ppslite.utilities.MyBounceInterpolator;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_pswd)
    EditText edt_pswd;
    @BindView(R.id.fab_settings)
    FloatingActionButton fab_settings;

    /**
     * sUsername and sPswd are filled from the edit texts only when sign-in is tapped. sAccess is
     * "Demo" or "Live" and is sent in LoginInput. sIpAddressPort and sUrlAddress hold the dialog's
     * text only while Save is handled.
     */
    String sUsername = "", sPswd = "", sAccess = "", sIpAddressPort = "", sUrlAddress = "";
    boolean isSecured = false;

    /**
     * Replaced with a new service on every checkLoginDetails call, so it always uses the address
     * stored at that moment.
     */
    APIService apiService;
    SessionManager sessionManager;
    /**
     * Rebuilt by each initQuickMenu call, so callers must call initQuickMenu before show().
     */
    private QuickAction quickAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView because the bindings look up views in the inflated layout;
        // this also attaches the click and check handlers below.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        // An empty or "Demo" stored value, such as on a first launch, means demo mode. Any other
        // value, for example "Live" or a role saved by an earlier login, means live mode and is
        // rewritten as "User".
        if(sessionManager.getLoginBy().equalsIgnoreCase("Demo")
                || sessionManager.getLoginBy().equalsIgnoreCase("")){
            sAccess = "Demo";
            sessionManager.setLoginBy("Demo");
        }else{
            sAccess = "Live";
            sessionManager.setLoginBy("User");
        }
    }

    /**
     * One handler for all the bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.fab_settings, R.id.tv_register_demo, R.id.tv_knowmore, R.id.btn_signin, R.id.tv_forgotpswd})
    public void setViewOnClicks(View view){
        switch (view.getId()){
            case R.id.fab_settings:
                initSettingDialog();
                break;
            case R.id.tv_register_demo:
                Intent demoReg = new Intent(LoginActivity.this, DemoRegisterActivity.class);
                startActivity(demoReg);
                // finish() takes this screen off the back stack, so Back from registration does
                // not return here.
                finish();
                break;
            case R.id.tv_knowmore:
                // Opens the info page in whichever app handles ACTION_VIEW for that link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.meterco.example"));
                startActivity(intent);
                break;
            case R.id.btn_signin:
                sUsername = edt_username.getText().toString();
                sPswd = edt_pswd.getText().toString();
                // Checks run in order and only the first failure is reported. For example, "ab c"
                // with "pw" is rejected for the space before the password length is looked at.
                if(sUsername.equals("") || sPswd.equals("")) {
                    Toast.makeText(LoginActivity.this, "EmailId & Password are mandatory", Toast.LENGTH_SHORT).show();
                } else if (sUsername.contains(" ")) {
                    Toast.makeText(this, "Enter Valid Username", Toast.LENGTH_SHORT).show();
                } else if(sPswd.length() < 4){
                    Toast.makeText(this, "Password must be >= 4 characters", Toast.LENGTH_SHORT).show();
                } else if(sAccess.equals("")){
                    Toast.makeText(this, "Please Select Demo or Live User", Toast.LENGTH_SHORT).show();
                    didTapButton(fab_settings);
                } else {
                    // Demo mode skips the server-address check. Live mode needs a saved URL or
                    // IP:port first.
                    if(sessionManager.getLoginBy().equalsIgnoreCase("Demo")) {
                        try {
                            // The request is asynchronous, so this catch only sees exceptions
                            // thrown while building and enqueueing it. Network errors arrive later
                            // in onFailure.
                            checkLoginDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }else if(sessionManager.getUrlAddress().equals("") && sessionManager.getIpAddressPort().equals("")){
                        didTapButton(fab_settings);
                        Toast.makeText(this, "Please enter URL Address or IP Address", Toast.LENGTH_SHORT).show();
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26; older devices fall back to
                        // vibrate(long) with the same 300 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(300,
                                    VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(300);
                        }
                    }else{
                        try {
                            checkLoginDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Plays the bubble_bounce animation on the given view through the custom interpolator to draw
     * attention to it.
     */
    public void didTapButton(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bubble_bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 40
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 40);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    @OnCheckedChanged({R.id.rbtn_demo, R.id.rbtn_live})
    public void onRadioButtonCheckChanged(CompoundButton button, boolean checked){
        // Both buttons fire on check and on uncheck. Acting only on the checked one means the
        // uncheck event of the old button cannot overwrite the new choice.
        if (checked) {
            switch (button.getId()) {
                case R.id.rbtn_demo:
                    sAccess = "Demo";
                    sessionManager.setLoginBy("Demo");
                    break;
                case R.id.rbtn_live:
                    sAccess = "Live";
                    sessionManager.setLoginBy("Live");
                    break;
            }
        }
    }

    /**
     * Builds a new vertical popup holding one example entry. Any addressType other than "IP"
     * (case-insensitive) gets the URL example. The caller shows it with quickAction.show(anchor),
     * and tapping the entry only dismisses it.
     */
    public void initQuickMenu(String addressType){
        //setup the color of the quick action pop up widget
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(),
                R.color.colorWhite, null));
        QuickAction.setDefaultTextColor(Color.BLACK);
        //create quick action
        quickAction = new QuickAction(this, QuickAction.VERTICAL);
        //add color and drawable to pop up
        quickAction.setColorRes(R.color.colorWhite);//You can use setColor(int color) instead
        quickAction.setTextColorRes(R.color.colorBlack);//You can use setTextColor(int color)instead
        quickAction.setEnabledDivider(true);
        quickAction.setDividerColor(Color.GRAY);
        ActionItem item = null;
        if(addressType.equalsIgnoreCase("IP")) {
            item = new ActionItem(1, "Eg: 123.456.789.556:808",
                    R.drawable.ic_ip_icon);
        }else{
            item = new ActionItem(1, "Eg: http://www.test.com/",
                    R.drawable.ic_domain_url);
        }

        quickAction.setTextColor(Color.BLACK);

        quickAction.addActionItem(item);
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {
                quickAction.dismiss();
            }
        });
    }

    public void initSettingDialog(){

        // Full-screen translucent dialog. Because setCancelable(false) blocks Back, only the
        // Cancel, OK and Clear cards, or a successful Save, close it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setTitle("Configuration");
        dialog.setTitle(null);
        dialog.setContentView(R.layout.dialog_login_ip_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        CardView cardCancel = dialog.findViewById(R.id.card_cancel);
        CardView cardSaveSetting = dialog.findViewById(R.id.card_save_setting);
        CardView cardClearSetting = dialog.findViewById(R.id.card_clear_setting);
        CardView cardOk = dialog.findViewById(R.id.card_ok);
        LinearLayout linearBg = dialog.findViewById(R.id.linear_bg);
        LinearLayout linear_demo = dialog.findViewById(R.id.linear_demo);
        LinearLayout linear_live = dialog.findViewById(R.id.linear_live);
        ImageView img_ipinfo = dialog.findViewById(R.id.img_ipinfo);
        ImageView img_urlinfo = dialog.findViewById(R.id.img_urlinfo);
        ToggleSwitch ts = dialog.findViewById(R.id.switch_demo_live);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("DEMO");
        labels.add("LIVE");
        ts.setLabels(labels);
        ts.setTextSize(10);

        // Same rule as onCreate for choosing the start position, except that a non-demo value is
        // stored as "Live" here.
        if(sessionManager.getLoginBy().equalsIgnoreCase("Demo")
                || sessionManager.getLoginBy().equalsIgnoreCase("")){
            ts.setCheckedTogglePosition(0);
            linear_demo.setVisibility(View.VISIBLE);
            linear_live.setVisibility(View.GONE);
            sAccess = "Demo";
            sessionManager.setLoginBy("Demo");
        }else{
            ts.setCheckedTogglePosition(1);
            linear_demo.setVisibility(View.GONE);
            linear_live.setVisibility(View.VISIBLE);
            sAccess = "Live";
            sessionManager.setLoginBy("Live");
        }

        // Position 0 is DEMO and 1 is LIVE, matching the label order. A change is written to the
        // session at once, without waiting for Save.
        ts.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                if(position == 0){
                    sAccess = "Demo";
                    sessionManager.setLoginBy("Demo");
                    linear_demo.setVisibility(View.VISIBLE);
                    linear_live.setVisibility(View.GONE);
                }else{
                    sAccess = "Live";
                    sessionManager.setLoginBy("Live");
                    linear_demo.setVisibility(View.GONE);
                    linear_live.setVisibility(View.VISIBLE);
                }
            }
        });

        linearBg.setBackgroundColor(getResources().getColor(R.color.colorTransWhite));

        TextView tvTouch = dialog.findViewById(R.id.tv_touch);
        final EditText edt_ipaddress_port = dialog.findViewById(R.id.edt_ipaddress_port);
        final EditText edt_url = dialog.findViewById(R.id.edt_url);
        if(!sessionManager.getIpAddressPort().equals("")){
            edt_ipaddress_port.setText(sessionManager.getIpAddressPort().replace("http://", ""));
        }
        if(!sessionManager.getUrlAddress().equals(""))
            edt_url.setText(sessionManager.getUrlAddress());

        // The two watchers keep the fields mutually exclusive: typing in one clears the other. The
        // clearing sets an empty text, whose length-0 event does not clear back.
        edt_ipaddress_port.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0 && !edt_url.getText().toString().equals("")) {
                    edt_url.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0 && !edt_ipaddress_port.getText().toString().equals("")) {
                    edt_ipaddress_port.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        img_ipinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup shows an example of the expected format next to the info icon.
                initQuickMenu("IP");
                quickAction.show(v);
            }
        });

        img_urlinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initQuickMenu("URL");
                quickAction.show(v);
            }
        });

        // Save accepts exactly one filled field. If both hold text, no branch matches and the
        // dialog stays open with no message.
        cardSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sIpAddressPort = edt_ipaddress_port.getText().toString();
                sUrlAddress = edt_url.getText().toString();

                if(sIpAddressPort.equals("") && sUrlAddress.equals("")){
                    Toast.makeText(LoginActivity.this, "Please enter IP:PORT or URL Path", Toast.LENGTH_SHORT).show();

                }else if(sIpAddressPort.equals("")){

                    if(sUrlAddress.contains("http://") || sUrlAddress.contains("https://")){
                        // RetrofitClient.retrofit is set to null alongside every change to the
                        // stored address here and in Clear. Saving one address form also empties
                        // the other in the session.
                        RetrofitClient.retrofit = null;
                        sessionManager.setIpAddressPort("");
                        sessionManager.setUrlAddress(sUrlAddress);
                        Toast.makeText(LoginActivity.this, "URL Address Saved", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else {
                        initQuickMenu("URL");
                        quickAction.show(img_urlinfo);
                        Toast.makeText(LoginActivity.this, "Please enter valid URL Path", Toast.LENGTH_SHORT).show();
                    }

                }else if(sUrlAddress.equals("")){
                    if(!sIpAddressPort.equalsIgnoreCase("") && sIpAddressPort.contains(":")){

                        if(sIpAddressPort.contains(":")) {

                            String ipAndPort[] = sIpAddressPort.split(":");
                            if (ipAndPort.length == 2 && Utility.validate(ipAndPort[0])) {

                                RetrofitClient.retrofit = null;
                                sessionManager.setUrlAddress("");
                                sessionManager.setIpAddressPort("http://" + sIpAddressPort);
                                Toast.makeText(LoginActivity.this, "IP:PORT Saved", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                initQuickMenu("IP");
                                quickAction.show(img_ipinfo);
                                Toast.makeText(LoginActivity.this, "InValid Ip Address", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            initQuickMenu("IP");
                            quickAction.show(img_ipinfo);
                            Toast.makeText(LoginActivity.this, "Please enter a port number seperated by : ", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        initQuickMenu("IP");
                        Toast.makeText(LoginActivity.this, "Please enter Ip Address " +
                                "\neg: 123.456.789.012:8080", Toast.LENGTH_LONG).show();

                    }
                }
            }
        });

        // Wipes both fields and both stored addresses and closes the dialog. The login mode is
        // left as it is.
        cardClearSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitClient.retrofit = null;
                edt_ipaddress_port.setText("");
                edt_url.setText("");
                sessionManager.setIpAddressPort("");
                sessionManager.setUrlAddress("");
                dialog.dismiss();

                Toast.makeText(LoginActivity.this, "IP Address Clear Success\nNow login as a Demo User", Toast.LENGTH_LONG).show();
            }
        });

        cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the progress indicator, builds the service for the address returned by
     * Utility.getConnectivityAddress and enqueues the login. Every branch of both callbacks calls
     * hideProgress.
     */
    public void checkLoginDetails(){

        Utility.showProgress(LoginActivity.this);

        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(LoginActivity.this)).create(APIService.class);
        LoginInput loginInput = new LoginInput(sUsername, sPswd,
                sessionManager.getFCMToken(), sAccess);
        Call<LoginOutput> call = apiService.submitLogin(loginInput);
        call.enqueue(new Callback<LoginOutput>() {
            @Override
            public void onResponse(Call<LoginOutput> call, final Response<LoginOutput> response) {

                // A null body is treated as an error reply. Its error body is read as JSON, and
                // its "Message" text is shown. If reading or parsing fails, the generic message is
                // shown instead.
                if(response.body() != null){

                    // Only a "success" status (case-insensitive) logs in. Any other status counts
                    // as invalid credentials.
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        sessionManager.setUserName(response.body().getData().getUsername());
                        sessionManager.setUserID(response.body().getData().getUserId());
                        sessionManager.setFlatNum(response.body().getData().getFlatNumber());
                        sessionManager.setFlatId(response.body().getData().getFlatId());
                        sessionManager.setAuthToken(response.body().getData().getAuthToken());
                        sessionManager.setEmailId(response.body().getData().getEmailId());
                        sessionManager.setMobile(response.body().getData().getMobile());
                        sessionManager.setAddress1(response.body().getData().getAddress1());
                        sessionManager.setAddress2(response.body().getData().getAddress2());
                        // Login-by is overwritten with the server's getLog() value, which decides
                        // the mode onCreate picks on the next launch.
                        sessionManager.setLoginBy(response.body().getData().getLog());
                        sessionManager.setGoalAmount(""+response.body().getData().getGoalAmount());
                        sessionManager.setIsUserLoggedIn(true);
                        sessionManager.setAllowNotification(true);

                        // The label list starts with two fixed energy entries, followed by one per
                        // digital input numbered from 1. Inputs "Pump" and "Gate" give "Energy
                        // (EB)", "Energy (DG)", "Pump(DI 1)", "Gate(DI 2)".
                        ArrayList<String> inputList = new ArrayList<>();

                        inputList.add("Energy (EB)");
                        inputList.add("Energy (DG)");

                        for(int i = 0; i < response.body().getData().getDigitalInputs().size(); i++){
                            inputList.add(response.body().getData().getDigitalInputs().get(i).getName()
                                    +"(DI " + (i + 1) + ")");
                        }

                        Utility.hideProgress();

                        // Admin accounts are rejected after the session was filled. logoutUser
                        // clears it, and login-by is then reset to the mode chosen on this screen.
                        if(sessionManager.getLoginBy().equalsIgnoreCase("admin")) {
                            sessionManager.logoutUser();
                            sessionManager.setLoginBy(sAccess);
                            Toast.makeText(LoginActivity.this, "There is no seperate login for Admin!", Toast.LENGTH_SHORT).show();
                        }else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putStringArrayListExtra("DigitalInputs", inputList);
                            startActivity(intent);
                            finish();
                        }

                    }else{
                        Utility.hideProgress();
                        Toast.makeText(LoginActivity.this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Utility.hideProgress();
                    try {
                        String str_error = response.errorBody().string();
                        JSONObject jo = new JSONObject(str_error);
                        String customDetails = jo.getString("Message");
                        Toast.makeText(LoginActivity.this, ""+customDetails, Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        Toast.makeText(LoginActivity.this, "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginOutput> call, Throwable t) {
                Utility.hideProgress();
                Toast.makeText(LoginActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's inflation interceptors apply to this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
