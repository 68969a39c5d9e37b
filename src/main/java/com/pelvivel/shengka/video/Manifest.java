package com.pelvivel.shengka.video;

/**
 * Each permission name is prefixed with the application id, com.pelvivel.shengka.video.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.pelvivel.shengka.video.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.pelvivel.shengka.video.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.pelvivel.shengka.video.permission.MIPUSH_RECEIVE";
  }
}
