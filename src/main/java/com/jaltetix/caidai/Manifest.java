package com.jaltetix.caidai;

public final class Manifest {

  /**
   * Permission names carry the application id com.jaltetix.caidai11, not the package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.jaltetix.caidai11.permission.JPUSH_MESSAGE";
  }
}
