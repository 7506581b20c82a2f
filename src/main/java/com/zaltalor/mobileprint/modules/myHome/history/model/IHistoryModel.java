/*
 * Marker interface for the history model, declaring no methods.
 */
package com.zaltalor.mobileprint.modules.myHome.history.model;

public interface IHistoryModel {
}
