/*
 * Abstract chart source built from caller lists. The constructor hands the category labels, and
 * the point labels with two value lists, to subclass hooks. It then serves the names and series by
 * index.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

import android.util.Pair;

import java.util.List;

public abstract class DemoEnergyData<T> extends DemoDataBase {

    private List<String> categoryNames;
    private List<List<Pair<T, Double>>> data;


    /**
     * super() runs first, so the title is set before the names and series. The hooks can use only
     * their arguments, because subclass fields are still unset.
     */
    DemoEnergyData(List<String> categoryLabels, List<String> labels, List<Double> values1, List<Double> values2) {
        super();

        this.categoryNames = initializeCategoryNames(categoryLabels);
        this.data = initializeData(labels, values1, values2);
    }

    public String getCategoryName(int category) {
        return categoryNames.get(category);
    }

    public int getCategoryCount() {
        return categoryNames.size();
    }

    /**
     * Throws IndexOutOfBoundsException when category is negative or not below the number of series.
     */
    public List<Pair<T, Double>> getDataByCategory(int category) {
        return data.get(category);
    }

    /**
     * Puts every index in group 0 by default. EnergySummaryData overrides this.
     */
    public int getGroup(int index) {
        return 0;
    }

    abstract List<String> initializeCategoryNames(List<String> categoryLabels);

    abstract List<List<Pair<T, Double>>> initializeData(List<String> labels, List<Double> values1, List<Double> values2);


}
