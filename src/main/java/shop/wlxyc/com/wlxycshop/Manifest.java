/*
 * Holds, as a constant, the app's custom permission name for JPush messages.
 */
package shop.wlxyc.com.wlxycshop;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "shop.wlxyc.com.wlxycshop.permission.JPUSH_MESSAGE";
  }
}
