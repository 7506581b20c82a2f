/*
 * Lists the three document types the SDK distinguishes.
 */
package cn.norvavio.moffice.sdk.api.bean;

public enum FileType {
	WPS, WPP, ET
}
