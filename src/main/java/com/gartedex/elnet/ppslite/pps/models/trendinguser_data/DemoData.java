/*
 * Abstract chart source: on construction it asks the subclass for category names and for one list
 * of label-value pairs per category, then serves both by category index. The title comes from
 * DemoDataBase.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

import android.util.Pair;

import java.util.List;

public abstract class DemoData<T> extends DemoDataBase {

    private List<String> categoryNames;
    private List<List<Pair<T, Double>>> data;

    /**
     * The abstract initializers run inside this constructor, before any subclass field
     * initializers, so they must not rely on subclass fields.
     */
    DemoData() {
        super();

        categoryNames = initializeCategoryNames();
        data = initializeData();
    }

    public String getCategoryName(int category) {
        return categoryNames.get(category);
    }

    public int getCategoryCount() {
        return categoryNames.size();
    }

    public List<Pair<T, Double>> getDataByCategory(int category) {
        return data.get(category);
    }

    /**
     * Returns 0 for every index unless a subclass overrides it.
     */
    public int getGroup(int index) {
        return 0;
    }

    abstract List<String> initializeCategoryNames();

    abstract List<List<Pair<T, Double>>> initializeData();
}
