/*
 * Holds the app's permission name as a string constant for code to reference.
 */
package com.obnefen.medical.mobilklinik;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.obnefen.medical.mobilklinik.permission.C2D_MESSAGE";
  }
}
