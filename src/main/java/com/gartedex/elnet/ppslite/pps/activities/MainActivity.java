/*
 * Hosts the screens of a logged-in user. onCreate sets up the drawer toggle, the notification
 * switch and the bottom navigation, then puts the home fragment in R.id.frame on a fresh start.
 * Tab and drawer choices either swap fragments in that frame, open other activities, or start API
 * calls. Each API call shows a progress indicator and sends the session's bearer token through a
 * Retrofit service built for the stored connectivity address. Both callbacks hide the indicator,
 * and a reply with no body goes to showError. SessionManager holds the user, meter, token and
 * preference values that these steps read and write.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.frontui.activities.NotificationsActivity;
import com.gartedex.elnet.ppslite.pps.fragments.ProfileFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.DashboardUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.HomeUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.LiveUpdatesUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.RechargeFragment;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.lowbalancealert.Data;
import com.gartedex.elnet.ppslite.pps.models.lowbalancealert.LowBalanceAlert;
import com.gartedex.elnet.ppslite.pps.models.newcomplaint.NewComplaintOutput;
import com.gartedex.elnet.ppslite.pps.models.notificationonoff.NotificationOnOffInput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in shell: toolbar, drawer, bottom navigation and the fragment frame R.id.frame.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    TextView tv_logout;
    LinearLayout mainView;
    Toolbar toolbar;
    SwitchCompat switch_notify_status;
    BottomNavigationView bottomNavigationView;

    /**
     * Created in onCreate; every handler below reads the user, meter, token or preferences from
     * it.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match whether the drawer is open or shut right now.
        toggle.syncState();

        // The stored value is applied before the listener is attached, so this first setChecked
        // does not send a server call.
        switch_notify_status.setChecked(sessionManager.getAllowNotification());
        switch_notify_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The stored preference changes only on a success reply; see setNotificationOnOff.
                setNotificationOnOff(checked);
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true shows the item as selected, and returning false keeps the
                // previous selection.
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        loadFragment(new HomeUserFragment());
                        return true;
                    case R.id.nav_dashboard:
                        loadFragment(new DashboardUserFragment());
                        return true;
                    case R.id.nav_liveupdates:
                        loadFragment(new LiveUpdatesUserFragment());
                        return true;
                    case R.id.nav_recharge:
                        loadFragment(new RechargeFragment());
                        return true;
                    // Any other item, nav_complaints among them, gets a toast and stays
                    // unselected.
                    default:
                        Toast.makeText(MainActivity.this, "Coming Soon!", Toast.LENGTH_SHORT).show();
                        return false;
                }
            }
        });
        // On recreation the fragment manager restores the fragment that was showing, and loading
        // home here would replace it.
        if (savedInstanceState == null) {
            loadFragment(new HomeUserFragment());
        }

        // An intent with a TITLE extra shows a dialog with BODY as its message; with no TITLE, no
        // dialog appears.
        String title = getIntent().getStringExtra("TITLE");
        if (title != null) {
            new AlertDialog.Builder(this).setTitle(title).setMessage(getIntent().getStringExtra("BODY"))
                    .setPositiveButton("Ok", null).show();
        }
    }

    /**
     * replace removes whatever is in R.id.frame and adds no back-stack entry, so Back does not
     * return to the previous tab.
     */
    void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    /**
     * Lets a fragment change tabs. setSelectedItemId runs the selection listener, so the fragment
     * loads as well. COMPLAINTS selects an item that the listener rejects, so only the toast
     * shows, and an unknown key does nothing.
     */
    public void setBottomMenuClickFromFragment(String key) {
        switch (key) {
            case "DASHBOARD":
                bottomNavigationView.setSelectedItemId(R.id.nav_dashboard);
                break;
            case "LIVEUPDATE":
                bottomNavigationView.setSelectedItemId(R.id.nav_liveupdates);
                break;
            case "RECHARGE":
                bottomNavigationView.setSelectedItemId(R.id.nav_recharge);
                break;
            case "COMPLAINTS":
                bottomNavigationView.setSelectedItemId(R.id.nav_complaints);
                break;
        }
    }

    void setViewOnClicks(View view) {
        // The drawer closes first, whichever entry was tapped.
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.tv_logout:
                sessionManager.logoutUser();
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing this activity after logout means Back from the login screen does not
                // return here.
                finish();
                break;
            case R.id.tv_editprofile:
                // Unlike the tabs, the profile screen goes on the back stack, so Back returns to
                // the fragment shown before it.
                getSupportFragmentManager().beginTransaction().addToBackStack(null)
                        .replace(R.id.frame, new ProfileFragment()).commit();
                break;
            case R.id.tv_notification:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.tv_setting:
                showAlertSettings();
                break;
            case R.id.tv_pps_setting:
                getPpsSettings();
                break;
            case R.id.tv_help_support:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.meterco.example")));
                break;
        }
    }

    /**
     * The three switches start from the stored values. Only Save writes all three back; Cancel or
     * dismissing the dialog leaves them unchanged.
     */
    void showAlertSettings() {
        View view = getLayoutInflater().inflate(R.layout.dialog_alert_settings, null);
        SwitchCompat lowBalance = view.findViewById(R.id.switch_low_balance);
        SwitchCompat sourceChange = view.findViewById(R.id.switch_source_change);
        SwitchCompat recharge = view.findViewById(R.id.switch_recharge);
        lowBalance.setChecked(sessionManager.getLowBalanceAlert());
        sourceChange.setChecked(sessionManager.getSourceChangeAlert());
        recharge.setChecked(sessionManager.getRechargeAlert());
        new AlertDialog.Builder(this).setTitle("Alert Settings").setView(view)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sessionManager.setLowBalanceAlert(lowBalance.isChecked());
                        sessionManager.setSourceChangeAlert(sourceChange.isChecked());
                        sessionManager.setRechargeAlert(recharge.isChecked());
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    /**
     * Called for each request, so the connectivity address is read fresh every time.
     */
    APIService apiService() {
        return RetrofitClient.getBaseClient(Utility.getConnectivityAddress(this)).create(APIService.class);
    }

    /**
     * Shows the low balance thresholds for the session's user and meter, each with the currency in
     * front. For example, currency type C and a first alert of 100 give the line "First Alert: C
     * 100".
     */
    void getPpsSettings() {
        Utility.showProgress(this);
        UserInput input = new UserInput(sessionManager.getUserID(), sessionManager.getFlatId());
        apiService().GetLowBalanceAlertInfo(input, "Bearer " + sessionManager.getAuthToken()).enqueue(new Callback<LowBalanceAlert>() {
            @Override
            public void onResponse(Call<LowBalanceAlert> call, Response<LowBalanceAlert> response) {
                // The indicator is hidden before any branch, so every outcome clears it.
                Utility.hideProgress();
                if (response.body() == null) {
                    showError(response);
                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    Data data = response.body().getData();
                    String currency = sessionManager.getCurrencyType() + " ";
                    new AlertDialog.Builder(MainActivity.this).setTitle("PPS Settings")
                            .setMessage("Low balance alerts\nFirst Alert: " + currency + data.getFirstAlert()
                                    + "\nFinal Alert: " + currency + data.getFinalAlert())
                            .setPositiveButton("Ok", null).show();
                } else {
                    // The "" + prefix turns a null message into the text "null" instead of passing
                    // null to the toast.
                    Toast.makeText(MainActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LowBalanceAlert> call, Throwable t) {
                Utility.hideProgress();
                Toast.makeText(MainActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setNotificationOnOff(boolean checked) {
        Utility.showProgress(this);
        NotificationOnOffInput input = new NotificationOnOffInput();
        input.setUserId(sessionManager.getUserID());
        input.setMeterID(sessionManager.getFlatId());
        // The switch state goes out as 1 for on and 0 for off.
        input.setStatus(checked ? 1 : 0);
        apiService().SetNotificationOnOff(input, "Bearer " + sessionManager.getAuthToken()).enqueue(new Callback<NewComplaintOutput>() {
            @Override
            public void onResponse(Call<NewComplaintOutput> call, Response<NewComplaintOutput> response) {
                Utility.hideProgress();
                if (response.body() == null) {
                    showError(response);
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // Only a success reply saves the new preference, but the server's Message is
                    // shown either way.
                    sessionManager.setAllowNotification(checked);
                }
                Toast.makeText(MainActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<NewComplaintOutput> call, Throwable t) {
                Utility.hideProgress();
                Toast.makeText(MainActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads Message from the error body's JSON; for example {"Message":"Expired"} shows the toast
     * "Expired". A null error body, unreadable text or JSON without Message all fall through to
     * the unauthorized toast.
     */
    void showError(Response<?> response) {
        try {
            String message = new JSONObject(response.errorBody().string()).getString("Message");
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors act on this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
