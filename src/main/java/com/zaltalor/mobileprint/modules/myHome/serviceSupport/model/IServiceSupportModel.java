/*
 * Model contract for service support that declares no methods.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.model;

public interface IServiceSupportModel {
}
