package com.torreza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.SelvaTro.Ligther";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flashon";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "2.6.6";
  public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
  public static final String SUPPORT_EMAIL = "help@vendor.example";
  public static final String DATABASE_NAME = "database";
  public static final String[] PRODUCT_IDS = 
          new String[]{"flashon.adsoff" , "flashon.adsoff.silver" , "flashon.adsoff.gold"};
}
