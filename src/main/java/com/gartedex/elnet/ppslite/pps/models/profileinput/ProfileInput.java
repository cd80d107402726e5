/*
 * A caller fills this profile-update body through seven setters before Gson serialises it. There
 * are no getters, so the object only carries values out to the server.
 */
package com.gartedex.elnet.ppslite.pps.models.profileinput;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update body. Unset fields stay null and are left out.
 */
public class ProfileInput {

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * Integer ids are boxed, so an id that is never set is null rather than 0.
     */
    @SerializedName("MeterID")
    @Expose
    private Integer meterID;
    /**
     * The key is UserName with a capital N, unlike the Username key that the login body and the
     * login reply's user object use.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * The key is Email, whereas the login reply's user object sends the same value under EmailId.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

}
