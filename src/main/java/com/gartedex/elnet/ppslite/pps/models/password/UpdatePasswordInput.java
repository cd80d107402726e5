/*
 * Carries a password-change request: a user number, a table name and the old and new passwords,
 * which Gson serializes under the key in each @SerializedName.
 */
package com.gartedex.elnet.ppslite.pps.models.password;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordInput {

    /**
     * Primitive int, so it is 0 when never set and is always written. The String fields are
     * instead null and omitted by default.
     */
    @SerializedName("UserID")
    private int userID;
    @SerializedName("UserTable")
    private String userTable;
    @SerializedName("OldPassword")
    private String oldPassword;
    @SerializedName("NewPassword")
    private String newPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserTable(String userTable) {
        this.userTable = userTable;
    }

    public String getUserTable() {
        return userTable;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }
}
