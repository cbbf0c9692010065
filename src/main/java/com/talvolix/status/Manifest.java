/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.talvolix.status;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.talvolix.status.permission.C2D_MESSAGE";
  }
}
