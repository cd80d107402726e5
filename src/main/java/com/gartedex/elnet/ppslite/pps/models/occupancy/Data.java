/*
 * Holds four counts that Gson decodes from the keys TotalOwners, TotalTenants, Occupied and
 * UnOccupied, with plain getters and setters and no checks between the counts.
 */
package com.gartedex.elnet.ppslite.pps.models.occupancy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each count is boxed, so a key missing from the JSON reads back as null. Unboxing that null
     * to int throws NullPointerException.
     */
    @SerializedName("TotalOwners")
    @Expose
    private Integer totalOwners;
    @SerializedName("TotalTenants")
    @Expose
    private Integer totalTenants;
    @SerializedName("Occupied")
    @Expose
    private Integer occupied;
    /**
     * Gson matches the key UnOccupied case-sensitively, so the capital O must match the JSON
     * exactly.
     */
    @SerializedName("UnOccupied")
    @Expose
    private Integer unOccupied;


    public Integer getTotalOwners() {
        return totalOwners;
    }

    public void setTotalOwners(Integer totalOwners) {
        this.totalOwners = totalOwners;
    }

    public Integer getTotalTenants() {
        return totalTenants;
    }

    public void setTotalTenants(Integer totalTenants) {
        this.totalTenants = totalTenants;
    }

    public Integer getOccupied() {
        return occupied;
    }

    public void setOccupied(Integer occupied) {
        this.occupied = occupied;
    }

    public Integer getUnOccupied() {
        return unOccupied;
    }

    public void setUnOccupied(Integer unOccupied) {
        this.unOccupied = unOccupied;
    }

}
