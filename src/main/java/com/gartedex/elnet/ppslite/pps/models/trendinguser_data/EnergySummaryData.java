/*
 * Builds energy chart series from two value lists, each used twice, which gives four series. Every
 * value is paired with the label at the same position, and positions labeled "-" are dropped.
 * Category names are the caller's list, and the title is fixed.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnergySummaryData extends DemoEnergyData<String> {

    public EnergySummaryData(List<String> categoryLabels, List<String> labels, List<Double> DI1Values, List<Double> DI2Values) {
        super(categoryLabels, labels, DI1Values, DI2Values);
    }

    @Override
    List<List<Pair<String, Double>>> initializeData(List<String> labels, List<Double> DI1Values, List<Double> DI2Values) {
        // Each series walks its own value list, so labels must be at least that long or
        // labels.get(j) throws. With labels [a, -, b] and values [1.0, 2.0, 3.0] a series becomes
        // (a,1.0),(b,3.0).
        List<List<Pair<String, Double>>> result = new ArrayList<>();
        List<List<Double>> values = initializeValues(DI1Values, DI2Values);
        for (int i = 0; i < values.size(); i++) {
            List<Pair<String, Double>> datum = new ArrayList<>();
            for (int j = 0; j < values.get(i).size(); j++) {
                if (!labels.get(j).equals("-"))
                    datum.add(new Pair<>(labels.get(j), values.get(i).get(j)));
            }
            result.add(datum);
        }
        return result;
    }

    private List<List<Double>> initializeValues(List<Double> DI1Values, List<Double> DI2Values) {
        // The order DI1, DI2, DI1, DI2 makes series 0 and 2 share the first list, and series 1 and
        // 3 share the second.
        return Arrays.asList(
                DI1Values,
                DI2Values,
                DI1Values,
                DI2Values
        );
    }

    @Override
    public int getGroup(int index) {
        // Indices 0 to 2 map to group 1 and higher ones to group 2, so the four series fall in
        // groups 1, 1, 1, 2.
        return index <= 2 ? 1 : 2;
    }

    @Override
    List<String> initializeCategoryNames(List<String> categoryLabels) {
        // Returns the caller's list itself, so later changes to it show through getCategoryName.
        return categoryLabels;
    }

    @Override
    public String initializeTitle() {
        return "EB Structure";
    }
}
