/*
 * Integer ids for bindable properties, each equal to its name's index in the mapper's key table.
 */
package com.talvolix.status;

public class BR {
  public static final int _all = 0;

  public static final int imageResourceId = 1;

  public static final int wallpaperHandler = 2;
}
