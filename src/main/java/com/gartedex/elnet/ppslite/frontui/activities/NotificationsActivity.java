/*
 * Shows the signed-in user's notification history in a vertical list, loaded once from the server
 * when the screen opens. onCreate clears the session's notification-available flag, sets up the
 * action bar and calls getDataFromServer. That method sends the user and flat ids with a bearer
 * token, then fills the list or a status message from the asynchronous callback. A progress dialog
 * is shown before the request and hidden on every response and failure path. The home arrow
 * returns to the previous screen, and views are inflated through a ViewPump-wrapped base context.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.adapters.NotificationsAdapter;
import com.gartedex.elnet.ppslite.frontui.activities.models.notifications.Datum;
import com.gartedex.elnet.ppslite.frontui.activities.models.notifications.NotificationOutput;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {

    /**
     * Built anew on each getDataFromServer call, against the address returned by
     * Utility.getConnectivityAddress.
     */
    APIService apiService;
    @BindView(R.id.rcv_notifications)
    RecyclerView rcv_notifications;
    @BindView(R.id.tv_total_result)
    TextView tv_total_result;

    SessionManager sessionManager;
    /**
     * Holds the rows of the last successful response; the adapter receives this same list, so it
     * reads whatever the list contains.
     */
    List<Datum> datumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        // Opening this screen counts as seeing the notifications, so the flag is cleared before
        // the fetch, whether or not the fetch succeeds.
        sessionManager.setNotificationAvailable(false);

        // These calls assume the theme supplies an action bar; getSupportActionBar returns null
        // when it does not.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.notification));

        getDataFromServer();
    }

    public void getDataFromServer() {
        // show progress dialog
        Utility.showProgress(this);
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(this)).create(APIService.class);
        UserInput userInput = new UserInput(sessionManager.getUserID(), sessionManager.getFlatId());
        // The token is sent as "Bearer " followed by the stored auth token.
        Call<NotificationOutput> call = apiService.GetNotifications(userInput, "Bearer " + sessionManager.getAuthToken());
        call.enqueue(new Callback<NotificationOutput>() {
            @Override
            public void onResponse(Call<NotificationOutput> call, Response<NotificationOutput> response) {
                // Retrofit leaves the body null for an unsuccessful response, so that branch reads
                // the server's message from the error body instead.
                if (response.body() != null) {
                    // Any status other than "success", compared ignoring case, shows the
                    // no-results text and leaves the list as it was.
                    if (!(response.body().getStatus().equalsIgnoreCase("success"))) {
                        Utility.hideProgress();
                        Toast.makeText(NotificationsActivity.this, "Notifications History not available", Toast.LENGTH_SHORT).show();
                        tv_total_result.setText("No Results Found!");

                    } else {
                        Utility.hideProgress();
                        datumList = new ArrayList<>();
                        datumList.addAll(response.body().getData());
                        // The count is appended directly to the total_results string, so three
                        // rows give that label followed by "3".
                        tv_total_result.setText(getResources().getString(R.string.total_results) + datumList.size());
                        // Each successful load sets a new adapter and layout manager rather than
                        // updating an existing adapter.
                        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(NotificationsActivity.this, datumList);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(NotificationsActivity.this, LinearLayoutManager.VERTICAL, false);
                        rcv_notifications.setLayoutManager(layoutManager);
                        rcv_notifications.setAdapter(notificationsAdapter);
                    }
                } else {
                    Utility.hideProgress();
                    try {
                        // Expects a JSON error body with a "Message" key; if the body cannot be
                        // read or parsed, or the key is missing, the catch shows the unauthorized
                        // message and the result text is left unchanged.
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String sMessage = errorObj.getString("Message");
                        tv_total_result.setText("No Data Available");
                        Toast.makeText(NotificationsActivity.this, "" + sMessage, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(NotificationsActivity.this, "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationOutput> call, Throwable t) {
                Utility.hideProgress();
                Toast.makeText(NotificationsActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
                // A network failure shows a zero count rather than the no-results text used for a
                // rejected request.
                tv_total_result.setText(getResources().getString(R.string.total_results) + "0");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow acts like back; the call still falls through to the superclass
        // result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
