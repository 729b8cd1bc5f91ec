package com.albeza.albeza_v2;

/**
 * A utility class for permission names.<br/>
 */
public final class Permissions {

  public static final class JPush {

    /**
     * Custom push permission name, scoped to this application id.
     */
    public static final String JPUSH_MESSAGE = "com.albeza.albeza_v2_yunsbhb.permission.JPUSH_MESSAGE";

  }

}
