/*
 * Version constants, where VERSION is a compile-time string of MAJOR.MINOR.UPDATE followed
 * directly by PATCH with no separator.
 */
package org.snmp4j.version;

public class VersionInfo {

  public static final int MAJOR=3;
  public static final int MINOR=6;
  public static final int UPDATE=7;
  public static final String PATCH="";

  public static final String VERSION = MAJOR+"."+MINOR+"."+UPDATE+PATCH;

  public static String getVersion() { return VERSION; }

  private VersionInfo() {
    super();
  }
}
