/*
 * Declares a model interface for the copy preview screen that has no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.model;

public interface ICopyPreviewModel {
}
