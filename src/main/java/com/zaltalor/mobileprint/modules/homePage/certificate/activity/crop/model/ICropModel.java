/*
 * Empty model interface for the crop screen with no declared methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.model;

public interface ICropModel {
}
