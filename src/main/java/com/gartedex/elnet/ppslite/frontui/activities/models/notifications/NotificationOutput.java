/*
 * Gson fills the three fields from the reply keys Status, Message and Data, and the getters return
 * them unchanged; a key missing from the reply leaves its field null, including the list.
 */
package com.gartedex.elnet.ppslite.frontui.activities.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply envelope. Data is the list of notifications.
 */
public class NotificationOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

}
