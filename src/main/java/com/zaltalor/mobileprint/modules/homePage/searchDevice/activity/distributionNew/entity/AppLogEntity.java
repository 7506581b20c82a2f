/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.entity;

public class AppLogEntity {
}
