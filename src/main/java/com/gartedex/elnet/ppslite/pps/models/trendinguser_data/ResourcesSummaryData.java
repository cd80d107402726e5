/*
 * Builds resource chart series: the four DI lists become four series in order. Each value is
 * paired with the label at the same position, skipping positions whose label is "-". Category
 * names are the caller's list unchanged, and the title is fixed.
 */
package com.gartedex.elnet.ppslite.pps.models.trendinguser_data;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourcesSummaryData extends DemoResourceData<String> {

    public ResourcesSummaryData(List<String> categoryLabels, List<String> labels, List<Double> DI1Values, List<Double> DI2Values, List<Double> DI3Values, List<Double> DI4Values) {
        super(categoryLabels, labels, DI1Values, DI2Values, DI3Values, DI4Values);
    }

    @Override
    List<List<Pair<String, Double>>> initializeData(List<String> labels, List<Double> DI1Values, List<Double> DI2Values
            , List<Double> DI3Values, List<Double> DI4Values) {
        List<List<Pair<String, Double>>> result = new ArrayList<>();
        List<List<Double>> values = initializeValues(DI1Values, DI2Values, DI3Values, DI4Values);
        // One series per DI list, indexed against the shared labels. Each value list must not be
        // longer than labels. For example, with labels [Jan, -, Mar] and DI3 [4.0, 5.0, 6.0],
        // series 2 becomes (Jan,4.0),(Mar,6.0).
        for (int i = 0; i < values.size(); i++) {
            List<Pair<String, Double>> series = new ArrayList<>();

            for (int j = 0; j < values.get(i).size(); j++) {
                if (!labels.get(j).equals("-"))
                    series.add(new Pair<>(labels.get(j), values.get(i).get(j)));
            }
            result.add(series);
        }
        return result;
    }

    private List<List<Double>> initializeValues(List<Double> DI1Values, List<Double> DI2Values
            , List<Double> DI3Values, List<Double> DI4Values) {
        // The order fixes series 0 to 3 as DI1 to DI4.
        return Arrays.asList(
                DI1Values, DI2Values, DI3Values, DI4Values
        );
    }

    @Override
    public int getGroup(int index) {
        // Indices up to 4 give group 1 and larger ones give group 4, so all four series, indices 0
        // to 3, fall in group 1.
        return index <= 4 ? 1 : 4;
    }

    @Override
    List<String> initializeCategoryNames(List<String> categoryLabels) {
        // Returns the caller's list itself rather than a copy, so the names and the series count
        // can differ.
        return categoryLabels;
    }

    @Override
    public String initializeTitle() {
        return "Resources Structure";
    }
}
