/*
 * Marker interface for the share model, declaring no methods.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare.model;

public interface IManageShareModel {
}
