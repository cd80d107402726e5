/*
 * Wraps SharedPreferences with typed getters and setters. Each setter writes one key and saves it
 * with apply, which updates the in-memory values at once and writes to disk in the background;
 * each getter reads that key with its own default. Most accessors go through the four private
 * helpers. The two Integer ids call getInt and putInt directly. logoutUser removes the user's keys
 * in a single edit.
 */
package com.gartedex.elnet.ppslite.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartedex.elnet.ppslite.R;

/**
 * The app's persistent session, kept in one SharedPreferences file, so every instance (screens,
 * adapters and the push service) sees the same values. Strings default to "", the unit to "kWh",
 * the currency to the rupee sign and the three alert preferences to on.
 */
public class SessionManager {
    /**
     * Every instance opens this same file name; renaming it would leave existing installs with an
     * empty session.
     */
    private static final String PREF_NAME = "PPSSession";
    private final SharedPreferences pref;
    /**
     * Kept only so getCurrencyType can read its default from a string resource.
     */
    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return pref.getString(key, def);
    }

    private void putString(String key, String value) {
        // apply returns at once; a getter called right after still sees the new value, because the
        // in-memory copy is updated before the disk write.
        pref.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean def) {
        return pref.getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    /** Ends the session: the user's data goes, the device's settings (server, token, intro seen) stay. */
    public void logoutUser() {
        // Every removal is committed by one apply. Unit and the four notification and alert
        // switches are also kept, so after logout getUserID reads 0 and getIsUserLoggedIn reads
        // false, their defaults.
        pref.edit().remove("IsUserLoggedIn").remove("UserName").remove("UserID").remove("FlatNum")
                .remove("FlatId").remove("AuthToken").remove("EmailId").remove("Mobile").remove("Address1")
                .remove("Address2").remove("GoalAmount").remove("UnitNumber").remove("MeterOnOff").apply();
    }

    /**
     * Utility.getConnectivityAddress compares this value with "Demo" ignoring case; a match
     * selects the demo server whatever URL or IP is saved.
     */
    public String getLoginBy() { return getString("LoginBy", ""); }
    public void setLoginBy(String loginBy) { putString("LoginBy", loginBy); }

    public String getIpAddressPort() { return getString("IpAddressPort", ""); }
    public void setIpAddressPort(String ipAddressPort) { putString("IpAddressPort", ipAddressPort); }

    /**
     * When not in Demo mode, a non-empty UrlAddress takes precedence over IpAddressPort; the
     * empty-string default counts as not set.
     */
    public String getUrlAddress() { return getString("UrlAddress", ""); }
    public void setUrlAddress(String urlAddress) { putString("UrlAddress", urlAddress); }

    public String getFCMToken() { return getString("FCMToken", ""); }
    public void setFCMToken(String token) { putString("FCMToken", token); }

    /**
     * Defaults to false and is removed on logout, so both a fresh install and a logged-out user
     * read as signed out.
     */
    public boolean getIsUserLoggedIn() { return getBoolean("IsUserLoggedIn", false); }
    public void setIsUserLoggedIn(boolean loggedIn) { putBoolean("IsUserLoggedIn", loggedIn); }

    /**
     * Not removed by logout, so once it is set, launching again skips the intro, as LaunchTest
     * checks.
     */
    public boolean getDemoViewShown() { return getBoolean("DemoViewShown", false); }
    public void setDemoViewShown(boolean shown) { putBoolean("DemoViewShown", shown); }

    public String getUserName() { return getString("UserName", ""); }
    public void setUserName(String userName) { putString("UserName", userName); }

    /**
     * 0 means no user: it is both the default and what a null id is stored as. For example,
     * setUserID(null) followed by getUserID() returns 0.
     */
    public Integer getUserID() { return pref.getInt("UserID", 0); }
    /**
     * The null check keeps putInt from unboxing null, which would throw NullPointerException.
     */
    public void setUserID(Integer userID) { pref.edit().putInt("UserID", userID == null ? 0 : userID).apply(); }

    public Integer getFlatId() { return pref.getInt("FlatId", 0); }
    /**
     * Same rule as the user id: null is saved as 0, and 0 is also the default.
     */
    public void setFlatId(Integer flatId) { pref.edit().putInt("FlatId", flatId == null ? 0 : flatId).apply(); }

    public void setFlatNum(String flatNum) { putString("FlatNum", flatNum); }

    public String getAuthToken() { return getString("AuthToken", ""); }
    public void setAuthToken(String authToken) { putString("AuthToken", authToken); }

    public String getEmailId() { return getString("EmailId", ""); }
    public void setEmailId(String emailId) { putString("EmailId", emailId); }

    public String getMobile() { return getString("Mobile", ""); }
    public void setMobile(String mobile) { putString("Mobile", mobile); }

    public String getAddress1() { return getString("Address1", ""); }
    public void setAddress1(String address1) { putString("Address1", address1); }

    public String getAddress2() { return getString("Address2", ""); }
    public void setAddress2(String address2) { putString("Address2", address2); }

    public void setGoalAmount(String goalAmount) { putString("GoalAmount", goalAmount); }

    /**
     * AllowNotification also defaults to on and, like the three alert switches, survives logout.
     */
    public boolean getAllowNotification() { return getBoolean("AllowNotification", true); }
    public void setAllowNotification(boolean allow) { putBoolean("AllowNotification", allow); }

    public void setNotificationAvailable(boolean available) { putBoolean("NotificationAvailable", available); }

    public boolean getLowBalanceAlert() { return getBoolean("LowBalanceAlert", true); }
    public void setLowBalanceAlert(boolean on) { putBoolean("LowBalanceAlert", on); }

    public boolean getSourceChangeAlert() { return getBoolean("SourceChangeAlert", true); }
    public void setSourceChangeAlert(boolean on) { putBoolean("SourceChangeAlert", on); }

    public boolean getRechargeAlert() { return getBoolean("RechargeAlert", true); }
    public void setRechargeAlert(boolean on) { putBoolean("RechargeAlert", on); }

    /**
     * There is no setter in this class; the default is resolved through the stored Context on each
     * call.
     */
    public String getCurrencyType() { return getString("CurrencyType", context.getString(R.string.ruppesymbol)); }

    /**
     * Unit survives logout, but UnitNumber, a different key, is removed.
     */
    public String getUnit() { return getString("Unit", "kWh"); }
    public void setUnit(String unit) { putString("Unit", unit); }

    public void setUnitNumber(String unitNumber) { putString("UnitNumber", unitNumber); }

    public void setMeterOnOff(boolean on) { putBoolean("MeterOnOff", on); }
}
