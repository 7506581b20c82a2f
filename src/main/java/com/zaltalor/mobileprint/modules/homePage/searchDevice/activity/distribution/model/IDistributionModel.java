package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.model;

/**
 * The AP Wi-Fi setup model (DistributionModel).
 */
public interface IDistributionModel {
}
