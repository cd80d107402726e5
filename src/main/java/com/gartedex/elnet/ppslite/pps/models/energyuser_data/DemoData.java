/*
 * Gives charts categories by index: names come from one abstract hook and per-category (name,
 * value) lists from another. In PopulationData, index i of both describes the same category.
 */
package com.gartedex.elnet.ppslite.pps.models.energyuser_data;

import android.util.Pair;

import java.util.List;

/**
 * Holds (name, value) pairs per category, built by subclasses from the lists supplied to the
 * constructor.
 */
public abstract class DemoData<T> extends DemoDataBase {

  /**
   * Runs as a field initializer after DemoDataBase sets the title but before the constructor body,
   * so overrides must not read subclass fields, which are still unset.
   */
  private List<String> categoryNames = initializeCategoryNames();

  private List<List<Pair<T,Double>>> data;

  DemoData(List<String> names, List<Double> values, List<Double> topTenValues){
    // The constructor arguments go straight to the subclass hook.
    data=initializeData(names , values , topTenValues);
  }

  abstract List<String> initializeCategoryNames();

  abstract List<List<Pair<T, Double>>> initializeData(List<String> names , List<Double> values , List<Double> topTenValues);

  public int getCategoryCount() {
    return categoryNames.size();
  }

  public String getCategoryName(int position) {
    return categoryNames.get(position);
  }

  public List<Pair<T,Double>> getDataByCategory(int category) {
    return data.get(category);
  }

  public int getGroup(int categoryIndex) {
    return 0;
  }
}
