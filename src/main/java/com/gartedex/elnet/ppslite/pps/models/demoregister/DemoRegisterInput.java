/*
 * Collects the registration fields through setters only and has no getters, so Gson serialization
 * is the only reader. Each field goes out under its annotated key; for example, fCMID is written
 * as FCMID and emailId as EmailId.
 */
package com.gartedex.elnet.ppslite.pps.models.demoregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration body. Unset fields stay null and are left out.
 */
public class DemoRegisterInput {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    /**
     * Sent under the key FCMID; its setter is setFCMID.
     */
    @SerializedName("FCMID")
    @Expose
    private String fCMID;

    /**
     * The setters store values exactly as given, with no trimming or checks, so an empty string is
     * sent as "" and only null is left out.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFCMID(String fCMID) {
        this.fCMID = fCMID;
    }

}
