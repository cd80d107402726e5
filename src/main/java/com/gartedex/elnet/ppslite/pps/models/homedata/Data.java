/*
 * Holds one device's home-screen readings as Gson maps them: kWh and kVAh figures for today and
 * the month, meter balance, status codes, the meter serial, and EB/DG values for the day and
 * month. It only stores values and converts or checks nothing. Every number is boxed, so an absent
 * key leaves null, and callers must check for null before unboxing.
 */
package com.gartedex.elnet.ppslite.pps.models.homedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("DeviceId")
    private Integer deviceId;
    /**
     * Rec and Del figures come in both kWh and kVAh; the Today and Month groups differ only in
     * period.
     */
    @Expose
    @SerializedName("kWhRecToday")
    private Double kWhRecToday;
    @Expose
    @SerializedName("kvahRecToday")
    private Double kvahRecToday;
    @Expose
    @SerializedName("kWhDelToday")
    private Double kWhDelToday;
    @Expose
    @SerializedName("kvahDelToday")
    private Double kvahDelToday;
    @Expose
    @SerializedName("kWhRecMonth")
    private Double kWhRecMonth;
    @Expose
    @SerializedName("kvahRecMonth")
    private Double kvahRecMonth;
    @Expose
    @SerializedName("kWhDelMonth")
    private Double kWhDelMonth;
    @Expose
    @SerializedName("MeterBal")
    private Double meterBal;
    @Expose
    @SerializedName("kvahDelMonth")
    private Double kvahDelMonth;
    /**
     * RelStatus arrives as text, while EBDGStatus and kwh_kvah_Status are integers whose codes are
     * not interpreted here.
     */
    @Expose
    @SerializedName("RelStatus")
    private String relStatus;
    @Expose
    @SerializedName("EBDGStatus")
    private Integer eBDGStatus;
    @Expose
    @SerializedName("kwh_kvah_Status")
    private Integer kwhKvahStatus;
    /**
     * The JSON key Meter_SN is stored in the field unitNumber, so a search for the key must look
     * at the annotation, not at the field or at getUnitNumber.
     */
    @Expose
    @SerializedName("Meter_SN")
    private String unitNumber;
    /**
     * The four CurrentDay/CurrentMonth fields carry a _D suffix only in Java; their JSON keys lack
     * it.
     */
    @Expose
    @SerializedName("CurrentDay_EB")
    private Double currentDayEB_D;
    @Expose
    @SerializedName("CurrentDay_DG")
    private Double currentDayDG_D;
    @Expose
    @SerializedName("CurrentMonth_EB")
    private Double currentMonthEB_D;
    @Expose
    @SerializedName("CurrentMonth_DG")
    private Double currentMonthDG_D;

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Accessors only pass values through and keep null as null.
     */
    public Double getKWhRecToday() {
        return kWhRecToday;
    }

    public void setKWhRecToday(Double kWhRecToday) {
        this.kWhRecToday = kWhRecToday;
    }

    public Double getKvahRecToday() {
        return kvahRecToday;
    }

    public void setKvahRecToday(Double kvahRecToday) {
        this.kvahRecToday = kvahRecToday;
    }

    public Double getKWhDelToday() {
        return kWhDelToday;
    }

    public void setKWhDelToday(Double kWhDelToday) {
        this.kWhDelToday = kWhDelToday;
    }

    public Double getKvahDelToday() {
        return kvahDelToday;
    }

    public void setKvahDelToday(Double kvahDelToday) {
        this.kvahDelToday = kvahDelToday;
    }

    public Double getKWhRecMonth() {
        return kWhRecMonth;
    }

    public void setKWhRecMonth(Double kWhRecMonth) {
        this.kWhRecMonth = kWhRecMonth;
    }

    public Double getKvahRecMonth() {
        return kvahRecMonth;
    }

    public void setKvahRecMonth(Double kvahRecMonth) {
        this.kvahRecMonth = kvahRecMonth;
    }

    public Double getKWhDelMonth() {
        return kWhDelMonth;
    }

    public void setKWhDelMonth(Double kWhDelMonth) {
        this.kWhDelMonth = kWhDelMonth;
    }

    public Double getKvahDelMonth() {
        return kvahDelMonth;
    }

    public void setKvahDelMonth(Double kvahDelMonth) {
        this.kvahDelMonth = kvahDelMonth;
    }
    /**
     * The meter balance accessors are written on one line each and pass values through like the
     * rest.
     */
    public Double getMeterBal(){return meterBal;}
    public void setMeterBal(Double meterBal){this.meterBal=meterBal;}

    public String getRelStatus() {
        return relStatus;
    }

    public void setRelStatus(String relStatus) {
        this.relStatus = relStatus;
    }

    /**
     * Returns the raw integer code, or null when it is absent. Using == on two Integer objects
     * compares identity, so use equals, or unbox after a null check.
     */
    public Integer getEBDGStatus() {
        return eBDGStatus;
    }

    public void setEBDGStatus(Integer eBDGStatus) {
        this.eBDGStatus = eBDGStatus;
    }

    public Integer getKwhKvahStatus() {
        return kwhKvahStatus;
    }

    public void setKwhKvahStatus(Integer kwhKvahStatus) {
        this.kwhKvahStatus = kwhKvahStatus;
    }

    public Double getCurrentDayEB_D() {
        return currentDayEB_D;
    }

    public void setCurrentDayEB_D(Double currentDayEB_D) {
        this.currentDayEB_D = currentDayEB_D;
    }

    public Double getCurrentDayDG_D() {
        return currentDayDG_D;
    }

    public void setCurrentDayDG_D(Double currentDayDG_D) {
        this.currentDayDG_D = currentDayDG_D;
    }

    public Double getCurrentMonthEB_D() {
        return currentMonthEB_D;
    }

    public void setCurrentMonthEB_D(Double currentMonthEB_D) {
        this.currentMonthEB_D = currentMonthEB_D;
    }

    public Double getCurrentMonthDG_D() {
        return currentMonthDG_D;
    }

    public void setCurrentMonthDG_D(Double currentMonthDG_D) {
        this.currentMonthDG_D = currentMonthDG_D;
    }

    /**
     * Returns the value read from the JSON key Meter_SN.
     */
    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }


}
