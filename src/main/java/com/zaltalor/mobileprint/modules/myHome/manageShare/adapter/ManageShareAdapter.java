/*
 * Placeholder class with no fields, constructors or methods of its own.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare.adapter;

public class ManageShareAdapter {
}
