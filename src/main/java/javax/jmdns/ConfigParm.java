/*
 * Holds one mutable global debug flag, which starts out false.
 */
package javax.jmdns;

public class ConfigParm {
  public static boolean isDebug = false;
}
