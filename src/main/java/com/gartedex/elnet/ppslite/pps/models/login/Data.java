/*
 * Gson builds this object from the Data key of both the login reply and the demo-registration
 * reply, since LoginOutput and DemoRegisterOutput each declare a field of this type. It has only
 * getters, so its twelve fields cannot change after parsing. The numeric fields are boxed Integer
 * and Double, so a key missing from the reply reads back as null rather than zero.
 */
package com.gartedex.elnet.ppslite.pps.models.login;

import com.gartedex.elnet.ppslite.pps.models.DigitalInput;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user; registration answers with the same object. "Log" is the role, and "admin" is
 * refused by the login screen.
 */
public class Data {

    @SerializedName("Username")
    @Expose
    private String username;
    /**
     * May be null; SessionManager.setUserID stores a null id as 0, so a missing UserId later reads
     * as 0.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("FlatNumber")
    @Expose
    private String flatNumber;
    /**
     * Same rule as userId: SessionManager.setFlatId turns null into 0.
     */
    @SerializedName("FlatId")
    @Expose
    private Integer flatId;
    @SerializedName("AuthToken")
    @Expose
    private String authToken;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("Log")
    @Expose
    private String log;
    /**
     * A Double here, while SessionManager.setGoalAmount takes a String, so the value has to be
     * turned into text before it is saved.
     */
    @SerializedName("GoalAmount")
    @Expose
    private Double goalAmount;
    /**
     * Null when the reply has no DigitalInputs key, so check it before iterating.
     */
    @SerializedName("DigitalInputs")
    @Expose
    private List<DigitalInput> digitalInputs;

    public String getUsername() {
        return username;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLog() {
        return log;
    }

    public Double getGoalAmount() {
        return goalAmount;
    }

    public List<DigitalInput> getDigitalInputs() {
        return digitalInputs;
    }

}
