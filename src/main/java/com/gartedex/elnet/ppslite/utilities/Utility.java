package com.gartedex.elnet.ppslite.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;

import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: the one modal progress, the server address, the title bar
 * and the IP check of the login settings dialog.
 */
public class Utility {
    /** Name of the fragment the main screen shows. */
    public static String CURRENT_FRAGMENT = "";
    /** The address the last getConnectivityAddress call returned; demo registration reads it. */
    public static String TEMP_URL = "";

    private static ProgressDialog progressDialog;

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** True for a valid IPv4 address. */
    public static boolean validate(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void updateTitleBar(Activity activity, String title) {
        activity.setTitle(title);
    }

    /**
     * The server's base address: the demo server in Demo mode, else the saved URL, else the saved
     * IP:port. The demo server's address is the demo_server_url setting.
     */
    public static String getConnectivityAddress(Context context) {
        SessionManager sessionManager = new SessionManager(context);
        if (RetrofitClient.DEMO_URL.equals("")) {
            RetrofitClient.DEMO_URL = context.getString(R.string.demo_server_url);
        }
        if (sessionManager.getLoginBy().equalsIgnoreCase("Demo")) {
            TEMP_URL = RetrofitClient.DEMO_URL;
        } else if (!sessionManager.getUrlAddress().equals("")) {
            TEMP_URL = sessionManager.getUrlAddress();
        } else {
            TEMP_URL = sessionManager.getIpAddressPort();
        }
        return TEMP_URL;
    }
}
