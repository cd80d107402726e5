/*
 * Supplies a title from the abstract initializeTitle hook, which runs during construction before
 * any subclass field is set.
 */
package com.gartedex.elnet.ppslite.pps.models.energyuser_data;

public abstract class DemoDataBase {

  private String title = initializeTitle();

  DemoDataBase() {}

  abstract String initializeTitle();

  public String getTitle() {
    return title;
  }

}
