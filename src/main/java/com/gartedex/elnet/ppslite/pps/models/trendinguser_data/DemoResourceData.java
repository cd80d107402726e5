/*
 * Same pattern as the energy source but with four value lists. The constructor has the subclass
 * turn the category labels into names, and the point labels plus the DI1 to DI4 lists into series.
 * The getters then index into those stored lists.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

import android.util.Pair;

import java.util.List;

public abstract class DemoResourceData<T> extends DemoDataBase {

    private List<String> categoryNames;
    private List<List<Pair<T, Double>>> data;


    /**
     * The title is set by super() before either hook runs, and each hook sees only the arguments
     * passed to it.
     */
    DemoResourceData(List<String> categoryLabels, List<String> labels, List<Double> values1, List<Double> values2, List<Double> values3, List<Double> values4) {
        super();

        this.categoryNames = initializeCategoryNames(categoryLabels);
        this.data = initializeData(labels, values1, values2, values3, values4);
    }

    /**
     * category must be below getCategoryCount(). Names and series are stored in separate lists, so
     * their sizes can differ.
     */
    public String getCategoryName(int category) {
        return categoryNames.get(category);
    }

    public int getCategoryCount() {
        return categoryNames.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the series list. ResourcesSummaryData
     * always builds four series.
     */
    public List<Pair<T, Double>> getDataByCategory(int category) {
        return data.get(category);
    }

    /**
     * Puts every index in group 0 unless a subclass overrides it.
     */
    public int getGroup(int index) {
        return 0;
    }

    abstract List<String> initializeCategoryNames(List<String> categoryLabels);

    abstract List<List<Pair<T, Double>>> initializeData(List<String> labels, List<Double> DI1Values,
                                                        List<Double> DI2Values, List<Double> DI3Values,
                                                        List<Double> DI4Values);


}
