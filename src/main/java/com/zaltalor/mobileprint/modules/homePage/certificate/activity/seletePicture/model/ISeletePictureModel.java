/*
 * Empty model contract for the picture-selection screen; it declares no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.model;

public interface ISeletePictureModel {
}
