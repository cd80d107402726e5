/*
 * Four nullable decimal readings that Gson maps from the keys DI1 to DI4. The class implements
 * Serializable, so a Resource holding it can be serialized.
 */
package com.gartedex.elnet.ppslite.pps.models.trending_user_resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Value implements Serializable{

    /**
     * Each reading is a boxed Double that is null when its key is absent. Unboxing one to double
     * without a null check throws NullPointerException.
     */
    @SerializedName("DI1")
    @Expose
    private Double dI1;
    @SerializedName("DI2")
    @Expose
    private Double dI2;
    @SerializedName("DI3")
    @Expose
    private Double dI3;
    @SerializedName("DI4")
    @Expose
    private Double dI4;

    public Double getDI1() {
        return dI1;
    }

    public void setDI1(Double dI1) {
        this.dI1 = dI1;
    }

    public Double getDI2() {
        return dI2;
    }

    public void setDI2(Double dI2) {
        this.dI2 = dI2;
    }

    public Double getDI3() {
        return dI3;
    }

    public void setDI3(Double dI3) {
        this.dI3 = dI3;
    }

    public Double getDI4() {
        return dI4;
    }

    public void setDI4(Double dI4) {
        this.dI4 = dI4;
    }

}
