package com.gartedex.elnet.ppslite.pps.fragments.adapters;

import android.util.Pair;

import com.devexpress.dxcharts.QualitativeSeriesData;

import java.util.ArrayList;
import java.util.List;

/**
 * QualitativeArraySeriesDataAdapter class is an implementation of {@link QualitativeSeriesData} based on a
 * {@code List<Pair<String, Double>>} data source.
 * Elements of the list are the series points, in the order they are displayed.
 * {@code Pair.first} holds the argument, {@code Pair.second} holds the value.
 */

public class QualitativeArraySeriesDataAdapter implements QualitativeSeriesData {
    private List<Pair<String, Double>> values;

    public QualitativeArraySeriesDataAdapter() {
        values = new ArrayList<>();
    }

    public QualitativeArraySeriesDataAdapter(List<Pair<String, Double>> values) {
        // The list is kept without a copy, so outside changes to it and calls to add() both alter
        // the series.
        this.values = values;
    }

    public void add(String argument, Double value) {
        values.add(new Pair<>(argument, value));
    }

    @Override
    public int getDataCount() {
        return values.size();
    }

    @Override
    public String getArgument(int i) {
        return values.get(i).first;
    }

    @Override
    public double getValue(int i) {
        // Unboxing the Double means a null value throws NullPointerException here.
        return values.get(i).second;
    }
}
