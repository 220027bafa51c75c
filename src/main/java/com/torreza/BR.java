/*
 * Integer ids for bindable variable names; InnerBrLookup in DataBinderMapperImpl maps them back.
 */
package com.torreza;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;

  public static final int model = 3;
}
