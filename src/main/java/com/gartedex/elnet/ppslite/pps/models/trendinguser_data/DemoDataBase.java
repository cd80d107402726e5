/*
 * Base for the chart sources: the constructor stores whatever initializeTitle returns, which runs
 * before any subclass fields are initialized.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

public abstract class DemoDataBase {

    private String title;

    DemoDataBase() {
        super();
        this.title = initializeTitle();
    }

    public String getTitle() {
        return title;
    }

    public abstract String initializeTitle();
}
