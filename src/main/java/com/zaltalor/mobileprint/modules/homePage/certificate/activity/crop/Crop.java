/*
 * Empty class in the crop package; it declares no fields or methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop;

public class Crop {
}
