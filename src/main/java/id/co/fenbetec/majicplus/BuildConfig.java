package id.co.fenbetec.majicplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "id.co.fenbetec.majicplus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1001300;
  public static final String VERSION_NAME = "1.1.3";
  public static final String API_VERSION = "";
  public static final String UPLOAD_API_VERSION = "";
  public static final String HOSTNAME = "http://trialapps.example:8181/";
  public static final String HOSTNAME_IMAGE = "http://trialapps.example:8182/";
  public static final String APP_NAME = "magicplus/";
}
