package id.co.fenbetec.majicplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds the custom permission name, built from the application id, for C2D messages.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "id.co.fenbetec.majicplus.permission.C2D_MESSAGE";
  }
}
