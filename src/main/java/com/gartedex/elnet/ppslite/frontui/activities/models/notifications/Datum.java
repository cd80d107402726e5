package com.gartedex.elnet.ppslite.frontui.activities.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. A Type containing "Balance" marks a low balance alert; the rest are EB/DG
 * change-overs.
 */
public class Datum {

    @SerializedName("DateTime")
    @Expose
    private String dateTime;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getDateTime() {
        return dateTime;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

}
