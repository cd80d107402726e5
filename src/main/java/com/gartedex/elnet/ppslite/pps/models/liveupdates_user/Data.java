/*
 * Holds a live-update snapshot as Gson maps it: a supply code, present load, balance, and EB and
 * DG readings, each with a sanctioned counterpart. It shares the simple name Data with the
 * homedata model, so code using both needs qualified names.
 */
package com.gartedex.elnet.ppslite.pps.models.liveupdates_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Supply is an integer code that this class does not interpret, unlike the Double readings.
     */
    @Expose
    @SerializedName("Supply")
    private Integer supply;
    @Expose
    @SerializedName("PresentLoad")
    private Double presentLoad;
    @Expose
    @SerializedName("Balance")
    private Double balance;
    /**
     * Each reading pairs with its Sanction field by key (EB with SanctionEB, DG with SanctionDG).
     * Any of them is null if its key is missing.
     */
    @Expose
    @SerializedName("EB")
    private Double eB;
    @Expose
    @SerializedName("SanctionEB")
    private Double sanctionEB;
    @Expose
    @SerializedName("DG")
    private Double dG;
    @Expose
    @SerializedName("SanctionDG")
    private Double sanctionDG;

    public Integer getSupply() {
        return supply;
    }

    public void setSupply(Integer supply) {
        this.supply = supply;
    }

    public Double getPresentLoad() {
        return presentLoad;
    }

    public void setPresentLoad(Double presentLoad) {
        this.presentLoad = presentLoad;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getEB() {
        return eB;
    }

    public void setEB(Double eB) {
        this.eB = eB;
    }

    public Double getDG() {
        return dG;
    }

    public void setDG(Double dG) {
        this.dG = dG;
    }

    public Double getSanctionEB() {
        return sanctionEB;
    }

    public void setSanctionEB(Double sanctionEB) {
        this.sanctionEB = sanctionEB;
    }

    public Double getSanctionDG() {
        return sanctionDG;
    }

    public void setSanctionDG(Double sanctionDG) {
        this.sanctionDG = sanctionDG;
    }
}
