/*
 * Builds the login request body in one step: the constructor sets all four fields, and with no
 * getters or setters Gson reads them by reflection when it writes the JSON.
 */
package com.gartedex.elnet.ppslite.pps.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login body. access is "Demo" or "Live".
 */
public class LoginInput {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("FCMID")
    @Expose
    private String fCMID;
    @SerializedName("Access")
    @Expose
    private String access;

    public LoginInput(String username, String password, String fcmToken, String access) {
        this.username = username;
        this.password = password;
        // The constructor's fcmToken parameter is stored here and goes out under the FCMID key.
        this.fCMID = fcmToken;
        this.access = access;
    }

}
