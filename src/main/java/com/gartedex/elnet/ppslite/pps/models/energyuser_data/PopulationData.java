/*
 * Builds two chart categories, EB and DG, from one list of names and two value lists, pairing each
 * name with a value by position.
 */
package com.gartedex.elnet.ppslite.pps.models.energyuser_data;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Energy summary data with two categories; entries whose name is "-" are skipped.
 */
public class PopulationData extends DemoData<String> {

  public PopulationData(List<String> names, List<Double> values, List<Double> top10Values) {
    super(names, values, top10Values);
  }

  List<String> initializeCategoryNames(){
    return Arrays.asList("EB" , "DG");
  }

  List<List<Pair<String, Double>>> initializeData(
          List<String> names , List<Double> values , List<Double> topTenValues){

      List<List<Pair<String, Double>>> data = new ArrayList<>();
      // This order fixes the categories: index 0 (EB) gets values and index 1 (DG) gets
      // topTenValues.
      List<List<Double>> valueData = initializeValues(values , topTenValues);
      for (int i = 0; i < valueData.size(); i++){
          List<Pair<String, Double>> listPair = new ArrayList<>();
          // Names are read by the same index as values, so names needs at least as many entries.
          // For example, names [A,-,B] and values [1.0,2.0,3.0] give EB [(A,1.0),(B,3.0)].
          for (int j = 0; j < valueData.get(i).size(); j++){
              if(!names.get(j).equals("-")) {
                listPair.add(new Pair<>(names.get(j), valueData.get(i).get(j)));
              }
          }
          data.add(listPair);
      }
      return data;
  }

  private List<List<Double>> initializeValues(List<Double> values , List<Double> topTenValues){
      return Arrays.asList(values , topTenValues);
  }



  /**
   * Indexes 0 and 1 both give group 1; only an index above 1 gives 2.
   */
  @Override
  public int getGroup(int categoryIndex) {
    return (categoryIndex > 1 ? 2 : 1);
  }

  @Override
  String initializeTitle() {
    return "Energy Summary";
  }

}
